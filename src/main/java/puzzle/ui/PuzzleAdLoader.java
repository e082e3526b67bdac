package puzzle.ui;

import com.elrizo.puzzle.wallpapers.taylorswift.Puzzle;

/**
 * Stores the loaded interstitial on the puzzle screen, or clears it when loading fails.
 */
public class PuzzleAdLoader extends c.c.b.a.a.c0.b_2
{
	public final Puzzle puzzle;
	
	public PuzzleAdLoader(Puzzle puzzle)
	{
		super();
		this.puzzle=puzzle;
	}
		
	@Override
	public void a(c.c.b.a.a.m adError)
	{
		// Handle the error
		puzzle.interstitialAd = null;
	}
	
	@Override
	public void b(Object interstitialAd)
	{
		// Assigned before registering callbacks, since those callbacks clear this same field.
		puzzle.interstitialAd=(c.c.b.a.a.c0.a_2) interstitialAd;
		puzzle.interstitialAd.c
			(
				new PuzzleAdDismissCallback(this)
			);
	}
}
