package net.lanvevan.biometrics;

import android.content.SharedPreferences;

final class PreferenceChangeListener2 implements SharedPreferences.OnSharedPreferenceChangeListener
 {
   final BioMetrIcsMainActivity activity;

  PreferenceChangeListener2(BioMetrIcsMainActivity _activity)
   {
    activity = _activity;
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
   {
    // Runs for every key: the vital update first, then the history refresh.
    activity.onVitalChanged(key);
    activity.refreshHistoryViews();
   }
 }
