package net.lanvevan.biometrics.core;

public final class BiometricCalculator {
    //For table 1
    private static final Double[] standardTableLow = {42.61, 41.49, 40.39, 39.30, 38.21, 37.13, 36.04, 34.94, 33.82, 32.68, 31.53, 30.44, 29.36, 28.24, 27.09, 25.87, 24.54, 23.09, 21.50, 19.77, 17.94, 16.09, 14.30, 12.64, 11.11, 9.69, 8.39, 7.20, 6.14, 5.19, 4.36, 3.63, 2.99, 2.42, 1.92, 1.47, 1.07, 0.72, 0.43, 0.19,  0.00};
    private static final Double[] standardTableMid = {38.81, 37.67, 36.55, 35.44, 34.34, 33.25, 32.16, 31.04, 29.91, 28.76, 27.58, 26.39, 25.21, 24.03, 22.85, 21.66, 20.44, 19.16, 17.80, 16.33, 14.75, 13.13, 11.56, 10.11, 8.77, 7.52, 6.37, 5.33, 4.42, 3.64, 2.99, 2.45, 1.99, 1.60, 1.26, 0.96, 0.69, 0.46, 0.26, 0.11,   0.00};
    private static final Double[] standardTableHigh = {34.35, 33.27, 32.20, 31.14, 30.09, 29.04, 27.99, 26.93, 25.87, 24.79, 23.71, 22.63, 21.55, 20.47, 19.37, 18.25, 17.07, 15.81, 14.44, 12.94, 11.36, 9.81, 8.42, 7.20, 6.12, 5.13, 4.24, 3.46, 2.80, 2.25, 1.82, 1.46, 1.18, 0.94, 0.74, 0.57, 0.41, 0.28, 0.17, 0.08, 0.00};

    //For table 2
    private static final Double[] altTableLow = {45.29, 44.21, 43.11, 41.99, 40.85, 39.69, 38.52, 37.33, 36.15, 34.97, 33.80, 32.62, 31.44, 30.23, 28.98, 27.66, 26.24, 24.68, 22.96, 21.07, 19.04, 16.96, 14.92, 13.01, 11.26,  9.70, 8.33, 7.11, 6.04, 5.10, 4.26, 3.52, 2.86, 2.29, 1.78, 1.34, 0.96, 0.64, 0.37, 0.16, 0.00};
    private static final Double[] altTableMid = {40.09, 39.08, 38.07, 37.06, 36.05, 35.04, 34.04, 33.05, 32.06, 31.07, 30.06, 29.03, 27.95, 26.83, 25.63, 24.36, 22.99, 21.51, 19.88, 18.09, 16.16, 14.21, 12.35, 10.65, 9.12, 7.78, 6.59, 5.54, 4.62, 3.80, 3.09, 2.48, 1.96, 1.52, 1.16, 0.87, 0.63, 0.43, 0.27, 0.12, 0.00};
    private static final Double[] altTableHigh = {34.73, 33.83, 32.94, 32.05, 31.16, 30.27, 29.38, 28.49, 27.60, 26.70, 25.77, 24.79, 23.74, 22.63, 21.45, 20.22, 18.96, 17.68, 16.31, 14.76, 13.05, 11.32, 9.71, 8.27, 6.94, 5.70, 4.54, 3.51, 2.64, 1.92, 1.35, 0.91, 0.58, 0.32, 0.13, 0.00, 0.00, 0.00, 0.00, 0.00,  0.00};

    /**
     * Normalize a recorded vital sign to the mean value for the same age.
     * @param age Age of the participant in years
     * @param value Number value of the participant's vitals
     * @param isTemperature Whether or not value represents temperature
     * @return 0.0 if invalid, or a double representing the normalized value.
     */
    public static double computeNormalizedValue(int age, double value, boolean isTemperature){
        // Age 0 or less, value 0 or less, and NaN all return 0.0. Callers cannot tell this apart
        // from a real result of zero.
        if (!(age > 0 && value > 0)) {
            return 0.0;
        }

        if (isTemperature) {
            // Divides by a cubic in age. Example: at age 10 the divisor is 0.11 - 0.32 + 0.604 +
            // 0.3796 = 0.7736.
            return value / ((0.00011 * Math.pow(age, 3.0)) - (0.0032 * Math.pow(age, 2.0)) + (0.0604 * age) + 0.3796);
        }
        else {
            return value / ((0.00028 * Math.pow(age, 3.0)) - (0.0071 * Math.pow(age, 2.0)) + (0.0926 * age) + 0.3524);
        }
    }

    /**
     * Compute the average of two temperatures after adding or subtracting an offset of 13.
     */
    public static double averageWithOffset(double temperatureA, double temperatureB, boolean applyOffset) {
        if (!(temperatureA > 0 && temperatureB > 0)) {
            return 0.0;
        }
        if (applyOffset) {
            return (temperatureA + temperatureB + 13) / 2;
        }
        return (temperatureA + temperatureB - 13) / 2;
    }

    /**
     * Compute average of two numbers with a weighted ratio.
     */
    public static double weightedAverage(double a, double b, boolean applyOffset) {
        if (!(a > 0 && b > 0)) {
            return 0.0;
        }
        if (applyOffset) {
            // Here a and b are weighted equally, so this is their plain mean.
            return ((1.0 * a) + b) / 2;
        }
        // The b term is multiplied by zero, so the result is always a / 2 here.
        return ((0.0 * b) + a) / 2;
    }

    /**
     * Double the selected value. A value of 0 or less in the selected input gives 0.
     *
     * @param doubleNumber The number to double when applyOffset is false
     * @param value The number to double when applyOffset is true
     */
    public static double doubleOfSelected(double doubleNumber, double value, boolean applyOffset) {
        // Only the input selected by applyOffset is checked. The other may be any value.
        if (!((doubleNumber > 0 && !applyOffset) || (value > 0 && applyOffset))) {
            return 0.0;
        }
        if (applyOffset) {
            return value * 2;
        }
        return doubleNumber * 2;
    }

    /**
     * Look up the value in the tables encoded here using the lookup table formulae.
     * @param value The average of the two inputs
     * @param diffAvg The average of the difference of the two inputs
     * @param BMI The participant's BMI in kg/m2
     * @param weight The participant's weight
     * @param age Age of the participant in years
     * @param gender Selects which set of tables is used
     */
    public static double lookupTableValue(double value, double diffAvg, double BMI, double weight, double age, boolean gender){
        // All five inputs must be strictly positive, and NaN fails the test. Otherwise the result
        // is 0.0, the same value as an out-of-range lookup.
        if (!(value > 0 && diffAvg > 0 && BMI > 0 && weight > 0 && age > 0)) {
            return 0.0;
        }
        // The result depends on value, weight, age, BMI and diffAvg together. The BMI * diffAvg
        // term is scaled by 100 before its coefficient is applied.
        double y = value - (weight * age * 0.0002708 + -9.236 + value * weight * -0.001663 + 0.007216 * (value * age) + 0.02292 * (BMI * diffAvg * 100));
        // Shifts y by 4, scales by 5 and rounds, so each fifth of a unit reaches the next table
        // entry. Example: y = -2.6 gives (−2.6 + 4) * 5 = 7. Any y below -4.1 or from 4.1 up
        // falls outside 0..40.
        int index = (int) Math.round((y + 4.0) * 5);

        // The given tables all have 41 values, so out-of-range indices give 0
        if(index < 0 || index > 40){
            // Every table holds 41 entries, indices 0..40, so this check keeps the array reads
            // below in bounds.
            return 0.0;
        }

        int diffIndex = 1;

        double cutoff = gender ? 14 : 12;
        // Picks the table row from y itself, not from diffAvg. The band around the cutoff is one
        // unit wide on each side. With gender true (cutoff 14), y below 13 uses Low, y above 15
        // uses High, and anything from 13 to 15 stays on Mid.
        if (y < (cutoff - 1)) {
            diffIndex = 0;
        }
        else if (y > (cutoff + 1)){
            diffIndex = 2;
        }

        if (gender) {
            switch (diffIndex) {
                case 0:
                    return altTableLow[index] + diffAvg;
                case 1:
                    return altTableMid[index] + diffAvg;
                case 2:
                    return altTableHigh[index] + diffAvg;
            }
        }
        else {
            switch (diffIndex) {
                case 0:
                    return standardTableLow[index] + diffAvg;
                case 1:
                    return standardTableMid[index] + diffAvg;
                case 2:
                    return standardTableHigh[index] + diffAvg;
            }
        }

        // Reached only if diffIndex were outside 0..2, which the assignments above never produce.
        return 0.0;
    }
}
