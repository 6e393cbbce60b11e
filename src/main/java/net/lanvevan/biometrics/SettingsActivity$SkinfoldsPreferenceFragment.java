/*
 * Settings page for skinfold measures: it inflates R.xml.pref_skinfolds and attaches the shared
 * settings listener to the preference keyed "pref" plus each name in SkinFoldsSet.METRICS_STORED.
 */
package net.lanvevan.biometrics;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import net.lanvevan.biometrics.core.SkinFoldsSet;

public class SettingsActivity$SkinfoldsPreferenceFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_skinfolds);
        for (String s : SkinFoldsSet.METRICS_STORED) {
            findPreference("pref" + s).setOnPreferenceChangeListener(SettingsActivity.preferenceChangeListener);
        }
    }
}
