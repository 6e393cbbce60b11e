/*
 * Handles each Bluetooth LE scan result by posting a BleDeviceLogRunnable for the found device to
 * the activity's UI thread. The signal strength and scan record are ignored.
 */
package net.lanvevan.biometrics;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

final class BleScanCallback implements BluetoothAdapter.LeScanCallback
 {
   final BioMetrIcsMainActivity activity;



  BleScanCallback(BioMetrIcsMainActivity _activity)
   {
    activity = _activity;
  }



  @Override
  public final void onLeScan(final BluetoothDevice bluetoothDevice, @SuppressWarnings("UnusedParameters") int rssi, @SuppressWarnings("UnusedParameters") byte[] scanRecord)
   {
    activity.runOnUiThread(new BleDeviceLogRunnable(this, bluetoothDevice));
   }
 }
