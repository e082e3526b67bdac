package puzzle.ui;

/**
 * Full-screen callbacks for the main screen's interstitial.
 */
public class MainAdLoadCallback extends c.c.b.a.a.l
{
	public final MainAdLoader owner;
	
	public MainAdLoadCallback(MainAdLoader owner)
	{
		super();
		this.owner=owner;
	}
	
	@Override
	public void a()
	{
		owner.activity.interstitialAd = null;
		// After the ad is dismissed, the screen it was shown for is opened from nextIntent.
		owner.activity.startActivity(owner.activity.nextIntent);
	}
	
	@Override
	public void b(c.c.b.a.a.a_2 adError)
	{
		// On show failure the ad is only dropped; nextIntent is not started here.
		owner.activity.interstitialAd = null;
	}
	
	@Override
	public void c() {}
}
