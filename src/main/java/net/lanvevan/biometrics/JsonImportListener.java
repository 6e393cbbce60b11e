package net.lanvevan.biometrics;

import android.content.DialogInterface;

/**
 * Passes the JSON file name back to the ImportDialog's callbacks.
 */
final class JsonImportListener implements DialogInterface.OnClickListener {
	final ImportDialog dialog;
	JsonImportListener(ImportDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Always passes this fixed file name; the clicked button index is ignored.
		this.dialog.callbacks.onFileSelected("3BioMetrIcs.json");
	}
}
