package net.lanvevan.biometrics.core;

/**
 * Fat-free mass for the lean-mass energy formulas (Katch-McArdle 370 + 21.6 * FFM, Cunningham
 * 500 + 22 * FFM).
 */
public class FatFreeMassCalc {
    /**
     * Mass less its fat percentage. Without a fat percentage between 0 and 100 the fat of
     * Behnke's reference man (15%) or woman (27%) is taken.
     */
    public static double estimateFatFreeMass(double mass, double fatPct, boolean isMale) {
        if (!(fatPct > 0.0 && fatPct < 100.0)) {
            fatPct = isMale ? 15.0 : 27.0;
        }
        return leanFromFat(mass, fatPct);
    }

    /** Mass less its fat percentage, whatever the percentage. */
    public static double leanFromFat(double mass, double fatPct) {
        return mass * (100.0 - fatPct) / 100.0;
    }
}
