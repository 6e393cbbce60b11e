package net.lanvevan.biometrics;

import android.app.FragmentManager;
import android.view.View;
import android.widget.Button;

/** click listener for the bluetooth control button */
final class BluetoothButtonListener implements View.OnClickListener {

    /** parent fragment holding the bluetooth helper */
    final StepTestFragment fragment;

    /** Setup reference for parent class
     *
     * @param fragment StepTestFragment holding the bluetooth helper
     */
    BluetoothButtonListener(StepTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The button's current label decides the action, so labels must match these string
        // resources exactly. A label that matches none does nothing.
        String name = ((Button)v).getText().toString();
        if(name.equals(fragment.getString(R.string.bluetooth_enable))) {
            fragment.listener.enableBluetooth();
        } else if(name.equals(fragment.getString(R.string.bluetooth_scan))) {
            FragmentManager fm = fragment.getFragmentManager();
            // Opens the scan dialog before scanning starts.
            BluetoothScanDialog.newInstance().show(fm, "BLE_SCAN");
            fragment.listener.refreshConnectionUi();
        } else if(name.equals(fragment.getString(R.string.bluetooth_stop))){
            fragment.listener.refreshConnectionUi();
        } else if(name.equals(fragment.getString(R.string.bluetooth_disconnect))){
            fragment.listener.disconnectBluetooth();
        }
    }
}
