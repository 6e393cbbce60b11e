/*
 * Click handler that does no work; it keeps the InfoAndSetDialog it was given, but its click
 * leaves all state untouched.
 */
package net.lanvevan.biometrics;

import android.content.DialogInterface;

final class InfoDialogCloseListener implements DialogInterface.OnClickListener {
        final InfoAndSetDialog dialog;
        InfoDialogCloseListener(final InfoAndSetDialog confirmDialog) {
            dialog = confirmDialog;
        }

        @Override public final void onClick(final DialogInterface dialogInterface, final int which) {
            /* nothing to do; the dialog closes itself */
        }}
