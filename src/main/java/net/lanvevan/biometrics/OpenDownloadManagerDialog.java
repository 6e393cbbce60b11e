package net.lanvevan.biometrics;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Shown after an export is written: offers to open the Downloads view, where the file lies.
 */
public class OpenDownloadManagerDialog extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity())
				.setTitle(R.string.export_done_title)
				.setMessage(R.string.export_done_message)
				.setPositiveButton(R.string.export_open_downloads, new OpenDownloadsClickListener(this))
				.setNegativeButton(R.string.dialog_negative, new DismissClickListener(this))
				.create();
	}
}
