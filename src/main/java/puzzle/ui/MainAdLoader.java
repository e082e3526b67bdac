/*
 * Receives the interstitial load result for MainActivity. A failure clears
 * activity.interstitialAd, and a success stores the ad there and attaches a MainAdDismissCallback,
 * which opens the activity's launchIntent once the ad is dismissed.
 */
package puzzle.ui;

import com.elrizo.puzzle.wallpapers.taylorswift.MainActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load callback: the load failure, or the loaded ad.
 */
public class MainAdLoader extends InterstitialAdLoadCallback
{
	public final MainActivity activity;
	
	public MainAdLoader(MainActivity activity)
	{
		super();
		this.activity=activity;
	}

	@Override
	public void onAdFailedToLoad(LoadAdError adError)
	{
		// Handle the error
		activity.interstitialAd = null;
	}
	
	@Override
	public void onAdLoaded(InterstitialAd ad)
	{
		activity.interstitialAd = ad;
		ad.setFullScreenContentCallback(new MainAdDismissCallback(this));
	}
}
