/*
 * Fills a RecyclerView grid with a thumbnail for each file name listed in the asset folder named
 * by R.string.imagesfolder. The constructor lists the names once. onCreateViewHolder inflates a
 * dark-grey, padded cell. onBindViewHolder decodes the asset at that position, shrinks it with
 * Utils.toThumbnail and attaches a ThumbnailClickListener that carries the position.
 */
package puzzle.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrizo.puzzle.wallpapers.taylorswift.R;

import java.io.IOException;
import java.io.InputStream;

public class ImageGridAdapter extends RecyclerView.Adapter
{
	public String[] imagePaths;
	public Context context;
	
	public ImageGridAdapter(Context context)
	{
		super();
		
		this.context=context;
		
		// If listing the folder fails, the exception is only printed and imagePaths stays null.
		try {
			imagePaths=context.getAssets().list(context.getString(R.string.imagesfolder));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getItemCount()
	{
		return imagePaths.length;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		GridViewHolder vh=(GridViewHolder) holder;
		ImageView imageView=vh.preview;
		String imagePath=imagePaths[position];
		
		// Decoding runs again on every bind, on the calling thread; on an IOException the cell is
		// given a null bitmap.
		Bitmap bitmap=null;
		try
		{
			InputStream inStream = context.getAssets().open(context.getString(R.string.imagesfolder)+"/"+imagePath);
			bitmap = BitmapFactory.decodeStream(inStream);
			inStream.close();
			bitmap=Utils.toThumbnail(bitmap);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		imageView.setImageBitmap(bitmap);
		vh.itemView.setOnClickListener(new ThumbnailClickListener(this, position));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// create a new view
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.griditem, parent, false);
		// The 2-pixel padding over the dark-grey background shows as a thin frame round each
		// thumbnail.
		v.setBackgroundColor(Color.DKGRAY);
		v.setPadding(2, 2, 2, 2);
				
		GridViewHolder vh = new GridViewHolder(v);
		return vh;
	}
	
	public class GridViewHolder extends RecyclerView.ViewHolder
	{
	    public ImageView preview;
	    
	    public GridViewHolder(View v) {
	        super(v);
	        
	        preview = v.findViewById(R.id.gridpic);
	    }
	}
}
