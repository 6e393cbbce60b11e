package net.lanvevan.biometrics;

import android.bluetooth.BluetoothDevice;

/**
 * Builds a description of the device name and address detected
 * during a BLE device scan; the text is not used further.
 */
final class BleDeviceLogRunnable implements Runnable
 {
  final BleScanCallback scanCallback;
   final BluetoothDevice device;



  BleDeviceLogRunnable(BleScanCallback _scanCallback, BluetoothDevice _device)
   {
    scanCallback = _scanCallback;
    device = _device;
  }



  @Override
  public final void run()
   {
    // The built text is discarded; only a null device is guarded.
    new StringBuilder("disableBluetooth() ").append(device != null ? device.getName() + " " + device.getAddress() : "null");
   }
 }
