/*
 * Dialog button listener with an empty onClick body, so a click does nothing beyond the dialog's
 * own handling.
 */
package net.lanvevan.biometrics;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

	final OpenDownloadManagerDialog dialog;

    DismissClickListener(final OpenDownloadManagerDialog dialog) {
		this.dialog = dialog;
	}

    @Override
    public void onClick(final DialogInterface dlg, final int which) {
    }
}
