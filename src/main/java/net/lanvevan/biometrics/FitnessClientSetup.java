package net.lanvevan.biometrics;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Started by GoogleApiCallbacks once the fitness client is connected: makes the GoogleFitHelper
 * for the client, which syncs with Google Fit or deletes and revokes. Vitals that the sync takes
 * from Google Fit are handed on to the context on its main thread, since the sync runs in the
 * background and the context refreshes its views.
 */
final class FitnessClientSetup implements VitalUpdateListener {
	private VitalUpdateListener contextListener;
	private Handler mainHandler;

	FitnessClientSetup(Context context, GoogleApiClient client) {
		if (context instanceof VitalUpdateListener) {
			contextListener = (VitalUpdateListener) context;
			mainHandler = new Handler(context.getMainLooper());
			GoogleFitHelper.vitalListener = this;
		}
		new GoogleFitHelper(context, client);
	}

	@Override
	public void onVitalChanged(final String key) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				contextListener.onVitalChanged(key);
			}
		});
	}
}
