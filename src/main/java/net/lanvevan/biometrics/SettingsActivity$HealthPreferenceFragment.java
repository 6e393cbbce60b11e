/*
 * Settings page for health measures: it inflates R.xml.pref_health and attaches the shared
 * settings listener to the preference keyed "pref" plus each name in HealthSet.METRICS_STORED.
 */
package net.lanvevan.biometrics;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import net.lanvevan.biometrics.core.HealthSet;

public class SettingsActivity$HealthPreferenceFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_health);
        for (String s : HealthSet.METRICS_STORED) {
            findPreference("pref" + s).setOnPreferenceChangeListener(SettingsActivity.preferenceChangeListener);
        }
    }
}
