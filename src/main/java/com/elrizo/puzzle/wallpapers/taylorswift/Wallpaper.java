package com.elrizo.puzzle.wallpapers.taylorswift;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import puzzle.ui.WallpaperAdLoader;
import puzzle.ui.WallpaperAdapter;

/**
 * Pages through the pictures, opening at the one tapped in the grid ("imageposition").
 */
public class Wallpaper extends AppCompatActivity {

    // Set by WallpaperAdLoader once loaded; cleared when the ad is dismissed or fails to show.
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper);

        InterstitialAd.load(this, getString(R.string.adunit), new AdRequest.Builder().build(),
                new WallpaperAdLoader(this));

        ArrayList<String> imagePaths = new ArrayList<>();
        try {
            imagePaths.addAll(Arrays.asList(getAssets().list(getString(R.string.imagesfolder))));
        } catch (IOException e) {
            e.printStackTrace();
        }

        WallpaperAdapter adapter = new WallpaperAdapter(this, imagePaths, getApplicationContext());
        // The share names its file and subject after this title.
        adapter.title = getTitle().toString();

        ViewPager pager = findViewById(R.id.wallpaperpager);
        pager.setAdapter(adapter);
        pager.setCurrentItem(getIntent().getIntExtra("imageposition", 0));
    }

    @Override
    public void onBackPressed() {
        // A loaded interstitial is shown on the way out, as when a puzzle is completed.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
        super.onBackPressed();
    }
}
