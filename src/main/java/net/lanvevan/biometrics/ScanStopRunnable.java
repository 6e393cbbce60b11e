/*
 * Ends an LE scan: it clears the shared scanning flag, stops the dialog's callback, then tells the
 * selection listener the scan finished.
 */
package net.lanvevan.biometrics;

final class ScanStopRunnable implements Runnable {

    final BluetoothScanDialog dialog;

    ScanStopRunnable(BluetoothScanDialog d) {
        this.dialog = d;
    }

    @Override
    public final void run() {
        BioMetrIcs.scanning = false;
        BioMetrIcs.bluetoothAdapter.stopLeScan(this.dialog.scanCallback);
        // Needs listener to be set, or this throws.
        BluetoothScanDialog.listener.onScanFinished();
    }
}
