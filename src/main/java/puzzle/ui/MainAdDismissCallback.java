package puzzle.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callbacks for the main screen's interstitial.
 */
public class MainAdDismissCallback extends FullScreenContentCallback
{
	public final MainAdLoader owner;
	
	public MainAdDismissCallback(MainAdLoader owner)
	{
		super();
		this.owner=owner;
	}
	
	@Override
	public void onAdDismissedFullScreenContent()
	{
		owner.activity.interstitialAd = null;
		// After the ad is dismissed, the screen it was shown for is opened from launchIntent.
		owner.activity.startActivity(owner.activity.launchIntent);
	}
	
	@Override
	public void onAdFailedToShowFullScreenContent(AdError adError)
	{
		// On show failure the ad is only dropped; launchIntent is not started here.
		owner.activity.interstitialAd = null;
	}
	
	@Override
	public void onAdShowedFullScreenContent() {}
}
