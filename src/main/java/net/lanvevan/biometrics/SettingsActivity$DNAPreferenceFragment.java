/*
 * Settings page for DNA data: it inflates R.xml.pref_dna and attaches the shared settings listener
 * to the haplogroup and tester preferences and to one preference per Y-DNA repeat name and mtDNA
 * mutation number. Every generated key must exist in the XML.
 */
package net.lanvevan.biometrics;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import net.lanvevan.biometrics.core.DNASet;

public class SettingsActivity$DNAPreferenceFragment extends PreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_dna);
        findPreference("prefHaplogroupY").setOnPreferenceChangeListener(SettingsActivity.preferenceChangeListener);
        findPreference("prefYDnaTester").setOnPreferenceChangeListener(SettingsActivity.preferenceChangeListener);
        for (String s : DNASet.YDNA_REPEATS) {
            // A repeat name X gives the key prefDNAYX.
            findPreference("prefDNAY" + s).setOnPreferenceChangeListener(SettingsActivity.preferenceChangeListener);
        }
        findPreference("prefHaplogroupMt").setOnPreferenceChangeListener(SettingsActivity.preferenceChangeListener);
        findPreference("prefMtDnaTester").setOnPreferenceChangeListener(SettingsActivity.preferenceChangeListener);
        // Each Integer is concatenated in decimal, so mutation 100 maps to the key prefMtDNA100.
        for (Integer s : DNASet.MT_DNA_MUTATIONS) {
            findPreference("prefMtDNA" + s).setOnPreferenceChangeListener(SettingsActivity.preferenceChangeListener);
        }
    }
}
