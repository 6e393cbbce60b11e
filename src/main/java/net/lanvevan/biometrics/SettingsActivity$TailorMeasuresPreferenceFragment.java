/*
 * Settings page for tailor measures: it inflates R.xml.pref_tailor_measures and attaches the
 * shared settings listener to the preference keyed "pref" plus each name in
 * TailorMeasuresSet.METRICS_STORED.
 */
package net.lanvevan.biometrics;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import net.lanvevan.biometrics.core.TailorMeasuresSet;

public class SettingsActivity$TailorMeasuresPreferenceFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_tailor_measures);
        for (String s : TailorMeasuresSet.METRICS_STORED) {
            findPreference("pref" + s).setOnPreferenceChangeListener(SettingsActivity.preferenceChangeListener);
        }
    }
}
