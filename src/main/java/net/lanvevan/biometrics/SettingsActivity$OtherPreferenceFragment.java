/*
 * Settings page for miscellaneous measures: it inflates R.xml.pref_other and attaches the shared
 * settings listener to the preference keyed "pref" plus each name in
 * MiscMeasuresSet.METRICS_STORED.
 */
package net.lanvevan.biometrics;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import net.lanvevan.biometrics.core.MiscMeasuresSet;

public class SettingsActivity$OtherPreferenceFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_other);
        for (String s : MiscMeasuresSet.METRICS_STORED) {
            findPreference("pref" + s).setOnPreferenceChangeListener(SettingsActivity.preferenceChangeListener);
        }
    }
}
