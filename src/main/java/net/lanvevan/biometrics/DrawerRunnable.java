package net.lanvevan.biometrics;

/**
 * Runnable that calls a() on the fragment's drawer toggle.
 */
final class DrawerRunnable implements Runnable {
	final NavigationDrawerFragment fragment;

    DrawerRunnable(final NavigationDrawerFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public void run() {

		fragment.drawerToggle.a();
	}
}
