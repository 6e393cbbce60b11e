/*
 * Receives the outcome of the Google Fit disable request and logs it; a failure is logged to
 * logcat and the app log, with its status code and message.
 */
package net.lanvevan.biometrics;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

final class RevokeAccessCallback implements ResultCallback {
	@Override
	public final void onResult(Result result) {
		// Assumes a Status result, which is what the disableFit call in GoogleFitHelper yields.
		Status status = (Status)result;
		if (status.isSuccess()) {
			GoogleFitHelper.bioCalculator.appendLog("Successfully revoked all access to Google Fit");
		} else {
			String errorMsg = "Error - Failed to revoke permissions to use Google Fit - " + status.getStatusCode() + " - " + status.getStatusMessage();
			
			Log.e("GoogleFitHelper", errorMsg);
			GoogleFitHelper.bioCalculator.appendLog(errorMsg);
		}
	}
}
