package net.lanvevan.biometrics;

/**
 * Runnable that syncs the fragment's drawer toggle with the drawer's state.
 */
final class DrawerRunnable implements Runnable {
	final NavigationDrawerFragment fragment;

    DrawerRunnable(final NavigationDrawerFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public void run() {

		fragment.drawerToggle.syncState();
	}
}
