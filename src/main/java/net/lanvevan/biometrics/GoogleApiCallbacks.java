package net.lanvevan.biometrics;

import android.os.Bundle;
import android.util.Log;

/**
 * Connection callbacks for Google API client.
 */
final class GoogleApiCallbacks implements com.google.android.gms.common.api.i
 {
  final BioMetrIcsMainActivity activity;



  GoogleApiCallbacks(BioMetrIcsMainActivity _activity)
   {
    activity = _activity;
  }



  /**
   * On connection this only constructs DeviceConnectTask with the shared activity instance and its
   * fitnessClient.
   */
  @Override
  public final void a(Bundle bundle)
   {
    //Now that we are connected, do the fitness client setup
    new DeviceConnectTask(BioMetrIcsMainActivity.getInstance(), activity.fitnessClient);
   }



  @Override
  public final void a(int errorCode)
   {
    // Only codes 2 and 1 are logged; other codes pass silently.
    if(errorCode == 2)
     {
      Log.e("BioMetrIcs-Activity", "Connection lost.  Cause: Network Lost.");
     }
    else if(errorCode == 1)
     {
      Log.e("BioMetrIcs-Activity", "Connection lost.  Reason: Service Disconnected");
     }
   }
 }
