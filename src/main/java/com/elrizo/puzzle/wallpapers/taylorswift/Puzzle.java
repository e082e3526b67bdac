/*
 * Builds a drag puzzle from one asset picture once the board is laid out. The picture at
 * "imageposition" in the folder listing is scaled to fit and cut into a COLUMNS by ROWS grid of
 * PuzzlePieceView bitmaps. Each piece knows its cell and home offset, is dropped at a random spot,
 * and gets its own PuzzlePieceTouchListener. An interstitial load starts alongside.
 */
package com.elrizo.puzzle.wallpapers.taylorswift;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import puzzle.ui.PuzzleAdLoader;
import puzzle.ui.PuzzlePieceTouchListener;
import puzzle.ui.PuzzlePieceView;

/**
 * Cuts the picture tapped in the grid ("imageposition") into pieces scattered on the board; each
 * piece is dragged to its home by PuzzlePieceTouchListener.
 */
public class Puzzle extends AppCompatActivity {

    public static final int COLUMNS = 3;
    public static final int ROWS = 3;

    // Set by PuzzleAdLoader once loaded; shown when the puzzle is completed.
    public InterstitialAd interstitialAd;
    /**
     * Filled in row-major order, so a piece's index is row * COLUMNS + column; with 3 by 3, index
     * 4 is the middle piece.
     */
    public ArrayList<PuzzlePieceView> pieces = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.puzzle);

        InterstitialAd.load(this, getString(R.string.adunit), new AdRequest.Builder().build(),
                new PuzzleAdLoader(this));

        RelativeLayout board = findViewById(R.id.puzzleboard);
        // The board has its size only once it is laid out.
        board.post(() -> cutPieces(board));
    }

    public void cutPieces(RelativeLayout board) {
        Bitmap picture;
        String folder = getString(R.string.imagesfolder);
        try {
            // With no extra, the first name in the folder listing is used.
            InputStream inStream = getAssets().open(folder + "/"
                    + getAssets().list(folder)[getIntent().getIntExtra("imageposition", 0)]);
            picture = BitmapFactory.decodeStream(inStream);
            inStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // Scaled to fit the board whole, keeping its proportions.
        float scale = Math.min((float) board.getWidth() / picture.getWidth(),
                (float) board.getHeight() / picture.getHeight());
        // Casting before dividing keeps whole pixels. On a 1080 by 1500 board, an 800 by 1200
        // picture gives scale 1.25 and 1000 by 1500 pixels. That makes pieces of 333 by 500 and a
        // scaled picture of 999 by 1500, which the cells tile exactly.
        int pieceWidth = (int) (picture.getWidth() * scale) / COLUMNS;
        int pieceHeight = (int) (picture.getHeight() * scale) / ROWS;
        Bitmap scaled = Bitmap.createScaledBitmap(picture, pieceWidth * COLUMNS, pieceHeight * ROWS, true);

        Random random = new Random();
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                PuzzlePieceView piece = new PuzzlePieceView(this);
                piece.setImageBitmap(Bitmap.createBitmap(scaled, column * pieceWidth, row * pieceHeight,
                        pieceWidth, pieceHeight));
                piece.gridColumn = column;
                piece.gridRow = row;
                // Homes lay the picture out from the board's top-left corner; in the example, the
                // piece at column 2, row 1 belongs at 666, 500.
                piece.homeX = column * pieceWidth;
                piece.homeY = row * pieceHeight;

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pieceWidth, pieceHeight);
                // The + 1 lets a margin run from 0 to board size minus piece size inclusive, so
                // the piece stays inside; a piece as wide as the board gets margin 0.
                params.leftMargin = random.nextInt(board.getWidth() - pieceWidth + 1);
                params.topMargin = random.nextInt(board.getHeight() - pieceHeight + 1);
                piece.setLayoutParams(params);
                piece.setOnTouchListener(new PuzzlePieceTouchListener(this));

                board.addView(piece);
                pieces.add(piece);
            }
        }
    }
}
