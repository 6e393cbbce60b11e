/*
 * Forwards the position of a tapped navigation drawer row to the fragment's selectItem, so the
 * fragment, not the list, decides what the selection does.
 */
package net.lanvevan.biometrics;

import android.view.View;
import android.widget.AdapterView;

final class DrawerItemClickListener implements AdapterView.OnItemClickListener {

	final NavigationDrawerFragment fragment;

    DrawerItemClickListener(final NavigationDrawerFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public void onItemClick(final AdapterView parent, final View view, final int position, final long id) {

		fragment.selectItem(position);
	}
}
