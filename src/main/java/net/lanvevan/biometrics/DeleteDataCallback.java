/*
 * Receives the outcome of the Google Fit delete request built in GoogleFitHelper and writes
 * success or failure to the app log.
 */
package net.lanvevan.biometrics;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

final class DeleteDataCallback implements ResultCallback {
	@Override
	public final void onResult(Result result) {
		// Assumes the result is a Status; any other Result type would throw ClassCastException.
		Status status = (Status)result;
		
		if (status.isSuccess()) {
			GoogleFitHelper.bioCalculator.appendLog("Successfully deleted all data from Google Fit");
		} else {
			// A failure also goes to logcat, while success goes only to the app log.
			Log.e("GoogleFitHelper", "Failed to delete your data from Google Fit");
			GoogleFitHelper.bioCalculator.appendLog("Failed to delete your data from Google Fit");
		}
	}
};
