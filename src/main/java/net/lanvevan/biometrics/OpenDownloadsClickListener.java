/*
 * On click, starts the system downloads screen through the DownloadManager view-downloads intent,
 * launched via the owning dialog's startActivity. The which argument is ignored.
 */
package net.lanvevan.biometrics;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;

final class OpenDownloadsClickListener implements DialogInterface.OnClickListener {
	final OpenDownloadManagerDialog dialog;

    OpenDownloadsClickListener(final OpenDownloadManagerDialog dialog) {
		this.dialog = dialog;
	}

    @Override
	public void onClick(final DialogInterface dlg, final int which) {
		final Intent intent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
		dialog.startActivity(intent);
	}
}
