/*
 * Binder giving in-process clients a direct reference to its BluetoothLeService.
 */
package net.lanvevan.biometrics;

import android.os.Binder;

public final class LocalBinder extends Binder
{

    final BluetoothLeService service;

    public LocalBinder(BluetoothLeService bluetoothleservice)
    {
        super();
        service = bluetoothleservice;
    }
}
