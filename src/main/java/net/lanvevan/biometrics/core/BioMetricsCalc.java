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

    // TODO [99] infrastructure, filled in by the core-model work
    public static void appendLog(String text) {
    }

    public static void log(String text) {
    }

    public static String unitOf(String key) {
        return "";
    }

    public static String convertUnit(String key, int value, Boolean metricLength, Boolean celsius, Boolean mmol) {
        return "";
    }

    public static double conversionFactor(String key, String unit) {
        return 1;
    }

    public Somatotype[] calculateSomatotypes() {
        return null;
    }

    public String describeChestRatio() {
        return "";
    }

    @Override
    public String toString() {
        return vitals.toString();
    }
}
