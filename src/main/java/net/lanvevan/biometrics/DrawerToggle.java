/*
 * Extends the support action-bar drawer toggle so that drawer open and close events reach the
 * navigation fragment. Both callbacks run the superclass first. They then stop if the fragment is
 * no longer added, since getActivity can return null then. Each ends by invalidating the options
 * menu.
 */
package net.lanvevan.biometrics;

import android.app.ActionBar;
import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

final class DrawerToggle extends ActionBarDrawerToggle {

	final NavigationDrawerFragment fragment;

    DrawerToggle(final NavigationDrawerFragment fragment, final Activity activity, final DrawerLayout layout) {

		// The two string resources are the accessibility descriptions for opening and closing the
		// drawer.
		super(activity, layout, R.string.drawer_open, R.string.drawer_close);
		this.fragment = fragment;
	}

	@Override
	public void onDrawerClosed(final View drawerView) {

		super.onDrawerClosed(drawerView);
		if (!fragment.isAdded()) {
			return;
		}

		fragment.getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
	}

	@Override
	public void onDrawerOpened(final View drawerView) {

		super.onDrawerOpened(drawerView);
		if (!fragment.isAdded()) {
			return;
		}

		final ActionBar actionBar = fragment.getActivity().getActionBar();
		if (actionBar != null) {
			// The action bar title is handed to the fragment so it can match a drawer position;
			// the cast expects the title to be a String.
			fragment.updatePositionFromTitle((String) actionBar.getTitle());
		}

		// The flag is saved only the first time the drawer opens, and apply writes it
		// asynchronously.
		if (!fragment.userLearnedDrawer) {
			// The user opened the drawer; store this flag in the preferences.
			fragment.userLearnedDrawer = true;
			final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
			sp.edit().putBoolean("navigation_drawer_learned", true).apply();
		}

		fragment.getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
	}
}
