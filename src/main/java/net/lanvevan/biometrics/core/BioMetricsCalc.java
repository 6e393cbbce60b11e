package net.lanvevan.biometrics.core;

/**
 * Computes every figure the result tabs show from the person's vitals. One instance serves the
 * whole app.
 */
public class BioMetricsCalc extends CalcGroupD {

    private static BioMetricsCalc instance;

    public static synchronized BioMetricsCalc getInstance() {
        if (instance == null) {
            instance = new BioMetricsCalc();
        }
        return instance;
    }

    public VitalsSet getMetrics() {
        return vitals;
    }

    /**
     * Sync messages (Google Fit); they go to standard output, which Android writes to the log.
     */
    public static void appendLog(String text) {
        log(text);
    }

    public static void log(String text) {
        System.out.println("BioMetrIcs: " + text);
    }

    /**
     * Unit the value of a preference key is stored in, read from the key's suffix; "" when the
     * key names none.
     */
    public static String unitOf(String key) {
        if (key.endsWith("TemperatureC")) {
            return "C";
        } else if (key.matches(".*Blood(Glucose|Cholesterol|Triglycerides).*")) {
            return "mmol/L";
        } else if (key.contains("BloodPressure")) {
            return "mmHg";
        } else if (key.endsWith("MM")) {
            return "mm";
        } else if (key.endsWith("CM")) {
            return "cm";
        } else if (key.endsWith("KG")) {
            return "kg";
        } else if (key.endsWith("M")) {
            return "m";
        } else if (key.endsWith("Pct")) {
            return "%";
        } else if (key.endsWith("LMIN")) {
            return "L/min";
        } else if (key.endsWith("L")) {
            return "L";
        } else if (key.endsWith("Mins")) {
            return "min";
        } else if (key.endsWith("Sec") || key.endsWith("Secs")) {
            return "s";
        } else if (key.endsWith("Inches")) {
            return "in";
        } else if (key.endsWith("BPM") || key.endsWith("BMP") || key.endsWith("HeartRate")) {
            return "bpm";
        } else if (key.endsWith("Ohm")) {
            return "Ohm";
        } else if (key.endsWith("Kcal")) {
            return "kcal";
        }
        return "";
    }

    /**
     * The unit a stored unit is shown in under the unit settings (weight 0 kg, 1 lbs, 2 stone);
     * "" when it is shown as stored.
     */
    public static String convertUnit(String unit, int weightUnit, Boolean metricLength, Boolean celsius, Boolean mmol) {
        if (Boolean.FALSE.equals(metricLength) && unit.equals("cm")) {
            return "in";
        } else if (Boolean.FALSE.equals(metricLength) && unit.equals("m")) {
            return "yd";
        } else if (weightUnit > 0 && unit.equals("kg")) {
            return weightUnit == 2 ? "st" : "lbs";
        } else if (Boolean.FALSE.equals(celsius) && unit.equals("C")) {
            return "F";
        } else if (Boolean.FALSE.equals(mmol) && unit.equals("mmol/L")) {
            return "mg/dL";
        }
        return "";
    }

    /**
     * Stored units in one display unit, so stored = shown * factor; 1 where no factor applies,
     * Fahrenheit included.
     */
    public static double conversionFactor(String unit, String key) {
        if (unit.equals("in")) {
            return 2.54;
        } else if (unit.equals("yd")) {
            return 0.9144;
        } else if (unit.equals("lbs")) {
            return 1.0 / 2.20462262;
        } else if (unit.equals("st")) {
            return 14.0 / 2.20462262;
        } else if (unit.equals("mg/dL")) {
            if (key.contains("Cholesterol")) {
                return 1.0 / 38.66976;
            } else if (key.contains("Triglycerides")) {
                return 1.0 / 88.57396;
            } else if (key.contains("Glucose")) {
                return 1.0 / 18.01801801801802;
            }
        }
        return 1.0;
    }

    /**
     * EN 13402 cup letter from the bust over the underbust, 2 cm a cup from AA at 10 cm; "" outside
     * the cups.
     */
    public String describeChestRatio() {
        final String[] cups = {"AA", "A", "B", "C", "D", "E", "F", "G", "H", "J", "K"};
        int cup = (int) Math.floor((vitals.getCirc().getChestCircumCM() - vitals.getCirc().getUnderBustCircumCM() - 10.0) / 2.0);
        return cup >= 0 && cup < cups.length ? cups[cup] : "";
    }

    @Override
    public String toString() {
        return vitals.toString();
    }
}
