/*
 * Settings page for vitals: it inflates R.xml.pref_vitals and attaches the shared settings
 * listener to the preference keyed "pref" plus each name in VitalsSet.METRICS_STORED.
 */
package net.lanvevan.biometrics;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import net.lanvevan.biometrics.core.VitalsSet;

public class SettingsActivity$VitalsPreferenceFragment extends PreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_vitals);
        for (String s : VitalsSet.METRICS_STORED) {
            findPreference("pref" + s).setOnPreferenceChangeListener(SettingsActivity.preferenceChangeListener);
        }
    }

}
