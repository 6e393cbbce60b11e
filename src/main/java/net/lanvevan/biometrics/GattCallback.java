/*
 * Turns GATT client events into broadcasts sent through BluetoothLeService.broadcastUpdate, using
 * action strings under the app's package. A connection both announces itself and starts service
 * discovery; a successful discovery sends a second broadcast, and characteristic reads and
 * notifications both use the data-available action with the characteristic attached.
 */
package net.lanvevan.biometrics;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;

final class GattCallback extends BluetoothGattCallback {

    final BluetoothLeService service;

    GattCallback(BluetoothLeService s) {
        this.service = s;
    }

    @Override
    public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            BluetoothLeService.broadcastUpdate(this.service, "net.lanvevan.biometrics.bluetooth.le.ACTION_GATT_CONNECTED");
            StringBuilder sb2 = new StringBuilder("Attempting to start service discovery:");
            // Discovery runs on the service's stored gatt field, not the callback argument, so
            // that field must be set before the connection completes; the StringBuilder only
            // captures whether the request was accepted.
            sb2.append(this.service.gatt.discoverServices());
            return;
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            BluetoothLeService.broadcastUpdate(this.service, "net.lanvevan.biometrics.bluetooth.le.ACTION_GATT_DISCONNECTED");
            return;
        } else {
            return;
        }
    }

    @Override
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        // A failed discovery sends nothing, so receivers waiting for the services-discovered
        // action get no signal.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            BluetoothLeService.broadcastUpdate(this.service, "net.lanvevan.biometrics.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        } else {
        }
    }

    @Override
    public final void onCharacteristicRead(BluetoothGatt gatt,
                                                BluetoothGattCharacteristic characteristic, int status) {
        // Failed reads are dropped without a broadcast.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            BluetoothLeService.broadcastUpdate(this.service, "net.lanvevan.biometrics.bluetooth.le.ACTION_DATA_AVAILABLE", characteristic);
        }
    }

    @Override
    public final void onCharacteristicChanged(BluetoothGatt gatt,
            BluetoothGattCharacteristic characteristic) {
        // Notifications carry no status and are forwarded every time.
        BluetoothLeService.broadcastUpdate(this.service, "net.lanvevan.biometrics.bluetooth.le.ACTION_DATA_AVAILABLE", characteristic);
    }
}
