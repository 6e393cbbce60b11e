package net.lanvevan.biometrics;

import android.content.DialogInterface;

/**
 * Listener for the Cancel press on the dialog to confirm a delete; it performs no action.
 */
final class ConfirmDeleteCancelListener implements DialogInterface.OnClickListener {

	/**
	 * Kept for the dialog this belongs to; the click itself does nothing.
	 */
	final ConfirmDeleteDialog dialog;
	ConfirmDeleteCancelListener(ConfirmDeleteDialog dialog) {
		this.dialog = dialog;
	}
	public final void onClick(DialogInterface dialoginterface, int i) {
	}
}
