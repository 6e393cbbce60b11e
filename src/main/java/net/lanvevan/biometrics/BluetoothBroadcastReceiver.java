/*
 * Turns GATT broadcast actions into activity updates. Connect and disconnect set the shared
 * BioMetrIcs.bluetoothConnected flag and refresh the connection UI. Service discovery hands the
 * GATT service list to the activity, and data broadcasts pass the heart rate text on. Other
 * actions do nothing.
 */
package net.lanvevan.biometrics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class BluetoothBroadcastReceiver extends BroadcastReceiver
 {
   final BioMetrIcsMainActivity activity;



  BluetoothBroadcastReceiver(BioMetrIcsMainActivity _activity)
   {
    super();
    activity = _activity;
  }



  @Override
  public final void onReceive(@SuppressWarnings("UnusedParameters") Context context, Intent intent)
   {
    // getAction may return null; the constant-first equals calls then all return false and the
    // broadcast is ignored.
    final String action = intent.getAction();
    if("net.lanvevan.biometrics.bluetooth.le.ACTION_GATT_CONNECTED".equals(action))
     {
      BioMetrIcs.bluetoothConnected = true;
      activity.updateConnectionUi();
     }
    else if("net.lanvevan.biometrics.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action))
     {
      BioMetrIcs.bluetoothConnected = false;
      // On disconnect the flag is cleared and the service unbound before the UI refresh runs.
      activity.unbindBluetoothService();
      activity.updateConnectionUi();
     }
    else if("net.lanvevan.biometrics.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action))
     {
      // Pass the discovered GATT services (or null without a connection) to the activity.
      BluetoothLeService service = activity.bluetoothService;
      BioMetrIcsMainActivity.findHeartRateData(activity, service.gatt == null ? null : service.gatt.getServices());
     }
    else if("net.lanvevan.biometrics.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action))
     {
      // The heart rate from the broadcast extra is passed on as text.
      BioMetrIcsMainActivity.onHeartRateData(activity, intent.getStringExtra("net.lanvevan.biometrics.bluetooth.le.EXTRA_DATA"));
     }
   }
 }
