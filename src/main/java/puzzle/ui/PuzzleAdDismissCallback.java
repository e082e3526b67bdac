package puzzle.ui;

/**
 * Clears the puzzle's interstitial once it is dismissed or fails to show, so it is not shown
 * twice.
 */
public class PuzzleAdDismissCallback extends c.c.b.a.a.l
{
	public final PuzzleAdLoader owner;
	
	public PuzzleAdDismissCallback(PuzzleAdLoader owner)
	{
		super();
		this.owner=owner;
	}
	
	@Override
	public void a()
	{
		owner.puzzle.interstitialAd = null;
	}
	
	@Override
	public void b(c.c.b.a.a.a_2 adError)
	{
		// Called when fullscreen content failed to show.
		owner.puzzle.interstitialAd = null;
	}
	
	@Override
	public void c() {}
}
