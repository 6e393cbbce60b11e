package net.lanvevan.biometrics.core;

/**
 * Body fat percentage from BMI, Deurenberg et al. (1991) adult formula:
 * 1.2 * BMI + 0.23 * age - 10.8 * sex - 5.4, sex 1 for men.
 */
public class BodyFat {
    /** Fat percentage points per unit of BMI. */
    public static final double PER_BMI = 1.2;

    public static double fatFromBmi(double bmi, Integer ageYears, Boolean isMale) {
        if (!(bmi > 0.0)) {
            return 0.0;
        }
        return PER_BMI * bmi + fatBesideBmi(ageYears, isMale);
    }

    /** The formula less its BMI term: 0.23 * age - 10.8 * sex - 5.4. */
    public static double fatBesideBmi(int ageYears, boolean isMale) {
        return 0.23 * ageYears - (isMale ? 10.8 : 0.0) - 5.4;
    }
}
