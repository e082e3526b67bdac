package puzzle.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.elrizo.puzzle.wallpapers.taylorswift.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

/**
 * Picks a picture from the assets for the menu background; also holds the menu choice.
 */
public class WallpaperLoader
{
	// The text of the menu row that was tapped last: "Wallpaper" or "Puzzle".
	public static String selectedTitle;
	
	public final Context context;
	
	public WallpaperLoader(Context context)
	{
		this.context=context;
	}
	
	/**
	 * Returns a picture from the images folder, picked at random on each call; null when the
	 * folder cannot be read.
	 */
	public Bitmap loadWallpaper()
	{
		Bitmap wallpaper=null;
		String folder=context.getString(R.string.imagesfolder);
		
		try
		{
			String[] imagePaths=context.getAssets().list(folder);
			InputStream inStream = context.getAssets().open(folder+"/"+imagePaths[new Random().nextInt(imagePaths.length)]);
			wallpaper = BitmapFactory.decodeStream(inStream);
			inStream.close();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		
		return wallpaper;
	}
}
