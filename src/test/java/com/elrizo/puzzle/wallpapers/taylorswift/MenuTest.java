/*
 * Drives the main menu from a fresh launch in each test. It covers the app-open ad that
 * AppOpenManager loads, shows on a return to the foreground, and replaces when stale or failed. It
 * also checks the two menu rows and their background picture, the interstitial shown before the
 * grid, and the grid's thumbnails. Finally it checks which screen a thumbnail opens with its
 * "imageposition", or the toast shown when offline.
 */
package com.elrizo.puzzle.wallpapers.taylorswift;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import puzzle.ui.AppOpenAdCallback;
import puzzle.ui.AppOpenAdapter;

public class MenuTest extends RunningApp {

    @Test
    public void appStartLoadsAnAppOpenAdAndShowsItOnTheNextForeground() throws Exception {
        MainActivity main = launch();
        AppOpenManager app = (AppOpenManager) main.getApplication();
        // Idling lets the ad load complete so adManager.ad is set.
        idle();
        AppOpenAd ad = app.adManager.ad;
        assertNotNull(ad);
        assertSame(main, app.currentActivity);

        ActivityController<? extends Activity> controller = opened.get(0);
        // Stopping the only activity and letting a second of looper time pass lets the process
        // lifecycle report the app as in the background. The restart then counts as a return to
        // the foreground and shows the held ad.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.restart();
        assertTrue(app.adManager.showing);
        // An activity created while the ad is showing does not become currentActivity.
        keep(Robolectric.buildActivity(GridMenu.class).create().start());
        assertSame(main, app.currentActivity);

        // Once idled, showing is cleared and a different ad object is held, so a shown ad is
        // followed by a new load.
        idle();
        assertFalse(app.adManager.showing);
        assertNotNull(app.adManager.ad);
        assertNotSame(ad, app.adManager.ad);
    }

    @Test
    public void appOpenAdThatFailsToShowIsDroppedAndLoadedAgain() throws Exception {
        MainActivity main = launch();
        AppOpenManager.AppOpenAdManager manager = ((AppOpenManager) main.getApplication()).adManager;
        idle();
        // Set by hand so that the callback's reset to false can be observed.
        manager.showing = true;
        new AppOpenAdCallback(manager, new AppOpenAdapter(manager), main)
                .onAdFailedToShowFullScreenContent(new AdError(0, "not shown", "test"));
        assertNull(manager.ad);
        assertFalse(manager.showing);
        // A new ad becomes available after idling even though the failure left none.
        idle();
        assertTrue(manager.isAdAvailable());
    }

    @Test
    public void appOpenAdOlderThanFourHoursIsLoadedAgainInsteadOfShown() throws Exception {
        AppOpenManager app = (AppOpenManager) launch().getApplication();
        idle();
        AppOpenAd old = app.adManager.ad;
        // Moving loadTime back 4 * 3600000 ms, four hours, makes the held ad count as stale, so
        // onMoveToForeground loads a new one instead of showing it.
        app.adManager.loadTime -= 4 * 3600000L;
        assertFalse(app.adManager.isAdAvailable());
        app.onMoveToForeground();
        idle();
        assertFalse(app.adManager.showing);
        assertNotSame(old, app.adManager.ad);
        assertTrue(app.adManager.isAdAvailable());
    }

    @Test
    public void menuShowsTwoRowsOverAPictureThatTheImageTogglesAndEachResumeChanges() throws Exception {
        MainActivity main = launch();
        ListView menu = main.findViewById(R.id.menulist);
        assertEquals(2, menu.getChildCount());
        String[] titles = {"Wallpaper", "Puzzle"};
        int[] icons = {R.drawable.wallpapericon, R.drawable.puzleicon};
        for (int row = 0; row < 2; row++) {
            assertEquals(titles[row], ((TextView) menu.getChildAt(row).findViewById(R.id.menutext)).getText());
            Drawable icon = ((ImageView) menu.getChildAt(row).findViewById(R.id.img_icon)).getDrawable();
            // Icons are compared by the resource each drawable was created from.
            assertEquals(icons[row], shadowOf(icon).getCreatedFromResId());
        }

        View background = main.findViewById(R.id.menuback);
        ImageView image = main.findViewById(R.id.img1);
        Drawable first = background.getBackground();
        assertNotNull(((BitmapDrawable) first).getBitmap());
        // A tap on the image hides it and swaps the background picture, and a second tap shows it
        // again. With the image hidden, a tap on the background also shows it.
        image.performClick();
        assertEquals(View.INVISIBLE, image.getVisibility());
        assertNotSame(first, background.getBackground());
        image.performClick();
        assertEquals(View.VISIBLE, image.getVisibility());
        image.performClick();
        background.performClick();
        assertEquals(View.VISIBLE, image.getVisibility());

        Drawable beforeResume = background.getBackground();
        // Each resume sets a new background drawable object.
        opened.get(0).pause().resume();
        assertNotSame(beforeResume, background.getBackground());
    }

    @Test
    public void menuRowShowsTheLoadedInterstitialFirstThenOpensTheGrid() throws Exception {
        MainActivity main = launch();
        assertNotNull(main.interstitialAd);
        // With an interstitial loaded, the tap starts nothing itself. follow() idles until the
        // ad's dismiss callback clears it and starts launchIntent, which opens the grid titled
        // after the row.
        tapRow(main, 1);
        assertNull(shadowOf(main).peekNextStartedActivity());
        GridMenu grid = follow();
        assertEquals("Puzzle", grid.getTitle());

        assertNull(main.interstitialAd);
        // With no ad left, the tap starts GridMenu at once.
        tapRow(main, 0);
        assertEquals(GridMenu.class.getName(), shadowOf(main).peekNextStartedActivity().getComponent().getClassName());
        assertEquals("Wallpaper", ((Activity) follow()).getTitle());
    }

    @Test
    public void gridShowsAThumbnailOfEachPictureInThreeColumns() throws Exception {
        tapRow(launch(), 0);
        GridMenu grid = follow();
        RecyclerView pictures = grid.findViewById(R.id.recyclergridView);
        assertEquals(3, ((GridLayoutManager) pictures.getLayoutManager()).getSpanCount());
        String[] names = grid.getAssets().list(grid.getString(R.string.imagesfolder));
        assertEquals(6, names.length);
        assertEquals(names.length, pictures.getAdapter().getItemCount());
        for (int position = 0; position < names.length; position++) {
            ImageView cell = pictures.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.gridpic);
            Bitmap thumbnail = ((BitmapDrawable) cell.getDrawable()).getBitmap();
            // Each cell shows a reduced thumbnail rather than the full picture; only upper bounds
            // are checked.
            assertTrue(thumbnail.getWidth() < 240 && thumbnail.getHeight() < 400);
        }
    }

    @Test
    public void thumbnailOpensTheScreenOfTheMenuChoiceAtThatPictureWhenOnline() throws Exception {
        MainActivity main = launch();
        tapRow(main, 0);
        GridMenu grid = follow();
        tapThumbnail(grid, 2);
        Intent wallpaper = shadowOf(grid).getNextStartedActivity();
        assertEquals(Wallpaper.class.getName(), wallpaper.getComponent().getClassName());
        // Row 0 leads to Wallpaper and row 1 to Puzzle, each given the tapped position.
        assertEquals(2, wallpaper.getIntExtra("imageposition", -1));

        tapRow(main, 1);
        grid = follow();
        tapThumbnail(grid, 4);
        Intent puzzle = shadowOf(grid).getNextStartedActivity();
        assertEquals(Puzzle.class.getName(), puzzle.getComponent().getClassName());
        assertEquals(4, puzzle.getIntExtra("imageposition", -1));

        ConnectivityManager network = (ConnectivityManager) grid.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without an active network the tap shows a toast and opens nothing.
        shadowOf(network).setActiveNetworkInfo(null);
        tapThumbnail(grid, 1);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(grid).getNextStartedActivity());
    }
}
