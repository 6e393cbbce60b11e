/*
 * Handles a tap on a row of the scan dialog's device list: it looks up the device at that position
 * in the shared adapter, stops a running LE scan, hands the device's name and address to the
 * registered selection listener, and closes the dialog.
 */
package net.lanvevan.biometrics;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.AdapterView;

final class DeviceClickListener implements AdapterView.OnItemClickListener {

    final BluetoothScanDialog dialog;

    DeviceClickListener(BluetoothScanDialog d) {
        this.dialog = d;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int position, long l)
    {
        // Without a listener the tap is ignored and the dialog stays open.
        if (BluetoothScanDialog.listener != null && position >= 0)
        {
            BluetoothDevice bluetoothdevice = (BluetoothDevice)BluetoothScanDialog.adapter.devices.get(position);
            if (bluetoothdevice != null)
            {
                String deviceName = bluetoothdevice.getName();
                String deviceHardwareAddress = bluetoothdevice.getAddress();
                // The scan is stopped only when the shared flag says one is running.
                if (BioMetrIcs.scanning)
                    this.dialog.scanLeDevice(false);
                BluetoothScanDialog.listener.onDeviceChosen(deviceName, deviceHardwareAddress);
                this.dialog.dismiss();
            }
        }
    }
}
