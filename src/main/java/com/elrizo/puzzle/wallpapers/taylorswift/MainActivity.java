/*
 * Main menu screen: a two-entry list over a wallpaper background with a toggleable image. onCreate
 * starts an interstitial load whose callback, MainAdLoader, receives this activity, draws the
 * wallpaper and wires three click handlers. Choosing an entry stores its text for GridMenu, then
 * shows the interstitial if one is set or else opens GridMenu directly. onResume redraws the
 * wallpaper whenever the screen returns.
 */
package com.elrizo.puzzle.wallpapers.taylorswift;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import puzzle.ui.MainAdLoader;
import puzzle.ui.MenuListAdapter;
import puzzle.ui.WallpaperLoader;

public class MainActivity extends AppCompatActivity {

    public String[] menuTitles = {"Wallpaper", "Puzzle"};
    /**
     * Parallel to menuTitles: index 0 pairs with index 0, so both arrays must keep the same length
     * and order.
     */
    public Integer[] menuIcons = {R.drawable.wallpapericon, R.drawable.puzleicon};
    public RelativeLayout menuBackground;
    public Intent launchIntent;

    public InterstitialAd interstitialAd;
    public AdRequest adRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        adRequest = new AdRequest.Builder().build();
        MainAdLoader mainAdLoader = new MainAdLoader(this);
        // The load runs asynchronously and this class never assigns interstitialAd itself, so a
        // tap while it is null opens GridMenu without an ad.
        InterstitialAd.load(this, getString(R.string.adunit), adRequest
                , mainAdLoader);

        ListView menulist = findViewById(R.id.menulist);

        ImageView image = findViewById(R.id.img1);

        menuBackground = findViewById(R.id.menuback);
        WallpaperLoader loader = new WallpaperLoader(getApplicationContext());
        Bitmap wallpaper = loader.loadWallpaper();
        menuBackground.setBackground(new BitmapDrawable(getResources(), wallpaper));

        // Glide loads the drawable into img1, center-cropped, with the same drawable as its
        // placeholder.
        Glide.with(getApplicationContext()).load(R.drawable.music).centerCrop().placeholder(R.drawable.music).into(image);

        // Tapping the background only reveals the image; hiding it again is left to the image's
        // own handler.
        menuBackground.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        image.setVisibility(View.VISIBLE);
                    }
                });

        image.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        image.invalidate();
                        // Both branches reload the wallpaper and differ only in whether the image
                        // ends hidden or visible, so each tap toggles it.
                        if (image.isShown()) {
                            image.setVisibility(View.INVISIBLE);
                            menuBackground.setBackground(new BitmapDrawable(getResources(),
                                    new WallpaperLoader(getApplicationContext()).loadWallpaper()));
                        } else {
                            menuBackground.setBackground(new BitmapDrawable(getResources(),
                                    new WallpaperLoader(getApplicationContext()).loadWallpaper()));
                            image.setVisibility(View.VISIBLE);
                        }

                    }
                });

        MenuListAdapter menuListAdapter = new MenuListAdapter(this, menuTitles, menuIcons);
        menulist.setAdapter( menuListAdapter);

        menulist.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    public void onItemClick(
                            AdapterView<?> l, View v, int position, long id) {
                        // The title is the tapped row's text, trimmed, so a row reading " Puzzle "
                        // stores "Puzzle".
                        WallpaperLoader.selectedTitle = ((TextView) v.findViewById(R.id.menutext))
                                .getText().toString().trim();
                        launchIntent = new Intent(MainActivity.this, GridMenu.class);
                        // When an ad exists it is shown and startActivity is not called here; the
                        // intent stays in launchIntent.
                        if (interstitialAd != null) {
                            interstitialAd.show(MainActivity.this);
                        } else {
                            startActivity(launchIntent);
                        }
                    }

                });

    }

    @Override
    public void onResume() {
        // Reloaded on every resume, for example after coming back from GridMenu, so the background
        // shows whatever loadWallpaper returns now.
        menuBackground.setBackground(new BitmapDrawable(getResources(),
                new WallpaperLoader(getApplicationContext()).loadWallpaper()));
        super.onResume();
    }

}
