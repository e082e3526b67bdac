package puzzle.ui;

import com.elrizo.puzzle.wallpapers.taylorswift.MainActivity;

/**
 * Load callback: a() on load failure, b() with the loaded ad.
 */
public class MainAdLoader extends c.c.b.a.a.c0.b_2
{
	public final MainActivity activity;
	
	public MainAdLoader(MainActivity activity)
	{
		super();
		this.activity=activity;
	}

	@Override
	public void a(c.c.b.a.a.m adError)
	{
		// Handle the error
		activity.interstitialAd = null;
	}
	
	@Override
	public void b(Object ad)
	{
		// The ad is stored first, then given callbacks that clear it when it ends.
		activity.interstitialAd = (c.c.b.a.a.c0.a_2) ad;
		((c.c.b.a.a.c0.a_2) ad).c(new MainAdLoadCallback(this));
	}
}
