/*
 * Checks the wallpaper pager, reached from a launch through the Wallpaper row and a thumbnail. It
 * covers the start page and page count, and the home and lock controls that set the picture
 * through WallpaperManager. It also covers the share control, which writes a JPEG to the external
 * cache and sends it through the app's provider. Last, it checks how the interstitial is kept,
 * shown on back and cleared. picture() reads an asset the same way the app does, so results can be
 * compared with it.
 */
package com.elrizo.puzzle.wallpapers.taylorswift;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import puzzle.ui.WallpaperAdDismissCallback;
import puzzle.ui.WallpaperAdLoader;

public class WallpaperTest extends RunningApp {

    /** The picture at that position of the folder, as the app's assets hold it. */
    public static Bitmap picture(int position) throws Exception {
        String folder = RuntimeEnvironment.getApplication().getString(R.string.imagesfolder);
        // Positions index the folder listing, matching the "imageposition" the grid sends.
        String name = RuntimeEnvironment.getApplication().getAssets().list(folder)[position];
        return BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open(folder + "/" + name));
    }

    /** Taps a control on the page that the pager shows. */
    public static void tap(Wallpaper wallpaper, int control) {
        ViewPager pager = wallpaper.findViewById(R.id.wallpaperpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The pager keeps neighbouring pages as children too. Only the page whose left edge
            // equals the scroll offset is the one on screen, so only its control is clicked.
            if (page.getLeft() == pager.getScrollX()) {
                page.findViewById(control).performClick();
            }
        }
    }

    @Test
    public void wallpaperScreenOpensAtTheTappedPictureAndPagesThroughAll() throws Exception {
        // Row 0 opens the pager at the tapped position 3, and all six assets are pages.
        Wallpaper wallpaper = openPicture(0, 3);
        ViewPager pager = wallpaper.findViewById(R.id.wallpaperpager);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(6, pager.getAdapter().getCount());
        pager.setCurrentItem(5);
        // Idling lets the page change settle before the current item is read.
        idle();
        assertEquals(5, pager.getCurrentItem());
    }

    @Test
    public void homeControlSetsThePictureScaledToTheScreenAsWallpaper() throws Exception {
        Wallpaper wallpaper = openPicture(0, 3);
        tap(wallpaper, R.id.homePreview);
        Bitmap set = shadowOf(WallpaperManager.getInstance(wallpaper)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        DisplayMetrics screen = wallpaper.getResources().getDisplayMetrics();
        assertEquals(screen.widthPixels, set.getWidth());
        assertEquals(screen.heightPixels, set.getHeight());
        // The set bitmap matches the screen size, and a pixel comparison ties it to picture 3.
        assertEquals(picture(3).getPixel(5, 5), set.getPixel(5, 5));
        assertEquals("Wallpaper Changed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void lockControlSetsThePictureOnTheLockScreenOnly() throws Exception {
        Wallpaper wallpaper = openPicture(0, 1);
        tap(wallpaper, R.id.lockPreview);
        WallpaperManager manager = WallpaperManager.getInstance(wallpaper);
        assertEquals(picture(1).getPixel(5, 5), shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK).getPixel(5, 5));
        // Nothing is set for the home screen.
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("Lock Screen Changed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void shareControlSendsThePictureAsAJpegThroughTheProvider() throws Exception {
        Wallpaper wallpaper = openPicture(0, 2);
        tap(wallpaper, R.id.sharePreview);
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        String title = wallpaper.getTitle().toString();
        assertEquals(title + " Picture", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the store page for this package.
        assertEquals("https://play.google.com/store/apps/details?id=" + wallpaper.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));

        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(wallpaper.getPackageName() + ".provider", stream.getAuthority());
        // The provider URI and the cached file share the title-based name.
        assertEquals(title + ".jpg", stream.getLastPathSegment());
        File file = new File(wallpaper.getExternalCacheDir(), title + ".jpg");
        byte[] jpeg = Files.readAllBytes(file.toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        // The shared file has the asset's width, so it is not scaled.
        assertEquals(picture(2).getWidth(), BitmapFactory.decodeFile(file.getPath()).getWidth());
    }

    @Test
    public void interstitialIsKeptWhenLoadedAndClearedWhenItEnds() throws Exception {
        Wallpaper wallpaper = openPicture(0, 0);
        InterstitialAd ad = wallpaper.interstitialAd;
        assertNotNull(ad);
        WallpaperAdLoader loader = new WallpaperAdLoader(wallpaper);
        // Called directly: a failed load clears the field, a loaded one sets it, and a failed show
        // clears it again.
        loader.onAdFailedToLoad(new LoadAdError(3, "no fill", "test"));
        assertNull(wallpaper.interstitialAd);
        loader.onAdLoaded(ad);
        new WallpaperAdDismissCallback(loader).onAdFailedToShowFullScreenContent(new AdError(1, "not shown", "test"));
        assertNull(wallpaper.interstitialAd);

        loader.onAdLoaded(ad);
        // Back with an ad loaded finishes the screen but keeps the ad until the looper runs; after
        // idling, the dismiss path has cleared it.
        wallpaper.onBackPressed();
        assertTrue(wallpaper.isFinishing());
        assertSame(ad, wallpaper.interstitialAd);
        idle();
        assertNull(wallpaper.interstitialAd);
    }
}
