package net.lanvevan.biometrics;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * A plain delete confirmation whose buttons take no action of their own.
 */
public class ConfirmDeleteDialog extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity())
				.setMessage(R.string.dialog_confirm_delete)
				.setPositiveButton(R.string.dialog_delete, new ConfirmDeleteOkListener(this))
				.setNegativeButton(R.string.dialog_cancel, new ConfirmDeleteCancelListener(this))
				.create();
	}
}
