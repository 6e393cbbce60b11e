/*
 * Runs on the UI thread to add one scanned Bluetooth device to the scan dialog's shared adapter
 * list, then refreshes the list view.
 */
package net.lanvevan.biometrics;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

final class AddDeviceRunnable implements Runnable {
    final ScanCallback scanCallback;
    final BluetoothDevice device;

    AddDeviceRunnable(ScanCallback callback, BluetoothDevice bluetoothdevice)
    {
        scanCallback = callback;
        device = bluetoothdevice;
    }

    @Override
    public final void run()
    {
        if (device != null)
        {
            // contains relies on BluetoothDevice equality, so a device reported many times during
            // one scan is listed once.
            if (!BluetoothScanDialog.adapter.devices.contains(device))
                BluetoothScanDialog.adapter.devices.add(device);
            Log.e("BluetoothScanDialog", "addDevice() name:" + device.getName() + " addr:" + device.getAddress());
            BluetoothScanDialog.adapter.notifyDataSetChanged();
        }
    }
}
