/*
 * Decides how each stored metric key is typed, checks typed input, and carries an accepted change
 * into three places: the shared in-memory model reached through BioMetrIcs.vitals.vitals or
 * SettingsLoader fields, a database record, and the default SharedPreferences. applyVitalChange
 * drives the flow. updateValue finds the set that owns the "pref" key, rejects malformed or
 * unchanged input and updates the model; then logVitalChange inserts a VitalRecord when saving is
 * requested, and only on success is the preference itself written. typeCodeForKey numbers kinds
 * one way (2 Double, 3 Boolean), while typeNames, readPrefValue and the preference write use
 * another (2 Boolean, 3 String), and applyVitalChange translates between them. validateVitalValue,
 * toPrefKey and the title and value list lookups are standalone helpers that change no shared
 * state.
 */
package net.lanvevan.biometrics;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Arrays;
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
 * Helper for reading, validating and saving preference values.
 */
public final class PreferenceHelper {
    /**
     * Type names indexed by the codes that applyVitalChange and readPrefValue use (0 Integer, 1
     * Float, 2 Boolean, 3 String). These differ from the codes typeCodeForKey returns, where 2 is
     * Double and 3 is Boolean, so a code from there must be translated before it is used as an
     * index here.
     */
    public static final String[] typeNames = new String[] {"Integer", "Float", "Boolean", "String"};

    /**
     * Convenience overload that always asks for the change to be logged to the database by passing
     * saveToDB as true.
     */
    public static boolean applyVitalChange(Context context, VitalRecord existingRecord, Integer selectedIndex) {
        return applyVitalChange(context, existingRecord, selectedIndex, true);
    }

    /**
     * Applies one edited value. updateValue changes the in-memory model and logs it, and only when
     * that reports success is the value also written to the default SharedPreferences. Returns
     * false if the context or record is null, if the model did not change, or if logging failed.
     * The record's value may be rewritten to the selected index before it is stored.
     */
    public static boolean applyVitalChange(
            Context context,
            VitalRecord existingRecord,
            Integer selectedIndex,
            Boolean saveToDB
    ) {
        // selectedIndex is unboxed into updateValue's int parameter here, so it must not be null.
        // A negative index means the typed text already in existingRecord.value is used instead.
        if (context == null ||
                existingRecord == null ||
                !updateValue(
                        existingRecord.key,
                        existingRecord.value,
                        selectedIndex,
                        saveToDB))
        {
            return false;
        }

        // This is an index into typeNames, not a typeCodeForKey code; every key except a Boolean
        // one is stored as a string.
        int type = 3; // assume string
        int typeCode = typeCodeForKey(existingRecord.key);
        switch (typeCode) {
            // Integer and List keys keep the string type, but when a list position was chosen that
            // position is stored as text: index 2 becomes "2". With a negative index the typed
            // text already in the record is kept.
            case 0:
            case 1:
                // an int or List is stored as its array index
                if (selectedIndex >= 0) {
                    existingRecord.value = selectedIndex.toString();
                }
                break;
            // typeCodeForKey code 3 (Boolean) maps to typeNames index 2, so the value is written
            // with putBoolean rather than as a string.
            case 3:
                type = 2; // boolean
                break;
            default:
                break;
        }

        // The previous value is read with the same type index, so a boolean stored earlier is read
        // through getBoolean after getString fails; an absent key reads as an empty string.
        String oldValue = readPrefValue(context, existingRecord.key, type);
        new StringBuilder("Changed = ").append(existingRecord.key).append(" from: ").append(oldValue)
                .append(" to: ").append(existingRecord.value);
        if (type < typeNames.length) {
            switch (type) {
                case 2:
                    // Boolean.parseBoolean ignores case, so "TRUE" saves true and any text other
                    // than a case-insensitive "true" saves false.
                    boolean displayValueBool = Boolean.parseBoolean(existingRecord.value);
                    saveBoolean(context, existingRecord.key, displayValueBool);
                    break;
                case 3: {
                    // Every other key, numbers included, is written with putString, so later reads
                    // of these keys must use getString.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                    editor.putString(existingRecord.key, existingRecord.value);
                    editor.apply();
                    break;
                }
                default:
                    break;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Returns a kind code for a full "pref" key: 0 Integer, 1 List, 2 Double, 3 Boolean, 4 String,
     * 5 single-character mtDNA mutation, or -1 when the key is unknown. Sets are searched in a
     * fixed order and the first match returns, so a name present in two sets takes the earlier
     * set's kind. key must not be null, since key.equals is called on it.
     */
    public static int typeCodeForKey(String key) {
        int rtnVal = -1;
        // METRICS_STORED_TYPE is read at the same index as METRICS_STORED, so the two arrays must
        // stay aligned. A name whose type text is none of the five known words leaves rtnVal at
        // -1, and the search goes on to the later sets.
        for (int i = 0; i < VitalsSet.METRICS_STORED.length; i++) {
            if (key.equals("pref" + VitalsSet.METRICS_STORED[i])) {
                if (VitalsSet.METRICS_STORED_TYPE[i].equals("Integer")) {
                    rtnVal = 0;
                } else if (VitalsSet.METRICS_STORED_TYPE[i].equals("List")) {
                    rtnVal = 1;
                } else if (VitalsSet.METRICS_STORED_TYPE[i].equals("Double")) {
                    rtnVal = 2;
                } else if (VitalsSet.METRICS_STORED_TYPE[i].equals("Boolean")) {
                    rtnVal = 3;
                } else if (VitalsSet.METRICS_STORED_TYPE[i].equals("String")) {
                    rtnVal = 4;
                }
                if (rtnVal >= 0) {
                    return rtnVal;
                }
            }
        }
        if (rtnVal < 0) {
            // Skin folds are all whole numbers, so every match is code 0 without a per-name type
            // table.
            for (String SkinFoldStr : SkinFoldsSet.METRICS_STORED) {
                if (key.equals("pref" + SkinFoldStr)) {
                    rtnVal = 0;
                    return rtnVal;
                }
            }
        }
        if (rtnVal < 0) {
            // Circumferences, and the tailor measures below, are all decimals and map to code 2.
            for (String CircStr : CircumferencesSet.METRICS_STORED) {
                if (key.equals("pref" + CircStr)) {
                    rtnVal = 2;
                    return rtnVal;
                }
            }
        }
        if (rtnVal < 0) {
            for (String TailorMeas : TailorMeasuresSet.METRICS_STORED) {
                if (key.equals("pref" + TailorMeas)) {
                    rtnVal = 2;
                    return rtnVal;
                }
            }
        }
        if (rtnVal < 0) {
            // The Misc, Fitness and Health sets carry their own type tables and are decoded the
            // same way as the vitals set above.
            for (int i = 0; i < MiscMeasuresSet.METRICS_STORED.length; i++) {
                if (key.equals("pref" + MiscMeasuresSet.METRICS_STORED[i])) {
                    if (MiscMeasuresSet.METRICS_STORED_TYPE[i].equals("Integer")) {
                        rtnVal = 0;
                    } else if (MiscMeasuresSet.METRICS_STORED_TYPE[i].equals("List")) {
                        rtnVal = 1;
                    } else if (MiscMeasuresSet.METRICS_STORED_TYPE[i].equals("Double")) {
                        rtnVal = 2;
                    } else if (MiscMeasuresSet.METRICS_STORED_TYPE[i].equals("Boolean")) {
                        rtnVal = 3;
                    } else if (MiscMeasuresSet.METRICS_STORED_TYPE[i].equals("String")) {
                        rtnVal = 4;
                    }
                    if (rtnVal >= 0) {
                        return rtnVal;
                    }
                }
            }
        }
        if (rtnVal < 0) {
            for (int i = 0; i < Fitness.METRICS_STORED.length; i++) {
                if (key.equals("pref" + Fitness.METRICS_STORED[i])) {
                    if (Fitness.METRICS_STORED_TYPE[i].equals("Integer")) {
                        rtnVal = 0;
                    } else if (Fitness.METRICS_STORED_TYPE[i].equals("List")) {
                        rtnVal = 1;
                    } else if (Fitness.METRICS_STORED_TYPE[i].equals("Double")) {
                        rtnVal = 2;
                    } else if (Fitness.METRICS_STORED_TYPE[i].equals("Boolean")) {
                        rtnVal = 3;
                    } else if (Fitness.METRICS_STORED_TYPE[i].equals("String")) {
                        rtnVal = 4;
                    }
                    if (rtnVal >= 0) {
                        return rtnVal;
                    }
                }
            }
        }
        if (rtnVal < 0) {
            for (int i = 0; i < HealthSet.METRICS_STORED.length; i++) {
                if (key.equals("pref" + HealthSet.METRICS_STORED[i])) {
                    if (HealthSet.METRICS_STORED_TYPE[i].equals("Integer")) {
                        rtnVal = 0;
                    } else if (HealthSet.METRICS_STORED_TYPE[i].equals("List")) {
                        rtnVal = 1;
                    } else if (HealthSet.METRICS_STORED_TYPE[i].equals("Double")) {
                        rtnVal = 2;
                    } else if (HealthSet.METRICS_STORED_TYPE[i].equals("Boolean")) {
                        rtnVal = 3;
                    } else if (HealthSet.METRICS_STORED_TYPE[i].equals("String")) {
                        rtnVal = 4;
                    }
                    if (rtnVal >= 0) {
                        return rtnVal;
                    }
                }
            }
        }
        if (rtnVal < 0) {
            // DNA keys use their own prefixes rather than plain "pref". A Y repeat name X matches
            // "prefDNAY" + X and is a whole number, code 0.
            for (String DNAY : DNASet.YDNA_REPEATS) {
                if (key.equals("prefDNAY" + DNAY)) {
                    rtnVal = 0;
                    return rtnVal;
                }
            }
            // mtDNA mutations are keyed by an Integer position, so position p gives "prefMtDNA" +
            // p. They take code 5, which validateVitalValue limits to one character.
            for (Integer DNAmt : DNASet.MT_DNA_MUTATIONS) {
                if (key.equals("prefMtDNA" + DNAmt)) {
                    rtnVal = 5;
                    return rtnVal;
                }
            }
        }

        // The remaining keys are fixed names: haplogroups are free text (4), tester and BMR type
        // choices are list positions (1), and the sync flags are booleans (3).
        if (rtnVal < 0) {
            // DNA TESTER(S)
            if (key.equals("prefHaplogroupY") || key.equals("prefHaplogroupMt")) {
                rtnVal = 4;
            } else if (key.equals("prefYDnaTester") || key.equals("prefMtDnaTester") || key.equals("prefBMRType")) {
                rtnVal = 1;
            } else if (key.equals("prefSyncToGoogle")
                        || key.equals("prefDeleteGoogleFit")
                        || key.equals("prefRevokeGoogleFit")
                        || key.equals("prefGoogleFitPull5Yrs")
                        || key.equals("prefSyncToApple")
                        || key.equals("prefSyncToMyFitnessPal")
                        || key.equals("prefSyncToHumanApi"))
            {
                rtnVal = 3;
            }
        }
        // Still -1 here for any key matched by none of the checks above.
        return rtnVal;
    }

    /**
     * Adds 'pref' to the key string
     *
     * @param key the key to convert
     * @return a string prepended with 'pref'
     */
    public static String toPrefKey(String key) {
        String rtn = key;
        // Null, empty and already prefixed keys are returned unchanged. Otherwise the first letter
        // is upper-cased, so "weight" becomes "prefWeight". Any key that merely begins with
        // "pref", such as "preference", is treated as already prefixed.
        rtn = (rtn == null || rtn.isEmpty() || rtn.startsWith("pref")
                ? rtn
                : ("pref" + rtn.substring(0, 1).toUpperCase() + rtn.substring(1)));
        return rtn;
    }

    /**
     * @param key the Key of the list
     * @return the List of String titles in arrays.xml
     */
    public static List <String> getPrefTitles(String key, Context context) {
        // Stays null when the key is null or empty, the context is null, or the key has no title
        // array, so callers must check the result for null.
        List<String> lAr = null;
        if (key != null && !key.isEmpty() && context != null) {
            if ("prefBloodGroup".equals(key)) {
                // Arrays.asList wraps the resource array in a fixed-size list, so calling add or
                // remove on the result throws UnsupportedOperationException.
                lAr = Arrays.asList(context.getResources().getStringArray(R.array.prefBloodGroup_titles));
            } else if ("prefRhDStatus".equals(key)) {
                lAr = Arrays.asList(context.getResources().getStringArray(R.array.prefRhDStatus_titles));
            } else if ("prefEyeColour".equals(key)) {
                lAr = Arrays.asList(context.getResources().getStringArray(R.array.prefEyeColour_titles));
            } else if ("prefHairColour".equals(key)) {
                lAr = Arrays.asList(context.getResources().getStringArray(R.array.prefHairColour_titles));
            } else if ("prefRace".equals(key)) {
                lAr = Arrays.asList(context.getResources().getStringArray(R.array.prefRace_titles));
            } else if ("prefMtDnaTester".equals(key) || "prefYDnaTester".equals(key)) {
                // Both DNA tester keys share one title array.
                lAr = Arrays.asList(context.getResources().getStringArray(R.array.prefDnaTester_titles));
            } else if ("prefBMRType".equals(key)) {
                lAr = Arrays.asList(context.getResources().getStringArray(R.array.prefBMRType_titles));
            } else if ("prefMaturationLevel".equals(key)) {
                lAr = Arrays.asList(context.getResources().getStringArray(R.array.maturationLevel_titles));
            } else if ("prefMenarcheStatus".equals(key)) {
                lAr = Arrays.asList(context.getResources().getStringArray(R.array.menarcheStatus_titles));
            } else if ("prefWalkingPace".equals(key)) {
                lAr = Arrays.asList(context.getResources().getStringArray(R.array.walkClassification_titles));
            } else if ("prefHealthStatus".equals(key)) {
                lAr = Arrays.asList(context.getResources().getStringArray(R.array.healthStatus_titles));
            } else if ("prefCarsInHousehold".equals(key)) {
                lAr = Arrays.asList(context.getResources().getStringArray(R.array.carsOwned_titles));
            } else if ("prefLiveChildrenBorn".equals(key)) {
                lAr = Arrays.asList(context.getResources().getStringArray(R.array.childrenBirthed_titles));
            } else if ("prefHouseholdSize".equals(key)) {
                lAr = Arrays.asList(context.getResources().getStringArray(R.array.householdSize_titles));
            } else if ("prefSmokingStatus".equals(key)) {
                lAr = Arrays.asList(context.getResources().getStringArray(R.array.smokingStatus_titles));
            }
        }
        return lAr;
    }

    /**
     * @param key the Key of the list
     * @return the List of String values in arrays.xml
     */
    public static List <String> getPrefValues(String key, Context context) {
        // Recognises the same keys in the same order as getPrefTitles, so a key that has titles
        // also has values, and both methods return null for the same inputs.
        List<String> lAr = null;
        if (key != null && !key.isEmpty() && context != null) {
            if ("prefBloodGroup".equals(key)) {
                lAr = Arrays.asList(context.getResources().getStringArray(R.array.prefBloodGroup_values));
            } else if ("prefRhDStatus".equals(key)) {
                lAr = Arrays.asList(context.getResources().getStringArray(R.array.prefRhDStatus_values));
            } else if ("prefEyeColour".equals(key)) {
                lAr = Arrays.asList(context.getResources().getStringArray(R.array.prefEyeColour_values));
            } else if ("prefHairColour".equals(key)) {
                lAr = Arrays.asList(context.getResources().getStringArray(R.array.prefHairColour_values));
            } else if ("prefRace".equals(key)) {
                lAr = Arrays.asList(context.getResources().getStringArray(R.array.prefRace_values));
            } else if ("prefMtDnaTester".equals(key) || "prefYDnaTester".equals(key)) {
                lAr = Arrays.asList(context.getResources().getStringArray(R.array.prefDnaTester_values));
            } else if ("prefBMRType".equals(key)) {
                lAr = Arrays.asList(context.getResources().getStringArray(R.array.prefBMRType_values));
            } else if ("prefMaturationLevel".equals(key)) {
                lAr = Arrays.asList(context.getResources().getStringArray(R.array.maturationLevel_values));
            } else if ("prefMenarcheStatus".equals(key)) {
                lAr = Arrays.asList(context.getResources().getStringArray(R.array.menarcheStatus_values));
            } else if ("prefWalkingPace".equals(key)) {
                lAr = Arrays.asList(context.getResources().getStringArray(R.array.walkClassification_values));
            } else if ("prefHealthStatus".equals(key)) {
                lAr = Arrays.asList(context.getResources().getStringArray(R.array.healthStatus_values));
            } else if ("prefCarsInHousehold".equals(key)) {
                lAr = Arrays.asList(context.getResources().getStringArray(R.array.carsOwned_values));
            } else if ("prefLiveChildrenBorn".equals(key)) {
                lAr = Arrays.asList(context.getResources().getStringArray(R.array.childrenBirthed_values));
            } else if ("prefHouseholdSize".equals(key)) {
                lAr = Arrays.asList(context.getResources().getStringArray(R.array.householdSize_values));
            } else if ("prefSmokingStatus".equals(key)) {
                lAr = Arrays.asList(context.getResources().getStringArray(R.array.smokingStatus_values));
            }
        }
        return lAr;
    }

    /**
     * @param vital A metric to check if valid input
     * @param newVal A string for the new value to check for correct type
     * @return code responding to validity of string
     */
    public static int validateVitalValue(VitalRecord vital, String newVal) {
        // Result codes: 0 acceptable, 1 null or empty, 2 same text as vital.value, 3 wrong format,
        // 4 decimal point given for a whole number, 5 not exactly "true" or "false", 6 more than
        // one character. The checks work on the text only; nothing is parsed.
        int rtnVal = 0;
        if (newVal == null || newVal.isEmpty()) {
            rtnVal = 1; // empty or null value entered
        } else if (newVal.equals(vital.value)) {
            rtnVal = 2; // value already set
        } else {
            // List (1), String (4) and unknown (-1) keys reach the default branch and are always
            // accepted with 0.
            int typeInt = typeCodeForKey(vital.key);
            switch (typeInt) {
                case 0:  // Integer
                    // This runs before the digits-only pattern: "12.5" and even "." give 4, "12"
                    // gives 0, and "-3" or "12a" give 3 because no sign is allowed.
                    if (newVal.matches("^[0-9]*[.][0-9]*$")) {
                        rtnVal = 4; // decimal places given for an integer
                    } else if (!(newVal.matches("^[0-9]+$"))) {
                        rtnVal = 3; // value not correct type
                    }
                    break;
                case 2: // Double
                    // Only the characters are checked here: an optional leading run of '-'
                    // followed by digits with at most one dot. "-3.5" passes and "3,5" or "3.5.1"
                    // give 3.
                    if (!(newVal.matches("^[-]*" + MeasurementHelper.PLAIN_NUMBER + "$"))) {
                        rtnVal = 3;
                    }
                    break;
                case 3: // Boolean
                    // String.matches needs the whole text to match and is case-sensitive, so
                    // "True" gives 5 here even though Boolean.parseBoolean would accept it later.
                    if (! (newVal.matches("true|false"))) {
                        rtnVal = 5;
                    }
                    break;
                case 5: // MtDNA Mutation single char
                    // Only the length is checked here; updateValue then limits the letter to A, C,
                    // G, T or '-'.
                    if (newVal.length() > 1) {
                        rtnVal = 6; // value should be a single character
                    }
                    break;
                case 6:
                    // Accepts an optional run of '-' followed by any mix of digits, dots and the
                    // letter F, so "-1.5F" passes with 0.
                    if (!(newVal.matches("^[-]*[0-9.F]+$"))) {
                        rtnVal = 3;
                    }
                    break;
                case 7:
                    // Works like case 0 but allows leading '-' signs: "-4" gives 0, "-4.2" gives
                    // 4, and "4x" gives 3.
                    if (newVal.matches("^[-]*[0-9]*[.][0-9]*$")) {
                        rtnVal = 4;
                    } else if (!(newVal.matches("^[-]*[0-9]+$"))) {
                        rtnVal = 3;
                    }
                    break;
                default:
                    break;
            }
        }
        return rtnVal;
    }

    /**
     * Finds the store that owns vKey, parses the new value and compares it with the current one.
     * On a real change it writes the value into the shared in-memory model or SettingsLoader and
     * returns logVitalChange's result. It returns false when the input is rejected or unchanged. A
     * non-negative selectedIndex is a list position and wins over selectedString; a negative index
     * means the text is parsed.
     */
    public static boolean updateValue(
            String vKey,
            String selectedString,
            int selectedIndex,
            boolean saveToDB)
    {
        // Never set to true, so every path that rejects input or finds no change returns false
        // through it.
        boolean changed = false;
        for (int i = 0; i < VitalsSet.METRICS_STORED.length; i++) {
            if (vKey.equals("pref" + VitalsSet.METRICS_STORED[i])) {
                // For Integer or List vitals the current value is unboxed, so it must be non-null.
                // Text that is not all digits leaves newVal at -1, and the call returns false.
                if (VitalsSet.METRICS_STORED_TYPE[i].matches("Integer|List")) {
                    Integer openVal = (Integer) BioMetrIcs.vitals.vitals.getVitalValue(VitalsSet.METRICS_STORED[i]);
                    int newVal = -1;
                    if (selectedIndex >= 0) {
                        newVal = selectedIndex;
                    } else {
                        if (selectedString.matches("^[0-9]+$")) {
                            newVal = Integer.parseInt(selectedString);
                        }
                    }
                    // Example: with a current value of 3, selectedIndex -1 and text "3", newVal is
                    // 3 and the call returns false; text "4" goes on to the update.
                    if (newVal < 0 || openVal.intValue() == newVal) {
                        return changed;
                    }
                    BioMetrIcs.vitals.vitals.setVitalValue(VitalsSet.METRICS_STORED[i], selectedIndex >= 0 ? selectedIndex : Integer.parseInt(selectedString));
                } else if (VitalsSet.METRICS_STORED_TYPE[i].equals("Double")) {
                    Double openVal = (Double) BioMetrIcs.vitals.vitals.getVitalValue(VitalsSet.METRICS_STORED[i]);
                    // No pattern guards this parse, so non-numeric text throws
                    // NumberFormatException out of this method.
                    double typedVal = Double.parseDouble(selectedString);
                    if (typedVal == openVal.doubleValue()) {
                        return changed;
                    }
                    BioMetrIcs.vitals.vitals.setVitalValue(VitalsSet.METRICS_STORED[i], typedVal);
                } else if (VitalsSet.METRICS_STORED_TYPE[i].equals("Boolean")) {
                    Boolean openVal = (Boolean) BioMetrIcs.vitals.vitals.getVitalValue(VitalsSet.METRICS_STORED[i]);
                    // A null current Boolean always counts as changed.
                    if (openVal != null && Boolean.parseBoolean(selectedString) == openVal) {
                        return changed;
                    }
                    BioMetrIcs.vitals.vitals.setVitalValue(VitalsSet.METRICS_STORED[i], Boolean.parseBoolean(selectedString));
                }
                // A vitals key whose type is none of Integer, List, Double or Boolean skips the
                // model update but is still logged. The model is updated before logging, so a
                // false result from logVitalChange leaves the new value in memory.
                return logVitalChange(vKey, selectedString, saveToDB);
            }
        }

        for (String Sf : SkinFoldsSet.METRICS_STORED) {
            if (vKey.equals("pref" + Sf)) {
                // Skin folds accept one to three digits: "12" is stored, while "1234", "-1" or
                // "1.5" return false without touching the model.
                if (selectedString.matches("^" + "\\d" + "{" + 1 + 	"," + 3 + "}" + "$")) {
                    int typedVal = Integer.parseInt(selectedString);
                    if (typedVal != BioMetrIcs.vitals.vitals.getSf().getSfValue(Sf)) {
                        BioMetrIcs.vitals.vitals.getSf().setSfValue(Sf, typedVal);
                        return logVitalChange(vKey, selectedString, saveToDB);
                    }
                }
                return changed;
            }
        }
        for (String CircStr : CircumferencesSet.METRICS_STORED) {
            if (vKey.equals("pref" + CircStr)) {
                // The value must start with a digit and hold at most one point, so "0.5" passes
                // and ".5" or "0.5.1" is rejected.
                if (selectedString.matches("^" + "\\d+" + "[.]?[0-9]*" + "$")) {
                    double typedVal = Double.parseDouble(selectedString);
                    if (typedVal != BioMetrIcs.vitals.vitals.getCirc().getCircValue(CircStr)) {
                        BioMetrIcs.vitals.vitals.getCirc().setCircValue(CircStr, typedVal);
                        return logVitalChange(vKey, selectedString, saveToDB);
                    }
                }
                return changed;
            }
        }
        for (String tailorMeas : TailorMeasuresSet.METRICS_STORED) {
            if (vKey.equals("pref" + tailorMeas)) {
                // Tailor measures use the same decimal pattern as circumferences, so "0.5" passes
                // and ".5" is rejected.
                if (selectedString.matches("^" + "\\d+" + "[.]?[0-9]*" + "$")) {
                    double typedVal = Double.parseDouble(selectedString);
                    if (typedVal != BioMetrIcs.vitals.vitals.getTm().getTmValue(tailorMeas)) {
                        BioMetrIcs.vitals.vitals.getTm().setTmValue(tailorMeas, typedVal);
                        return logVitalChange(vKey, selectedString, saveToDB);
                    }
                }
                return changed;
            }
        }
        for (int i = 0; i < MiscMeasuresSet.METRICS_STORED.length; i++) {
            if (vKey.equals("pref" + MiscMeasuresSet.METRICS_STORED[i])) {
                // Misc whole-number values accept one to five digits or a list position. The
                // Integer.equals comparison is called on the boxed current value, so that value
                // must be non-null.
                if (MiscMeasuresSet.METRICS_STORED_TYPE[i].matches("Integer|List")) {
                    Integer openVal = (Integer) BioMetrIcs.vitals.vitals.getMisc().getMiscValue(MiscMeasuresSet.METRICS_STORED[i]);
                    if (selectedString.matches("^" + "\\d" + "{" + 1 + "," + 5 + "}" + "$") || selectedIndex >= 0) {
                        if (!openVal.equals(selectedIndex >= 0 ? selectedIndex : Integer.parseInt(selectedString))) {
                            BioMetrIcs.vitals.vitals.getMisc().setMiscValue(MiscMeasuresSet.METRICS_STORED[i], selectedIndex >= 0 ? selectedIndex : Integer.parseInt(selectedString));
                        } else {
                            return changed;
                        }
                    } else {
                        return changed;
                    }
                } else if (MiscMeasuresSet.METRICS_STORED_TYPE[i].equals("Double")) {
                    Double openVal = (Double)  BioMetrIcs.vitals.vitals.getMisc().getMiscValue(MiscMeasuresSet.METRICS_STORED[i]);
                    // An en dash is replaced with a hyphen-minus before parsing, so "–2.5" parses
                    // as -2.5. Double.equals treats a null current value as different, so the
                    // value is written.
                    Double typedVal = Double.parseDouble(selectedString.replace("–", "-"));
                    if (!typedVal.equals(openVal)) {
                        BioMetrIcs.vitals.vitals.getMisc().setMiscValue(MiscMeasuresSet.METRICS_STORED[i], typedVal);
                    } else {
                        return changed;
                    }
                } else if (MiscMeasuresSet.METRICS_STORED_TYPE[i].equals("Boolean")) {
                    Boolean openVal = (Boolean) BioMetrIcs.vitals.vitals.getMisc().getMiscValue(MiscMeasuresSet.METRICS_STORED[i]);
                    if (openVal == null) {
                        BioMetrIcs.vitals.vitals.getMisc().setMiscValue(MiscMeasuresSet.METRICS_STORED[i], Boolean.parseBoolean(selectedString));
                    } else if (!Boolean.parseBoolean(selectedString) == openVal) {
                        BioMetrIcs.vitals.vitals.getMisc().setMiscValue(MiscMeasuresSet.METRICS_STORED[i], Boolean.parseBoolean(selectedString));
                    } else {
                        return changed;
                    }
                }
                return logVitalChange(vKey, selectedString, saveToDB);
            }
        }
        // Health is searched before Fitness here, the reverse of the order in typeCodeForKey; the
        // order only decides the outcome when a name appears in both sets.
        for (int i = 0; i < HealthSet.METRICS_STORED.length; i++) {
            if (vKey.equals("pref" + HealthSet.METRICS_STORED[i])) {
                if (HealthSet.METRICS_STORED_TYPE[i].matches("Integer|List")) {
                    Integer openVal = (Integer) BioMetrIcs.vitals.vitals.getHealth().getHealthValue(HealthSet.METRICS_STORED[i]);
                    // Health whole-number values have no pattern check, so with a negative index
                    // any non-digit text makes Integer.parseInt throw NumberFormatException; the
                    // Fitness branch below behaves the same.
                    if (
                        openVal.equals(selectedIndex >= 0 ? selectedIndex : Integer.parseInt(selectedString)))
                    {
                        return changed; // values match - no value change
                    } else {
                        BioMetrIcs.vitals.vitals.getHealth().setHealthValue(HealthSet.METRICS_STORED[i], selectedIndex >= 0 ? selectedIndex : Integer.parseInt(selectedString));
                    }
                } else if (HealthSet.METRICS_STORED_TYPE[i].equals("Double")) {
                    Double openVal = (Double)  BioMetrIcs.vitals.vitals.getHealth().getHealthValue(HealthSet.METRICS_STORED[i]);
                    Double typedVal = Double.parseDouble(selectedString.replace("–", "-"));
                    if (!typedVal.equals(openVal)) {
                        BioMetrIcs.vitals.vitals.getHealth().setHealthValue(HealthSet.METRICS_STORED[i], typedVal);
                    } else {
                        return changed;
                    }
                } else if (HealthSet.METRICS_STORED_TYPE[i].equals("Boolean")) {
                    Boolean openVal = (Boolean) BioMetrIcs.vitals.vitals.getHealth().getHealthValue(HealthSet.METRICS_STORED[i]);
                    if (openVal == null) {
                        BioMetrIcs.vitals.vitals.getHealth().setHealthValue(HealthSet.METRICS_STORED[i], Boolean.parseBoolean(selectedString));
                    } else if (!Boolean.parseBoolean(selectedString) == openVal) {
                        BioMetrIcs.vitals.vitals.getHealth().setHealthValue(HealthSet.METRICS_STORED[i], Boolean.parseBoolean(selectedString));
                    } else {
                        return changed;
                    }
                }
                return logVitalChange(vKey, selectedString, saveToDB);
            }
        }
        for (int i = 0; i < Fitness.METRICS_STORED.length; i++) {
            if (vKey.equals("pref" + Fitness.METRICS_STORED[i])) {
                if (Fitness.METRICS_STORED_TYPE[i].matches("Integer|List")) {
                    Integer openVal = (Integer) BioMetrIcs.vitals.vitals.getFitness().getFitnessValue(Fitness.METRICS_STORED[i]);
                    if (
                        openVal.equals(selectedIndex >= 0 ? selectedIndex : Integer.parseInt(selectedString)))
                    {
                        return changed;
                    } else {
                        BioMetrIcs.vitals.vitals.getFitness().setFitnessValue(Fitness.METRICS_STORED[i], selectedIndex >= 0 ? selectedIndex : Integer.parseInt(selectedString));
                    }
                } else if (Fitness.METRICS_STORED_TYPE[i].equals("Double")) {
                    Double openVal = (Double)  BioMetrIcs.vitals.vitals.getFitness().getFitnessValue(Fitness.METRICS_STORED[i]);
                    Double typedVal = Double.parseDouble(selectedString.replace("–", "-"));
                    if (!typedVal.equals(openVal)) {
                        BioMetrIcs.vitals.vitals.getFitness().setFitnessValue(Fitness.METRICS_STORED[i], typedVal);
                    } else {
                        return changed;
                    }
                } else if (Fitness.METRICS_STORED_TYPE[i].equals("Boolean")) {
                    Boolean openVal = (Boolean) BioMetrIcs.vitals.vitals.getFitness().getFitnessValue(Fitness.METRICS_STORED[i]);
                    if (openVal == null) {
                        BioMetrIcs.vitals.vitals.getFitness().setFitnessValue(Fitness.METRICS_STORED[i], Boolean.parseBoolean(selectedString));
                    } else if (!Boolean.parseBoolean(selectedString) == openVal) {
                        BioMetrIcs.vitals.vitals.getFitness().setFitnessValue(Fitness.METRICS_STORED[i], Boolean.parseBoolean(selectedString));
                    } else {
                        return changed;
                    }
                }
                return logVitalChange(vKey, selectedString, saveToDB);
            }
        }
        if (vKey.equals("prefYDnaTester")) {
            // Tester choices accept a list position or one to two digits of text, such as "7" or
            // "12" but not "123".
            if (selectedString.matches("^" + "\\d" + "{" + 1 + 	"," + 2 + "}" + "$") || selectedIndex >= 0) {
                int newVal = selectedIndex >= 0 ? selectedIndex : Integer.parseInt(selectedString);
                if (newVal != BioMetrIcs.vitals.vitals.getDna().getYDnaTester().intValue()) {
                    BioMetrIcs.vitals.vitals.getDna().setYDnaTester(newVal);
                    return logVitalChange(vKey, selectedString, saveToDB);
                }
            }
            return changed;
        }
        if (vKey.equals("prefMtDnaTester")) {
            if (selectedString.matches("^" + "\\d" + "{" + 1 + 	"," + 2 + "}" + "$") || selectedIndex >= 0) {
                int newVal = selectedIndex >= 0 ? selectedIndex : Integer.parseInt(selectedString);
                if (newVal != BioMetrIcs.vitals.vitals.getDna().getMtDnaTester().intValue()) {
                    BioMetrIcs.vitals.vitals.getDna().setMtDnaTester(newVal);
                    return logVitalChange(vKey, selectedString, saveToDB);
                }
            }
            return changed;
        }
        if (vKey.equals("prefHaplogroupMt")) {
            // Haplogroups accept up to 16 ASCII letters and digits, including an empty string;
            // punctuation such as a hyphen is rejected.
            if (selectedString.matches("^" + "[a-zA-Z0-9]" + "{" + 0 + 	"," + 16 + "}" + "$")) {
                if (!selectedString.equals(BioMetrIcs.vitals.vitals.getDna().getMtDnaHaplogroup())) {
                    BioMetrIcs.vitals.vitals.getDna().setMtDnaHaplogroup(selectedString);
                    return logVitalChange(vKey, selectedString, saveToDB);
                }
            }
            return changed;
        }
        if (vKey.equals("prefHaplogroupY")) {
            if (selectedString.matches("^" + "[a-zA-Z0-9]" + "{" + 0 + 	"," + 16 + "}" + "$")) {
                if (!selectedString.equals(BioMetrIcs.vitals.vitals.getDna().getYDnaHaplogroup())) {
                    BioMetrIcs.vitals.vitals.getDna().setYDnaHaplogroup(selectedString);
                    return logVitalChange(vKey, selectedString, saveToDB);
                }
            }
            return changed;
        }
        for (String DnaY : DNASet.YDNA_REPEATS) {
            if (vKey.equals("prefDNAY" + DnaY)) {
                // Y repeat counts accept one or two digits, so 0 to 99.
                if (selectedString.matches("^" + "\\d" + "{" + 1 + 	"," + 2 + "}" + "$")) {
                    int typedVal = Integer.parseInt(selectedString);
                    if (typedVal != BioMetrIcs.vitals.vitals.getDna().getYDNARepeatCount(DnaY)) {
                        BioMetrIcs.vitals.vitals.getDna().setYDNARepeatCount(DnaY, typedVal);
                        return logVitalChange(vKey, selectedString, saveToDB);
                    }
                }
                return changed;
            }
        }
        for (Integer DnaMt : DNASet.MT_DNA_MUTATIONS) {
            if (vKey.equals("prefMtDNA" + DnaMt)) {
                // The value must be exactly one of A, C, G, T or '-'. The comparison calls
                // toString on the current mutation, so that value must be non-null.
                if (selectedString.matches("^" + "[ACGT-]" + "$")) {
                    if (!selectedString.equals(BioMetrIcs.vitals.vitals.getDna().getMtDNAMutation(DnaMt).toString())) {
                        BioMetrIcs.vitals.vitals.getDna().setMtDNAMutation(DnaMt, selectedString.charAt(0));
                        return logVitalChange(vKey, selectedString, saveToDB);
                    }
                }
                return changed;
            }
        }
        // A null stored flag counts as changed, and any change also sets googleFitConnected to
        // true.
        if ("prefSyncToGoogle".equals(vKey)) {
            Boolean lastVal = SettingsLoader.syncToGoogle;
            Boolean newVal = Boolean.parseBoolean(selectedString);
            if (lastVal == null || !newVal.equals(lastVal)) {
                SettingsLoader.syncToGoogle = newVal;
                SettingsLoader.googleFitConnected = true;
                return logVitalChange(vKey, selectedString, saveToDB);
            }
            return changed;
        }
        if ("prefGoogleFitPull5Yrs".equals(vKey)) {
            Boolean lastVal = SettingsLoader.pullFiveYears;
            Boolean newVal = Boolean.parseBoolean(selectedString);
            if (lastVal == null || !newVal.equals(lastVal)) {
                SettingsLoader.pullFiveYears = newVal;
                SettingsLoader.googleFitConnected = true;
                // Always logged with saveToDB false, so this flag is never written to the database
                // and logVitalChange returns true.
                return logVitalChange(vKey, selectedString, false);
            }
            return changed;
        }
        if (vKey.equals("prefBMRType")) {
            if (selectedString.matches("^" + "\\d" + "{" + 1 + 	"," + 2 + "}" + "$") || selectedIndex >= 0) {
                int newVal = selectedIndex >= 0 ? selectedIndex : Integer.parseInt(selectedString);
                // Compared through getBmrType but written straight to the bmrType field.
                if (newVal != SettingsLoader.getBmrType().intValue()) {
                    SettingsLoader.bmrType = newVal;
                    return logVitalChange(vKey, selectedString, saveToDB);
                }
            }
            return changed;
        }
        // Keys matched by none of the branches end here with false, including flags that
        // typeCodeForKey knows such as prefDeleteGoogleFit, so applyVitalChange writes no
        // preference for them.
        return changed;
    }

    /**
     * Returns true without touching the database when saveToDB is false. Otherwise a record is
     * inserted only when BiometricsDbHelper.vitalExists reports none. The result is true only if
     * that insert reports success, so a record reported as existing gives false.
     */
    private static boolean logVitalChange(String key, String value, Boolean saveToDB) {
        boolean storedRecord = false;
        if (saveToDB) {
            VitalRecord newRecord = new VitalRecord();
            newRecord.key = key;
            newRecord.value = value;

            // The helper returned here is discarded; the check and the insert go through static
            // BiometricsDbHelper methods.
            DatabaseManager.getHelper();
            if (!BiometricsDbHelper.vitalExists(newRecord)) {
                storedRecord = BiometricsDbHelper.insertVital(newRecord);
            }
            if (!storedRecord) {
                return false;
            }
        }
        return true;
    }

    /**
     * Read a preference value from SharedPreferences
     *
     * @param context  the application context
     * @param key      the id of the preference
     * @param dataType the data type of the value of the preference
     * @return the string value.
     */
    private static String readPrefValue(final Context context, final String key, final int dataType) {
        // Returns "" when the key is absent. getString is tried first; SharedPreferences throws
        // ClassCastException when the stored value has another type, and dataType then picks the
        // typed getter by typeNames index.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String rtnKeyValue = "";
        if (!prefs.contains(key)) {
            // key not set
        } else {
            try {
                rtnKeyValue = prefs.getString(key, "");
            } catch (ClassCastException ex) { // value was not stored as a string
                if (dataType >= 0 && dataType < typeNames.length) {
                    switch (dataType) {
                        case 0: //Integer
                            rtnKeyValue = ((Integer) prefs.getInt(key, 0)).toString();
                            break;
                        case 1:
                            rtnKeyValue = ((Float) prefs.getFloat(key, 0)).toString();
                            break;
                        case 2:
                            // The defaults passed to the typed getters only apply to missing keys,
                            // and contains was already checked, so they are not returned here.
                            rtnKeyValue = ((Boolean) prefs.getBoolean(key, true)).toString();
                            break;
                        case 3:
                            rtnKeyValue = prefs.getString(key, "");
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        return rtnKeyValue;
    }

    /**
     * Save boolean to preferences helper
     *
     * @param context the application context
     * @param key     the key to the value
     * @param val     the boolean value to save
     */
    protected static void saveBoolean(Context context, String key, boolean val) {
        // apply updates the in-memory preferences at once and writes them to disk asynchronously,
        // so the value can be read right after this returns but a failed disk write is not
        // reported.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, val);
        editor.apply();
    }

}
