package puzzle.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

public class Utils
{
	// The side of a grid cell's square thumbnail, in pixels.
	private static final int THUMBNAIL_SIZE = 200;
	
	public Utils(Context context)
	{
	}
	
	/**
	 * A square copy cut from the middle of the picture and scaled down to THUMBNAIL_SIZE.
	 */
	public static Bitmap toThumbnail(Bitmap bitmap)
	{
		return ThumbnailUtils.extractThumbnail(bitmap, THUMBNAIL_SIZE, THUMBNAIL_SIZE);
	}
}
