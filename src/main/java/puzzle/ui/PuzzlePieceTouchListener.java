/*
 * Lets the user drag an unplaced puzzle piece by changing its RelativeLayout margins. On release
 * it snaps the piece to its home position when the piece is close enough. A snapped piece is fixed
 * and moved to the bottom of its parent's stacking order, and then every piece of the Puzzle is
 * checked. When none can still move, a non-cancelable completion dialog opens, and
 * PuzzleCompletionListener handles its OK button.
 */
package puzzle.ui;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.elrizo.puzzle.wallpapers.taylorswift.Puzzle;
import com.elrizo.puzzle.wallpapers.taylorswift.R;

public class PuzzlePieceTouchListener implements View.OnTouchListener
{
	public Puzzle puzzle;
	public float offsetX, offsetY;
	
	public PuzzlePieceTouchListener(Puzzle puzzle)
	{
		this.puzzle=puzzle;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		float x = event.getRawX();
		float y = event.getRawY();
		// Snap tolerance is a tenth of the piece's diagonal: for a 200 by 150 piece the diagonal
		// is 250, so maxDist is 25 pixels.
		double maxDist = StrictMath.sqrt(Math.pow(view.getWidth(),2) + Math.pow(view.getHeight(),2)) / 10; //Closeness
		PuzzlePieceView pieceView = (PuzzlePieceView) view;
		
		// Fixed pieces still consume the touch, so they neither move nor pass the event on.
		if(!pieceView.movable)
			return true;
		
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		
		switch(action)
		{
			case MotionEvent.ACTION_DOWN:
				// The offsets keep the finger's grip point on the piece: raw screen coordinates
				// minus the current margins, reused on every move.
				offsetX = x - params.leftMargin;
				offsetY = y - params.topMargin;
				pieceView.bringToFront(); //Put the tile on top of the stack
				break;
			case MotionEvent.ACTION_MOVE:
				params.leftMargin = (int) (x - offsetX);
				params.topMargin = (int) (y - offsetY);
				view.setLayoutParams(params);
				break;
			case MotionEvent.ACTION_UP:
				// Each axis is tested on its own: with maxDist 25, a piece 20 px right and 24 px
				// below home snaps, while a piece 26 px off on either axis stays where it is.
				int xDiff = StrictMath.abs(pieceView.homeX - params.leftMargin);
				int yDiff = StrictMath.abs(pieceView.homeY - params.topMargin);
				
				if(xDiff <= maxDist && yDiff <= maxDist)
				{
					params.leftMargin = pieceView.homeX;
					params.topMargin = pieceView.homeY;
					pieceView.setLayoutParams(params);
					
					pieceView.movable=false;
					
					//put the tile view at the bottom of the parent stack
					ViewGroup parent = (ViewGroup)pieceView.getParent();
		            if(parent!=null) {
		                parent.removeView(pieceView);
		                parent.addView(pieceView,0); //We put the tile to the bottom so that it is under the movable tiles
		            }
					
					boolean areAllPiecesAtHome=true;
					
					for(PuzzlePieceView piece: puzzle.pieces)
					{
						if(piece.movable)
						{
							areAllPiecesAtHome=false;
							break;
						}
					}
					
					if(areAllPiecesAtHome)
					{
						AlertDialog.Builder puzzlecompletionalert=new AlertDialog.Builder(puzzle);
						ForegroundColorSpan myfcs=new ForegroundColorSpan(Color.RED);
						SpannableStringBuilder ssb=new SpannableStringBuilder("Puzzle Completed");
						// The span covers all 16 characters of the title.
						ssb.setSpan(myfcs, 0, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						puzzlecompletionalert.setIcon(R.drawable.congrats);
						puzzlecompletionalert.setTitle(ssb);
						puzzlecompletionalert.setCancelable(false);
						puzzlecompletionalert.setMessage("Congratulations ! \n \n Succesfully Finished your Task");
						
						puzzlecompletionalert.setPositiveButton("Ok",new PuzzleCompletionListener(puzzle));
						
						puzzlecompletionalert.show();
					}
				}
				break;
			default:
		}
		return true;
	}
}
