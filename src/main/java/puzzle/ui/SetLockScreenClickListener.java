/*
 * Sets the picture at the given position as the lock-screen wallpaper, scaled to the current
 * display size, and reports the outcome with the adapter's alert. Below Android N (API 24) nothing
 * is set and the not-changed alert is shown. An IOException from the wallpaper manager also ends
 * in that alert.
 */
package puzzle.ui;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import java.io.IOException;

public class SetLockScreenClickListener implements View.OnClickListener
{
	public final WallpaperAdapter adapter;
	public final int position;
	
	public SetLockScreenClickListener(WallpaperAdapter adapter, int position)
	{
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
		{
			adapter.loadScreenMetrics();
			 
			Bitmap bitmap=adapter.loadBitmap(adapter.imagePaths.get(position));
			adapter.wallpaperManager = WallpaperManager.getInstance(adapter.activity);

			try {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
					adapter.wallpaperManager.setBitmap(Bitmap.createScaledBitmap(bitmap, adapter.screenWidth, adapter.screenHeight, false),null,true, WallpaperManager.FLAG_LOCK);
				
				adapter.wallpaperManager.suggestDesiredDimensions(adapter.screenWidth, adapter.screenHeight);
			} catch (IOException e)
			{
			    e.printStackTrace();
			    adapter.showAlert("Lock Screen Not Changed");
			    return;
			}
		}
		else
		{
			adapter.showAlert("Lock Screen Not Changed");
			return;
		}
		
		adapter.showAlert("Lock Screen Changed");
	}
}
