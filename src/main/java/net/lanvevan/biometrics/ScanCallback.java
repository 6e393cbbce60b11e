/*
 * Receives each LE scan result on the Bluetooth callback thread and posts it to the dialog's
 * activity UI thread, where AddDeviceRunnable updates the list; RSSI and scan record are
 * discarded.
 */
package net.lanvevan.biometrics;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

final class ScanCallback implements BluetoothAdapter.LeScanCallback {

    final BluetoothScanDialog dialog;

    ScanCallback(BluetoothScanDialog d) {
        this.dialog = d;
    }

    @Override
    public final void onLeScan(BluetoothDevice bluetoothdevice, int rssi, byte[] scanRecord) {
        this.dialog.getActivity().runOnUiThread(new AddDeviceRunnable(this, bluetoothdevice));
    }
}
