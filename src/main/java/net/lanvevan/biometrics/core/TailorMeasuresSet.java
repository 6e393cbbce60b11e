/*
 * Keeps seven tailor's lengths in one map of Double values under the METRICS_STORED names and
 * starts each at a preset figure. They are read back either by name through getTmValue or through
 * one typed getter per measure that looks up its own fixed key.
 */
package net.lanvevan.biometrics.core;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Tailor's measures in centimetres, keyed by the names in METRICS_STORED.
 */
public class TailorMeasuresSet implements Serializable {

    public static final String[] METRICS_STORED = {"InsideLegCM", "SleeveLengthCM", "RightFistCircumCM", "RightHandLengthCM",
                                                   "RightFootLengthCM", "LeftFootLengthCM", "RightFootWidthCM"};

    /**
     * Raw map from a measure name to its Double. After construction it holds exactly the seven
     * METRICS_STORED keys, and setTmValue can add any other key.
     */
    private HashMap values = new HashMap(7);

    public TailorMeasuresSet() {
        values.put("InsideLegCM", 80.0);
        values.put("SleeveLengthCM", 80.0);
        values.put("RightFistCircumCM", 28.0);
        values.put("RightHandLengthCM", 19.0);
        values.put("RightFootLengthCM", 26.0);
        values.put("LeftFootLengthCM", 26.0);
        values.put("RightFootWidthCM", 10.0);
    }

    /**
     * Returns null for a name that was never stored, such as a misspelt key.
     */
    public Double getTmValue(String metric) {
        return (Double) values.get(metric);
    }

    public void setTmValue(String metric, Double value) {
        values.put(metric, value);
    }

    /**
     * Unboxes the stored Double, so a null stored under "InsideLegCM" throws NullPointerException
     * here; the other typed getters behave the same.
     */
    public double getInsideLegCM() {
        return getTmValue("InsideLegCM");
    }

    public double getSleeveLengthCM() {
        return getTmValue("SleeveLengthCM");
    }

    public double getRightFistCircumCM() {
        return getTmValue("RightFistCircumCM");
    }

    public double getRightHandLengthCM() {
        return getTmValue("RightHandLengthCM");
    }

    public double getRightFootLengthCM() {
        return getTmValue("RightFootLengthCM");
    }

    public double getLeftFootLengthCM() {
        return getTmValue("LeftFootLengthCM");
    }

    public double getRightFootWidthCM() {
        return getTmValue("RightFootWidthCM");
    }

    @Override
    public String toString() {
        return values.toString() + "\n";
    }
}
