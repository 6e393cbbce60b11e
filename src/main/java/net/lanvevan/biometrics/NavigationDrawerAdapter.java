/*
 * Supplies navigation drawer rows that pair a title with an icon, taken by position from two
 * parallel arrays. Row views are recycled, and a DrawerRowHolder kept in the view's tag avoids
 * repeated view lookups. A new row is inflated only when no recycled view is passed in.
 */
package net.lanvevan.biometrics;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class NavigationDrawerAdapter extends ArrayAdapter<String> {

	private final int[] icons;
	private final String[] titles;
	private final Activity activity;

	public NavigationDrawerAdapter(final Activity context, final String[] titles, final int[] icons) {

		super(context, R.layout.navigation_drawer_row2, titles);
		activity = context;
		this.titles = titles;
		this.icons = icons;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {

		View view = convertView;
		DrawerRowHolder holder = null;
		if (view == null) {
			final LayoutInflater inflator = activity.getLayoutInflater();
			view = inflator.inflate(R.layout.navigation_drawer_row2, parent, false);
			holder = new DrawerRowHolder();
			holder.titleView = (TextView) view.findViewById(R.id.text1);
			holder.iconView = (ImageView) view.findViewById(R.id.icon);
			view.setTag(holder);
		}

		// The holder is read back from the tag in both paths, so every recycled view must come
		// from this adapter.
		holder = (DrawerRowHolder) view.getTag();
		// Positions outside the titles array leave the view as it was.
		if ((position < titles.length) && (position >= 0)) {
			if (titles[position] != null) {
				holder.titleView.setText(titles[position]);
			}

			// Icons are read at the same index as titles, so icons must be at least as long as
			// titles. A 0 entry, like a null title, leaves the recycled view's old content in
			// place.
			if (icons[position] != 0) {
				holder.iconView.setImageResource(icons[position]);
			}
		}

		return view;
	}
}
