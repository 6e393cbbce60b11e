// Stand-in for Google Play services (not the real library): the outcome of a failed connection.
// The in-memory client never fails to connect, so none is made.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public final class ConnectionResult {
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }

    /** Whether a resolution can be started; the stand-in has none. */
    public boolean hasResolution() {
        return false;
    }

    /** Starts the resolution; without one there is nothing to start. */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
    }
}
