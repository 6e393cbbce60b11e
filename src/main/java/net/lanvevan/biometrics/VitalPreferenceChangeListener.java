/*
 * On any shared preference change, passes the changed key to the activity and then refreshes the
 * history views, always in that order.
 */
package net.lanvevan.biometrics;

import android.content.SharedPreferences;

final class VitalPreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener
 {
   final BioMetrIcsMainActivity activity;

  VitalPreferenceChangeListener(BioMetrIcsMainActivity _activity)
   {
    activity = _activity;
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
   {
    activity.onVitalChanged(key);
    activity.refreshHistoryViews();
   }
 }
