/*
 * Dialog click listener with an empty onClick, so pressing its button passes no file name to the
 * ImportDialog callbacks.
 */
package net.lanvevan.biometrics;

import android.content.DialogInterface;

/**
 * Closes the ImportDialog without selecting a file.
 */
final class CancelImportListener implements DialogInterface.OnClickListener {
	final ImportDialog dialog;
	CancelImportListener(ImportDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
