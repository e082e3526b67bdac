/*
 * Receives the interstitial load result for a Wallpaper screen. On success the ad is stored in
 * wallpaper.interstitialAd and given a WallpaperAdDismissCallback, which clears it after display.
 * On failure the field is set to null.
 */
package puzzle.ui;

import com.elrizo.puzzle.wallpapers.taylorswift.Wallpaper;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class WallpaperAdLoader extends InterstitialAdLoadCallback
{
	public final Wallpaper wallpaper;
	
	public WallpaperAdLoader(Wallpaper wallpaper)
	{
		super();
		this.wallpaper=wallpaper;
	}
		
	@Override
	public void onAdFailedToLoad(LoadAdError adError)
	{
		wallpaper.interstitialAd = null;
	}
	
	@Override
	public void onAdLoaded(InterstitialAd interstitialAd)
	{
		wallpaper.interstitialAd=interstitialAd;
		wallpaper.interstitialAd.setFullScreenContentCallback
			(
				new WallpaperAdDismissCallback(this)	
			);
	}
}
