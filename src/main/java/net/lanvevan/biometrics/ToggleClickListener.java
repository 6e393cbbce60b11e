package net.lanvevan.biometrics;

import android.view.View;

/** click listener that toggles the tab display flag and refreshes the view */
final class ToggleClickListener implements View.OnClickListener {

    /** parent class should be TabPagerAdapter */
    final TabPagerAdapter owner;

    /** instance initializer
     *
     * @param owner parent class instance (TabPagerAdapter)
     */
    ToggleClickListener(TabPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
		// Flips the shared display mode for every tab, then rebuilds and refreshes from the root
		// view so the whole screen shows the new mode.
		SlidingTabsBasicFragment.showInches = !SlidingTabsBasicFragment.showInches;
		owner.fragment.invalidateViews(view.getRootView());
    }

}
