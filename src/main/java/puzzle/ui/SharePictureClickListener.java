/*
 * Shares the picture at the given position. It is decoded from assets and written as a JPEG named
 * after the adapter's title in the external cache directory. It is then sent with an ACTION_SEND
 * intent whose stream is a FileProvider content URI. A write failure shows a not-shared alert and
 * returns before the intent is built.
 */
package puzzle.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

public class SharePictureClickListener implements View.OnClickListener
{
	public final WallpaperAdapter adapter;
	public final int position;
	
	public SharePictureClickListener(WallpaperAdapter adapter, int position)
	{
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		
		// On API 24 and up this calls StrictMode's disableDeathOnFileUriExposure through
		// reflection; any failure there is only printed, and sharing continues.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
		    try{
		        Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
		        m.invoke(null);
		    }catch(Exception e){
		        e.printStackTrace();
		    }
		}
		
		String imagePath=adapter.imagePaths.get(position);
		Bitmap bitmap = adapter.loadBitmap(imagePath);

		new Utils(adapter.context);
		// Every share under the same title writes to the same cache file, replacing the previous
		// one.
		String sharePath = adapter.context.getExternalCacheDir() + "/" + adapter.title + ".jpg";
		File shareImage = new File(sharePath);
		
		try (OutputStream out = new FileOutputStream(shareImage))
		{
			// JPEG at quality 100; a null bitmap from a failed load throws here, and then nothing
			// is shared.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
		}
		catch (Exception e) {e.printStackTrace(); adapter.showAlert("Picture Not Shared"); return;}
		
		// Share the cached picture through the app's content provider
		Uri contentUri = FileProvider.getUriForFile(adapter.context, adapter.context.getApplicationContext().getPackageName() + ".provider", shareImage);	
		
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/*");
		// NEW_TASK lets startActivity succeed from adapter.context even when that context is not
		// an activity.
		shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The text extra is the store page address built from this package name.
		shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + adapter.context.getPackageName());
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, adapter.title+" Picture");
		shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
		adapter.context.startActivity(shareIntent);

	}
}
