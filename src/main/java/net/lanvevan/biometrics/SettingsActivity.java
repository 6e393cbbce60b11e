/*
 * Hosts the settings screen as a header list loaded from R.xml.pref_headers, where each header
 * opens one of the nested preference fragments named in fragmentNames. Those fragments attach the
 * shared preferenceChangeListener to their preferences. validatePreferenceChange decides whether a
 * new value is accepted, writes it through PreferenceHelper and shows it as the summary.
 * isValidFragment limits which fragments may be loaded, and the up button returns to the parent
 * activity.
 */
package net.lanvevan.biometrics;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;

import java.util.List;

import net.lanvevan.biometrics.core.CircumferencesSet;
import net.lanvevan.biometrics.core.DNASet;
import net.lanvevan.biometrics.core.Fitness;
import net.lanvevan.biometrics.core.HealthSet;
import net.lanvevan.biometrics.core.MiscMeasuresSet;
import net.lanvevan.biometrics.core.SkinFoldsSet;
import net.lanvevan.biometrics.core.TailorMeasuresSet;
import net.lanvevan.biometrics.core.VitalsSet;

/**
 * A simple {@link android.preference.PreferenceActivity} that presents a set of application settings.
 */
public class SettingsActivity extends PreferenceActivity {
    /**
     * One static listener instance is shared by every settings fragment, and each fragment
     * attaches it to its preferences in onCreate.
     */
    static Preference.OnPreferenceChangeListener preferenceChangeListener = new PreferenceChangeListener();
    /**
     * Binary class names, with '$', compared by exact equality in isValidFragment; a fragment
     * named by a header but missing here is refused.
     */
    private final String[] fragmentNames = {
            "net.lanvevan.biometrics.SettingsActivity$CircumferencesPreferenceFragment",
            "net.lanvevan.biometrics.SettingsActivity$DataSyncPreferenceFragment",
            "net.lanvevan.biometrics.SettingsActivity$DNAPreferenceFragment",
            "net.lanvevan.biometrics.SettingsActivity$FitnessPreferenceFragment",
            "net.lanvevan.biometrics.SettingsActivity$HealthPreferenceFragment",
            "net.lanvevan.biometrics.SettingsActivity$OtherPreferenceFragment",
            "net.lanvevan.biometrics.SettingsActivity$SkinfoldsPreferenceFragment",
            "net.lanvevan.biometrics.SettingsActivity$TailorMeasuresPreferenceFragment",
            "net.lanvevan.biometrics.SettingsActivity$UnitsPreferenceFragment",
            "net.lanvevan.biometrics.SettingsActivity$VitalsPreferenceFragment",
    };

    @Override
    @SuppressLint("AppCompatMethod")
        // to stop AppCompatMethod lint errors
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set up the action bar.
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            // Shows the up affordance, whose presses arrive in onOptionsItemSelected as
            // android.R.id.home.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onBuildHeaders(List<Header> target) {
        loadHeadersFromResource(R.xml.pref_headers, target);
    }

    /**
     * This method stops fragment injection in malicious applications.
     * Make sure to deny any unknown fragments here.
     */
    @Override
    protected boolean isValidFragment(String fragmentName) {
        boolean found = false;
        // Linear exact-match search; a null name matches no entry, so the result is false.
        for (String name : this.fragmentNames) {
            if (name.equals(fragmentName)) {
                found = true;
                break;
            }
        }
        return found;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean result = false;
        if (id == android.R.id.home) {
            // Returns to the parent activity declared for this one instead of just finishing, and
            // consumes the event.
            NavUtils.navigateUpFromSameTask(this);
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns whether a new value is accepted. For a ListPreference the raw value is replaced by
     * its display entry, and a value not in the list becomes empty. An empty key or empty display
     * text means acceptance with no update. With updateProvider true, a false result from
     * PreferenceHelper.updateValue rejects the change; otherwise the display text becomes the
     * summary.
     */
    public static boolean validatePreferenceChange(Preference preference, Object value, Boolean updateProvider) {
        String stringValue = value.toString();
        int indexInList = -1;

        if (preference instanceof ListPreference) {
            // For list preferences, look up the correct display value in
            // the preference's 'entries' list.
            ListPreference listPreference = (ListPreference) preference;
            // Example: if the value equals the third entry value, indexInList is 2 and the third
            // entry is shown; if it is absent, -1 gives an empty string.
            indexInList = listPreference.findIndexOfValue(stringValue);

            // Set the summary to reflect the new value.
            stringValue = (indexInList >= 0)
                    ? listPreference.getEntries()[indexInList].toString()
                    : "";

        }
        if (!(preference.getKey().isEmpty() || stringValue.isEmpty())) {
            final String logMessage = "Changed = " + preference.getKey() + " from: " + preference.getSummary() + " to: " + stringValue;
            // unit and Google Fit preferences are accepted without updating the summary
            if (preference.getKey().matches("prefWeightUnit|prefTemperatureC|prefMetricLength|prefBloodUnit|prefDeleteGoogleFit|prefRevokeGoogleFit|prefUseNewUi")) {
                return true;
            } else if (updateProvider && !PreferenceHelper.updateValue(preference.getKey(), stringValue, indexInList, true)) {
                return false;
            } else {
                // Set the summary to reflect the new value.
                preference.setSummary(stringValue);
            }
        }
        return true;
    }

    /*
     * Settings page for circumference measures: it inflates R.xml.pref_circumferences and attaches the
     * shared settings listener to the preference keyed "pref" plus each name in
     * CircumferencesSet.METRICS_STORED.
     */
    public static class CircumferencesPreferenceFragment extends PreferenceFragment {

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

    /*
     * Settings page for data sync: it inflates R.xml.pref_data_sync and attaches the shared settings
     * listener to the Google Fit, BMR type and five-year pull preferences.
     */
    public static class DataSyncPreferenceFragment extends PreferenceFragment {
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

    /*
     * Settings page for DNA data: it inflates R.xml.pref_dna and attaches the shared settings listener
     * to the haplogroup and tester preferences and to one preference per Y-DNA repeat name and mtDNA
     * mutation number. Every generated key must exist in the XML.
     */
    public static class DNAPreferenceFragment extends PreferenceFragment {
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

    /*
     * Settings page for fitness results: it inflates R.xml.pref_fitness and attaches the shared
     * settings listener to the preference keyed "pref" plus each name in Fitness.METRICS_STORED.
     */
    public static class FitnessPreferenceFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_fitness);
            for (String s : Fitness.METRICS_STORED) {
                findPreference("pref" + s).setOnPreferenceChangeListener(SettingsActivity.preferenceChangeListener);
            }
        }
    }

    /*
     * Settings page for health measures: it inflates R.xml.pref_health and attaches the shared
     * settings listener to the preference keyed "pref" plus each name in HealthSet.METRICS_STORED.
     */
    public static class HealthPreferenceFragment extends PreferenceFragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_health);
            for (String s : HealthSet.METRICS_STORED) {
                findPreference("pref" + s).setOnPreferenceChangeListener(SettingsActivity.preferenceChangeListener);
            }
        }
    }

    /*
     * Settings page for miscellaneous measures: it inflates R.xml.pref_other and attaches the shared
     * settings listener to the preference keyed "pref" plus each name in
     * MiscMeasuresSet.METRICS_STORED.
     */
    public static class OtherPreferenceFragment extends PreferenceFragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_other);
            for (String s : MiscMeasuresSet.METRICS_STORED) {
                findPreference("pref" + s).setOnPreferenceChangeListener(SettingsActivity.preferenceChangeListener);
            }
        }
    }

    /*
     * Settings page for skinfold measures: it inflates R.xml.pref_skinfolds and attaches the shared
     * settings listener to the preference keyed "pref" plus each name in SkinFoldsSet.METRICS_STORED.
     */
    public static class SkinfoldsPreferenceFragment extends PreferenceFragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_skinfolds);
            for (String s : SkinFoldsSet.METRICS_STORED) {
                findPreference("pref" + s).setOnPreferenceChangeListener(SettingsActivity.preferenceChangeListener);
            }
        }
    }

    /*
     * Settings page for tailor measures: it inflates R.xml.pref_tailor_measures and attaches the
     * shared settings listener to the preference keyed "pref" plus each name in
     * TailorMeasuresSet.METRICS_STORED.
     */
    public static class TailorMeasuresPreferenceFragment extends PreferenceFragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_tailor_measures);
            for (String s : TailorMeasuresSet.METRICS_STORED) {
                findPreference("pref" + s).setOnPreferenceChangeListener(SettingsActivity.preferenceChangeListener);
            }
        }
    }

    /*
     * Settings page for units and display: it inflates R.xml.pref_units and attaches the shared
     * settings listener to its five preferences.
     */
    public static class UnitsPreferenceFragment extends PreferenceFragment {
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

    /*
     * Settings page for vitals: it inflates R.xml.pref_vitals and attaches the shared settings
     * listener to the preference keyed "pref" plus each name in VitalsSet.METRICS_STORED.
     */
    public static class VitalsPreferenceFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_vitals);
            for (String s : VitalsSet.METRICS_STORED) {
                findPreference("pref" + s).setOnPreferenceChangeListener(SettingsActivity.preferenceChangeListener);
            }
        }

    }
}
