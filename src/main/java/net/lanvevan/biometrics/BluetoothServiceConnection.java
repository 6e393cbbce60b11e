/*
 * Binds the activity to a local Bluetooth service. On connect it takes the service out of the
 * binder, initialises it and connects to the activity's static device address. On disconnect it
 * clears the activity's reference.
 */
package net.lanvevan.biometrics;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

final class BluetoothServiceConnection implements ServiceConnection {

	final BioMetrIcsMainActivity activity;

    BluetoothServiceConnection(final BioMetrIcsMainActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onServiceConnected(final ComponentName componentName, final IBinder service) {

		// The cast requires the bound service to hand back a LocalBinder.
		activity.bluetoothService = ((LocalBinder) service).service;
		// A failed initialize is only logged, and connect is still called after it.
		if (!activity.bluetoothService.initialize()) {
			Log.e("BioMetrIcs-Activity", "Unable to initialize Bluetooth");
		}
		// Connect to the device.
		activity.bluetoothService.connect(BioMetrIcsMainActivity.deviceAddress);
	}

	@Override
	public void onServiceDisconnected(final ComponentName componentName) {

		activity.bluetoothService = null;
	}
}
