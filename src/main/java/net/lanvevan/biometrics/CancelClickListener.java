/*
 * Negative-button handler of the vital edit dialog: cancelling the dialog closes it without
 * writing anything to the vital record.
 */
package net.lanvevan.biometrics;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
        final VitalEditOpener owner;
        CancelClickListener(final VitalEditOpener editOpener) {
            owner = editOpener;
        }

        @Override public final void onClick(final DialogInterface dialog, final int which) {
            dialog.cancel();
        }}
