package net.lanvevan.biometrics.core;

/**
 * SKELETON - filled in by the core-model work (issue 3).
 */
public class FatFreeMassCalc {
    public static double estimateFatFreeMass(double mass, double value, boolean isMale) {
        return 0;
    }
}
