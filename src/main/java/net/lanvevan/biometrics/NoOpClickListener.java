/*
 * Dialog click listener that ignores every click; it keeps the ExportDialog reference but never
 * reads it.
 */
package net.lanvevan.biometrics;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    final ExportDialog dialog;
    NoOpClickListener(ExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
