/*
 * Loads the given files into the database in the background through the shared helper's
 * loadQRiskFile and sums the rows each call returns. After each file it publishes percent
 * progress. AsyncTask delivers the progress and the final total to the callback on the UI thread.
 */
package net.lanvevan.biometrics;

import android.content.Context;
import android.os.AsyncTask;

public final class QRiskLoadTask extends AsyncTask<String, Integer, Long> {
	private QRiskLoadCallback callback;
	private Context context;

	@Override
	protected Long doInBackground(final String... files) {
		new StringBuilder().append("doInBackground() - entered - files: ").append(files.length);
		long totalRows = 0;

		final int count = files.length;

		// With no context nothing is loaded and the result is 0.
		if (context != null) {
			final BiometricsDbHelper helper = DatabaseManager.getHelper();

			for (int i = 0; i < count; i++) {
				new StringBuilder().append("doInBackground() - processing (").append(i + 1).append("/")
						.append(count).append("): ")
						.append(files[i]);
				final long rows = helper.loadQRiskFile(files[i]);
				// A negative count ends the run early and is not added, so the total covers only
				// the files before it.
				if (rows < 0) {
					break;
				} else {
					totalRows += rows;
				}
				// Progress counts finished files: with 4 files the updates are 25, 50, 75 and 100.
				publishProgress((int) (((float) i + 1) / count * 100));

				if (isCancelled()) break;
			}
		}

		return totalRows;
	}

	@Override
	protected void onPostExecute(final Long totalRows) {
		new StringBuilder().append("onPostExecute() - entered: ").append(totalRows);
		// AsyncTask calls this only when the task was not cancelled.
		if (callback != null) callback.onQRiskFilesLoaded(totalRows);
	}

	@Override
	protected void onProgressUpdate(final Integer... progress) {
		if (callback != null) callback.onQRiskFilesProgress(progress[0]);
	}

	public QRiskLoadTask(final Context context, final QRiskLoadCallback callback) {
		this.context = context;
		this.callback = callback;
	}
}
