/*
 * Opens the Wallpaper or Puzzle screen for a grid thumbnail, choosing by
 * WallpaperLoader.selectedTitle and passing the thumbnail index as the imageposition extra. The
 * screen starts only when an active, connected network is reported; otherwise a long toast says
 * there is no connection.
 */
package puzzle.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Toast;

import com.elrizo.puzzle.wallpapers.taylorswift.Puzzle;
import com.elrizo.puzzle.wallpapers.taylorswift.Wallpaper;

public class ThumbnailClickListener implements View.OnClickListener
{
	public final ImageGridAdapter adapter;
	public final int position;
	
	public ThumbnailClickListener(ImageGridAdapter adapter, int position)
	{
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent=null;
		
		// The menu choice must be set before a click; a null choice throws here.
		if(WallpaperLoader.selectedTitle.equals("Wallpaper")) {
			intent=new Intent(adapter.context, Wallpaper.class);
			intent.putExtra("imageposition", position);
		}
		else if(WallpaperLoader.selectedTitle.equals("Puzzle")) {
			intent=new Intent(adapter.context, Puzzle.class);
			intent.putExtra("imageposition", position);
		}
		
		ConnectivityManager manager = (ConnectivityManager)adapter.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null from getActiveNetworkInfo means there is no active network and counts as offline.
		boolean isConnected = manager.getActiveNetworkInfo()!=null && manager.getActiveNetworkInfo().isConnected(); 
		
		if(isConnected)
			adapter.context.startActivity(intent);
		else
			Toast.makeText(adapter.context, "No Internet Connection", Toast.LENGTH_LONG).show();
	}
}
