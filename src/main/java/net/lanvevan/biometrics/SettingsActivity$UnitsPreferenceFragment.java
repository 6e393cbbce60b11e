/*
 * Settings page for units and display: it inflates R.xml.pref_units and attaches the shared
 * settings listener to its five preferences.
 */
package net.lanvevan.biometrics;

import android.os.Bundle;
import android.preference.PreferenceFragment;

public class SettingsActivity$UnitsPreferenceFragment extends PreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_units);
        // All five keys appear in the pattern in SettingsActivity.validatePreferenceChange, so
        // changes to them are accepted without updating the summary or calling PreferenceHelper.
        findPreference("prefMetricLength").setOnPreferenceChangeListener(SettingsActivity.preferenceChangeListener);
        findPreference("prefWeightUnit").setOnPreferenceChangeListener(SettingsActivity.preferenceChangeListener);
        findPreference("prefTemperatureC").setOnPreferenceChangeListener(SettingsActivity.preferenceChangeListener);
        findPreference("prefBloodUnit").setOnPreferenceChangeListener(SettingsActivity.preferenceChangeListener);
        findPreference("prefUseNewUi").setOnPreferenceChangeListener(SettingsActivity.preferenceChangeListener);
    }
}
