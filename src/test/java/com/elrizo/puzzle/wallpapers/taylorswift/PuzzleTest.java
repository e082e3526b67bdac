/*
 * Checks the puzzle screen, reached from a launch through the Puzzle row and a thumbnail. It
 * covers how the picture is cut and scattered, how a dragged piece follows the finger and snaps
 * home, the completion dialog after the last piece, and how the interstitial is kept or cleared.
 * Touches reach pieces as synthetic MotionEvents.
 */
package com.elrizo.puzzle.wallpapers.taylorswift;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

import puzzle.ui.PuzzleAdDismissCallback;
import puzzle.ui.PuzzleAdLoader;
import puzzle.ui.PuzzlePieceView;

public class PuzzleTest extends RunningApp {

    public Puzzle openPuzzle(int position) throws Exception {
        Puzzle puzzle = openPicture(1, position);
        // cutPieces runs from board.post, so the looper must run before pieces is filled.
        idle();
        return puzzle;
    }

    public static void touch(PuzzlePieceView piece, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        // Dispatching reaches the piece's touch listener as a real touch would; the event is
        // recycled since obtain takes it from a pool.
        piece.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Grabs the piece, moves the finger so that the piece's margins become left and top, and lets go. */
    public static void drag(PuzzlePieceView piece, int left, int top) {
        RelativeLayout.LayoutParams params = margins(piece);
        // The finger keeps the same 7, 9 offset into the piece, so the move equals the wanted
        // change in margins: from margin 100 to 250, the finger goes from 107 to 257.
        touch(piece, MotionEvent.ACTION_DOWN, params.leftMargin + 7, params.topMargin + 9);
        touch(piece, MotionEvent.ACTION_MOVE, left + 7, top + 9);
        touch(piece, MotionEvent.ACTION_UP, left + 7, top + 9);
    }

    public static RelativeLayout.LayoutParams margins(PuzzlePieceView piece) {
        return (RelativeLayout.LayoutParams) piece.getLayoutParams();
    }

    @Test
    public void puzzleCutsThePictureIntoMovablePiecesScatteredOnTheBoard() throws Exception {
        Puzzle puzzle = openPuzzle(2);
        RelativeLayout board = puzzle.findViewById(R.id.puzzleboard);
        assertEquals(Puzzle.COLUMNS * Puzzle.ROWS, puzzle.pieces.size());
        Set<Integer> cells = new HashSet<>();
        int atHome = 0;
        for (PuzzlePieceView piece : puzzle.pieces) {
            assertSame(board, piece.getParent());
            assertTrue(piece.movable);
            assertTrue(piece.getRight() <= board.getWidth() && piece.getBottom() <= board.getHeight());
            assertEquals(piece.gridColumn * piece.getWidth(), piece.homeX);
            assertEquals(piece.gridRow * piece.getHeight(), piece.homeY);
            // row * COLUMNS + column differs for every cell, so nine distinct values mean no cell
            // is cut twice or missed.
            cells.add(piece.gridRow * Puzzle.COLUMNS + piece.gridColumn);
            // Scattering is random, so only not every piece starting at home is required.
            atHome += piece.getLeft() == piece.homeX && piece.getTop() == piece.homeY ? 1 : 0;
            int colour = ((BitmapDrawable) piece.getDrawable()).getBitmap().getPixel(1, 1);
            assertEquals(WallpaperTest.picture(2).getPixel(1, 1), colour);
        }
        assertEquals(Puzzle.COLUMNS * Puzzle.ROWS, cells.size());
        assertTrue(atHome < puzzle.pieces.size());
    }

    @Test
    public void pieceFollowsTheFingerAndSnapsHomeOnlyWithinTheTolerance() throws Exception {
        Puzzle puzzle = openPuzzle(0);
        PuzzlePieceView piece = puzzle.pieces.get(4);
        // The snap distance is a tenth of the piece's diagonal: a 333 by 500 piece gives a
        // diagonal of 600.7 and a tolerance of 60.
        int tolerance = (int) (Math.hypot(piece.getWidth(), piece.getHeight()) / 10);

        // Off by tolerance + 20 on x, or by tolerance + 1 on y, the piece stays where dropped and
        // stays movable.
        drag(piece, piece.homeX + tolerance + 20, piece.homeY);
        assertEquals(piece.homeX + tolerance + 20, margins(piece).leftMargin);
        assertEquals(piece.homeY, margins(piece).topMargin);
        assertTrue(piece.movable);

        drag(piece, piece.homeX + 1, piece.homeY - tolerance - 1);
        assertEquals(piece.homeY - tolerance - 1, margins(piece).topMargin);
        assertTrue(piece.movable);

        // Off by exactly tolerance on both axes, the piece snaps even though its straight-line
        // distance is about 85 for a tolerance of 60. Each axis is therefore checked on its own,
        // bounds included.
        drag(piece, piece.homeX - tolerance, piece.homeY + tolerance);
        assertEquals(piece.homeX, margins(piece).leftMargin);
        assertEquals(piece.homeY, margins(piece).topMargin);
        assertFalse(piece.movable);
        // A snapped piece moves to child index 0, drawn beneath the loose ones.
        assertEquals(0, ((RelativeLayout) piece.getParent()).indexOfChild(piece));

        // A piece at home ignores further drags, and one piece home is not completion.
        drag(piece, 0, 0);
        assertEquals(piece.homeX, margins(piece).leftMargin);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void lastPieceHomeShowsTheCompletionDialogWhoseOkShowsTheAdAndLeaves() throws Exception {
        Puzzle puzzle = openPuzzle(5);
        InterstitialAd ad = puzzle.interstitialAd;
        assertNotNull(ad);
        for (PuzzlePieceView piece : puzzle.pieces) {
            // Dropping each piece exactly on its home completes the puzzle.
            drag(piece, piece.homeX, piece.homeY);
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Puzzle Completed", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());

        // OK, then idling, finishes the activity and leaves no interstitial held.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(puzzle.isFinishing());
        assertNull(puzzle.interstitialAd);
    }

    @Test
    public void interstitialIsKeptWhenLoadedAndClearedWhenItFails() throws Exception {
        Puzzle puzzle = openPuzzle(0);
        InterstitialAd ad = puzzle.interstitialAd;
        PuzzleAdLoader loader = new PuzzleAdLoader(puzzle);
        // The loader's callbacks are called directly to check each state change on its own.
        loader.onAdFailedToLoad(new LoadAdError(3, "no fill", "test"));
        assertNull(puzzle.interstitialAd);
        loader.onAdLoaded(ad);
        assertSame(ad, puzzle.interstitialAd);
        new PuzzleAdDismissCallback(loader).onAdFailedToShowFullScreenContent(new AdError(1, "not shown", "test"));
        assertNull(puzzle.interstitialAd);
    }
}
