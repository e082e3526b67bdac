package puzzle.ui;

/**
 * Clears the wallpaper screen's interstitial after dismissal or a show failure.
 */
public class WallpaperAdDismissCallback extends c.c.b.a.a.l
{
	public final WallpaperAdLoader owner;
	
	public WallpaperAdDismissCallback(WallpaperAdLoader owner)
	{
		super();
		this.owner=owner;
	}
	
	@Override
	public void a()
	{
		owner.wallpaper.interstitialAd = null;
	}
	
	@Override
	public void b(c.c.b.a.a.a_2 adError)
	{
		owner.wallpaper.interstitialAd = null;
	}
	
	@Override
	public void c() {}
}
