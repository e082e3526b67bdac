package puzzle.ui;

import com.elrizo.puzzle.wallpapers.taylorswift.Wallpaper;

/**
 * Holds the loaded interstitial for the wallpaper screen; a load failure leaves it null.
 */
public class WallpaperAdLoader extends c.c.b.a.a.c0.b_2
{
	public final Wallpaper wallpaper;
	
	public WallpaperAdLoader(Wallpaper wallpaper)
	{
		super();
		this.wallpaper=wallpaper;
	}
		
	@Override
	public void a(c.c.b.a.a.m adError)
	{
		wallpaper.interstitialAd = null;
	}
	
	@Override
	public void b(Object interstitialAd)
	{
		// Stored before callbacks are attached; those callbacks set this field back to null.
		wallpaper.interstitialAd=(c.c.b.a.a.c0.a_2) interstitialAd;
		wallpaper.interstitialAd.c
			(
				new WallpaperAdDismissCallback(this)	
			);
	}
}
