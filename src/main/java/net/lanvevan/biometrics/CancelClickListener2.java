package net.lanvevan.biometrics;

import android.content.DialogInterface;

/**
 * Cancel button. Stops the scan before dismissing.
 */
final class CancelClickListener2 implements DialogInterface.OnClickListener {

    final BluetoothScanDialog dialog;

    CancelClickListener2(BluetoothScanDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(DialogInterface dialog2, int whichButton) {
        this.dialog.scanLeDevice(false);
        dialog2.dismiss();
    }
}
