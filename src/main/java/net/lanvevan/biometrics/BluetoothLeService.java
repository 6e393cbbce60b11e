/*
 * Runs a bound Android service that holds one Bluetooth LE GATT connection and turns the values it
 * reads into app-wide broadcasts. A client binds, calls initialize to fill the shared
 * BioMetrIcs.bluetoothAdapter, then connect with a device address; after that, readCharacteristic,
 * setCharacteristicNotification and disconnect all act on the stored gatt. The callback object
 * passes results back through the static broadcastUpdate methods. The values are sent as intents
 * under an action name, with the value as a string extra. Unbinding closes the gatt, so the next
 * connect has to build a new one.
 */
package net.lanvevan.biometrics;

import android.annotation.TargetApi;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import java.util.UUID;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BluetoothLeService extends Service {
	
	// Standard Heart Rate UUID
	public final static UUID heartRateUuid = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb");
	// Standard Battery UUID
	public final static UUID batteryLevelUuid = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");

	/**
	 * Only one connection is held at a time; it is null before connect and after onUnbind, and the
	 * public methods do nothing while it is null.
	 */
	BluetoothGatt gatt;
	private BluetoothManager bluetoothManager;
	private String deviceAddress;
	static final String TAG = BluetoothLeService.class.getSimpleName();
	/**
	 * The callback gets this service so it can call the static broadcastUpdate methods with it.
	 */
	private final BluetoothGattCallback gattCallback = new GattCallback(this);
    private final IBinder binder = new LocalBinder(this);

    /**
     * Sends an intent that has only an action; an empty action string sends nothing.
     */
    static void broadcastUpdate(BluetoothLeService service, String action) {
        if (!"".equals(action)) {
            service.sendBroadcast(new Intent(action));
        }
    }

    /**
     * The extra always holds the value as text: a decimal number for heart rate and battery,
     * otherwise the raw bytes as text followed by a newline and their hex. An empty or null value
     * still sends the intent, but with no extra.
     */
    static void broadcastUpdate(BluetoothLeService service, String action, BluetoothGattCharacteristic characteristic) {
        final Intent intent = new Intent(action);
        if (heartRateUuid.equals(characteristic.getUuid())) {
            // The value format is chosen from bit 0 of the value's flags byte
            int format = (characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0) & 1) != 0
                    ? BluetoothGattCharacteristic.FORMAT_UINT16 : BluetoothGattCharacteristic.FORMAT_UINT8;
            // The heart rate is read from offset 1 of the value, after the first byte.
            int heartRate = characteristic.getIntValue(format, 1);
            String.format("Received heart rate: %d", heartRate);
            intent.putExtra("net.lanvevan.biometrics.bluetooth.le.EXTRA_DATA", String.valueOf(heartRate));
        } else if (batteryLevelUuid.equals(characteristic.getUuid())) {
            // Battery level is a single unsigned byte at offset 0, so it falls in 0 to 255.
            int batteryLevel = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
            String.format("Received battery level: %d", batteryLevel);
            intent.putExtra("net.lanvevan.biometrics.bluetooth.le.EXTRA_DATA", String.valueOf(batteryLevel));
        } else {
            // Other characteristics: send the raw value as text and as hex bytes
            final byte[] data = characteristic.getValue();
            if (data != null && data.length > 0) {
                final StringBuilder stringBuilder = new StringBuilder(data.length);
                for (byte byteChar : data) {
                    // Each byte is written as two uppercase hex digits and a space, so bytes 0x41
                    // and 0x0A become "41 0A ".
                    stringBuilder.append(String.format("%02X ", byteChar));
                }
                intent.putExtra("net.lanvevan.biometrics.bluetooth.le.EXTRA_DATA",
                        new String(data) + "\n" + stringBuilder.toString());
            }
        }
        service.sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Closing and clearing the gatt here means a later connect to the same address skips the
        // reuse branch and calls connectGatt again.
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        return super.onUnbind(intent);
    }

    /**
     * The adapter is stored in the static BioMetrIcs field because every other method here and the
     * scan dialog check it. Returns false only when neither the manager nor the default adapter
     * gives one.
     */
    public final boolean initialize() {
        if (bluetoothManager == null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            BioMetrIcs.bluetoothAdapter = bluetoothManager.getAdapter();
        }
        // Falls back to the default adapter when the manager gives none or was not created.
        if (BioMetrIcs.bluetoothAdapter == null) {
        	BioMetrIcs.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        if (BioMetrIcs.bluetoothAdapter == null) {
            if (bluetoothManager == null) {
            	Log.e(TAG, "Unable to initialize BluetoothManager.");
            }
            Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
            return false;
        }
        return true;
    }

    /**
     * Returns false when initialize has not found an adapter or when the address is null.
     * Otherwise the result only reports whether the connection attempt was started, and the
     * callback reports the actual outcome.
     */
    public final boolean connect(String address) {
        if (BioMetrIcs.bluetoothAdapter == null || address == null) {
            return false;
        }
        // Previously connected device:
        if (deviceAddress != null && address.equals(deviceAddress) && gatt != null) {
            // For the same address with a gatt still open, the existing object reconnects instead
            // of making a new one.
            if (gatt.connect()) {
                return true;
            } else {
                return false;
            }
        }
        // The gatt of another address is closed, so only one connection is held.
        if (gatt != null) {
            gatt.close();
        }
        BluetoothDevice device = BioMetrIcs.bluetoothAdapter.getRemoteDevice(address);
        // The false argument asks for a direct connection, not an automatic one that waits for the
        // device. The stored address lets later calls with the same address take the reconnect
        // branch above.
        gatt = device.connectGatt(this, false, gattCallback);
        deviceAddress = address;
        return true;
    }

    public final void disconnect() {
        // Only asks the device to disconnect; the gatt stays open until onUnbind closes it, so
        // connect can reuse it.
        if (BioMetrIcs.bluetoothAdapter == null || gatt == null) {
            return;
        }
        gatt.disconnect();
    }

    public final void readCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (BioMetrIcs.bluetoothAdapter == null || gatt == null) {
            return;
        }
        gatt.readCharacteristic(characteristic);
    }

    public final void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (BioMetrIcs.bluetoothAdapter == null || gatt == null) {
            return;
        }
        // This only changes local delivery of notifications. For heart rate, the descriptor write
        // below is also needed so the device starts sending them.
        gatt.setCharacteristicNotification(characteristic, enabled);
        // Check for Heart Rate sensor and subscribe to heart rate measurements:
        if (heartRateUuid.equals(characteristic.getUuid())) {
            // Whatever the enabled argument, this writes the notification-enable value to the
            // descriptor with this fixed UUID.
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        }
    }
	
}
