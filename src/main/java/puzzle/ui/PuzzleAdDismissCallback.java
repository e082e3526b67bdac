/*
 * Clears the Puzzle screen's stored interstitial when it is dismissed or fails to show, so
 * PuzzleCompletionListener later finds null and skips showing it.
 */
package puzzle.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class PuzzleAdDismissCallback extends FullScreenContentCallback
{
	public final PuzzleAdLoader owner;
	
	public PuzzleAdDismissCallback(PuzzleAdLoader owner)
	{
		super();
		this.owner=owner;
	}
	
	@Override
	public void onAdDismissedFullScreenContent()
	{
		owner.puzzle.interstitialAd = null;
	}
	
	@Override
	public void onAdFailedToShowFullScreenContent(AdError adError)
	{
		// Called when fullscreen content failed to show.
		owner.puzzle.interstitialAd = null;
	}
	
	@Override
	public void onAdShowedFullScreenContent() {}
}
