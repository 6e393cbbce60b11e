package net.lanvevan.biometrics.core;

/**
 * Ratios the history graph plots, taken from BodyMetricsCalculator; 0 when a measure is missing.
 */
public class Formulas {
    public static double bmi(double massKg, double heightCm) {
        return BodyMetricsCalculator.bodyMassIndex(massKg, heightCm);
    }

    /** Trefethen's 1.3 * mass / height^2.5. */
    public static double newBmi(double massKg, double heightCm) {
        return BodyMetricsCalculator.surfaceAreaIndex(massKg, heightCm);
    }

    public static double waistToHip(double waist, double hip) {
        return BodyMetricsCalculator.computeQuotientA(waist, hip);
    }

    public static double navelToHip(double navelWaist, double hip) {
        return BodyMetricsCalculator.computeQuotientB(navelWaist, hip);
    }

    public static double waistToHeight(double height, double waist) {
        return BodyMetricsCalculator.computeRatioA(height, waist);
    }

    public static double navelToHeight(double height, double navelWaist) {
        return BodyMetricsCalculator.computeRatioB(height, navelWaist);
    }
}
