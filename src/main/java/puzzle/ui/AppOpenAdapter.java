/*
 * Implements the app-open show-complete listener; the constructor keeps nothing from its manager
 * argument.
 */
package puzzle.ui;

import com.elrizo.puzzle.wallpapers.taylorswift.AppOpenManager;

public class AppOpenAdapter implements AppOpenManager.OnShowAdCompleteListener
{
	public AppOpenAdapter(AppOpenManager.AppOpenAdManager manager)
	{
	}
}
