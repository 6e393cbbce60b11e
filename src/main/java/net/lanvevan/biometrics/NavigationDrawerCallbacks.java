package net.lanvevan.biometrics;

/**
 * Receives the position of the drawer item just selected and the position selected before it.
 */
public interface NavigationDrawerCallbacks {
	void onNavigationDrawerItemSelected(int position, int previousPosition);
}
