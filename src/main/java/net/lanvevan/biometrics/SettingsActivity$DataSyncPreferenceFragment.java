/*
 * Settings page for data sync: it inflates R.xml.pref_data_sync and attaches the shared settings
 * listener to the Google Fit, BMR type and five-year pull preferences.
 */
package net.lanvevan.biometrics;

import android.os.Bundle;
import android.preference.PreferenceFragment;

public class SettingsActivity$DataSyncPreferenceFragment extends PreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_data_sync);
        findPreference("prefSyncToGoogle").setOnPreferenceChangeListener(SettingsActivity.preferenceChangeListener);
        // prefDeleteGoogleFit and prefRevokeGoogleFit are among the keys that
        // SettingsActivity.validatePreferenceChange accepts without touching the summary or
        // calling PreferenceHelper.
        findPreference("prefDeleteGoogleFit").setOnPreferenceChangeListener(SettingsActivity.preferenceChangeListener);
        findPreference("prefRevokeGoogleFit").setOnPreferenceChangeListener(SettingsActivity.preferenceChangeListener);
        //BMR type preference
        findPreference("prefBMRType").setOnPreferenceChangeListener(SettingsActivity.preferenceChangeListener);
        //use 5 years preference
        findPreference("prefGoogleFitPull5Yrs").setOnPreferenceChangeListener(SettingsActivity.preferenceChangeListener);
    }
}
