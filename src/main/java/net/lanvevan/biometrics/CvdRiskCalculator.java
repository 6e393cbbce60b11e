package net.lanvevan.biometrics;

import android.content.Context;

import net.lanvevan.biometrics.core.BodyMetricsCalculator;
import net.lanvevan.biometrics.core.HealthSet;
import net.lanvevan.biometrics.core.VitalsSet;

import java.util.List;

/**
 * Risk of a cardiovascular event, in percent, from the QRisk baseline hazards loaded into the
 * database: the hazards for the person's sex, from the person's age on, are scaled by a CVD factor
 * and a competing death factor worked out from the person's risk factors. Each factor is a sum of
 * log hazard ratios against a reference person (non-smoker, systolic 125 mmHg, cholesterol ratio
 * 4, BMI 26, no conditions), so the reference person follows the baseline curve.
 */
public final class CvdRiskCalculator {

    /** Log hazard ratios of the QRisk ethnic groups, indexed as the prefRace list. */
    private static final double[] RACE_CVD = {0, -0.1, -0.4, -0.2, 0, 0.3, 0.5, 0.6, -0.4, -0.4, -0.4, 0, 0};

    /**
     * @param tenYear true for the next ten years, false for the rest of the table (lifetime)
     * @param unused not read: every input comes from the person's vitals
     * @return the cumulative risk in percent, 0 when no hazards are loaded for the person's ages
     */
    public double calculateRisk(Context context, boolean tenYear, boolean unused) {
        VitalsSet person = BioMetrIcs.vitals.getMetrics();
        boolean male = person.isMale();
        double age = person.getAgeYears();
        DatabaseManager.getHelper();
        int fromId = Math.max(BiometricsDbHelper.findQriskIdAtOrBefore(male, age), BiometricsDbHelper.findMinQriskId(male));
        int toId = tenYear ? BiometricsDbHelper.findQriskIdAtOrBefore(male, age + 10) : BiometricsDbHelper.findMaxQriskIndex(male);
        // The curve needs two rows at least: its first row is the starting point.
        if (fromId <= 0 || toId <= fromId) {
            return 0;
        }
        List curve = BiometricsDbHelper.computeSurvivalCurve(fromId, toId, cvdFactor(person), deathFactor(person), male);
        return curve.isEmpty() ? 0 : ((DoublePair) curve.get(curve.size() - 1)).first;
    }

    static double cvdFactor(VitalsSet person) {
        HealthSet health = person.getHealth();
        double factor = smokingFactor(health, 0.45);
        factor += 0.012 * (person.getBloodPressureSys() - 125);
        factor += 0.15 * (cholesterolRatio(person) - 4);
        factor += 0.02 * (bmi(person) - 26);
        factor += 0.03 * health.getTownsendDeprivationScore();
        int race = person.getRace();
        factor += race >= 0 && race < RACE_CVD.length ? RACE_CVD[race] : 0;
        factor += health.isBeingTreatedForHypertension() ? 0.3 : 0;
        factor += health.isDiabetic() ? 0.6 : 0;
        factor += health.hasFamilyHistoryOfPrematureCVD() ? 0.45 : 0;
        factor += health.hasAtrialFibrillation() ? 0.6 : 0;
        factor += health.hasRheumatoidArthritis() ? 0.25 : 0;
        factor += health.hasChronicKidneyDisease() ? 0.5 : 0;
        return factor;
    }

    static double deathFactor(VitalsSet person) {
        HealthSet health = person.getHealth();
        double factor = smokingFactor(health, 0.55);
        // Death rises both below and above a BMI of 26.
        factor += 0.03 * Math.abs(bmi(person) - 26);
        factor += 0.04 * health.getTownsendDeprivationScore();
        factor += health.isDiabetic() ? 0.5 : 0;
        factor += health.hasChronicKidneyDisease() ? 0.5 : 0;
        factor += health.hasAtrialFibrillation() ? 0.3 : 0;
        factor += health.hasRheumatoidArthritis() ? 0.2 : 0;
        return factor;
    }

    /** A daily smoker's ratio grows with the cigarettes a day; an occasional smoker gets half. */
    private static double smokingFactor(HealthSet health, double smoker) {
        if (health.isSmoker()) {
            return smoker + 0.012 * health.getCigarettesDay();
        }
        return health.isOccasionalSmoker() ? smoker / 2 : 0;
    }

    private static double cholesterolRatio(VitalsSet person) {
        double hdl = person.getBloodCholesterolHDL();
        return hdl > 0 ? person.getBloodCholesterolTOT() / hdl : 4;
    }

    private static double bmi(VitalsSet person) {
        double height = person.getHeightCM();
        return height > 0 ? BodyMetricsCalculator.bodyMassIndex(person.getMassKG(), height) : 26;
    }
}
