/*
 * Receives the interstitial load result for a Puzzle screen. On success the ad is stored in
 * puzzle.interstitialAd and given a PuzzleAdDismissCallback; on failure that field is set to null.
 * PuzzleCompletionListener shows the stored ad only when one is present.
 */
package puzzle.ui;

import com.elrizo.puzzle.wallpapers.taylorswift.Puzzle;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class PuzzleAdLoader extends InterstitialAdLoadCallback
{
	public final Puzzle puzzle;
	
	public PuzzleAdLoader(Puzzle puzzle)
	{
		super();
		this.puzzle=puzzle;
	}
		
	@Override
	public void onAdFailedToLoad(LoadAdError adError)
	{
		// Handle the error
		puzzle.interstitialAd = null;
	}
	
	@Override
	public void onAdLoaded(InterstitialAd interstitialAd)
	{
		puzzle.interstitialAd=interstitialAd;
		puzzle.interstitialAd.setFullScreenContentCallback
			(
				new PuzzleAdDismissCallback(this)
			);
	}
}
