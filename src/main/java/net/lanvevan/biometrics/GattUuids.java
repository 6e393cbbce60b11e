/*
 * Holds a single-entry array of GATT service UUIDs as a shared constant.
 */
package net.lanvevan.biometrics;

import java.util.UUID;

public final class GattUuids {

	// Heart Rate service
	public static final UUID[] serviceUuids =
		new UUID[] { UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb") };

}
