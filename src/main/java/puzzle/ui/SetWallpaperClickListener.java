/*
 * Sets the picture at the given position as the system wallpaper, stretched without filtering to
 * the display's pixel size, then shows a changed or not-changed alert. Screen metrics are reloaded
 * on each click, so the scaled size follows the display at that moment.
 */
package puzzle.ui;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.view.View;

import java.io.IOException;

public class SetWallpaperClickListener implements View.OnClickListener
{
	public final WallpaperAdapter adapter;
	public final int position;
	
	public SetWallpaperClickListener(WallpaperAdapter adapter, int position)
	{
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v)
	{
		adapter.loadScreenMetrics();
		 
		Bitmap bitmap=adapter.loadBitmap(adapter.imagePaths.get(position));
		adapter.wallpaperManager = WallpaperManager.getInstance(adapter.activity);

		try {
			adapter.wallpaperManager.setBitmap(Bitmap.createScaledBitmap(bitmap, adapter.screenWidth, adapter.screenHeight, false));
			adapter.wallpaperManager.suggestDesiredDimensions(adapter.screenWidth, adapter.screenHeight);
		} catch (IOException e)
		{
		    e.printStackTrace();
		    adapter.showAlert("Wallpaper Not Changed");
		    return;
		}

		adapter.showAlert("Wallpaper Changed");
	}
}
