/*
 * Handles the OK button of the puzzle-completed dialog: it shows the loaded interstitial if there
 * is one, then runs the Puzzle screen's back action.
 */
package puzzle.ui;

import android.content.DialogInterface;

import com.elrizo.puzzle.wallpapers.taylorswift.Puzzle;

public class PuzzleCompletionListener implements DialogInterface.OnClickListener
{
	public final Puzzle puzzle;
	
	public PuzzleCompletionListener(Puzzle puzzle)
	{
		this.puzzle=puzzle;
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface,int i)
	{
		if (puzzle.interstitialAd!=null)
			puzzle.interstitialAd.show(puzzle);
		
		puzzle.onBackPressed();
	}
}
