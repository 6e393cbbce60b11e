// Stand-in for Google Play services (not the real library): the availability helpers the app
// calls. Play services are this stand-in, so they are always available.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public final class GooglePlayServicesUtil {
    /** Availability of Play services: 0 means available. */
    public static int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }

    /** Whether the user could fix the error; nothing can be installed or updated here. */
    public static boolean isUserRecoverableError(int errorCode) {
        return false;
    }

    /** A dialog telling of the error code. */
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage("Google Play services error " + errorCode).create();
    }
}
