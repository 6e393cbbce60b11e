/*
 * Handles a click on a button of the Bluetooth scan dialog, which it is given at construction.
 */
package net.lanvevan.biometrics;

import android.content.DialogInterface;

/**
 * Cancel button. Stops the scan before dismissing.
 */
final class ScanCancelListener implements DialogInterface.OnClickListener {

    final BluetoothScanDialog dialog;

    ScanCancelListener(BluetoothScanDialog scanDialog) {
        this.dialog = scanDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int whichButton) {
        this.dialog.scanLeDevice(false);
        // dismiss() closes the dialog without firing its cancel listener.
        dialogInterface.dismiss();
    }
}
