package net.lanvevan.biometrics;

import android.widget.TextView;

/*
 Holds the name and address views of one row in the list of devices.
 */
final class ViewHolder {
    TextView nameView;
    TextView addressView;
}
