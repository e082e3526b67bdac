/*
 * Clears the Wallpaper screen's stored interstitial when it is dismissed or fails to show, so an
 * ad that was shown or could not be shown is not kept for reuse.
 */
package puzzle.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class WallpaperAdDismissCallback extends FullScreenContentCallback
{
	public final WallpaperAdLoader owner;
	
	public WallpaperAdDismissCallback(WallpaperAdLoader owner)
	{
		super();
		this.owner=owner;
	}
	
	@Override
	public void onAdDismissedFullScreenContent()
	{
		owner.wallpaper.interstitialAd = null;
	}
	
	@Override
	public void onAdFailedToShowFullScreenContent(AdError adError)
	{
		owner.wallpaper.interstitialAd = null;
	}
	
	@Override
	public void onAdShowedFullScreenContent() {}
}
