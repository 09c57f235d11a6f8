/*
 * BaseAdapter that draws each NewsData as a row with an icon, a name and a description. Inflated
 * rows keep their child views in a ViewHolder stored as the view tag, so recycled rows skip the
 * lookups. Icons are looked up by name among the app's own drawables.
 */
package ccom.google.android.gms.example.bannerexample;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Pridenor.fingerprintscreenlock.R;

import java.util.ArrayList;

public class CustomGrid extends BaseAdapter {
	private Context mContext;
	NewsData newsData;
	LayoutInflater inflater;

	/**
	 * Static, so each constructor call replaces the list for every instance of this adapter.
	 */
	public static ArrayList<NewsData> data;

	public CustomGrid(Context c, ArrayList<NewsData> d) {
		mContext = c;
		data = d;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, which lets AddActivity index its list directly from a click.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewholder;
		View vi = convertView;
		// A null convertView means no recycled row is available, so a new row is inflated and its
		// holder is cached with setTag.
		if (convertView == null) {
			vi = inflater.inflate(R.layout.listview_layout, null);
			viewholder = new ViewHolder();
			viewholder.icon = (ImageView) vi.findViewById(R.id.flag);
			viewholder.appname = (TextView) vi.findViewById(R.id.txt);
			viewholder.appdecpration = (TextView) vi.findViewById(R.id.cur);
			vi.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) vi.getTag();
		}
		// This field is overwritten on every call and holds only the most recently bound entry.
		newsData = data.get(position);
		System.out.println("newss" + " " + newsData.getAppname());
		viewholder.icon.setImageDrawable(getDrawable(newsData.getIconURL()));
		viewholder.appname.setText(newsData.getAppname());
		viewholder.appdecpration.setText(newsData.getAppDiss());

		return vi;
	}

	/**
	 * Treats the iconURL value as a drawable resource name, not as a URL. For a name with no
	 * match, getIdentifier returns 0, getDrawable(0) throws, and the catch returns R.drawable.icon
	 * instead.
	 */
	private Drawable getDrawable(String iconImageName2) {
		Drawable drawable = null;
		try {
			System.out.println("S1 2= getDrawable" + " " + iconImageName2);
			String PACKAGE_NAME = mContext.getPackageName();

			int imgId = mContext.getResources().getIdentifier(iconImageName2,
					"drawable", PACKAGE_NAME);
			drawable = mContext.getResources().getDrawable(imgId);

		} catch (Exception e) {
			// Fall back to the app icon when the named drawable is missing
			drawable = mContext.getResources().getDrawable(R.drawable.icon);

		}
		return drawable;
	}

	class ViewHolder {
		ImageView icon;
		TextView appname;
		TextView appdecpration;

	}

}
