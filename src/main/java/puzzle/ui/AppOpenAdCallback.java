package puzzle.ui;

import android.app.Activity;
import android.util.Log;

import com.elrizo.puzzle.wallpapers.taylorswift.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callbacks for the app-open ad: dismiss, show failure and show.
 */
public class AppOpenAdCallback extends FullScreenContentCallback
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
	public void onAdDismissedFullScreenContent()
	{
		// Drop the shown ad and load a new one.
		// The ad is cleared and the showing flag reset before reloading, so a fresh ad can be
		// shown later.
		manager.ad = null;
		manager.showing = false;
		Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
		
		manager.loadAd(activity);
	}

	@Override
	public void onAdFailedToShowFullScreenContent(AdError adError)
	{
		// Drop the ad that failed to show and load a new one.
		manager.ad = null;
		manager.showing = false;

		// Logs the error's message as the failure detail.
		Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
		
		manager.loadAd(activity);
	}

	@Override
	public void onAdShowedFullScreenContent()
	{
		Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
	}
}
