/*
 * Image view for one puzzle piece, holding its home margins, its grid cell and a movable flag that
 * starts true.
 */
package puzzle.ui;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class PuzzlePieceView extends AppCompatImageView
{
	public int homeX, homeY;
	public int gridColumn, gridRow;
	public boolean movable;
	
	public PuzzlePieceView(Context context)
	{
		super(context, null, 0);
		movable=true;
	}
}
