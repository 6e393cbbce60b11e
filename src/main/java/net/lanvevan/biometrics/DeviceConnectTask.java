package net.lanvevan.biometrics;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Started by GoogleApiCallbacks once the fitness client is connected: makes the GoogleFitHelper
 * for the client, which syncs with Google Fit or deletes and revokes, and has the context told
 * of vitals that the sync takes from Google Fit.
 */
final class DeviceConnectTask {
	DeviceConnectTask(Context context, GoogleApiClient client) {
		if (context instanceof VitalUpdateListener) {
			GoogleFitHelper.vitalListener = (VitalUpdateListener) context;
		}
		new GoogleFitHelper(context, client);
	}
}
