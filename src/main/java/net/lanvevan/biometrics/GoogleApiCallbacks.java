package net.lanvevan.biometrics;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Connection callbacks for Google API client.
 */
final class GoogleApiCallbacks implements GoogleApiClient.ConnectionCallbacks
 {
  final BioMetrIcsMainActivity activity;



  GoogleApiCallbacks(BioMetrIcsMainActivity _activity)
   {
    activity = _activity;
  }



  /**
   * On connection this only constructs FitnessClientSetup with the shared activity instance and its
   * fitnessClient.
   */
  @Override
  public final void onConnected(Bundle bundle)
   {
    //Now that we are connected, do the fitness client setup
    new FitnessClientSetup(BioMetrIcsMainActivity.getInstance(), activity.fitnessClient);
   }



  @Override
  public final void onConnectionSuspended(int cause)
   {
    // Only codes 2 and 1 are logged; other codes pass silently.
    if(cause == CAUSE_NETWORK_LOST)
     {
      Log.e("BioMetrIcs-Activity", "Connection lost.  Cause: Network Lost.");
     }
    else if(cause == CAUSE_SERVICE_DISCONNECTED)
     {
      Log.e("BioMetrIcs-Activity", "Connection lost.  Reason: Service Disconnected");
     }
   }
 }
