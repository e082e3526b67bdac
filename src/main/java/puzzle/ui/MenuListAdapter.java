/*
 * Builds the rows of a menu list, each pairing labels[i] with drawable id icons[i] in the
 * menulistitem layout. The superclass receives labels, so the row count follows labels, and icons
 * needs at least as many entries or getView throws.
 */
package puzzle.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrizo.puzzle.wallpapers.taylorswift.R;

public class MenuListAdapter extends ArrayAdapter
{
	public String[] labels;
	public Integer[] icons;
	public Activity activity;
	
	public MenuListAdapter(Activity activity,String[] labels, Integer[] icons)
	{
		super(activity, R.layout.menulistitem, labels);
		this.activity=activity;
		this.labels=labels;
		this.icons=icons;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) 
	{
		LayoutInflater inflater = activity.getLayoutInflater();
		
		// A recycled row is reused as it is; only a null view is inflated, and with no parent.
		if(view == null)		
			view = inflater.inflate(R.layout.menulistitem, null, true);
		
		TextView txtTitle = view.findViewById(R.id.menutext);
		
		ImageView imageView = view.findViewById(R.id.img_icon);
		imageView.setImageResource(icons[position]);
		txtTitle.setText(labels[position]);
		return view;
	}
}
