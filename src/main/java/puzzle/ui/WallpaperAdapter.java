/*
 * Pages through pictures from the asset images folder in a ViewPager, showing one full preview per
 * page. instantiateItem inflates each page with set-wallpaper, set-lock-screen and share listeners
 * bound to that page's position. Those listeners call back into loadBitmap, loadScreenMetrics and
 * showAlert, and write the shared wallpaperManager and screen-size fields. The page view itself
 * serves as the page key, so isViewFromObject compares by identity.
 */
package puzzle.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.elrizo.puzzle.wallpapers.taylorswift.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class WallpaperAdapter extends PagerAdapter
{

	public Activity activity;
	public ArrayList<String> imagePaths;
	public Context context;
	public LayoutInflater inflater;
	/**
	 * Holds the bitmap of the page instantiated most recently, which need not be the visible page
	 * when neighbouring pages are created ahead of time.
	 */
	public Bitmap currentBitmap;
	/**
	 * Filled by loadScreenMetrics; both stay zero until the first call.
	 */
	public int screenWidth;
	public int screenHeight;
	public WallpaperManager wallpaperManager;
	public DisplayMetrics metrics;
	public String title;

	/**
	 * homePreview, lockPreview and previewImage are overwritten on each instantiateItem call, so
	 * they point into the latest inflated page.
	 */
	public ImageView homePreview;
	public ImageView lockPreview;
	public ImageView gridPreview;
	public ImageView puzzlePreview;
	public ImageView previewImage;
	
	public WallpaperAdapter(Activity activity, ArrayList<String> imagePaths, Context context) 
	{
		this.activity=activity;
		this.imagePaths = imagePaths;
		this.context=context;
		
		inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() 
	{
		return imagePaths.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}

	/**
	 * Inflates the page of one picture, with its controls: set home wallpaper, set lock screen, share.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		View page = inflater.inflate(R.layout.wallpaperpage, container, false);
		
		previewImage = page.findViewById(R.id.previewImage);
		// The full-size asset is decoded on the calling thread each time a page is created.
		currentBitmap = loadBitmap(imagePaths.get(position));
		previewImage.setImageBitmap(currentBitmap);
		
		homePreview = page.findViewById(R.id.homePreview);
		homePreview.setOnClickListener(new SetWallpaperClickListener(this, position));
		lockPreview = page.findViewById(R.id.lockPreview);
		lockPreview.setOnClickListener(new SetLockScreenClickListener(this, position));
		page.findViewById(R.id.sharePreview).setOnClickListener(new SharePictureClickListener(this, position));
		
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView((View) object);
	}
	
	public void loadScreenMetrics()
	{
		metrics = new DisplayMetrics();
		// Reads the default display's current pixel size, so width and height reflect the
		// orientation at the moment of the call.
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenHeight = metrics.heightPixels;
		screenWidth = metrics.widthPixels;
	}
	
	public void showAlert(String message)
	{
		AlertDialog alert=new AlertDialog.Builder(activity).create();
		alert.setTitle("Alert");
		alert.setMessage(message);
		alert.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
		        dialog.dismiss();
		    }
		});
		
		alert.show();
	}
	
	/**
	 * Returns the decoded asset, or null when opening fails or the data cannot be decoded; callers
	 * receive that null as it is.
	 */
	public Bitmap loadBitmap(String imagePath)
	{
		Bitmap wallpaper=null;
		
		try
		{
			InputStream inStream = context.getAssets().open(context.getString(R.string.imagesfolder)+"/"+imagePath);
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
