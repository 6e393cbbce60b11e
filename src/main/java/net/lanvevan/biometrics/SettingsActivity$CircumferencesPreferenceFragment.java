/*
 * Settings page for circumference measures: it inflates R.xml.pref_circumferences and attaches the
 * shared settings listener to the preference keyed "pref" plus each name in
 * CircumferencesSet.METRICS_STORED.
 */
package net.lanvevan.biometrics;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import net.lanvevan.biometrics.core.CircumferencesSet;

public class SettingsActivity$CircumferencesPreferenceFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_circumferences);
        for (String s : CircumferencesSet.METRICS_STORED) {
            // For a stored name X the XML must define key prefX, or findPreference returns null.
            findPreference("pref" + s).setOnPreferenceChangeListener(SettingsActivity.preferenceChangeListener);
        }
    }
}
