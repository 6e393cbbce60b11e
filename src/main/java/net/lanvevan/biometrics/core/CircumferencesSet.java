/*
 * Stores body girth measurements in a map from metric name to Double, filled with a default for
 * each name in METRICS_STORED when built with no arguments. Typed getters read single entries
 * through getCircValue, and toString lists all sixteen in a fixed order. getAllValues returns the
 * live map, so changes made through it change this object. The class is Serializable, and its one
 * instance field is the map, so the values travel with a serialized object.
 */
package net.lanvevan.biometrics.core;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Girths in centimetres, keyed by the names in METRICS_STORED.
 */
public class CircumferencesSet implements Serializable {
    /**
     * Values must be Double, because getCircValue casts them; any other type fails with
     * ClassCastException on read.
     */
    private HashMap values = new HashMap(16);

    /**
     * Key names read by the typed getters below; initialize fills exactly these sixteen.
     */
    public static final String[] METRICS_STORED = new String[] {
            "BrowCircumCM",
            "NeckCircumCM",
            "BicepCircumCM",
            "FlexedBicepCircumCM",
            "RightForearmCircumCM",
            "RightWristCircumCM",
            "ChestCircumCM",
            "UnderBustCircumCM",
            "WaistMinCircumCM",
            "WaistNavelCircumCM",
            "HighHipsCircumCM",
            "HipsCircumCM",
            "GlutealCircumCM",
            "ThighCircumCM",
            "CalfCircumCM",
            "AnkleCircumCM"
    };

    /**
     * The literals box to Double, which getCircValue's cast depends on; writing 55 instead of 55.0
     * would store an Integer and make getBrowCircumCM throw.
     */
    private void initialize() {
        values.put("BrowCircumCM",        55.0 );
        values.put("NeckCircumCM",        35.0 );
        values.put("BicepCircumCM",       25.0 );
        values.put("FlexedBicepCircumCM", 30.0 );
        values.put("RightForearmCircumCM",25.0);
        values.put("RightWristCircumCM",  15.0);
        values.put("ChestCircumCM",     100.0);
        values.put("UnderBustCircumCM",    80.0);
        values.put("WaistMinCircumCM",     90.0);
        values.put("WaistNavelCircumCM",   90.0) ;
        values.put("HighHipsCircumCM",     90.0);
        values.put("HipsCircumCM",         90.0) ;
        values.put("GlutealCircumCM",      90.0) ;
        values.put("ThighCircumCM",        50.0) ;
        values.put("CalfCircumCM",         40.0);
        values.put("AnkleCircumCM",        25.0);
    }

    public CircumferencesSet() {
        initialize();
    }

    /**
     * Keys missing from the given map are not filled with defaults, so the matching typed getter
     * throws when asked for them.
     */
    public CircumferencesSet(HashMap hm) {
        // The given map is used as it is, not copied.
        this.values = hm;
    }

    /**
     * Returns null for an unknown or missing metric, with no fallback to a default.
     */
    public Double getCircValue(String metric) {
        return (Double)values.get(metric);
    }

    /**
     * Any key is accepted, including names outside METRICS_STORED, and a null value is stored as
     * it is.
     */
    public void setCircValue(String metric, Double value) {
        values.put(metric, value);
    }

    public HashMap getAllValues() {
        return values;
    }

    /**
     * The typed getters unbox the Double, so a missing key or null value throws
     * NullPointerException instead of returning 0.
     */
    public double getRightWristCircumCM() {
        return getCircValue("RightWristCircumCM");
    }
    public double getNeckCircumCM() {
        return getCircValue("NeckCircumCM");
    }
    public double getWaistNavelCircumCM() {
        return getCircValue("WaistNavelCircumCM");
    }
    public double getWaistMinCircumCM() {
        return getCircValue("WaistMinCircumCM");
    }
    public double getRightForearmCircumCM() {
        return getCircValue("RightForearmCircumCM");
    }
    public double getChestCircumCM() {
        return getCircValue("ChestCircumCM");
    }
    public double getUnderBustCircumCM() {
        return getCircValue("UnderBustCircumCM");
    }
    public double getHighHipsCircumCM() {
        return getCircValue("HighHipsCircumCM");
    }
    public double getHipsCircumCM() {
        return getCircValue("HipsCircumCM");
    }
    public double getGlutealCircumCM() {
        return getCircValue("GlutealCircumCM");
    }
    public double getThighCircumCM() {
        return getCircValue("ThighCircumCM");
    }
    public double getCalfCircumCM() {
        return getCircValue("CalfCircumCM");
    }
    public double getBicepCircumCM() {
        return getCircValue("BicepCircumCM");
    }
    public double getFlexedBicepCircumCM() {
        return getCircValue("FlexedBicepCircumCM");
    }
    public double getBrowCircumCM() {
        return getCircValue("BrowCircumCM");
    }
    public double getAnkleCircumCM() {
        return getCircValue("AnkleCircumCM");
    }

    @Override
    public String toString() {
        // Each label meets its number with no separator, e.g. the default neck value prints as
        // "neck circumference (cm)35.0"; one missing value makes the whole call throw.
        return  "brow circumference (cm)" + getBrowCircumCM() + "\n" +
                "neck circumference (cm)" + getNeckCircumCM() + "\n" +
                "bicep circumference (cm)" + getBicepCircumCM() + "\n" +
                "flexed bicep circumference (cm)" + getFlexedBicepCircumCM() + "\n" +
                "right forearm circumference (cm)" + getRightForearmCircumCM() + "\n" +
                "right wrist circumference (cm)" + getRightWristCircumCM() + "\n" +
                "chest circumference (cm)" + getChestCircumCM() + "\n" +
                "under bust circumference (cm)" + getUnderBustCircumCM() + "\n" +
                "waist min/natural circumference (cm)" + getWaistMinCircumCM() + "\n" +
                "waist at  navel circumference (cm)" + getWaistNavelCircumCM() + "\n" +
                "high hips circumference (cm)" + getHighHipsCircumCM() + "\n" +
                "hips circumference (cm)" + getHipsCircumCM() + "\n" +
                "gluteal circumference (cm)" + getGlutealCircumCM() + "\n" +
                "thigh circumference (cm)" + getThighCircumCM() + "\n" +
                "calf circumference (cm)" + getCalfCircumCM() + "\n" +
                "ankle circumference (cm)" + getAnkleCircumCM() + "\n";
    }

}
