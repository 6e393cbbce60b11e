/*
 * Caches a drawer row's title and icon views and is stored as that row view's tag.
 */
package net.lanvevan.biometrics;

import android.widget.ImageView;
import android.widget.TextView;

final class DrawerRowHolder {
	public TextView titleView;
	public ImageView iconView;
}
