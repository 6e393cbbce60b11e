/*
 * Loads the user's stored preferences into static fields and into the calculator's measurement
 * sets, and keeps a lookup map of metric keys with a storage flag. loadSettings must run first: it
 * sets prefs, applies the XML defaults, copies each stored metric into calc using its declared
 * type, reads the feature, unit, QRisk and Google Fit flags, then fills keyFlags with FLAG_NONE
 * for each database vital name. registerMetricKeys marks the metric keys of every set as
 * FLAG_STORED, and isKnownKey and isStoredMetric query that map. The private read helpers accept
 * both string-typed values and older values stored with native types.
 */
package net.lanvevan.biometrics;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import net.lanvevan.biometrics.core.BioMetricsCalc;
import net.lanvevan.biometrics.core.Calculator;
import net.lanvevan.biometrics.core.CircumferencesSet;
import net.lanvevan.biometrics.core.DNASet;
import net.lanvevan.biometrics.core.Fitness;
import net.lanvevan.biometrics.core.HealthSet;
import net.lanvevan.biometrics.core.MiscMeasuresSet;
import net.lanvevan.biometrics.core.SkinFoldsSet;
import net.lanvevan.biometrics.core.TailorMeasuresSet;
import net.lanvevan.biometrics.core.VitalsSet;

/** Container for the application's user settings, with some core setup */
public final class SettingsLoader {

    /** Hashmap for quick lookups of the storage status of metric keys */
    public final static HashMap keyFlags = new HashMap();
    /**
     * Set by loadSettings and null before its first call; the read helpers receive the preferences
     * as a parameter rather than reading this field.
     */
    protected static SharedPreferences prefs;
    /**
     * Values kept in keyFlags and compared with equals, so any boxed 0 or 1 matches them:
     * FLAG_NONE marks a key known from the database vital names, FLAG_STORED one added by
     * registerMetricKeys.
     */
    public final static Integer FLAG_NONE = 0, FLAG_STORED = 1;

    // Settings from preferences, relevant outside this class
    protected static Boolean googleFitActive = false;
    protected static Boolean syncToGoogle = false;
    protected static Boolean deleteGoogleFit = false;
    protected static Boolean revokeGoogleFit = false;
    /**
     * loadSettings does not read googleFitActive, googleFitConnected or syncPending from
     * preferences; the first two gate the Google Fit checks at the end of this class.
     */
    protected static Boolean googleFitConnected = false;
    protected static Boolean pullFiveYears = false;
    protected static Boolean syncPending = false;
    /**
     * Read from prefBMRType, falling back to 0 when the stored text is not an integer.
     */
    protected static Integer bmrType = 0;
    protected static Boolean skinfoldsEnabled = false;
    protected static Boolean dnaEnabled = false;
    protected static Boolean healthEnabled = false;
    protected static Boolean metricLength = false;
    protected static Boolean bloodUnit = false;
    /**
     * -1 means no weight unit was read; readInt also returns -1 here when the stored text is not
     * an integer.
     */
    protected static Integer weightUnit = -1;
    protected static Boolean qRiskFilesLoaded = false;
    /**
     * Both risks start at 0 and are always pushed to BioMetricsCalc as a pair, at the end of the
     * QRisk block in loadSettings and in both setters.
     */
    protected static Double qRisk10YearCvd = 0d;
    protected static Double qRiskLifetimeCvd = 0d;

    /**
     * Every field keeps its initial value until a matching key is found, so this must run before
     * the getters are relied on. Each block writes only when prefs.contains reports the key, so an
     * absent key leaves the calculator's current value untouched.
     */
    public static void loadSettings(final Context context, final Calculator calc) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // With readAgain false, Android skips applying defaults once its has-set-defaults marker
        // is stored, and it never overwrites values that already exist.
        PreferenceManager.setDefaultValues(context, R.xml.pref_data_sync, false);
        PreferenceManager.setDefaultValues(context, R.xml.pref_units, false);
        // A missing weight unit triggers a second pass with readAgain true, which re-reads
        // pref_units despite the marker so its XML defaults fill keys that are still missing, such
        // as prefWeightUnit.
        if (prefs.getString("prefWeightUnit", null) == null) {
                PreferenceManager.setDefaultValues(context, R.xml.pref_units, true);
        }
        PreferenceManager.setDefaultValues(context, R.xml.pref_vitals, false);
        // Keys are "pref" plus the metric name, and METRICS_STORED_TYPE at the same index picks
        // the reader; matches needs the whole type string to be exactly Integer or List, and any
        // other type string is skipped.
        for (int i = 0; i < VitalsSet.METRICS_STORED.length; i++) {
            if (prefs.contains("pref" + VitalsSet.METRICS_STORED[i]))
                if (VitalsSet.METRICS_STORED_TYPE[i].matches("Integer|List")) {
                    calc.vitals.setVitalValue(VitalsSet.METRICS_STORED[i], readInt("pref" + VitalsSet.METRICS_STORED[i], 0, prefs));
                } else if (VitalsSet.METRICS_STORED_TYPE[i].equals("Double")) {
                    calc.vitals.setVitalValue(VitalsSet.METRICS_STORED[i], readDouble("pref" + VitalsSet.METRICS_STORED[i], prefs));
                } else if (VitalsSet.METRICS_STORED_TYPE[i].equals("Boolean")) {
                    // For string values, anything other than "true" (ignoring case) reads as
                    // false.
                    calc.vitals.setVitalValue(VitalsSet.METRICS_STORED[i], readBooleanDefaultTrue("pref" + VitalsSet.METRICS_STORED[i], prefs));
                }
        }
        PreferenceManager.setDefaultValues(context, R.xml.pref_skinfolds, false);
        // Skinfold values are all read as integers, and circumference and tailor values all as
        // doubles, with no per-metric type lookup.
        for (int i = 0; i < SkinFoldsSet.METRICS_STORED.length; i++)
            if (prefs.contains("pref" + SkinFoldsSet.METRICS_STORED[i]))
                calc.vitals.getSf().setSfValue(SkinFoldsSet.METRICS_STORED[i], readInt("pref" + SkinFoldsSet.METRICS_STORED[i], 0, prefs));
        PreferenceManager.setDefaultValues(context, R.xml.pref_circumferences, false);
        for (int i = 0; i < CircumferencesSet.METRICS_STORED.length; i++)
            if (prefs.contains("pref" + CircumferencesSet.METRICS_STORED[i]))
                calc.vitals.getCirc().setCircValue(CircumferencesSet.METRICS_STORED[i], readDouble("pref" + CircumferencesSet.METRICS_STORED[i], prefs));
        PreferenceManager.setDefaultValues(context, R.xml.pref_tailor_measures, false);
        for (int i = 0; i < TailorMeasuresSet.METRICS_STORED.length; i++)
            if (prefs.contains("pref" + TailorMeasuresSet.METRICS_STORED[i]))
                calc.vitals.getTm().setTmValue(TailorMeasuresSet.METRICS_STORED[i], readDouble("pref" + TailorMeasuresSet.METRICS_STORED[i], prefs));
        PreferenceManager.setDefaultValues(context, R.xml.pref_other, false);
        for (int i = 0; i < MiscMeasuresSet.METRICS_STORED.length; i++)
            if (prefs.contains("pref" + MiscMeasuresSet.METRICS_STORED[i]))
                if (MiscMeasuresSet.METRICS_STORED_TYPE[i].matches("Integer|List")) {
                    calc.vitals.getMisc().setMiscValue(MiscMeasuresSet.METRICS_STORED[i], readInt("pref" + MiscMeasuresSet.METRICS_STORED[i], 0, prefs));
                } else if (MiscMeasuresSet.METRICS_STORED_TYPE[i].equals("Double")) {
                    calc.vitals.getMisc().setMiscValue(MiscMeasuresSet.METRICS_STORED[i], readDouble("pref" + MiscMeasuresSet.METRICS_STORED[i], prefs));
                } else if (MiscMeasuresSet.METRICS_STORED_TYPE[i].equals("Boolean")) {
                    calc.vitals.getMisc().setMiscValue(MiscMeasuresSet.METRICS_STORED[i], readBooleanDefaultTrue("pref" + MiscMeasuresSet.METRICS_STORED[i], prefs));
                }
        PreferenceManager.setDefaultValues(context, R.xml.pref_health, false);
        for (int i = 0; i < HealthSet.METRICS_STORED.length; i++)
            if (prefs.contains("pref" + HealthSet.METRICS_STORED[i]))
                if (HealthSet.METRICS_STORED_TYPE[i].matches("Integer|List")) {
                    calc.vitals.getHealth().setHealthValue(HealthSet.METRICS_STORED[i], readInt("pref" + HealthSet.METRICS_STORED[i], 0, prefs));
                } else if (HealthSet.METRICS_STORED_TYPE[i].equals("Double")) {
                    calc.vitals.getHealth().setHealthValue(HealthSet.METRICS_STORED[i], readDouble("pref" + HealthSet.METRICS_STORED[i], prefs));
                } else if (HealthSet.METRICS_STORED_TYPE[i].equals("Boolean")) {
                    calc.vitals.getHealth().setHealthValue(HealthSet.METRICS_STORED[i], readBooleanDefaultTrue("pref" + HealthSet.METRICS_STORED[i], prefs));
                }
        PreferenceManager.setDefaultValues(context, R.xml.pref_fitness, false);
        for (int i = 0; i < Fitness.METRICS_STORED.length; i++)
            if (prefs.contains("pref" + Fitness.METRICS_STORED[i]))
                if (Fitness.METRICS_STORED_TYPE[i].matches("Integer|List")) {
                    calc.vitals.getFitness().setFitnessValue(Fitness.METRICS_STORED[i], readInt("pref" + Fitness.METRICS_STORED[i], 0, prefs));
                } else if (Fitness.METRICS_STORED_TYPE[i].equals("Double")) {
                    calc.vitals.getFitness().setFitnessValue(Fitness.METRICS_STORED[i], readDouble("pref" + Fitness.METRICS_STORED[i], prefs));
                } else if (Fitness.METRICS_STORED_TYPE[i].equals("Boolean")) {
                    calc.vitals.getFitness().setFitnessValue(Fitness.METRICS_STORED[i], readBooleanDefaultTrue("pref" + Fitness.METRICS_STORED[i], prefs));
                }
        PreferenceManager.setDefaultValues(context, R.xml.pref_dna, false);
        // Y-DNA keys are "prefDNAY" plus the repeat name, which lines up with the "DNAY" keys in
        // registerMetricKeys once "pref" is dropped.
        for (int i = 0; i < DNASet.YDNA_REPEATS.length; i++)
            if (prefs.contains("prefDNAY" + DNASet.YDNA_REPEATS[i]))
                calc.vitals.getDna().setYDNARepeatCount(DNASet.YDNA_REPEATS[i], readInt("prefDNAY" + DNASet.YDNA_REPEATS[i], 0, prefs));
        for (int i = 0; i < DNASet.MT_DNA_MUTATIONS.length; i++)
            if (prefs.contains("prefMtDNA" + DNASet.MT_DNA_MUTATIONS[i])) {
                String temp = prefs.getString("prefMtDNA" + DNASet.MT_DNA_MUTATIONS[i], "");
                // Only a value of exactly one character other than a space is applied, as that
                // character; an empty, blank or longer string leaves the mutation unchanged.
                if (temp.length() == 1 && !temp.isEmpty() && !temp.equals(" ")) {
                    calc.vitals.getDna().setMtDNAMutation(DNASet.MT_DNA_MUTATIONS[i], temp.charAt(0));
                }
            }
        // An empty or non-numeric tester value reads as 0, the first tester entry.
        if (prefs.contains("prefMtDnaTester"))
                calc.vitals.getDna().setMtDnaTester(readInt("prefMtDnaTester", 0, prefs));
        // Haplogroups are taken as raw strings with no parsing or checks.
        if (prefs.contains("prefHaplogroupMt"))
                calc.vitals.getDna().setMtDnaHaplogroup(prefs.getString("prefHaplogroupMt", ""));
        if (prefs.contains("prefYDnaTester"))
                calc.vitals.getDna().setYDnaTester(readInt("prefYDnaTester", 0, prefs));
        if (prefs.contains("prefHaplogroupY"))
                calc.vitals.getDna().setYDnaHaplogroup(prefs.getString("prefHaplogroupY", ""));

        // The files-loaded flag reads false for any stored string other than "true".
        if (prefs.contains("prefQRisk1FilesLoaded"))
                qRiskFilesLoaded = readBooleanDefaultTrue("prefQRisk1FilesLoaded", prefs);
        if (prefs.contains("prefQRisk10YearCVD"))
                qRisk10YearCvd = readDouble("prefQRisk10YearCVD", prefs);
        if (prefs.contains("prefQRiskLifetimeCVD"))
                qRiskLifetimeCvd = readDouble("prefQRiskLifetimeCVD", prefs);
        // Runs even when neither risk key exists, pushing the current field values, which are 0 on
        // a first call.
        BioMetricsCalc.setQRiskOfCVD(qRisk10YearCvd, qRiskLifetimeCvd);
        if (prefs.contains("prefEnableSkinfolds"))
                skinfoldsEnabled = readBoolean("prefEnableSkinfolds", false, prefs);
        if (prefs.contains("prefEnableDNA"))
                dnaEnabled = readBoolean("prefEnableDNA", false, prefs);
        if (prefs.contains("prefEnableHealth"))
                healthEnabled = readBoolean("prefEnableHealth", false, prefs);
        // When the key is absent metricLength stays false, even though true is passed as the
        // fallback.
        if (prefs.contains("prefMetricLength"))
                metricLength = readBoolean("prefMetricLength", true, prefs);
        if (prefs.contains("prefBloodUnit"))
                bloodUnit = readBooleanDefaultTrue("prefBloodUnit", prefs);
        // An unparsable weight unit becomes -1, the same as the not-set state.
        if (prefs.contains("prefWeightUnit"))
            weightUnit = readInt("prefWeightUnit", -1, prefs);
        // This sets a static flag on BioMetrIcs directly instead of a field of this class.
        if (prefs.contains("prefUseNewUi"))
            BioMetrIcs.expandableLists = readBoolean("prefUseNewUi", true, prefs);
        if (prefs.contains("prefSyncToGoogle"))
                syncToGoogle = readBoolean("prefSyncToGoogle", false, prefs);
        if (prefs.contains("prefDeleteGoogleFit"))
            deleteGoogleFit = readBoolean("prefDeleteGoogleFit", false, prefs);
        if (prefs.contains("prefRevokeGoogleFit"))
            revokeGoogleFit = readBoolean("prefRevokeGoogleFit", false, prefs);
        // An unparsable BMR type becomes 0.
        if (prefs.contains("prefBMRType"))
            bmrType = readInt("prefBMRType", 0, prefs);
        if (prefs.contains("prefGoogleFitPull5Yrs"))
            pullFiveYears = readBoolean("prefGoogleFitPull5Yrs", false, prefs);

        // Populate the settings hashmap after key values are loaded into preferences
        DatabaseManager.getHelper();
        // The result of getVitalNames is cast unchecked to List<String>. replace removes every
        // "pref" substring, so "prefHeight" becomes "Height". put overwrites, so a key that an
        // earlier registerMetricKeys call marked FLAG_STORED is reset to FLAG_NONE; call
        // registerMetricKeys afterwards if those keys should count as stored.
        for (String key : (List<String>) BiometricsDbHelper.getVitalNames()) {
            String tempKey = key.replace("pref", "");
            keyFlags.put(tempKey, FLAG_NONE);
        }

        // Runs last, after keyFlags is filled, and gets the same preferences instance.
        MeasurementHelper.loadPreferences(prefs);
    }

    /**
     * Tries the string form first. A ClassCastException means the key holds a native float from
     * older storage, which is read with a fallback of 0. A non-numeric string goes on to
     * locale-aware parsing.
     */
    private static Double readDouble(String key, SharedPreferences prefs) {
        Double value;
        try {
            value = Double.parseDouble(prefs.getString(key, null));
        } catch (ClassCastException legacy) {
            value = (double) prefs.getFloat(key, 0);
        } catch (NumberFormatException e){
            try {
                String stored = prefs.getString(key, "");
                NumberFormat formatter;
                formatter = NumberFormat.getNumberInstance(Locale.US);
                // A comma switches to French number format, so "72,5" parses to 72.5; otherwise US
                // format is used, in which a comma would be a grouping separator.
                if (stored.contains(",")) {
                    formatter = NumberFormat.getNumberInstance(Locale.FRENCH);
                }
                // An en dash becomes an ASCII hyphen so that negative values parse. parse reads
                // the longest valid prefix, so "72.5 kg" gives 72.5, while text with no leading
                // number throws ParseException and yields 0.
                value = formatter.parse(stored.replace("\u2013", "-")).doubleValue();
            } catch (ParseException e1) {
                value = 0d;
            }
        }
        return value;
    }

    /**
     * For a missing key getString returns null and parseInt throws NumberFormatException, which
     * gives defaultValue; text such as "12.5" or "abc" does the same. A native int from older
     * storage raises ClassCastException and is read with getInt.
     */
    private static int readInt(String key, int defaultValue, SharedPreferences prefs) {
        int value;
        try {
            value = Integer.parseInt(prefs.getString(key, null));
        } catch (ClassCastException legacy) {
            value = prefs.getInt(key, defaultValue);
        }catch (NumberFormatException e) {
            value = defaultValue;
        }
        return value;
    }

    /**
     * parseBoolean returns true only for "true" ignoring case, so null, empty or other text gives
     * false. defaultValue reaches getBoolean only when the key holds a native boolean, and then
     * the stored value is returned.
     */
    private static boolean readBoolean(String key, boolean defaultValue, SharedPreferences prefs) {
        boolean value;
        try {
            value = Boolean.parseBoolean(prefs.getString(key, null));
        } catch (ClassCastException legacy) {
            value = prefs.getBoolean(key, defaultValue);
        }
        return value;
    }

    /**
     * Shorthand for readBoolean with true as the native-boolean fallback.
     */
    private static boolean readBooleanDefaultTrue(String key, SharedPreferences prefs) {
        return readBoolean(key, true, prefs);
    }

    /** populate settings map with all valid keys */
    public static void registerMetricKeys() {
        // register metrics with their storage flags
        for (String key : VitalsSet.METRICS_STORED)
            keyFlags.put(key, FLAG_STORED);
        for (String key : CircumferencesSet.METRICS_STORED)
            keyFlags.put(key, FLAG_STORED);
        for (String key : TailorMeasuresSet.METRICS_STORED)
            keyFlags.put(key, FLAG_STORED);
        for (String key : SkinFoldsSet.METRICS_STORED)
            keyFlags.put(key, FLAG_STORED);
        for (String key : HealthSet.METRICS_STORED)
            keyFlags.put(key, FLAG_STORED);
        for (String key : Fitness.METRICS_STORED)
            keyFlags.put(key, FLAG_STORED);
        for (String key : MiscMeasuresSet.METRICS_STORED)
            keyFlags.put(key, FLAG_STORED);
        // DNA keys carry the same prefixes as their preference names without "pref", so they match
        // what loadSettings reads; mutation positions are Integers turned into text.
        for (String key : DNASet.YDNA_REPEATS)
            keyFlags.put("DNAY" + key, FLAG_STORED);
        for (Integer key : DNASet.MT_DNA_MUTATIONS)
            keyFlags.put("MtDNA" + key.toString(), FLAG_STORED);
        // Single-value settings, each registered under its preference name without "pref".
        keyFlags.put("YDnaTester", FLAG_STORED);
        keyFlags.put("MtDnaTester", FLAG_STORED);
        keyFlags.put("HaplogroupY", FLAG_STORED);
        keyFlags.put("HaplogroupMt", FLAG_STORED);
        keyFlags.put("BMRType", FLAG_STORED);
    }

    /**
     * True for any key in keyFlags, whatever its flag; keys are metric names without the "pref"
     * prefix.
     */
    public static Boolean isKnownKey(String key) {
        return keyFlags.containsKey(key);
    }

    public static Boolean isStoredMetric(String key) {
        // containsKey guards the get, because get on a missing key returns null and calling equals
        // on it would throw.
        return keyFlags.containsKey(key) && keyFlags.get(key).equals(FLAG_STORED);
    }

    /** does user want to use calliper option */
    public static Boolean showSkinfolds() {
        return skinfoldsEnabled;
    }

    /** does user want to use DNA option */
    public static Boolean showDna() {
        return dnaEnabled;
    }

    /** does user want to use Health option */
    public static Boolean showHealth() {
        return healthEnabled;
    }

    /** does user want to use metric as default length unit */
    public static Boolean useCentimetres() {
        return metricLength;
    }

    /** selected blood measurement unit flag */
    public static Boolean useMmolPerLitre() {
        return bloodUnit;
    }

    /** selected weight unit, -1 if not set */
    public static Integer getWeightUnit() { return weightUnit; }

    public static Double getQRisk10YearCvd() {
        return qRisk10YearCvd;
    }

    /**
     * Changes the value in memory only and passes both risks to BioMetricsCalc; nothing here
     * writes preferences, so the next loadSettings replaces it if prefQRisk10YearCVD exists.
     */
    public static void setQRisk10YearCvd(double qRisk10YearCvd) {
        SettingsLoader.qRisk10YearCvd = qRisk10YearCvd;
        BioMetricsCalc.setQRiskOfCVD(SettingsLoader.qRisk10YearCvd, qRiskLifetimeCvd);
    }

    /**
     * Like setQRisk10YearCvd: the lifetime risk is changed in memory only, and both risks are
     * passed on together.
     */
    public static void setQRiskLifetimeCvd(double qRiskLifetimeCvd) {
        SettingsLoader.qRiskLifetimeCvd = qRiskLifetimeCvd;
        BioMetricsCalc.setQRiskOfCVD(qRisk10YearCvd, SettingsLoader.qRiskLifetimeCvd);
    }

    public static Double getQRiskLifetimeCvd() {
        return qRiskLifetimeCvd;
    }

    public static Boolean getQRiskFilesLoaded() {
        return qRiskFilesLoaded;
    }

    protected static Boolean isGoogleFitSyncEnabled() {
        // True only while Google Fit is active and either sync is turned on or a connection
        // exists; for example, active and connected with syncToGoogle false gives true.
        return (syncToGoogle || googleFitConnected) && googleFitActive;
    }

    protected static Integer getBmrType() {
        return bmrType;
    }

    protected static Boolean shouldDeleteGoogleFit() {
        // Deletion needs the delete flag with sync turned off while Google Fit is active and
        // connected; with syncToGoogle true this stays false whatever the delete flag says.
        return deleteGoogleFit && !syncToGoogle && googleFitActive && googleFitConnected;
    }

    protected static Boolean shouldRevokeGoogleFit() {
        // Uses the same gate as shouldDeleteGoogleFit, but keyed on the revoke flag.
        return revokeGoogleFit && !syncToGoogle && googleFitActive && googleFitConnected;
    }
}
