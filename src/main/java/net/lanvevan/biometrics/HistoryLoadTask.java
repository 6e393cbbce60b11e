package net.lanvevan.biometrics;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.fitness.result.DataReadResult;

import net.lanvevan.biometrics.core.BioMetricsCalc;

import java.util.List;

/**
 * Pulls up to five years of Google Fit vitals and saves them to the database once.
 */
final class HistoryLoadTask extends AsyncTask<Void, Void, Void> {
	final GoogleFitHelper helper;
	
	HistoryLoadTask(GoogleFitHelper helper) {
		this.helper = helper;
	}
	
	@Override
	protected final Void doInBackground(Void... params) {
		BioMetricsCalc bioCalculator = BioMetricsCalc.getInstance();
		
		if (bioCalculator == null) {
			Log.e("GoogleFitHelper", "ERROR - mBioCalc:null");
		} else if (GoogleFitHelper.appContext == null) {
			Log.e("GoogleFitHelper", "ERROR - mContext:null");
		} else {
			// Load vitals from up to five years back
			SettingsLoader.syncPending = true;
			DataReadResult dataReadResult = GoogleFitHelper.readData(GoogleFitHelper.buildReadRequest(false));
			// On a null result the pending flag stays set and the five-year pull remains
			// requested.
			if (dataReadResult == null) {
				BioMetricsCalc.appendLog("Google Fit - ERROR - dataReadResult:null");
				Log.e("GoogleFitHelper", "ERROR - dataReadResult:null");
			} else {
				BioMetricsCalc.appendLog("\nGoogle Fit - History:");
				List vitals = GoogleFitHelper.extractVitals(dataReadResult);
				
				// Dump the results to the DB
				if (vitals.size() > 0) {
					DatabaseManager.getHelper();
					int rowsAffected = BiometricsDbHelper.saveVitals(vitals);
					
					BioMetricsCalc.appendLog("Google Fit - History Load - rows inserted - " + rowsAffected);
				} else {
					BioMetricsCalc.appendLog("Google Fit - History Load - no data retrieved from Google Fit");
				}

				// Clearing the flag and the saved preference makes the history load run only once
				// per request.
				SettingsLoader.syncPending = false;
				SettingsLoader.pullFiveYears = false;
				PreferenceHelper.saveBoolean(GoogleFitHelper.appContext, "prefGoogleFitPull5Yrs", false);
				// TODO: Display status message to the user upon completion of the history load (or displaying the error)
				// TODO: Maybe show some sort of loading spinner or something if the data load is still in progress if they are on the vitals screen
			}
		}
		
		return null;
	}
}
