/*
 * Recomputes the QRisk values named by the given preference keys in the background. Each result is
 * stored both in SettingsLoader and in the default shared preferences. Progress and the number of
 * keys processed go to a RiskPrefsCallback on the UI thread. Each key is checked against exactly
 * two names, so a key listed twice is computed twice.
 */
package net.lanvevan.biometrics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

public final class RiskPrefsTask extends AsyncTask<String, Integer, Long> {
	private RiskPrefsCallback callback;
	private Context context;

	@Override
	protected Long doInBackground(final String... prefKeys) {
		new StringBuilder().append("doInBackground() - entered - values: ").append(prefKeys.length);
		long totalLines = 0;

		final int count = prefKeys.length;

		// With no context nothing is computed or saved, and 0 is returned.
		if (context != null) {
			final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			final SharedPreferences.Editor editor = prefs.edit();

			for (int i = 0; i < count; i++) {
				new StringBuilder().append("doInBackground() - processing (").append(i + 1).append("/")
						.append(count).append("): ").append(prefKeys[i]);

				// calculateRisk gets true for the 10-year key and false for the lifetime key, and
				// its result is narrowed to float for storage.
				if ("prefQRisk10YearCVD".equals(prefKeys[i])) {
					final float risk10yr = (float) BioMetrIcs.riskCalculator.calculateRisk(context, true,  false);
					SettingsLoader.setQRisk10YearCvd(risk10yr);
					editor.putFloat("prefQRisk10YearCVD", risk10yr);
				}
				if ("prefQRiskLifetimeCVD".equals(prefKeys[i])) {
					final float riskLifetime = (float) BioMetrIcs.riskCalculator.calculateRisk(context, false, false);
					SettingsLoader.setQRiskLifetimeCvd(riskLifetime);
					editor.putFloat("prefQRiskLifetimeCVD", riskLifetime);
				}

				// Keys matching neither name are still counted but change nothing.
				totalLines++;
				// Progress uses the index before it advances, so with 4 keys the updates are 0,
				// 25, 50 and 75.
				publishProgress((int) (((float) i / count) * 100));

				if (isCancelled()) break;
			}

			// All puts share one editor and are applied together here, even after a cancel breaks
			// the loop; apply saves asynchronously.
			editor.apply();
		}

		new StringBuilder().append("doInBackground() - totalLines: ").append(totalLines);

		return totalLines;
	}

	@Override
	protected void onPostExecute(final Long totalLines) {
		new StringBuilder().append("onPostExecute() - entered: ").append(totalLines);
		// AsyncTask calls this only when the task was not cancelled.
		if (callback != null) callback.onTotalComputed(totalLines);
	}

	@Override
	protected void onProgressUpdate(final Integer... progress) {
		if (callback != null) callback.onProgressChanged(progress[0]);
	}

	public RiskPrefsTask(final Context context, final RiskPrefsCallback callback) {
		this.context = context;
		this.callback = callback;
	}
}
