/*
 * Settings page for fitness results: it inflates R.xml.pref_fitness and attaches the shared
 * settings listener to the preference keyed "pref" plus each name in Fitness.METRICS_STORED.
 */
package net.lanvevan.biometrics;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import net.lanvevan.biometrics.core.Fitness;

public class SettingsActivity$FitnessPreferenceFragment extends PreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_fitness);
        for (String s : Fitness.METRICS_STORED) {
            findPreference("pref" + s).setOnPreferenceChangeListener(SettingsActivity.preferenceChangeListener);
        }
    }
}
