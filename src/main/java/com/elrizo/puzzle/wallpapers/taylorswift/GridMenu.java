/*
 * Shows the images as a grid titled with the menu entry chosen in MainActivity, which that screen
 * stores in the static WallpaperLoader.selectedTitle before opening this one.
 */
package com.elrizo.puzzle.wallpapers.taylorswift;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import puzzle.ui.ImageGridAdapter;
import puzzle.ui.WallpaperLoader;

public class GridMenu extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gridmenu);
        setTitle(WallpaperLoader.selectedTitle);

        RecyclerView gridrecycleView = findViewById(R.id.recyclergridView);
        // The second argument is the column count, so images sit three to a row.
        gridrecycleView.setLayoutManager(new GridLayoutManager(getApplicationContext(),3));
        ImageGridAdapter adapter = new ImageGridAdapter(GridMenu.this);
        gridrecycleView.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
