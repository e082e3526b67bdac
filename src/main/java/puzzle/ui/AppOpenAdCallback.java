package puzzle.ui;

import android.app.Activity;
import android.util.Log;

import com.elrizo.puzzle.wallpapers.taylorswift.AppOpenManager;

/**
 * Full-screen callbacks for the app-open ad: a() on dismiss, b() on show failure, c() on show.
 */
public class AppOpenAdCallback extends c.c.b.a.a.l
{
	public final AppOpenManager.AppOpenAdManager manager;
	public final Activity activity;
	public final AppOpenManager.OnShowAdCompleteListener callback;
	
	public AppOpenAdCallback(AppOpenManager.AppOpenAdManager manager, AppOpenManager.OnShowAdCompleteListener callback, Activity activity)
	{
		super();
		this.manager=manager;
		this.callback=callback;
		this.activity=activity;
	}
	
	@Override
	public void a()
	{
		// Drop the shown ad and load a new one.
		AppOpenManager.AppOpenAdManager ref = manager;
		// The ad is cleared and the showing flag reset before reloading, so a fresh ad can be
		// shown later.
		ref.appOpenAd = null;
		ref.isShowingAd = false;
		Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
		
		Activity activity = this.activity;
		manager.loadAd(activity);
	}

	@Override
	public void b(c.c.b.a.a.a_2 adError)
	{
		// Drop the ad that failed to show and load a new one.
		AppOpenManager.AppOpenAdManager ref = manager;
		ref.appOpenAd = null;
		ref.isShowingAd = false;

		// Logs the error's b field as the failure detail.
		Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.b);
		
		Activity activity = this.activity;
		manager.loadAd(activity);
	}

	@Override
	public void c()
	{
		Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
	}
}
