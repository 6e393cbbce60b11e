/*
 * Handles a failed Google API client connection. If the result has no resolution, it shows the
 * Play services error dialog for its error code. Otherwise it starts the resolution activity, but
 * only while the activity's authPending flag is not already set. A second failure during a pending
 * resolution therefore only logs.
 */
package net.lanvevan.biometrics;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Connection failed listener for the Google API client.
 */
final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener
 {
   final BioMetrIcsMainActivity activity;



  ConnectionFailedListener(BioMetrIcsMainActivity _activity)
   {
    activity = _activity;
  }



  @Override
  public final void onConnectionFailed(ConnectionResult result)
   {
    Log.e("BioMetrIcs-Activity", "Connection failed. Cause: " + result.toString());
    // The last argument, 0, is the request code passed to getErrorDialog.
    if(!result.hasResolution())
     {
      // Show the localized error dialog
      GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), activity, 0)
                        .show();
      Log.e("BioMetrIcs-Activity", "Connection failed. has NO Resolution :-(");
     }
    else if(!activity.authPending)
     {
      try
       {
        Log.e("BioMetrIcs-Activity", "Attempting to resolve failed connection");
        // setAuthPending runs before the resolution is started with request code 1.
        BioMetrIcsMainActivity.setAuthPending(activity);
        // The outcome comes back to the activity's onActivityResult with request code 1.
        result.startResolutionForResult(activity, 1);
       }
      catch(IntentSender.SendIntentException e)
       {
        // If the resolution intent cannot be sent, the failure is only logged.
        Log.e("BioMetrIcs-Activity", "Exception while starting resolution activity", e);
       }
     }
   }
 }
