/*
 * Stateless static arithmetic for body measurements: it turns weight, height, age, sex and
 * girth-style inputs into indices, energy and lung-volume regressions, body-water and surface-area
 * estimates, alcohol figures, and text size or shape labels. Many numeric methods open with a
 * positivity guard and return 0.0 when it fails, while label methods fall back to "Unknown" or an
 * empty string. Several methods are built from others: totalEnergyExpenditure dispatches to the
 * bmr formulas, bodyShapeIndex and tbwHankin call bodyMassIndex, the weight-table lookups call
 * classifyFrameBand, and the percentRatio methods divide paired regressions. The only shared state
 * is the static tables here plus label arrays read from BodyDescriptors, so calls need no
 * particular order.
 */
package net.lanvevan.biometrics.core;

public final class BodyMetricsCalculator {
    /**
     * The six male rows each hold 15 pound values that rise with height. lookupWeightTableA reads
     * LowA, MidA and MidC, and lookupWeightTableB reads HighA, MidB and TopA, for frame bands 1, 2
     * and 3, indexed by rounded inches minus 62. Because every male row has 15 entries, the bounds
     * check against one row covers the other two.
     */
    private static final Integer[] maleWeightsLowA = {128,130,132,134,136,138,140,142,144,146,149,152,155,158,162};
    private static final Integer[] maleWeightsHighA = {134,136,138,140,142,145,148,151,154,157,160,164,168,172,176};
    private static final Integer[] maleWeightsMidA = {131,133,135,137,139,142,145,148,151,154,157,160,164,167,171};
    private static final Integer[] maleWeightsMidB = {141,143,145,148,151,154,157,160,163,166,170,174,178,182,187};
    private static final Integer[] maleWeightsMidC = {138,140,142,144,146,149,152,155,158,161,164,168,172,176,181};
    private static final Integer[] maleWeightsTopA = {150,153,156,160,164,168,172,176,180,184,188,192,197,202,207};
    /**
     * The female rows mirror the male ones with 15 entries each, but are indexed by rounded inches
     * minus 62 replaced by 58, so index 0 sits four inches lower than for men. Lookup A uses LowA,
     * MidA and MidC, and lookup B uses LowB, MidB and TopA.
     */
    private static final Integer[] femaleWeightsLowA = {102,103,104,106,108,111,114,117,120,123,126,129,132,135,138};
    private static final Integer[] femaleWeightsLowB = {111,113,115,118,121,124,127,130,133,136,139,142,145,148,151};
    private static final Integer[] femaleWeightsMidA = {109,111,113,115,118,121,124,127,130,133,136,139,142,145,148};
    private static final Integer[] femaleWeightsMidB = {121,123,126,129,132,135,138,141,144,147,150,153,156,159,162};
    private static final Integer[] femaleWeightsMidC = {118,120,122,125,128,131,134,137,140,143,146,149,152,155,158};
    private static final Integer[] femaleWeightsTopA = {131,134,137,140,143,147,151,155,159,163,167,170,173,176,179};
    /**
     * Each of these four public tables holds 18 non-increasing values. Every entry after the first
     * appears twice in a row, except the last, which stands alone.
     */
    public static final Double[] decimalSizeTableA = {5.69,5.65,5.65,5.58,5.58,5.53,5.53,5.43,5.43,5.35,5.35,5.25,5.25,5.12,5.12,5.07,5.07,5.05};
    public static final Double[] decimalSizeTableB = {5.72,5.64,5.64,5.53,5.53,5.43,5.43,5.38,5.38,5.3,5.3,5.23,5.23,5.07,5.07,5.03,5.03,4.95};
    public static final Double[] decimalSizeTableC = {5.33,5.26,5.26,5.2,5.2,5.14,5.14,5.03,5.03,4.95,4.95,4.84,4.84,4.69,4.69,4.64,4.64,4.62};
    public static final Double[] decimalSizeTableD = {5.36,5.26,5.26,5.14,5.14,5.03,5.03,4.97,4.97,4.89,4.89,4.81,4.81,4.64,4.64,4.59,4.59,4.5};

    // Fat-free mass estimation
    public static double estimateLeanMass(double weight, double height, boolean isMale) {
        // The guard is written as a negated conjunction, so a NaN weight or height also fails it,
        // because every comparison with NaN is false. The same pattern in the later guards returns
        // 0.0 for NaN too.
        if (!(weight > 0.0 && height > 0.0)) return 0.0;
        if (isMale) {
            // For example, a male at 70 and 175 gives -10.71 + 37.1 + 11.9 = 38.29. A female at 60
            // and 165 gives -15.168 + 23.595 + 18.0 = 26.427.
            return -10.710000 + 0.212 * height + 0.170 * weight;
        } else {
            return -15.168000 + 0.143 * height + 0.300 * weight;
        }
    }

    // BMI
    public static double bodyMassIndex(double weight, double height) {
        if (!(weight > 0.0 && height > 0.0)) return 0.0;
        // Height is divided by 100 to turn centimetres into metres before squaring. For example,
        // 70 kg at 175 cm gives 70 / 3.0625 = 22.86.
        return weight / Math.pow(height / 100.0, 2.0);
    }

    /**
     * Only category 1 and category 3 change the value, raising it or lowering it by ten percent.
     * Every other category, including 0 and 2, returns the input unchanged. For example, 2000
     * becomes about 2200 for category 1 and about 1800 for category 3.
     */
    public static double scaleByCategory(double value, int category) {
        switch (category) {
            case 1:
                value *= 1.1;
                break;
            case 3:
                value *= 0.9;
                break;
            default:
                break;
        }
        return value;
    }

    // I/H^3
    public static double ponderalIndex(double weight, double height) {
        if (!(weight > 0.0 && height > 0.0)) return 0.0;
        // Uses the same guard as bodyMassIndex, but the height in metres is cubed. For example, 70
        // at 175 gives 70 / 5.359 = 13.06.
        return weight / Math.pow(height / 100.0, 3.0);
    }

    // 1.3 * I/H^2.5
    public static double newBodyMassIndex(double weight, double height) {
        if (!(weight > 0.0 && height > 0.0)) return 0.0;
        // The exponent 2.5 sits between the square and cube forms above. For example, 70 at 175
        // gives 91 / 4.051 = 22.46.
        return 1.3 * weight / Math.pow(height / 100.0, 2.5);
    }

    /**
     * value is divided by 100 like height, so both are in the same unit. It is then divided by BMI
     * to the two-thirds power times the square root of height in metres. value itself is not
     * guarded, so zero or negative passes through. For 85, 70 kg and 175 cm: BMI 22.86 to the 2/3
     * is 8.05, times 1.323 is 10.65, and 0.85 / 10.65 = 0.080.
     */
    public static double bodyShapeIndex(double weight, double height, double value) {
        if (!(weight > 0.0 && height > 0.0)) return 0.0;
        // 2.0 / 3.0 must stay floating-point. The integer 2 / 3 is 0, and Math.pow with exponent 0
        // returns 1, which would drop the BMI term.
        return value / 100.0 / (Math.pow(bodyMassIndex(weight, height), 2.0 / 3.0) * Math.pow(height / 100.0, 0.5));
    }

    /**
     * Returns value1 percent of value2, or 0.0 if either is not positive. For example, 25 and 80
     * give 20.0.
     */
    public static double percentProduct(double value1, double value2) {
        if (!(value1 > 0.0 && value2 > 0.0)) return 0.0;
        return value1 * value2 / 100.0;
    }

    public static double conicityIndex(double weight, double height, double value) {
        if (!(weight > 0.0 && height > 0.0 && value > 0.0)) return 0.0;
        // The square root of weight over height in metres is scaled by 0.109 and divided into
        // value in metres. For 85, 70 kg and 175 cm: sqrt(40) = 6.325, times 0.109 is 0.689, and
        // 0.85 / 0.689 = 1.233.
        return value / 100.0 / (0.109 * Math.sqrt(weight / (height / 100.0)));
    }

    public static int maxHealthyWaistCm(boolean isMale, int race) {
        // Males get one of two limits depending on whether race is 0. Females always get the
        // same limit, whatever the race.
        return (isMale ? ((race == 0) ? 0x5e : 0x5a) : 0x50);
    }

    public static double estimatedEnergyRequirement(double activityCoefficient, double weight, double height, int ageYears, boolean isMale) {
        // The activity coefficient is not part of the guard, so a zero or negative one still goes
        // into the formula.
        if (!(weight > 0.0 && height > 0.0 && ageYears > 0)) return 0.0;
        // Height is divided by 100 inside the activity term. For a male with coefficient 1.0, 70
        // kg, 175 cm and age 30: 662 − 285.9 + (1113.7 + 944.3) = 2434.1.
        return isMale ?
            662.0 - 9.53 * ageYears + activityCoefficient * (15.91 * weight + 539.6 * height / 100.0) :
            354.0 - 6.91 * ageYears + activityCoefficient * (9.36 * weight + 726.0 * height / 100.0);
    }

    public static double basalEnergyExpenditure(double weight, double height, int ageYears, boolean isMale) {
        // ageYears must be at least 1, or the result is 0.0.
        if (!(weight > 0.0 && height > 0.0 && ageYears > 0)) return 0.0;
        // For a male with 70 kg, 175 cm and age 30: 293 − 114 + 708.4 + 798.7 = 1686.1. The female
        // branch uses smaller coefficients on every term.
        return isMale ?
            293.0 - 3.8 * ageYears + 10.12 * weight + 456.4 * height / 100.0 :
            247.0 - 2.67 * ageYears + 8.6 * weight + 401.5 * height / 100.0;
    }

    /**
     * There is no guard here, so the result is 370.0 plus 21.6 times whatever
     * FatFreeMassCalc.estimateFatFreeMass returns. For example, a lean mass of 55 gives 370 + 1188
     * = 1558.
     */
    public static double bmrKatchMcArdle(double weight, double fatPct, boolean isMale) {
        return 370.0 + 21.6 * FatFreeMassCalc.estimateFatFreeMass(weight, fatPct, isMale);
    }

    /**
     * Same shape as bmrKatchMcArdle, with a larger intercept and slope. For example, a lean mass
     * of 55 gives 500 + 1210 = 1710.
     */
    public static double bmrCunningham(double weight, double fatPct, boolean isMale) {
        return 500.0 + 22.0 * FatFreeMassCalc.estimateFatFreeMass(weight, fatPct, isMale);
    }

    public static double bmrHarrisBenedict1919(double weight, double height, int ageYears, boolean isMale) {
        if (!(weight > 0.0 && height > 0.0 && ageYears > 0)) return 0.0;
        // Unlike the energy methods above, height enters raw, not divided by 100. For a male with
        // 70 kg, 175 cm and age 30: 66.473 + 962.612 + 875.578 − 202.65 = 1701.91.
        return isMale ?
            66.473 + 13.7516 * weight + 5.0033 * height - 6.755 * (double) ageYears :
            655.0955 + 9.5634 * weight + 1.8496 * height - 4.6756 * (double) ageYears;
    }

    public static double bmrHarrisBenedict1984(double weight, double height, int ageYears, boolean isMale) {
        if (!(weight > 0.0 && height > 0.0 && ageYears > 0)) return 0.0;
        // Takes the same inputs as the 1919 form, with revised coefficients. For a male with 70
        // kg, 175 cm and age 30: 88.362 + 937.79 + 839.878 − 170.31 = 1695.72.
        return isMale ?
            88.362 + 13.397 * weight + 4.7993 * height - 5.677 * (double) ageYears :
            447.593 + 9.247 * weight + 3.068 * height - 4.33 * (double) ageYears;
    }

    public static double bmrMifflinStJeor(double weight, double height, int ageYears, boolean isMale) {
        if (!(weight > 0.0 && height > 0.0 && ageYears > 0)) return 0.0;
        // The female branch has -161.0 in place of the male +5.0. For example, 70 kg, 175 cm, age
        // 30, male gives 700 + 1093.75 - 150 + 5 = 1648.75.
        return isMale ?
            10.0 * weight + 6.25 * height - ageYears * 5 + 5.0 :
            10.0 * weight + 6.25 * height - ageYears * 5 - 161.0;
    }

    // Selects the base formula by rating and applies the scale factor
    public static double totalEnergyExpenditure(double weight, double height, int ageYears, double fatPct, boolean isMale, int rating, double scaleFactor) {
        // result starts at 0.0, so a rating outside 0 to 4 falls through the switch and returns
        // 0.0 without running any formula.
        double result = 0.0;
        // Ratings 0 to 2 use height and age and ignore fatPct. Ratings 3 and 4 use only weight,
        // fatPct and sex, so their height and age arguments have no effect.
        switch (rating) {
            case 0:
                // For example, a Mifflin result of 1648.75 with scaleFactor 1.2 gives 1978.5.
                result = bmrMifflinStJeor(weight, height, ageYears, isMale) * scaleFactor;
                break;
            case 1:
                result = bmrHarrisBenedict1919(weight, height, ageYears, isMale) * scaleFactor;
                break;
            case 2:
                result = bmrHarrisBenedict1984(weight, height, ageYears, isMale) * scaleFactor;
                break;
            case 3:
                result = bmrKatchMcArdle(weight, fatPct, isMale) * scaleFactor;
                break;
            case 4:
                result = bmrCunningham(weight, fatPct, isMale) * scaleFactor;
                break;
        }
        return result;
    }

    /**
     * Divides the second argument by the first, and computeRatioA through computeRatioF share this
     * exact body. For example, computeRatioA(80, 100) gives 1.25, and a non-positive or NaN input
     * gives 0.0.
     */
    public static double computeRatioA(double value1, double value2) {
        if (!(value2 > 0.0 && value1 > 0.0)) return 0.0;
        return value2 / value1;
    }

    /**
     * Same body as computeRatioA: value2 / value1 with the same positivity guard.
     */
    public static double computeRatioB(double value1, double value2) {
        if (!(value2 > 0.0 && value1 > 0.0)) return 0.0;
        return value2 / value1;
    }

    /**
     * Same body as computeRatioA.
     */
    public static double computeRatioC(double value1, double value2) {
        if (!(value2 > 0.0 && value1 > 0.0)) return 0.0;
        return value2 / value1;
    }

    /**
     * Same body as computeRatioA.
     */
    public static double computeRatioD(double value1, double value2) {
        if (!(value2 > 0.0 && value1 > 0.0)) return 0.0;
        return value2 / value1;
    }

    /**
     * Divides in the other direction from the computeRatio methods. For example,
     * computeQuotientA(80, 100) gives 0.8.
     */
    public static double computeQuotientA(double value1, double value2) {
        if (!(value1 > 0.0 && value2 > 0.0)) return 0.0;
        return value1 / value2;
    }

    /**
     * Same body as computeQuotientA.
     */
    public static double computeQuotientB(double value1, double value2) {
        if (!(value1 > 0.0 && value2 > 0.0)) return 0.0;
        return value1 / value2;
    }

    /**
     * Same body as computeRatioA.
     */
    public static double computeRatioE(double value1, double value2) {
        if (!(value2 > 0.0 && value1 > 0.0)) return 0.0;
        return value2 / value1;
    }

    /**
     * Same body as computeRatioA.
     */
    public static double computeRatioF(double value1, double value2) {
        if (!(value2 > 0.0 && value1 > 0.0)) return 0.0;
        return value2 / value1;
    }

    public static double computeAdjustedHeightIndex(double value1, double value2) {
        if (!(value2 > 0.0 && value1 > 0.0)) return 0.0;
        // value1 over 100 is raised to 1.5, and 3.0 / 2.0 must stay floating-point because integer
        // 3 / 2 is 1. For value1 175 and value2 70: 1.75 to the 1.5 is 2.315, 70 / 2.315 = 30.24,
        // and subtracting 18 gives 12.24.
        return value2 / Math.pow((value1 / 100.0), 3.0 / 2.0) - 18.0;
    }

    public static double estimateScore(double weight, int ageYears, int category, boolean isMale) {
        // Each condition becomes 0.0 or 1.0, so it can be multiplied into the linear formula to
        // switch its term on or off without branching.
        double adultFlag = isAdultAge(category) ? 1.0 : 0.0;
        double category14Flag = (category == 14) ? 1.0 : 0.0;
        double over35Flag = (ageYears >= 35) ? 1.0 : 0.0;
        if (isMale) {
            // A category of 14 and an isAdultAge category of 1 to 4 cannot both hold, so at most
            // one of the two corrections applies. For a male of 70, age 30, category 0: 22.613 +
            // 176.452 + 4.751 = 203.82.
            return 22.61306 + 2.520738 * weight + 0.1583812 * ageYears - adultFlag * 3.703501 - category14Flag * 1.736731;
        } else {
            // For women, the age term and the −3.689 shift apply only from age 35. For a female of
            // 60, age 40, category 0: 5.039 + 28.819 + 133.080 − 3.689 = 163.25.
            return over35Flag * (0.125975 * ageYears) + (28.81919 + 2.218007 * weight - 3.688953 * over35Flag) - adultFlag * 0.6570163 + category14Flag * 0.1818819;
        }
    }

    public static int classifyLevel(double height, boolean isMale, double measurement) {
        // The result stays 0 for every female, for males outside heights 165 to 192 inclusive, and
        // for a non-positive measurement.
        int result = 0;
        if (isMale) {
            if (height >= 165.0 && height <= 192.0) {
                if (measurement > 0.0) {
                    // Both cut-offs are inclusive: 16.5 gives 1, 18.0 gives 2, 19.0 gives 2 and
                    // 19.1 gives 3.
                    if (measurement <= 16.50) {
                        result = 1;
                    } else {
                        result = measurement <= 19.00 ? 2 : 3;
                    }
                }
            }
        }
        return result;
    }

   public static int classifyBand(double height, double measurement, boolean isMale) {
       int result = 0;
       // Both inputs are divided by 2.54, turning centimetres into inches before the comparison
       // with the inch thresholds below.
       double value = measurement / 2.54;
       double value2 = height / 2.54;
       if (value > 0.0) {
           // The male bands ignore height and use inclusive upper bounds of 6.5 and 7.5 inches.
           // The female bands below use exclusive bounds that rise with height.
           if (isMale) {
               if (!(value <= 6.5)) {
                   result = value <= 7.5 ? 2 : 3;
               } else {
                   result = 1;
               }
           } else if (value2 > 0.0) {
               if (value2 < 62.0) {
                   if (!(value < 5.5)) {
                       result = value < 5.75 ? 2 : 3;
                   } else {
                       result = 1;
                   }
               } else if (value2 < 65.0) {
                   if (!(value < 6.0)) {
                       result = value < 6.25 ? 2 : 3;
                   } else {
                       result = 1;
                   }
               } else if (!(value < 6.25)) {
                   result = value < 6.5 ? 2 : 3;
               } else {
                   result = 1;
               }
           } else {
               result = 0;
           }
       } else {
           result = 0;
       }
       return result;
    }

    public static int estimateWeightBand(int ageYears, double height, int category, boolean isMale) {
        // Only ages 18 to 74 with a positive height are graded, and the thresholds lie between 57
        // and 79 in the height argument's own unit. Because each bracket inside returns, the final
        // return 0 is reached only when this guard fails.
        if (ageYears >= 18 && ageYears < 75 && height > 0.0) {
            if (isMale) {
                // The brackets are 18–24, 25–34, 35–44, 45–54, 55–64 and 65–74. Within each, the
                // lower and upper height cut-offs depend on whether isAdultAge(category) holds.
                // Below the lower cut-off gives 1, below the upper gives 2, and anything else
                // gives 3.
                if (ageYears < 25) {
                    if ((isAdultAge(category))) {
                        if (height < 67.0) {
                            return 1;
                        } else {
                            return height < 76.0 ? 2 : 3;
                        }
                    } else {
                        if (!(height < 67.0)) {
                            return height < 75.0 ? 2 : 3;
                        } else {
                            return 1;
                        }
                    }
                } else if (ageYears < 35) {
                    // For a male of age 30, category 2, height 70: isAdultAge is true, and 70 is
                    // not below 68 but is below 76, so the result is 2.
                    if ((isAdultAge(category))) {
                        if (!(height < 68.0)) {
                            return height < 76.0 ? 2 : 3;
                        } else {
                            return 1;
                        }
                    } else {
                        if (!(height < 67.0)) {
                            return height < 75.0 ? 2 : 3;
                        } else {
                            return 1;
                        }
                    }
                } else if (ageYears < 45) {
                    if ((isAdultAge(category))) {
                        if (!(height < 67.0)) {
                            return height < 77.0 ? 2 : 3;
                        } else {
                            return 1;
                        }
                    } else {
                        if (!(height < 69.0)) {
                            return height < 76.0 ? 2 : 3;
                        } else {
                            return 1;
                        }
                    }
                } else if (ageYears < 55) {
                    if ((isAdultAge(category))) {
                        if (!(height < 69.0)) {
                            return height < 79.0 ? 2 : 3;
                        } else {
                            return 1;
                        }
                    } else {
                        if (!(height < 69.0)) {
                            return height < 77.0 ? 2 : 3;
                        } else {
                            return 1;
                        }
                    }
                } else if (ageYears < 65) {
                    if ((isAdultAge(category))) {
                        if (!(height < 69.0)) {
                            return height < 79.0 ? 2 : 3;
                        } else {
                            return 1;
                        }
                    } else {
                        if (!(height < 69.0)) {
                            return height < 77.0 ? 2 : 3;
                        } else {
                            return 1;
                        }
                    }
                } else if (ageYears < 75) {
                    if ((isAdultAge(category))) {
                        if (!(height < 67.0)) {
                            return height < 78.0 ? 2 : 3;
                        } else {
                            return 1;
                        }
                    } else {
                        if (!(height < 69.0)) {
                            return height < 77.0 ? 2 : 3;
                        } else {
                            return 1;
                        }
                    }
                }
            } else {
                // The female cut-offs sit about ten units below the male ones. For a female of age
                // 40, category 0, height 62: she is not adult, 62 is not below 59 but is below 66,
                // so the result is 2.
                if (ageYears < 25) {
                    if ((isAdultAge(category))) {
                        if (!(height < 58.0)) {
                            return height < 66.0 ? 2 : 3;
                        } else {
                            return 1;
                        }
                    } else {
                        if (!(height < 57.0)) {
                            return height < 64.0 ? 2 : 3;
                        } else {
                            return 1;
                        }
                    }
                } else if (ageYears < 35) {
                    if ((isAdultAge(category))) {
                        if (!(height < 58.0)) {
                            return height < 67.0 ? 2 : 3;
                        } else {
                            return 1;
                        }
                    } else {
                        if (!(height < 58.0)) {
                            return height < 65.0 ? 2 : 3;
                        } else {
                            return 1;
                        }
                    }
                } else if (ageYears < 45) {
                    if ((isAdultAge(category))) {
                        if (!(height < 60.0)) {
                            return height < 70.0 ? 2 : 3;
                        } else {
                            return 1;
                        }
                    } else {
                        if (!(height < 59.0)) {
                            return height < 66.0 ? 2 : 3;
                        } else {
                            return 1;
                        }
                    }
                } else if (ageYears < 55) {
                    if ((isAdultAge(category))) {
                        if (!(height < 60.0)) {
                            return height < 71.0 ? 2 : 3;
                        } else {
                            return 1;
                        }
                    } else {
                        if (!(height < 59.0)) {
                            return height < 68.0 ? 2 : 3;
                        } else {
                            return 1;
                        }
                    }
                } else if (ageYears < 65) {
                    if ((isAdultAge(category))) {
                        if (!(height < 61.0)) {
                            return height < 72.0 ? 2 : 3;
                        } else {
                            return 1;
                        }
                    } else {
                        if (!(height < 60.0)) {
                            return height < 69.0 ? 2 : 3;
                        } else {
                            return 1;
                        }
                    }
                } else if (ageYears < 75) {
                    if ((isAdultAge(category))) {
                        if (!(height < 61.0)) {
                            return height < 70.0 ? 2 : 3;
                        } else {
                            return 1;
                        }
                    } else {
                        if (!(height < 60.0)) {
                            return height < 69.0 ? 2 : 3;
                        } else {
                            return 1;
                        }
                    }
                }
            }
        }
        return 0;
    }

    protected static boolean isAdultAge(int category) {
        // Only categories 1 through 4 count; 0 and negative categories give false.
        return category > 0 && category <= 4;
    }

    protected static boolean isTeenAge(int category) {
        // True for categories 5 through 12 inclusive, a range that does not overlap isAdultAge.
        return category >= 5 && category <= 12;
    }

    public static int classifyHeightGroup(double height, int ageYears, boolean isMale) {
        // Height must exceed 140.5 and age must be positive; otherwise the group is 0.
        if (ageYears > 0 && height > 140.5) {
            if (isMale) {
                // Men below 152.5 get 0 whatever their age. Each later 6-unit height row sets two
                // age cut-offs. Younger than the first gives 1, from the first up to before the
                // second gives 2, and older gives 3.
                if (height < 152.5) {
                    return 0;
                }
                if (height < 158.5) {
                    if (ageYears >= 66) {
                        if (ageYears < 70) {
                            return 2;
                        }
                        return 3;
                    }
                    return 1;
                }
                if (height < 164.5) {
                    if (ageYears >= 66) {
                        if (ageYears < 71) {
                            return 2;
                        }
                        return 3;
                    }
                    return 1;
                }
                if (height < 170.5) {
                    if (ageYears >= 68) {
                        if (ageYears < 72) {
                            return 2;
                        }
                        return 3;
                    }
                    return 1;
                }
                // For a male of 172 cm and age 71: the height is below 176.5 and the age is at
                // least 70 and below 73, so the result is 2. At age 73 the same height gives 3.
                if (height < 176.5) {
                    if (ageYears >= 70) {
                        if (ageYears < 73) {
                            return 2;
                        }
                        return 3;
                    }
                    return 1;
                }
                if (height < 182.5) {
                    if (ageYears >= 71) {
                        if (ageYears < 75) {
                            return 2;
                        }
                        return 3;
                    }
                    return 1;
                }
                if (height < 188.5) {
                    if (ageYears >= 71) {
                        if (ageYears < 76) {
                            return 2;
                        }
                        return 3;
                    }
                    return 1;
                }
                // Men at 194.5 or above match no row and drop through to the final 0.
                if (height < 194.5) {
                    if (ageYears >= 73) {
                        if (ageYears < 76) {
                            return 2;
                        }
                        return 3;
                    }
                    return 1;
                }
            } else {
                // Unlike men, women from 140.5 up to 146.5 are graded by age. Women at 182.5 or
                // above drop through to 0.
                if (height < 146.5) {
                    if (ageYears >= 56) {
                        if (ageYears < 61) {
                            return 2;
                        }
                        return 3;
                    }
                    return 1;
                }
                if (height < 152.5) {
                    if (ageYears >= 57) {
                        if (ageYears < 62) {
                            return 2;
                        }
                        return 3;
                    }
                    return 1;
                }
                if (height < 158.5) {
                    if (ageYears >= 60) {
                        if (ageYears < 63) {
                            return 2;
                        }
                        return 3;
                    }
                    return 1;
                }
                if (height < 164.5) {
                    if (ageYears >= 61) {
                        if (ageYears < 65) {
                            return 2;
                        }
                        return 3;
                    }
                    return 1;
                }
                if (height < 170.5) {
                    if (ageYears >= 61) {
                        if (ageYears < 65) {
                            return 2;
                        }
                        return 3;
                    }
                    return 1;
                }
                if (height < 176.5) {
                    if (ageYears >= 62) {
                        if (ageYears < 65) {
                            return 2;
                        }
                        return 3;
                    }
                    return 1;
                }
                if (height < 182.5) {
                    if (ageYears >= 62) {
                        if (ageYears < 66) {
                            return 2;
                        }
                        return 3;
                    }
                    return 1;
                }
            }
        }
        return 0;
    }

    public static int classifyBandB(double height, int ageYears, int score, boolean isMale) {
        // percentOfDiameter expresses the score as a percentage of height and returns 0.0 unless
        // both are positive. A non-positive score or height therefore fails the guard below.
        double value = percentOfDiameter(height, score);
        // Only ages 18 to 74 are graded. Every age bracket inside returns, so the final 0 comes
        // only from this guard.
        if (value > 0.0 && ageYears >= 18 && ageYears < 75) {
            if (isMale) {
                if (ageYears < 25) {
                    if (value < 38.40) {
                        return 1;
                    }
                    if (value < 41.60) {
                        return 2;
                    }
                    return 3;
                }
                // Height 175 and score 70 give 40.0. A man of 30 lands in the 30–34 row, where
                // 40.0 is not below 38.6 but is below 42.1, giving 2.
                if (ageYears < 30) {
                    if (value < 38.60) {
                        return 1;
                    }
                    if (value < 41.80) {
                        return 2;
                    }
                    return 3;
                }
                if (ageYears < 35) {
                    if (value < 38.60) {
                        return 1;
                    }
                    if (value < 42.10) {
                        return 2;
                    }
                    return 3;
                }
                if (ageYears < 40) {
                    if (value < 39.10) {
                        return 1;
                    }
                    if (value < 42.40) {
                        return 2;
                    }
                    return 3;
                }
                if (ageYears < 45) {
                    if (value < 39.30) {
                        return 1;
                    }
                    if (value < 42.50) {
                        return 2;
                    }
                    return 3;
                }
                if (ageYears < 50) {
                    if (value < 39.60) {
                        return 1;
                    }
                    if (value < 43.00) {
                        return 2;
                    }
                    return 3;
                }
                if (ageYears < 55) {
                    if (value < 39.90) {
                        return 1;
                    }
                    if (value < 43.30) {
                        return 2;
                    }
                    return 3;
                }
                if (ageYears < 60) {
                    if (value < 40.20) {
                        return 1;
                    }
                    if (value < 43.80) {
                        return 2;
                    }
                    return 3;
                }
                // One row covers ages 60 to 74, so the cut-offs stop changing after 60.
                if (ageYears < 75) {
                    if (value < 40.20) {
                        return 1;
                    }
                    if (value < 43.60) {
                        return 2;
                    }
                    return 3;
                }
            } else {
                // The female rows use lower cut-offs than the male ones at every age.
                if (ageYears < 25) {
                    if (value < 35.20) {
                        return 1;
                    }
                    if (value < 38.60) {
                        return 2;
                    }
                    return 3;
                }
                if (ageYears < 30) {
                    if (value < 35.70) {
                        return 1;
                    }
                    if (value < 38.70) {
                        return 2;
                    }
                    return 3;
                }
                if (ageYears < 35) {
                    if (value < 35.70) {
                        return 1;
                    }
                    if (value < 39.00) {
                        return 2;
                    }
                    return 3;
                }
                if (ageYears < 40) {
                    if (value < 36.20) {
                        return 1;
                    }
                    if (value < 39.80) {
                        return 2;
                    }
                    return 3;
                }
               if (ageYears < 45) {
                    if (value < 36.70) {
                        return 1;
                    }
                    if (value < 40.20) {
                        return 2;
                    }
                    return 3;
                }
                if (ageYears < 50) {
                    if (value < 37.20) {
                        return 1;
                    }
                    if (value < 40.70) {
                        return 2;
                    }
                    return 3;
                }
                if (ageYears < 55) {
                    if (value < 37.20) {
                        return 1;
                    }
                    if (value < 41.60) {
                        return 2;
                    }
                    return 3;
                }
                if (ageYears < 60) {
                    if (value < 37.80) {
                        return 1;
                    }
                    if (value < 41.90) {
                        return 2;
                    }
                    return 3;
                }
                if (ageYears < 75) {
                    if (value < 38.20) {
                        return 1;
                    }
                    if (value < 41.80) {
                        return 2;
                    }
                    return 3;
                }
            }
        }
        return 0;
    }

    // Measurement is given in millimetres, height in centimetres
    public static int classifyFrameBand(double height, int measurement, boolean isMale) {
        // Dividing the int millimetres by 25.4 yields a double rather than an integer quotient,
        // because 25.4 is a double.
        double value = measurement / 25.4;
        double value2 = height / 2.54;
        if (value > 0.0) {
            // Men have five height groups, split at 63, 67, 72 and 76 inches; women below have
            // three, split at 64 and 72. In each group, below the lower cut-off gives 1, below the
            // upper gives 2, and anything else gives 3.
            if (isMale) {
                if (value2 > 0.0) {
                    if (value2 < 63.0) {
                        if (!(value < 2.50)) {
                            return value < 2.875 ? 2 : 3;
                        } else {
                            return 1;
                        }
                    } else if (value2 < 67.0) {
                        if (!(value < 2.625)) {
                            return value < 2.875 ? 2 : 3;
                        } else {
                            return 1;
                        }
                    } else if (value2 < 72.0) {
                        // A male of 178 cm is 70.08 inches, which falls in this group. A 72 mm
                        // measurement is 2.835 inches, which is not below 2.75 but is below 3.0,
                        // so the band is 2.
                        if (!(value < 2.75)) {
                            return value < 3.0 ? 2 : 3;
                        } else {
                            return 1;
                        }
                    } else if (value2 < 76.0) {
                        if (!(value < 2.75)) {
                            return value < 3.125 ? 2 : 3;
                        } else {
                            return 1;
                        }
                    } else if (!(value < 2.875)) {
                        return value < 3.25 ? 2 : 3;
                    } else {
                        return 1;
                    }
                } else {
                    return 0;
                }
            } else if (value2 > 0.0) {
                if (value2 < 64.0) {
                    if (!(value < 2.25)) {
                        return value < 2.5 ? 2 : 3;
                    } else {
                        return 1;
                    }
                } else if (value2 < 72.0) {
                    if (!(value < 2.375)) {
                        return value < 2.625 ? 2 : 3;
                    } else {
                        return 1;
                    }
                } else if (!(value < 2.5)) {
                    return value < 2.75 ? 2 : 3;
                } else {
                    return 1;
                }
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    public static double circleAreaFromDiameter(double diameter) {
        if (!(diameter > 0.0)) return 0.0;
        // This is the area of a circle whose perimeter is the argument, c² / (4π). For example,
        // 31.416 (10π) gives 78.54, which is π times 5².
        return Math.pow((double) diameter, 2.0) / (4.0 * Math.PI);
    }

    public static double offsetCircleArea(double diameter, int offset) {
        if (!(diameter > 0.0 && offset > 0)) return 0.0;
        // Subtracting offset times π from the perimeter gives the perimeter of a circle whose
        // diameter is offset smaller; its area then follows as above. For 100 and 10, 68.58
        // squared over 12.566 is 374.3.
        return Math.pow((double) diameter - (offset * Math.PI), 2.0) / (4.0 * Math.PI);
    }

    public static double ringArea(double diameter, int offset) {
        if (!(diameter > 0.0 && offset > 0)) return 0.0;
        // This is the band between the full circle and the shrunken one. For 100 and 10: 795.8 −
        // 374.3 = 421.5.
        return circleAreaFromDiameter(diameter) - offsetCircleArea(diameter, offset);
    }

    public static double ringPercent(double diameter, int offset) {
        if (!(diameter > 0.0 && offset > 0)) return 0.0;
        // This is the ring as a share of the full area. For 100 and 10: 421.5 / 795.8 × 100 =
        // 52.96.
        return ringArea(diameter, offset) / circleAreaFromDiameter(diameter) * 100.0;
    }

    public static double percentOfDiameter(double diameter, int offset) {
        if (!(offset > 0 && diameter > 0.0)) return 0.0;
        // classifyBandB passes height as diameter and its score as offset. For example, 70 over
        // 175 gives 40.0.
        return (double) offset / diameter * 100.0;
    }

    // Table weight in pounds converted to kilograms
    public static double weightInKgA(double height, int measurement, boolean isMale) {
        // The int from the lookup is divided by 2.20462262 pounds per kilogram, so 150 becomes
        // 68.04, and a 0 from a failed lookup stays 0.0. The second argument reaches
        // classifyFrameBand as the millimetre measurement.
        return lookupWeightTableA(height, measurement, isMale) / 2.20462262;
    }

    public static double weightInKgB(double height, int measurement, boolean isMale) {
        // Same conversion, using the second weight table; a failed lookup again gives 0.0.
        return lookupWeightTableB(height, measurement, isMale) / 2.20462262;
    }

    public static int lookupWeightTableA(double height, int ageYears, boolean isMale) {
        // The second argument is passed on as classifyFrameBand's measurement, so the band is 0
        // when either it or height is not positive.
        int band = classifyFrameBand(height, ageYears, isMale);
        // Adding one inch before rounding shifts the index. For example, 178 cm is 70.08 inches;
        // plus 1 is 71.08, which rounds to 71.
        double value = height / 2.54 + 1.0;
        Integer idx;
        if (band > 0 && band < 4) {
            if (isMale) {
                // With offset 62, 71 becomes index 9. In band 2 the male result is
                // maleWeightsMidA[9], which is 154, minus 5, so 149.
                idx = (int) Math.round(value) - 62;
                if (idx >= 0 && idx < maleWeightsLowA.length) {
                    switch (band) {
                        case 1:
                            // Male entries are reduced by 5, and female entries below by 3, before
                            // being returned.
                            return maleWeightsLowA[idx] - 5;
                        case 2:
                            return maleWeightsMidA[idx] - 5;
                        case 3:
                            return maleWeightsMidC[idx] - 5;
                    }
                }
            } else {
                // The female offset is 58, so a rounded 58 maps to index 0. Heights outside the
                // 15-entry range return 0.
                idx = (int) Math.round(value) - 58;
                if (idx >= 0 && idx < femaleWeightsLowA.length) {
                    switch (band) {
                        case 1:
                            return femaleWeightsLowA[idx] - 3;
                        case 2:
                            return femaleWeightsMidA[idx] - 3;
                        case 3:
                            return femaleWeightsMidC[idx] - 3;
                    }
                }
            }
        }
        return 0;
    }

    public static int lookupWeightTableB(double height, int ageYears, boolean isMale) {
        // Same flow as lookupWeightTableA, with different rows. The 178 cm, band 2 example gives
        // maleWeightsMidB[9], which is 166, minus 5, so 161.
        int band = classifyFrameBand(height, ageYears, isMale);
        double value = height / 2.54 + 1.0;
        Integer idx;
        if (band > 0 && band < 4) {
            if (isMale) {
                idx = (int) Math.round(value) - 62;
                if (idx >= 0 && idx < maleWeightsHighA.length) {
                    switch (band) {
                        case 1:
                            return maleWeightsHighA[idx] - 5;
                        case 2:
                            return maleWeightsMidB[idx] - 5;
                        case 3:
                            return maleWeightsTopA[idx] - 5;
                    }
                }
            } else {
                idx = (int) Math.round(value) - 58;
                if (idx >= 0 && idx < femaleWeightsLowB.length) {
                    switch (band) {
                        case 1:
                            return femaleWeightsLowB[idx] - 3;
                        case 2:
                            return femaleWeightsMidB[idx] - 3;
                        case 3:
                            return femaleWeightsTopA[idx] - 3;
                    }
                }
            }
        }
        return 0;
    }

    public static String formatHalfInch(double value) {
        // Values below 47 give an empty string. From 47 up, each 2 units above 47 counts as one
        // step, rounded to a half. For example, 57 gives 5.0 and "5" followed by
        // fractionLabels[0].
        if (value >= 47.0) {
            return formatStoneLabel(roundToHalf((value - 47.0) / 2.0));
        }
        return "";
    }

    public static String formatFractionSizeA(double value) {
        // Each one-unit band from 54 to 66 maps to a label one eighth higher than the band before;
        // 57.5 gives "7⅛". NaN fails this test and gives "Unknown", as do zero and negative
        // values.
        if (value > 0.0) {
            if (value < 54.0) return "< 6¾";
            else if (value < 55.0) return "6¾";
            else if (value < 56.0) return "6⅞";
            else if (value < 57.0) return "7";
            else if (value < 58.0) return "7⅛";
            else if (value < 59.0) return "7¼";
            else if (value < 60.0) return "7⅜";
            else if (value < 61.0) return "7½";
            else if (value < 62.0) return "7⅝";
            else if (value < 63.0) return "7¾";
            else if (value < 64.0) return "7⅞";
            else if (value < 65.0) return "8";
            else if (value < 66.0) return "8⅛";
            else return "> 8⅛";
        } else {
            return "Unknown";
        }
    }

    public static String formatFractionSizeB(double value) {
        // Uses the same bands as formatFractionSizeA, each labelled one eighth lower, so 57.5
        // gives "7".
        if (value > 0.0) {
            if (value < 54.0) return "< 6⅝";
            else if (value < 55.0) return "6⅝";
            else if (value < 56.0) return "6¾";
            else if (value < 57.0) return "6⅞";
            else if (value < 58.0) return "7";
            else if (value < 59.0) return "7⅛";
            else if (value < 60.0) return "7¼";
            else if (value < 61.0) return "7⅜";
            else if (value < 62.0) return "7½";
            else if (value < 63.0) return "7⅝";
            else if (value < 64.0) return "7¾";
            else if (value < 65.0) return "7⅞";
            else if (value < 66.0) return "8";
            else return "> 8";
        } else {
            return "Unknown";
        }
    }

    public static String formatSizeLabel(double value) {
        // Uses two-unit bands from 54 to 66. For example, 57.5 gives "Medium", and 66 or more
        // gives "> XXX-Large".
        if (value > 0.0) {
            if (value < 54.0) return "X-Small";
            else if (value < 56.0) return "Small";
            else if (value < 58.0) return "Medium";
            else if (value < 60.0) return "Large";
            else if (value < 62.0) return "X-Large";
            else if (value < 64.0) return "XX-Large";
            else if (value < 66.0) return "XXX-Large";
            else return "> XXX-Large";
        } else {
            return "Unknown";
        }
    }

    /**
     * The Double parameter is unboxed by computeRoundedInches, so null throws
     * NullPointerException.
     */
    public static String formatRange(Double diameter) {
        Double min = computeRoundedInches(diameter) - 0.5;
        Double max = computeRoundedInches(diameter) + 1.0;
        // The range runs from half a unit below to one unit above the rounded centre. For 20,
        // computeRoundedInches gives 13.5, so the ends are 13.0 and 14.5. These are formatted as
        // "13" with fractionLabels[0] and "14" with fractionLabels[4].
        return formatStoneLabel(roundToHalf(min)) + " - " + formatStoneLabel(roundToHalf(max));
    }

    public static String lookupSizeLabel(double value) {
        if (value > 0.0) {
            // For example, 24.6 gives 246 and index 3 of the high table.
            int result = (int) (value * 10);
            int idx;
            // Only values above 22.5 use the high table. 22 gives (220 - 110) / 5 = 22 in the
            // low table.
            if (result > 225) {
                result -= 230;
                // Integer division groups each half-unit step: 230 to 234 give index 0, and 235 to
                // 239 give index 1. Java division truncates toward zero, so 22.6 to 22.9 give −4
                // to −1 and also land on index 0.
                idx = result / 5;
                return idx >= 0 && idx < BodyDescriptors.sizeLabelsHigh.length ? BodyDescriptors.sizeLabelsHigh[idx] : "Unknown";
            } else {
                result -= 110;
                // The same truncation puts inputs from 10.6 to 10.9 on index 0 of the low table.
                idx = result / 5;
                return idx >= 0 && idx < BodyDescriptors.sizeLabelsHigh.length ? BodyDescriptors.sizeLabelsLow[idx] : "Unknown";
            }
        } else {
            return "Unknown";
        }
    }

    public static String largerSizeLabel(double value1, double value2) {
        // A tie or a NaN comparison picks value2. Equal values give the same label either way.
        if (value1 > value2) {
            return lookupSizeLabel(value1);
        } else {
            return lookupSizeLabel(value2);
        }
    }

    public static String formatRatioPair(double value1, double value2) {
        if (value1 > 0.0 && value2 > 0.0) {
            // Each value is multiplied by 10 and truncated, not rounded. For example, 2.37 and
            // 1.84 give "23/18".
            return (int) (value1 * 10.0) + "/" + (int) (value2 * 10.0);
        } else {
            return "";
        }
    }

    public static int maxRoundedUnit(double value1, double value2) {
        // Either value being positive is enough. The larger one is converted, and ties go to
        // value1.
        if (value1 > 0.0 || value2 > 0.0) {
            if (value1 >= value2) {
                return roundUpUnits(value1);
            } else {
                return roundUpUnits(value2);
            }
        } else {
            return 0;
        }
    }

    public static int roundUpUnits(double value) {
        double value2 = value + 1.5;
        if (value2 > 0.0) {
            // Adds 1.5, multiplies by 1.5 and truncates. For example, 10 gives 11.5 / 2 × 3 =
            // 17.25, so 17. Values at or below −1.5 give 0.
            return (int) (value2 / 2.0 * 3.0);
        } else {
            return 0;
        }
    }

    public static int adjustedUnits(double value1, double value2) {
        // maxRoundedUnit returns 0 when neither input is positive, so that case gives −2 here. For
        // example, 10 and 8 give 17 − 2 = 15.
        return maxRoundedUnit(value1, value2) - 2;
    }

    public static double halfInchBelow(double value) {
        // For a non-positive input computeRoundedInches gives 0.0, so this returns −0.5.
        return computeRoundedInches(value) - 0.5;
    }

    public static double computeRoundedInches(double value) {
        if (value > 0.0) {
            double tmp = value + 1.5;
            // The input plus 1.5 is converted to inches and tripled. It is then shifted down by 25
            // above 21.5, or by 12 at or below, and rounded to a half. For 20: 21.5 / 2.54 × 3 =
            // 25.39, minus 12 is 13.39, so 13.5. For 30: 31.5 gives 37.20, minus 25 is 12.20, so
            // 12.0.
            if (tmp > 21.5) {
                return roundToHalf(tmp / 2.54 * 3.0 - 25.0);
            } else {
                return roundToHalf(tmp / 2.54 * 3.0 - 12.0);
            }
        } else {
            return 0.0;
        }
    }

    public static double adjustedSize(double value, boolean isMale) {
        if (isMale) {
            return computeRoundedInches(value);
        } else {
            // Women get the same rounding plus 2.0, so a non-positive value gives 2.0 rather than
            // 0.0.
            return computeRoundedInches(value) + 2.0;
        }
    }

    public static double roundedSize(double value, boolean isMale) {
        if (isMale) {
            return sizeBand(value, true);
        } else {
            // Women get sizeBand's female branch plus 0.5. For 20, that is 3.0 + 0.5 = 3.5.
            return sizeBand(value, false) + 0.5;
        }
    }

    public static double sizeBand(double value, boolean isMale) {
        if (value > 0.0) {
            double tmp = value + 1.5;
            if (isMale) {
                // The break point here is 19.1, checked after adding 1.5. Above it the offset is
                // 24 for men and 22.5 for women; below it the offset is 11.67 for both. For 20,
                // men get 25.39 − 24 = 1.39, rounded to 1.5, and women get 2.89, rounded to 3.0.
                return tmp > 19.1 ? roundToHalf(tmp / 2.54 * 3.0 - 24.0) : roundToHalf(tmp / 2.54 * 3.0 - 11.67);
            } else {
                return tmp > 19.1 ? roundToHalf(tmp / 2.54 * 3.0 - 22.5) : roundToHalf(tmp / 2.54 * 3.0 - 11.67);
            }
        } else {
            return 0.0;
        }
    }

    public static double roundedDimension(double value, boolean isMale) {
        if (value > 0.0) {
            if (isMale) {
                // No 1.5 is added here, the break is on the raw value, and halves are rounded
                // inline with double division. For a male with 20: 23.62 − 22 = 1.62, doubled is
                // 3.24, rounded is 3, so 1.5. A female with 20 uses 21 and gets 2.5.
                return (value > 19.1) ? Math.round(((value / 2.54 * 3.0) - 22.0) * 2.0) / 2.0 : Math.round(((value / 2.54 * 3.0) - 11.67) * 2.0) / 2.0;
            } else {
                return (value > 19.1) ? Math.round(((value / 2.54 * 3.0) - 21.0) * 2.0) / 2.0 : Math.round(((value / 2.54 * 3.0) - 11.67) * 2.0) / 2.0;
            }
        } else {
            return 0.0;
        }
    }

    public static String classifySizeCategory(double height, double chest, double waist, double hip, boolean isMale) {
        if (isMale) {
            // The male path grades BodyDescriptors.computeSizeIndex(waist, hip). A non-positive
            // index or height goes to "Unknown" at the end.
            Integer score = BodyDescriptors.computeSizeIndex(waist, hip);
            if (!(height <= 0.0) && score > 0) {
                // Higher index bands are tested first. In each band, one height window picks the
                // first label, a height at or above a lower floor picks the second, and anything
                // shorter picks a third from indices 9 to 13. For example, an index of 12 at
                // height 180 lies in 177 to 190 and returns frameLabels[2].
                if (score >= 14) {
                    return (height >= 180.0 && height <= 190.0) ? BodyDescriptors.frameLabels[0] : (height >= 168.0 ? BodyDescriptors.frameLabels[1] : BodyDescriptors.frameLabels[9]);
                } else if (score >= 10) {
                    return (height >= 177.0 && height <= 190.0) ? BodyDescriptors.frameLabels[2] : (height >= 168.0 ? BodyDescriptors.frameLabels[3] : BodyDescriptors.frameLabels[10]);
                } else if (score >= 4) {
                    return (height >= 168.0 && height <= 184.0) ? BodyDescriptors.frameLabels[4] : (height >= 162.0 ? BodyDescriptors.frameLabels[5] : BodyDescriptors.frameLabels[11]);
                } else {
                    return (score >= 2) ? ((height >= 156.0 && height <= 174.0) ? BodyDescriptors.frameLabels[6] : BodyDescriptors.frameLabels[12]) :
                        ((score >= -8 && score < 2) ? ((height >= 166.0 && height <= 178.0) ? BodyDescriptors.frameLabels[7] : (height >= 162.0 ? BodyDescriptors.frameLabels[8] : BodyDescriptors.frameLabels[13])) :
                        "Unknown");
                }
            }
        } else {
            // The female path uses chest minus waist, truncated toward zero by the int cast.
            Integer score = (int) (chest - waist);
            // Height windows are checked in order, so 168 and 176 belong to the earlier window.
            // Within each window, a difference of 1 or less, 2 to 8, or 9 to 14 picks one of three
            // labels; 8 meets the second test first. For example, chest 92, waist 86 and height
            // 165 give 6 and hipLabels[1]. Differences above 14, or heights below 160, reach
            // "Unknown".
            if (height >= 160.0 && height <= 168.0) {
                if (score.intValue() <= 1) {
                    return BodyDescriptors.hipLabels[0];
                }
                else if (score.intValue() > 1 & score.intValue() <= 8) {
                    return BodyDescriptors.hipLabels[1];
                }
                else if (score.intValue() >= 8 & score.intValue() <= 14) {
                    return BodyDescriptors.hipLabels[2];
                }
            }
            if (height >= 168.0 && height <= 176.0) {
                if (score.intValue() <= 1) {
                    return BodyDescriptors.hipLabels[3];
                }
                else if (score.intValue() > 1 & score.intValue() <= 8) {
                    return BodyDescriptors.hipLabels[4];
                }
                else if (score.intValue() >= 8 & score.intValue() <= 14) {
                    return BodyDescriptors.hipLabels[5];
                }
            }
            if (height >= 176.0) {
                if (score.intValue() <= 1) {
                    return BodyDescriptors.hipLabels[6];
                }
                else if (score.intValue() > 1 & score.intValue() <= 8) {
                    return BodyDescriptors.hipLabels[7];
                }
                else if (score.intValue() >= 8 & score.intValue() <= 14) {
                    return BodyDescriptors.hipLabels[8];
                }
            }
        }
        return "Unknown";
    }

    public static String classifyLetterStyle(double height, double waist, double hip, boolean isMale) {
        Integer value = BodyDescriptors.computeSizeIndex(waist, hip);
        // Only men with a positive height and a positive size index get a label; everyone else
        // gets an empty string.
        if (height > 0.0 && value > 0 && isMale) {
            String result;
            // Height bands split at 166, 174, 182 and 190 (inclusive) choose frameSideLabels 0 to
            // 4, and the result starts with a space.
            if (height < 166.0) {
               result = " " + BodyDescriptors.frameSideLabels[0];
            } else if (height < 174.0) {
               result = " " + BodyDescriptors.frameSideLabels[1];
            } else if (height < 182.0) {
               result = " " + BodyDescriptors.frameSideLabels[2];
            }  else if (height <= 190.0) {
               result = " " + BodyDescriptors.frameSideLabels[3];
            } else {
               result = " " + BodyDescriptors.frameSideLabels[4];
            }
            // An index below 16 appends frameSuffixLabels[0], and 16 or more appends
            // frameSuffixLabels[1]. For example, height 178 with index 10 gives " " +
            // frameSideLabels[2] + " " + frameSuffixLabels[0].
            if (value < 16) {
                return result + " " + BodyDescriptors.frameSuffixLabels[0];
            } else if (value >= 16) {
                return result + " " + BodyDescriptors.frameSuffixLabels[1];
            }
        }
        return "";
    }

    public static String formatAlignmentLabel(double height, double waist, double hip, boolean isMale) {
        // Chooses the same labels as classifyLetterStyle, but the result has no leading space.
        Integer value = BodyDescriptors.computeSizeIndex(waist, hip);
        String result = "";
        // Only computed for men
        if (height > 0.0 && value > 0 && isMale) {
            String frontLabel;
            if (height < 166.0) {
                frontLabel = BodyDescriptors.frameSideLabels[0];
            } else if (height < 174.0) {
                frontLabel = BodyDescriptors.frameSideLabels[1];
            } else if (height < 182.0) {
                frontLabel = BodyDescriptors.frameSideLabels[2];
            } else if (height <= 190.0) {
                frontLabel = BodyDescriptors.frameSideLabels[3];
            } else {
                frontLabel = BodyDescriptors.frameSideLabels[4];
            }
            result += frontLabel;
            if (value < 16) {
                String suffixLabel = BodyDescriptors.frameSuffixLabels[0];
                result += " " + suffixLabel;
            } else if (value >= 16) {
                String suffixLabel = BodyDescriptors.frameSuffixLabels[1];
                result += " " + suffixLabel;
            }
        }
        return result;
    }

    public static String classifyLetterGrade(double height, double waist, double hip, boolean isMale) {
        Integer score = BodyDescriptors.computeSizeIndex(waist, hip);
        // A non-positive height or index gives "Unknown". Indices beyond the top band also fall
        // through to it.
        if (height > 0.0 && score > 0) {
            if (isMale) {
                // Male bands are 17–22 for Y, 12–16 for A, 7–11 for B and 2–6 for C. For example,
                // an index of 14 gives "A", while 1 or 23 gives "Unknown".
                if (score > 16 && score <= 22) {
                    return "Y";
                }
                if (score > 11 && score <= 16) {
                    return "A";
                }
                if (score > 6 && score <= 11) {
                     return "B";
                }
                if (score >= 2 && score <= 6) {
                    return "C";
                }
            } else {
                // Female bands sit two higher: 19–24 for Y, 14–18 for A, 9–13 for B and 4–8 for C.
                if (score > 18 && score <= 24) {
                    return "Y";
                }
                if (score > 13 && score <= 18) {
                    return "A";
                }
                if (score > 8 && score <= 13) {
                    return "B";
                }
                if (score > 3 && score <= 8) {
                    return "C";
                }
            }
        }
        return "Unknown";
    }

    public static String lookupChestLabel(double value) {
        // Math.floor is used rather than an int cast so that 145 gives −1 and "Unknown"; a cast
        // would truncate −0.6 to 0 and return the first label. Each label spans 5 units from 148,
        // so 160 gives floor(2.4) = 2.
        Integer idx = (int) Math.floor((value - 148.0) / 5.0);
        return idx >= 0 && idx < BodyDescriptors.chestLabels.length ? BodyDescriptors.chestLabels[idx] : "Unknown";
    }

    public static String formatCompositeLabel(double height, double waist, double hip, double chest, boolean isMale) {
        // roundToMultiple(waist, 2) rounds to the nearest even number. For example, 73 gives 74
        // and 72.9 gives 72.
        Integer code = roundToMultiple(waist, 2);
        String shapeLabel = BodyDescriptors.jisBodyType(height, waist, hip, chest, isMale);
        String groupLabel = formatGroupLabel(height, isMale);
        // All three parts must be valid, or the result is empty. A waist code of 0 or less also
        // gives an empty result.
        return code > 0 && !shapeLabel.equals("Unknown") && !groupLabel.equals("Unknown") ? code + shapeLabel + groupLabel : "";
    }

    public static String lookupLetterSize(double value) {
        // Nine bands from 82 up to 110 map to ratioLabels 0 to 8. For example, 93 is not below 92
        // but is below 95, so it gets index 3. Values below 82, values of 110 or more, and NaN
        // give "Unknown".
        return value < 82.0 ? "Unknown" :
            (value < 87.0 ? BodyDescriptors.ratioLabels[0] :
            (value < 90.0 ? BodyDescriptors.ratioLabels[1] :
            (value < 92.0 ? BodyDescriptors.ratioLabels[2] :
            (value < 95.0 ? BodyDescriptors.ratioLabels[3] : 
            (value < 97.0 ? BodyDescriptors.ratioLabels[4] : 
            (value < 100.0 ? BodyDescriptors.ratioLabels[5] : 
            (value < 102.0 ? BodyDescriptors.ratioLabels[6] : 
            (value < 105.0 ? BodyDescriptors.ratioLabels[7] : 
            (value < 110.0 ? BodyDescriptors.ratioLabels[8] : 
            "Unknown")))))))));
    }

    public static String lookupLetterSizeD(double value) {
        // Bands from 72 up to 108 alternate between wide ranges and one-unit ranges (79–80, 86–87,
        // 93–94, 100–101). For example, 90 gives ratioLabels[4].
        return value < 72.0 ? "Unknown" :
            (value < 79.0 ? BodyDescriptors.ratioLabels[0] :
            (value < 80.0 ? BodyDescriptors.ratioLabels[1] :
            (value < 86.0 ? BodyDescriptors.ratioLabels[2] : 
            (value < 87.0 ? BodyDescriptors.ratioLabels[3] :
            (value < 93.0 ? BodyDescriptors.ratioLabels[4] :
            (value < 94.0 ? BodyDescriptors.ratioLabels[5] : 
            (value < 100.0 ? BodyDescriptors.ratioLabels[6] :
            (value < 101.0 ? BodyDescriptors.ratioLabels[7] : 
            (value < 108.0 ? BodyDescriptors.ratioLabels[8] : 
            "Unknown")))))))));
    }

    public static String formatGroupLabel(double height, boolean isMale) {
        if (isMale) {
            if (height >= 150.0 && height <= 190.0) {
                // Men get a number string: (height − 145) / 5, truncated. For example, 150 gives
                // "1", 172 gives "5" and 190 gives "9". Heights outside 150 to 190 reach
                // "Unknown".
                return "" + (int) ((height - 145.0) / 5.0);
            }
        } else {
            // Women get one of four 8-unit bands from 142 up to 174; other heights give "Unknown".
            if (height >= 142.0 && height < 150.0) {
                return BodyDescriptors.ratingLabels[0];
            }
            if (height >= 150.0 && height < 158.0) {
                return BodyDescriptors.ratingLabels[1];
            }
            if (height >= 158.0 && height < 166.0) {
                return BodyDescriptors.ratingLabels[2];
            }
            if (height >= 166.0 && height < 174.0) {
                return BodyDescriptors.ratingLabels[3];
            }
        }
        return "Unknown";
    }

    public static String formatAgeHeightLabel(double value, boolean isMale) {
        if (value > 0.0 && isMale) {
            // Inches are truncated, reduced by 32 and halved with integer division. For example,
            // 180 cm is 70.87 inches, truncated to 70, giving 19. Division truncates toward zero,
            // so 31 inches still yields index 0, and the "<" form starts at 30 inches.
            int idx = ((int) (value / 2.54) - 32) / 2;
            if (idx < 0) {
                return "<" + BodyDescriptors.heightRangeLabels[0];
            }
            if (idx >= BodyDescriptors.heightRangeLabels.length) {
                // Heights above the top of the table get ">" plus the last label rather than an
                // exception.
                return ">" + BodyDescriptors.heightRangeLabels[BodyDescriptors.heightRangeLabels.length - 1];
            }
            return BodyDescriptors.heightRangeLabels[idx];
        } else {
            return "";
        }
    }

    public static String classifyBodyType(double height, double waist, double hip, double chest, boolean isMale) {
        String result;
        if (isMale) {
           // Male heights from 145 to 155 have one waist and hip window. Heights below 145 fail
           // this test and are handled by the next branch, along with heights up to 165.
           if (height >= 145 && height <= 155) {
              result = (waist >= 80 && waist <= 88) && (hip >= 68 && hip <= 76)
                 ? BodyDescriptors.compositeLabels[0]
                    : "Unknown";
           } else if (height <= 165) {
              // This branch also takes heights below 145. Its first window gives
              // compositeLabels[1] at any of those heights, while its second window is limited to
              // heights above 155.
              result = (waist >= 80 && waist <= 88) && (hip >= 68 && hip <= 76)
                 ? BodyDescriptors.compositeLabels[1]
                 : (height > 155 && height <= 165) && (waist > 88 && waist <= 96) && (hip > 76 && hip <= 84)
                    ? BodyDescriptors.compositeLabels[2]
                    : "Unknown";
           } else if (height <= 175) {
              // Windows are tried in order of size. For example, 170 with waist 92 and hip 80
              // misses the first window and returns compositeLabels[4].
              result = (waist >= 80 && waist <= 88) && (hip >= 68 && hip <= 76)
                 ? BodyDescriptors.compositeLabels[3]
                 : (waist > 88 && waist <= 96) && (hip > 76 && hip <= 84)
                    ? BodyDescriptors.compositeLabels[4]
                    : (waist > 96 && waist <= 104) && (hip > 84 && hip <= 94)
                       ? BodyDescriptors.compositeLabels[5]
                       : "Unknown";
           } else if (height <= 185) {
              result = (waist >= 88 && waist <= 96) && (hip >= 76 && hip <= 84)
                 ? BodyDescriptors.compositeLabels[6]
                 : (waist > 96 && waist <= 104) && (hip > 84 && hip <= 94)
                    ? BodyDescriptors.compositeLabels[7]
                    : (waist > 104 && waist <= 112) && (hip > 94 && hip <= 104)
                       ? BodyDescriptors.compositeLabels[8]
                       : "Unknown";
           } else {
              // Above 185, only heights up to 195 that fit the single window get a label.
              result = height <= 195 && (waist >= 96 && waist <= 104) && (hip >= 84 && hip <= 94)
                 ? BodyDescriptors.compositeLabels[9]
                 : "Unknown";
           }
       } else {
            // The female label joins the number from BodyDescriptors.koreanSizeNumber with the
            // chest and waist labels and the height group. The group is dropped only when it is
            // exactly "R". Labels that are "Unknown" are included as they are, and only heights
            // from 150 to 190 get a result.
            String group = formatGroupLabel(height, false);
            String groupLabel = lookupLetterSize(chest);
            String groupMeasureLabel = lookupLetterSizeD(waist);
            Integer ratio = BodyDescriptors.koreanSizeNumber(waist, chest);
            if(height >= 150 && height <= 190) {
                result = ratio + groupLabel + " - " + groupMeasureLabel + " - " + (group.equals("R") ? "" : group);
            } else {
                result = "Unknown";
            }
       }
       return result;
    }

    public static String classifyShapeCode(double height, double waist, double hip, double chest, boolean isMale) {
        if (height > 0.0 && waist > 0.0 && hip > 0.0 && chest > 0.0) {
            // The differences are taken in inches, the unit of the thresholds below.
            Double difference = (waist - height) / 2.54;
            // value is the negation of difference; keeping both lets each test below use positive
            // thresholds.
            Double value = (height - waist) / 2.54;
            Double value2 = (waist - hip) / 2.54;
            Double difference2 = (height - hip) / 2.54;
            // chest over hip is the only ratio, and its 1.193 threshold splits two of the tests
            // below.
            Double value3 = chest / hip;
            // Only the non-male path assigns a label, so men always receive an empty string.
            if (!isMale) {
                // Tests run in order and the first match wins. With arguments 96, 74, 100 and 84:
                // difference is −8.66, value 8.66, value2 −10.24, difference2 −1.57 and value3
                // 0.84. Tests one to four fail, and the fifth (value at least 3.6 with difference2
                // below 9) returns ratioShapeLabels[4].
                if (difference <= 1.0 && value < 3.6 && (value2 >= 9.0 || difference2 >= 10.0)) {
                    return BodyDescriptors.ratioShapeLabels[0];
                }
                if (value >= 3.6 && value < 10.0 && difference2 >= 9.0 && value3 < 1.193) {
                    return BodyDescriptors.ratioShapeLabels[1];
                }
                if (difference > 1.0 && difference < 10.0 && value2 >= 9.0) {
                    return BodyDescriptors.ratioShapeLabels[2];
                }
                if (value > 2.0 && difference2 >= 7.0 && value3 >= 1.193) {
                    return BodyDescriptors.ratioShapeLabels[3];
                }
                if (value >= 3.6 && difference2 < 9.0) {
                    return BodyDescriptors.ratioShapeLabels[4];
                }
                if (difference >= 3.6 && value2 < 9.0) {
                    return BodyDescriptors.ratioShapeLabels[5];
                }
                if (difference < 3.6 && value < 3.6 && value2 < 9.0 && difference2 < 10.0) {
                    return BodyDescriptors.ratioShapeLabels[6];
                }
            }
        }
        return "";
    }

    public static String classifyHipShape(double height, double waist, double hip, double chest) {
        Double waistChestDiff = waist - chest;
        Double heightHipDiff = height - hip;
        Integer value = BodyDescriptors.computeSizeIndex(waist, hip);
        String common;
        // The lowercase suffix is chosen first. It is "d" when height minus hip exceeds both the
        // size index and waist minus chest, and "r" when waist minus chest exceeds height minus
        // hip. Otherwise it is "b" for a negative index and "i" for anything else.
        if (heightHipDiff > value && heightHipDiff > waistChestDiff) {
            common = "d";
        } else if(waistChestDiff > heightHipDiff) {
            common = "r";
        } else if (value < 0) {
            common = "b";
        } else {
            common = "i";
        }
        // The suffix is worked out before this guard, but a non-positive height, waist or hip
        // still returns an empty string.
        if (height > 0.0 && waist > 0.0 && hip > 0.0) {
            // Letters are tried in order: O when hip exceeds both waist and height, V when waist
            // exceeds height, and H when the index over waist is below 0.116. After that, A and X
            // are chosen by comparing the index with 5. An index of exactly 5 with height minus
            // hip above 5 fits neither and yields the fallback text.
            return (hip > waist && hip > height)  ? "O"+common :
                    (waist > height ? "V"+common :
                    (value / waist < 0.116 ? "H"+common :
                    (heightHipDiff > 5 && value < 5 ? "A"+common :
                    (value > 5 && heightHipDiff > 5 ? "X"+common :
                     "either: {A,X,H,V,O} + " + common))));        }
        return "";
    }

    public static String classifyShape(double height, double hip, double waist, boolean isMale) {
        if (height > 0.0 && hip > 0.0 && waist > 0.0) {
            // Four ratios are built from the three girths. The male rules use ratio and ratio2,
            // and the female rules use all four.
            Double ratio = height / waist;
            Double ratio2 = hip / waist;
            Double ratio3 = waist / height;
            Double ratio4 = waist / hip;
            if (isMale) {
                // Rules run in order. A man with 110, 130 and 100 has ratio2 of 1.3 and ratio of
                // exactly 1.1, so neither of the first two rules fires. None of the others fits
                // either, so the result is "Other".
                if (ratio2 > 1.2 && ratio > 1.1) {
                    return "Trapezoid";
                }
                if (ratio2 > 1.2 && ratio < 1.1) {
                    return "Inverted Triangle";
                }
                if (height > waist && waist > hip) {
                    return "Triangle";
                }
                if (ratio2 <= 1.2 && ratio <= ratio2) {
                    return "Rectangle";
                }
                if (ratio2 <= 1.2 && ratio > ratio2) {
                    return "Inverted Trapezoid";
                }
                if (height < waist && hip < waist) {
                    return "Oval";
                }
            } else {
                // For women the thresholds are 0.75 and 1.25. With 90, 100 and 70, ratio3 is 0.78
                // but ratio4 is 0.70, which rules out apple and pear. Neither difference test
                // passes, and ratio2 of 1.43 gives "goblet".
                if (ratio3 > 0.750000 && ratio4 > 0.750000) {
                    return "apple";
                }
                if (ratio > 1.250000 && ratio4 > 0.750000) {
                    return "pear";
                }
                // The first match wins. Each difference test holds when the two girths are within
                // 5 cm of each other.
                if ((ratio3 < 0.750000 && ratio4 < 0.750000) || (waist - height < 5.0 && height - waist < 5.0)) {
                    return "hourglass";
                }
                if ((ratio3 > 0.750000 && ratio4 > 0.750000) || (hip - height < 5.0 && height - hip < 5.0)) {
                    return "column";
                }
                if (ratio2 > 1.250000 || ratio3 > 0.750000) {
                    return "goblet";
                }
            }
        }
        return "Other";
    }

    public static Double fvcJhh(double height, int ageYears, boolean isMale) {
       // Height is converted to inches and there is no guard, so small heights or large ages give
       // negative values. For a male of 175 cm at age 30: 0.1626 × 68.90 − 0.93 − 5.335 = 4.94.
       return isMale ? 0.1626 * height / 2.54 - 0.0310 * (double) ageYears - 5.3350 : 0.1321 * height / 2.54 - 0.0180 * (double) ageYears - 4.3600;
    }

    public static Double fvcCherniak(double height, int ageYears, boolean isMale) {
        // Same linear form in inches and age as fvcJhh, with different coefficients for each sex.
        return isMale ? 0.1672 * height / 2.54 - 0.02954 * (double) ageYears - 5.12451 : 0.1411 * height / 2.54 - 0.00793 * (double) ageYears - 4.89036;
    }

    public static Double fvcMorris(double height, int ageYears, boolean isMale) {
        // Same linear form in inches; the parentheses only group each branch.
        return isMale ? (0.1481 * height / 2.54 - 0.025 * (double) ageYears - 4.241) : (0.1151 * height / 2.54 - 0.024 * (double) ageYears - 2.852);
    }

    public static Double fvcKnudson(double height, int ageYears, boolean isMale) {
        // The formula changes with age. Men over 24 and women over 19 use the adult coefficients,
        // and younger people use a second set.
        return isMale ? (ageYears > 24 ? (0.1651 * height / 2.54 - 0.029 * (double) ageYears - 5.459) : (0.127 * height / 2.54 - 0.078 * (double) ageYears - 5.508)) : (ageYears > 19 ? (0.09398 * height / 2.54 - 0.022 * (double) ageYears - 1.774) : (0.08382 * height / 2.54 - 0.092 * (double) ageYears - 3.469));
    }

    public static Double fvcHankinson(double height, int ageYears, boolean isMale) {
        // Height enters squared and raw, not in inches, and age also enters squared. Men under 20
        // use a second set of coefficients, and women under 18 get 0.0. For a male of 175 cm at
        // age 30: −0.1933 + 0.0192 − 0.2421 + 5.7091 = 5.29.
        if (isMale) {
            if (ageYears >= 20) {
                return -0.1933 + (0.00064 * (double) ageYears) - (0.000269 * (double) ageYears * (double) ageYears) + (0.00018642 * height * height);
            } else {
                return -0.2584 - (0.20415 * (double) ageYears) + (0.010133 * (double) ageYears * (double) ageYears) + (0.00018642 * height * height);
            }
        } else if (ageYears >= 18) {
            return -0.356 + (0.0187 * (double) ageYears) - (0.000382 * (double) ageYears * (double) ageYears) + (0.00014815 * height * height);
       } else {
          return 0.0;
       }
    }

    public static Double fvcCrapo(double height, int ageYears, boolean isMale) {
        // Same linear form in inches as fvcJhh.
        return (isMale ? (0.1524 * height / 2.54 - 0.0214 * (double) ageYears - 4.65) : (0.124714 * height / 2.54 - 0.0216 * (double) ageYears - 3.59));
    }

    public static Double fev1Hankinson(double height, int ageYears, boolean isMale) {
        if (isMale) {
            // Splits at age 20 for men and 18 for women, as fvcHankinson does; women under 18 get
            // 0.0.
            return ageYears >= 20
                ? (0.5536 - (0.01303 * (double) ageYears) - (0.000172 * (double) ageYears * (double) ageYears) + (0.00014098 * height * height))
                : (-0.7453 - (0.04106 * (double) ageYears) + (0.004477 * (double) ageYears * (double) ageYears) + (0.00014098 * height * height));
        } else {
            return ageYears >= 18 ? (0.4333 - (0.00361 * (double) ageYears) - (0.000194 * (double) ageYears * (double) ageYears) + (0.00011496 * height * height)) : 0.0;
        }
    }

    public static Double fev1Knudson(double height, int ageYears, boolean isMale) {
        // Splits at the same ages as fvcKnudson. The younger formulas add the age term rather than
        // subtracting it.
        return isMale ? (ageYears > 24 ? (0.1321 * height / 2.54 - 0.027 * (double) ageYears - 4.203) : (0.11684 * height / 2.54 + 0.045 * (double) ageYears - 4.808)) : (ageYears > 19 ? (0.06858 * height / 2.54 - 0.021 * (double) ageYears - 0.794) : (0.06858 * height / 2.54 + 0.085 * (double) ageYears - 2.703));
    }

    public static Double fev1KnudsonA(double height, int ageYears) {
        // A single formula for both sexes, with height taken raw rather than in inches.
        return (0.0665 * height) - (0.029 * (double) ageYears) - 6.5225;
    }

    public static Double fev1KnudsonB(double height, int ageYears) {
        // Sex-free like fev1KnudsonA, with raw height.
        return (0.052 * height) - (0.027 * (double) ageYears) - 4.2;
    }

    public static Double fev1Crapo(double height, int ageYears, boolean isMale) {
        // Same linear form in inches for each sex.
        return isMale ? (0.1052 * height / 2.54 - 0.0244 * (double) ageYears - 2.19) : (0.086868 * height / 2.54 - 0.0255 * (double) ageYears - 1.578);
    }

    public static Double fev1CrapoA(double height, int ageYears) {
        // Sex-free, with raw height.
        return (0.0414 * height) - (0.024 * (double) ageYears) - 2.205;
    }

    public static Double fev1Morris(double height, int ageYears, boolean isMale) {
        // Height is converted to inches.
        return isMale ? (0.0919 * height / 2.54 - 0.032 * (double) ageYears - 1.26) : (0.0889 * height / 2.54 - 0.025 * (double) ageYears - 1.931);
    }

    public static Double fev1MorrisB(double height, int ageYears, boolean isMale) {
        // The height coefficients are those of fev1Morris divided by 2.54 (0.0919 / 2.54 = 0.0362
        // and 0.0889 / 2.54 = 0.035). Raw height therefore gives the same results to within
        // rounding.
        return isMale ? (0.0362 * height) - (0.032 * (double) ageYears) - 1.26 : (0.035 * height) - (0.025 * (double) ageYears) - 1.931;
    }

    public static Double fev1Cherniak(double height, int ageYears, boolean isMale) {
        // Height is converted to inches; percentRatioI divides this by fvcCherniak.
        return isMale ? (0.1149 * height / 2.54 - 0.03509 * (double) ageYears - 2.59946) : (0.1034 * height / 2.54 - 0.02147 * (double) ageYears - 2.56958);
    }

    public static Double fev1Cherniack(double height, int ageYears) {
        // Sex-free, with raw height.
        return (0.0359 * height) - (0.023 * (double) ageYears) - 1.51;
    }

    public static Double fev1Jhn(double height, int ageYears, boolean isMale) {
        // Scales fvcJhh by the age-based percentage. For example, age 30 gives 85.4 percent, and
        // 0.854 × 4.94 = 4.22 for a male of 175 cm.
        return (fev1PctJhn(ageYears) / 100.0) *  fvcJhh(height, ageYears, isMale);
    }

    public static double fev1FvcRaceFactor(int ageYears, boolean isMale) {
        // The ageYears argument selects by exact value. 0 gives 1.0, 1 to 4 and 5 to 6 share
        // sex-specific factors, and 7 has its own. 8 or more, or any negative value, falls to
        // 1.011.
        switch(ageYears) {
            case 0:
                return 1.000000;
            case 1:
            case 2:
            case 3:
                return isMale ? 1.006000 : 1.008000;
            case 4:
                return isMale ? 1.006000 : 1.008000;
            case 5:
            case 6:
                return isMale ? 1.011000 : 1.009000;
            case 7:
                return isMale ? 1.029000 : 1.028000;
            case 8:
            case 9:
            case 10:
            case 11:
                return 1.011000;
            default:
                return 1.011000;
        }
    }

    public static double fvcRaceFactor(int ageYears, boolean isMale) {
        // Same case layout as fev1FvcRaceFactor, with smaller factors. Any value of 8 or more, or
        // a negative one, gives 0.921.
        switch(ageYears) {
            case 0:
                return 1.000000;
            case 1:
            case 2:
            case 3:
                return isMale ? 0.856000 : 0.845000;
            case 4:
                return isMale ? 0.856000 : 0.845000;
            case 5:
            case 6:
                return isMale ? 0.979000 : 0.964000;
            case 7:
                return isMale ? 0.843000 : 0.877000;
            case 8:
            case 9:
            case 10:
            case 11:
                return 0.921000;
            default:
                return 0.921000;
        }
    }

    public static double fev1RaceFactor(int ageYears, boolean isMale) {
        // Same layout again. Values of 8 or more, or negative values, give 0.932.
        switch(ageYears) {
            case 0:
                return 1.000000;
            case 1:
            case 2:
            case 3:
                return isMale ? 0.862000 : 0.853000;
            case 4:
                return isMale ? 0.862000 : 0.853000;
            case 5:
            case 6:
                return isMale ? 0.993000 : 0.973000;
            case 7:
                return isMale ? 0.870000 : 0.903000;
            case 8:
            case 9:
            case 10:
            case 11:
                return 0.932000;
            default:
                return 0.932000;
        }
    }

    public static Double computeLinearA(double height, double weight, int ageYears) {
        // Linear in raw height, age and weight, with no guard.
        return (0.019 * height) - (0.045 * (double) ageYears) + (0.021 * weight) + 0.9;
    }

    public static Double computeLinearB(double height, int ageYears) {
        // Uses height in inches, age times 31 in int arithmetic, and divides the sum by 1000. For
        // 175 cm at age 30: (5856.3 − 930 − 897) / 1000 = 4.03.
        return (85.0 * height / 2.54 - ageYears * 31 - 897.0) / 1000.0;
    }

    public static Double computeRegressionK(double height, int ageYears) {
        // computeRegressionK through computeRegressionAA share the shape slope × height − slope ×
        // age − constant, with raw height and no guard. Only the coefficients differ.
        return (0.037 * height) - (0.031 * (double) ageYears) - 1.501;
    }

    public static Double computeRegressionL(double height, int ageYears) {
        return (0.0422 * height) - (0.034 * (double) ageYears) - 2.14;
    }

    public static Double computeRegressionM(double height, int ageYears) {
        return (0.029 * height) - (0.028 * (double) ageYears) - 0.7;
    }

    public static Double computeRegressionN(double height, int ageYears) {
        return (0.036 * height) - (0.027 * (double) ageYears) - 1.65;
    }

    public static Double computeRegressionO(double height, int ageYears) {
        return (0.037 * height) - (0.028 * (double) ageYears) - 1.59;
    }

    public static Double computeRegressionP(double height, int ageYears) {
        return 0.0405 * height - 0.0310 * (double) ageYears - 2.10;
    }

    public static Double computeRegressionQ(double height, int ageYears) {
        return 0.0406 * height - 0.0380 * (double) ageYears - 2.00;
    }

    public static Double computeRegressionR(double height, int ageYears) {
        return 0.0417 * height - 0.0400 * (double) ageYears - 2.17;
    }

    public static Double computeRegressionS(double height, int ageYears) {
        return 0.0543 * height - 0.0273 * (double) ageYears - 3.98;
    }

    public static Double computeRegressionT(double height, int ageYears) {
        return 0.0456 * height - 0.0286 * (double) ageYears - 2.75;
    }

    public static Double computeRegressionU(double height, int ageYears) {
        return 0.0362 * height - 0.0310 * (double) ageYears - 1.41;
    }

    public static Double computeRegressionV(double height, int ageYears) {
        return 0.0346 * height - 0.0330 * (double) ageYears - 1.12;
    }

    public static Double computeRegressionW(double height, int ageYears) {
        return 0.0566 * height - 0.0230 * (double) ageYears - 4.93;
    }

    public static Double computeRegressionX(double height, int ageYears) {
        return 0.0494 * height - 0.0275 * (double) ageYears - 3.5763;
    }

    public static Double computeRegressionY(double height, int ageYears) {
        return 0.0499 * height - 0.0211 * (double) ageYears - 3.837;
    }

    public static Double computeRegressionZ(double height, int ageYears) {
        return 0.03961 * height - 0.0330 * (double) ageYears - 1.558;
    }

    public static Double computeRegressionAA(double height, int ageYears) {
        return 0.0437 * height - 0.0374 * (double) ageYears - 2.2732;
    }

    public static Double computeRegressionAB(double height, int ageYears) {
        // Unlike its linear siblings, age enters both linearly with a positive sign and squared
        // with a negative one.
        return 0.0453 * height + 0.00895 * (double) ageYears - 0.000489 * (double) ageYears * (double) ageYears - 3.445;
    }

    public static Double fvcPredictedHankinson(double height, int ageYears, boolean isMale) {
        // The Predicted and Lln forms of each quantity share the age terms and constants and
        // differ only in the height-squared coefficient. For a man of 175 cm the gap is
        // (0.00018642 − 0.00015695) × 30625 = 0.90.
        return isMale ? 0.00018642 * height * height + 0.00064 * ageYears - 0.000269 * ageYears * ageYears - 0.1933 : 0.00014815 * height * height + 0.0187 * ageYears - 0.000382 * ageYears * ageYears - 0.356;
    }

    public static Double fvcLlnHankinson(double height, int ageYears, boolean isMale) {
        // Its height-squared coefficient is smaller than in fvcPredictedHankinson, so the result
        // is lower for any non-zero height.
        return isMale ? 0.00015695 * height * height + 0.00064 * ageYears - 0.000269 * ageYears * ageYears - 0.1933 : 0.00012198 * height * height + 0.0187 * ageYears - 0.000382 * ageYears * ageYears - 0.356;
    }

    public static Double fev1PredictedHankinson(double height, int ageYears, boolean isMale) {
        // Quadratic in age with raw squared height. It differs from fev1LlnHankinson only in that
        // height-squared coefficient.
        return isMale ? 0.00014098 * height * height + 0.01303 * (double) ageYears - 0.000172 * (double) ageYears * (double) ageYears - 0.5536 : 0.00011496 * height * height + 0.00361 * (double) ageYears - 0.000194 * (double) ageYears * (double) ageYears - 0.4333;
    }

    public static Double fev1LlnHankinson(double height, int ageYears, boolean isMale) {
        // Has a smaller height-squared coefficient than fev1PredictedHankinson, with the same
        // other terms.
        return isMale ? 0.00011067 * height * height + 0.01303 * (double) ageYears - 0.000172 * (double) ageYears * (double) ageYears - 0.5536 : 0.00009283 * height * height + 0.00361 * (double) ageYears - 0.000194 * (double) ageYears * (double) ageYears - 0.4333;
    }

    public static Double fev6PredictedHankinson(double height, int ageYears, boolean isMale) {
        // Same construction, applied to the third pair of quadratic formulas.
        return isMale ? 0.00018188 * height * height + 0.00842 * (double) ageYears - 0.000223 * (double) ageYears * (double) ageYears - 0.1102 : 0.00014395 * height * height + 0.01317 * (double) ageYears - 0.000352 * (double) ageYears * (double) ageYears - 0.1373;
    }

    public static Double fev6LlnHankinson(double height, int ageYears, boolean isMale) {
        // The Lln form of fev6PredictedHankinson, again with only the height-squared coefficient
        // lowered.
        return isMale ? 0.00015323 * height * height + 0.00842 * (double) ageYears - 0.000223 * (double) ageYears * (double) ageYears - 0.1102 : 0.00011827 * height * height + 0.01317 * (double) ageYears - 0.000352 * (double) ageYears * (double) ageYears - 0.1373;
    }

    public static Double fvcLanghammar(double height, int ageYears, boolean isMale) {
        // The exponential of a log-linear sum is a power law in height. For men it is e to the
        // −12.396, times height to the 2.7333, times e to the −5.92e−05 × age². A zero height
        // makes Math.log −Infinity and the result 0.0; a negative height gives NaN.
        return isMale ? Math.exp(-12.396 + 2.7333 * Math.log(height) - 5.92e-05 * ageYears * ageYears) : Math.exp(-9.851 + 2.189 * Math.log(height) - 0.000143 * ageYears * ageYears + 0.006439 * ageYears);
    }

    public static Double computeRegressionAA_exp(double height, int ageYears, boolean isMale) {
        // Same construction as fvcLanghammar with different coefficients. The female branch again
        // has a linear age term.
        return isMale ? Math.exp(-10.556 + 2.342 * Math.log(height) - 6.85e-05 * ageYears * ageYears) : Math.exp(-9.091 + 2.004 * Math.log(height) - 0.000163 * ageYears * ageYears + 0.007237 * ageYears);
    }

    public static Double vcHedenstrom(double height, int ageYears, boolean isMale) {
        // Height divided by 100 is in metres, and both sexes have an age-squared term.
        return isMale ? (7.52 * height / 100.0 + (0.0471 * (double) ageYears) - (0.000685 * (double) ageYears * (double) ageYears) - 8.56) : (5.52 * height / 100.0 - (0.0119 * (double) ageYears) - (0.000145 * (double) ageYears * (double) ageYears) - 4.329);
    }

    public static Double fvcHedenstrom(double height, int ageYears, boolean isMale) {
        // Same form as vcHedenstrom, with slightly different coefficients.
        return isMale ? (7.44 * height / 100.0 + (0.0467 * (double) ageYears) - (0.000705 * (double) ageYears * (double) ageYears) - 8.44) : (5.45 * height / 100.0 - (0.0143 * (double) ageYears) - (0.000118 * (double) ageYears * (double) ageYears) - 4.205);
    }

    public static Double fev1Hedenstrom(double height, int ageYears, boolean isMale) {
        // The female formula is linear in age, with no squared term.
        return isMale ? (5.09 * height / 100.0 + (0.0145 * (double) ageYears) - (0.000406 * (double) ageYears * (double) ageYears) - 4.67) : (2.58 * height / 100.0 - (0.0281 * (double) ageYears) + 0.13);
    }

    public static Double fev1SexBerglund(double height, int ageYears, boolean isMale) {
        // Uses height in metres and a linear age term for both sexes.
        return isMale ? (3.44 * height / 100.0 - (0.033 * (double) ageYears) - 1.0) : (2.67 * height / 100.0 - (0.027 * (double) ageYears) - 0.54);
    }

    public static Double fvcSexBerglund(double height, int ageYears, boolean isMale) {
        // Same form as fev1SexBerglund.
        return isMale ? (4.81 * height / 100.0 - (0.0200 * (double) ageYears) - 2.81) : (4.04 * height / 100.0 - (0.022 * (double) ageYears) - 2.35);
    }

    public static Double fev1Berglund(double height, int ageYears) {
        // Sex-free, with height in metres; the int age is widened when multiplied by 0.036.
        return 3.75 * height / 100.0 - 0.036 * ageYears - 1.09;
    }

    public static Double fev1Smolej(double height, int ageYears) {
        // Sex-free like fev1Berglund, but with a positive constant.
        return 2.7 * height / 100.0 - 0.032 * ageYears + 0.6;
    }

    public static Double estimateWeightedG(double height, int ageYears, int score, boolean isMale) {
        // Scores 1 to 4 scale the base by 0.87, and scores 5 to 12 scale it by 0.93. Zero,
        // negative values and anything above 12 return it unscaled. For example, a male of 175 at
        // age 30 gives 4.165, and score 3 makes it 3.623.
        switch(score) {
            case 0:
                return estimateLinearG(height, ageYears, isMale);
            case 1:
            case 2:
            case 3:
                return estimateLinearG(height, ageYears, isMale) * 0.870000;
            case 4:
                return estimateLinearG(height, ageYears, isMale) * 0.870000;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                return estimateLinearG(height, ageYears, isMale) * 0.930000;
            case 12:
                return estimateLinearG(height, ageYears, isMale) * 0.930000;
            default:
                return estimateLinearG(height, ageYears, isMale);
        }
    }

    public static Double estimateLinearG(double height, int ageYears, boolean isMale) {
        // Uses raw height, with the int age widened by the double slopes. For a male of 175 cm at
        // age 30: 7.527 − 0.87 − 2.492 = 4.165.
        return isMale ? 0.04301 * height - 0.029 * ageYears - 2.492 : 0.0395 * height - 0.025 * ageYears - 2.6;
    }

    public static Double estimateWeightedH(double height, int ageYears, int score, boolean isMale) {
        // Same score mapping as estimateWeightedG, applied to estimateLinearH.
        switch(score) {
            case 0:
                return estimateLinearH(height, ageYears, isMale);
            case 1:
            case 2:
            case 3:
                return estimateLinearH(height, ageYears, isMale) * 0.87d;
            case 4:
                return estimateLinearH(height, ageYears, isMale) * 0.87d;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                return estimateLinearH(height, ageYears, isMale) * 0.93d;
            case 12:
                return estimateLinearH(height, ageYears, isMale) * 0.93d;
            default:
                return estimateLinearH(height, ageYears, isMale);
        }
    }

    public static Double estimateLinearH(double height, int ageYears, boolean isMale) {
        // Uses raw height and age, with no guard.
        return isMale ? ((0.0576 * height) - (0.0269 * (double) ageYears) - 4.34) : ((0.0443 * height) - (0.0260 * (double) ageYears) - 2.89);
    }

    public static Double fev1PctJhn(int ageYears) {
        // Declines by 0.2 points a year from 91.4. For example, age 30 gives 85.4.
        return 91.4 - (0.2 * ageYears);
    }

    public static Double percentRatioI(double height, int ageYears, boolean isMale) {
        // The numerator and denominator are evaluated for the same inputs. Because this is double
        // division, a zero denominator gives Infinity or NaN rather than an exception.
        return fev1Cherniak(height, ageYears, isMale) / fvcCherniak(height, ageYears, isMale) * 100.0;
    }

    public static Double percentRatioJ(double height, int ageYears, boolean isMale) {
        // Same construction, using the Morris pair.
        return fev1Morris(height, ageYears, isMale) / fvcMorris(height, ageYears, isMale) * 100.0;
    }

    public static Double percentRatioK(double height, int ageYears, boolean isMale) {
        // Same construction, using the Knudson pair, which switch formulas at the same ages.
        return fev1Knudson(height, ageYears, isMale) / fvcKnudson(height, ageYears, isMale) * 100.0;
    }

    public static Double percentRatioL(double height, int ageYears, boolean isMale) {
        // Same construction, using the Crapo pair.
        return fev1Crapo(height, ageYears, isMale) / fvcCrapo(height, ageYears, isMale) * 100.0;
    }

    public static Double percentRatioM(double height, int ageYears, boolean isMale) {
        // For women under 18 both Hankinson formulas return 0.0, so this gives NaN.
        return fev1Hankinson(height, ageYears, isMale) / fvcHankinson(height, ageYears, isMale) * 100.0;
    }

    public static Double frcJhh(double height, boolean isMale) {
        if (isMale) {
            // Height is converted to inches, and neither sex has an age term.
            return 0.1295 * height / 2.54 - 5.19;
        } else {
            return 0.1220 * height / 2.54 - 5.01;
        }
    }

    public static Double rvJhh(double height, int ageYears, boolean isMale) {
        // Height is converted to inches, and the age term is added. For a male of 175 cm at age
        // 30: 4.733 + 0.51 − 3.447 = 1.796.
        return isMale ? (0.0687 * height / 2.54 + 0.017 * (double) ageYears - 3.447) : (0.0813 * height / 2.54 + 0.009 * (double) ageYears - 3.9);
    }

    public static Double rvCrapo(double height, int age, boolean isMale) {
        if (isMale) {
            // Height is converted to inches, with an added age term for each sex.
            return ((0.04953 * height / 2.54 + 0.0246 * (double) age - 2.683));
        }
        return ((0.025146 * height / 2.54 + 0.0216 * (double) age - 0.947));
    }

    public static Double tlcJhn(double height, int age, boolean isMale) {
        // The sum of rvJhh and fvcJhh. For a male of 175 cm at 30: 1.796 + 4.938 = 6.734.
        return rvJhh(height, age, isMale) + fvcJhh(height, age, isMale);
    }

    public static Double tlcCrapo(double height, int age, boolean isMale) {
        if (isMale) {
            // The female branch has no age term.
            return 0.20193 * height / 2.54 + 0.0032 * (double) age - 7.333;
        } else {
            return 0.14986 * height / 2.54 - 4.537;
        }
    }

    public static Double dlcoJhn(double height, int age, boolean isMale) {
        // Scales tlcJhn by a factor that falls 0.0246 per year. At age 30 the factor is 4.622,
        // giving 4.622 × 6.734 = 31.12 for the example above.
        return (5.36 - 0.0246 * (double) age) * tlcJhn(height, age, isMale);
    }

    public static Double dlcoCrapo(double height, int age, boolean isMale) {
        if (isMale) {
            // Height is converted to inches, with an age term for both sexes.
            return 1.0566 * height / 2.54 - 0.219 * (double) age - 26.34;
        } else {
            return .6502 * height / 2.54 - 0.144 * (double) age - 8.36;
        }
    }

    public static Double tbwWatson(double weight, double height, int age, boolean isMale) {
        if (isMale) {
            // The female branch ignores age. For a male of 70, 175, age 30: 2.447 − 2.747 + 18.795
            // + 23.534 = 42.03.
            return 2.447 - (0.09156*age) + (0.1074*height) + (0.3362*weight);
        } else {
            return -2.097 + 0.1069 * height + 0.2466 * weight;
        }
    }

    public static Double tbwBruce(double weight, double height, int age, boolean isMale) {
        if (isMale) {
            // Sex enters as 1 or 0 times 7.262, so for equal inputs the male result is 7.262 lower
            // than the female one.
            return 11.29 - (1 * 7.262) - (0.07408 * age) + (0.1158 * height) + (0.2837 * weight);
        } else {
            return 11.29 - (0 * 7.262) - (0.07408 * age) + (0.1158 * height) + (0.2837 * weight);
        }
    }

    public static Double tbwWatson2(double weight, int age, boolean isMale) {
        if (isMale) {
            // The female branch depends on weight only.
            return 20.03 - (0.1183 * age) + (0.3626 * weight);
        } else {
            return 14.460 + (0.2549 * weight);
        }
    }

    public static Double tbwForbes(double height) {
        // Cubic in height. For example, 175 cubed is 5,359,375; times 0.0000103 is 55.20, and
        // times 0.73 is 40.30.
        return 0.73 * (0.00001030*(Math.pow(height, 3)));
    }

    public static Double tbwOlsson(double weight, boolean isMale) {
        // Women get 0.0. A man of 70 gets 0.72 × (−1.976 + 63.49) = 44.29.
        return isMale ? 0.72 * (-1.9760 + 0.9070 * weight) : 0.0;
    }

    public static Double tbwDelwaideCrenier(double weight, boolean isMale) {
        // Only women with a positive weight get a value. For example, 60 gives 7.4 + 21.6 = 29.0.
        return weight > 0 && !isMale ? (7.4 + 0.36 * weight) : 0.0;
    }

    public static Double tbwLjunggren(double weight, boolean isMale) {
        // Any positive weight gets a value, with a separate line for each sex. Zero, negative or
        // NaN weight gives 0.0.
        return weight > 0 ? (isMale ? (8.2 + 0.51 * weight) : (13.13 + 0.26 * weight)) : 0.0;
    }

    // Female-only estimate with a separate formula above a BMI of 30
    public static Double tbwHankin(double weight, double height, boolean isMale) {
        if (!isMale && weight > 0.0 && height > 0.0) {
            // The BMI check reuses bodyMassIndex. For example, 60 kg at 165 cm has a BMI of 22.0,
            // below 30, giving 23.7 + 39.0 − 30.94 = 31.76.
            return bodyMassIndex(weight, height) < 30.0  ? (23.7 + 0.65 * weight - 0.1875 * height) : (-14.0 + 0.1636 * weight - 0.2271 * height);
        } else {
            return 0.0;
        }
    }

    public static Double tbwHumeWeyers(double weight, double height, boolean isMale) {
        // Linear in raw height and weight for each sex; age is not used.
        return isMale ? (-14.012934 + 0.194786 * height + 0.296785 * weight) : (-35.270121 + 0.34454 * height + 0.183809 * weight);
    }

    public static Double tbwHume(double weight, double height, boolean isMale) {
        if (isMale) {
            // The linear sum is scaled by 0.73 for each sex.
            return ((0.3281 * weight) + (0.3393 * height) - 29.5336)*.73;
        } else {
            return ((0.2957 * weight) + (0.4181 * height) - 43.2933)*.73;
        }
    }

    public static Double tbwBehnke(double height, boolean isMale) {
        // Grows with height squared. For example, a man of 175 cm gives 0.204 × 30625 × 0.72 / 100
        // = 44.98.
        return isMale ? 0.204 * height * height * .72 / 100.0 : 0.18 * height * height * .72 / 100.0;
    }

    public static Double tbwLjunggren2(double height) {
        // Height is taken in metres. For example, 175 gives 92.75 − 55.2 = 37.55.
        return height > 0 ? (53.0 * height / 100.0 - 55.2) : 0.0;
    }

    public static Double tbwSeitchik(double weight, boolean isMale) {
        // Only women with a positive weight get a value.
        return !isMale && weight > 0 ? 0.212 * weight + 18.7 : 0.0;
    }

    public static Double tbwLeeSongKim(double weight, double height, boolean isMale) {
        // Linear in raw height and weight for each sex.
        return isMale ? -28.3497 + 0.243057 * height + 0.366248 * weight : -26.6224 + 0.262513 * height + 0.232948 * weight;
    }

    public static Double tbwChertow(double weight, double height, int ageYears, boolean isMale, Boolean flag) {
        // Sex and the flag become 0 or 1 so they can switch terms on or off in the sum. Unboxing a
        // null flag throws NullPointerException.
        int isMaleI=isMale ? 1 : 0;
        int flagI= !flag ? 0 : 1;
        // Besides the linear terms, the sum has a weight-squared term and three products: sex with
        // age, age with weight, and height with weight.
        return 0.1126*weight*isMaleI + (-0.0749*ageYears -1.0178*isMaleI + 0.127*height - 0.04012056*weight + 0.579*flagI - 0.000672*weight*weight - 0.0349*isMaleI * ageYears) + 0.00104*ageYears*weight + 0.00186*height*weight;
    }

    public static Double tbwMellitsCheek(double weight, double height, int ageMonths, boolean isMale) {
        if (isMale) {
           // Age here is in months. Men under 35 months and women under 31 months get a value,
           // split on height at 132.7 and 110.8 respectively. Older children of either sex fall
           // through to 0.0.
           if (ageMonths < 35) {
              if (height <= 132.7) {
                  return -1.927 + 0.465 * weight + 0.045 * height;
              } else {
                  return -21.993 + 0.406 * weight + 0.209 * height;
              }
           }
        } else if (ageMonths < 31) {
           if (height <= 110.8) {
              return 0.076 + 0.507 * weight + 0.013 * height;
           } else {
              return -10.313 + 0.252 * weight + 0.154 * height;
           }
        }
        return 0.0;
    }

    public static Double tbwAthletesPlowman(double weight, double height, int ageMonths, boolean isMale) {
        // Only women under 20 by this month argument get a value.
        if( (ageMonths < 20) && !isMale ) {
           return -11.354 + 0.433 * weight + 0.126 * height;
        } else {
           return 0.0E+0000;
        }
    }

    public static Double tbwControlPlowman(double weight, double height, int ageYears, boolean isMale) {
        // Only women under 20 years get a value.
        return (!isMale && ageYears < 20) ? (-10.656 + 0.351 * weight + 0.133 * height) : 0.0E+0000;
    }

    public static Double tbwCheekGraystone(double weight, int ageYears, boolean isMale) {
        // Both sexes under 17 get a value that is linear in weight.
        return (ageYears < 17)? (isMale ? (0.611 * weight + 0.251) : (0.551 * weight + 1.244)) : 0.0E+0000;
    }

    public static Double icwCheekGraystone(double weight, int ageYears, boolean isMale) {
        // Only ages 5 to 16 get a value.
        return (ageYears >= 5 && ageYears < 17) ? (isMale ? (0.3236 * weight + 1.773) : (0.3288 * weight + .930)) : 0.0E+0000;
    }

    public static Double tbwDavies(double height, double weight, int ageYears, boolean isMale) {
        if (ageYears < 18){
            if (ageYears < 13) {
                // With an int age, below 0.25 means 0 or negative, so only those ages use the
                // height-only formula. Ages 1 to 12 use the 0.65 power of height × weight, and
                // ages 13 to 17 use the 0.69 power. Ages 18 and older get 0.0.
                if( ageYears < 0.25){
                    return 0.8870 * Math.pow(height, 0.83);
                }else if (isMale) {
                    return 0.08460 * Math.pow((height * weight), 0.65);
                } else {
                    return 0.08037 * Math.pow((height * weight), 0.65);
                }
            } else if (isMale) {
                return 0.0758 * Math.pow((height * weight), 0.69);
            } else {
                return 0.063672 * Math.pow((height * weight), 0.69);
            }
        }
        return 0.0E+0000;
    }

    public static Double tbwPierson(double weight, int ageYears, boolean isMale) {
        if (isMale) {
            // Under 16 gives 0.0 for both sexes. After that, men have brackets 16–30, 31–60 and
            // 61–90, and women have 16–30 and 31–90. Anyone 91 or older falls through to 0.0.
            if (ageYears < 16) {
                return 0.0E+0000;
            } else if (ageYears < 31) {
                return 13.26 + 0.404 * weight;
            } else if (ageYears < 61) {
                return 11.03 + 0.397 * weight;
            } else if (ageYears < 91) {
                return 12.02 + 0.343 * weight;
            }
        } else {
            if (ageYears < 16) {
                return 0.0E+0000;
            } else if (ageYears < 31) {
                return 11.63 + 0.318 * weight;
            } else if (ageYears < 91) {
                return 8.84 + 0.331 * weight;
            }
        }
        return 0.0E+0000;
    }

    public static Double icwPierson(double weight, int ageYears, boolean isMale) {
        // Under 20 gives 0.0, ages 20 to 60 use the 0.633 factor, ages 61 to 84 use the 0.571
        // factor, and 85 or older gives 0.0. For a male of 70 kg at 40, tbwPierson gives 38.82, so
        // the result is 24.57 − 2.67 = 21.90.
        if (ageYears < 20) {
            return 0.0E+0000;
        }
        if (ageYears < 61) {
            // Both branches reuse tbwPierson. For males over 90, that returns 0.0, so this gives
            // -2.06.
            return 0.633 * tbwPierson(weight, ageYears, isMale) - 2.67;
        } else if (ageYears < 85) {
            return 0.571 * tbwPierson(weight, ageYears, isMale) - 2.06;
        }
        return 0.0E+0000;
    }

    public static Double tbwMoore(double weight, int ageYears, boolean isMale) {
        // The percentage falls with age. For example, a man of 70 kg at 30 gives 0.01 × 70 × 64.9
        // = 45.43. Men aged 20 to 80 and women aged 19 to 78 get a value; other ages give 0.0.
        if (isMale) {
            if (ageYears < 20) {
                return 0.0E+0000;
            } else if (ageYears < 81) {
                return 0.01 * weight * (70.3 - 0.18 * ageYears);
            }
        } else {
            if (ageYears < 19) {
                return 0.0E+0000;
            } else if (ageYears < 79) {
                return 0.01 * weight * (67.8 - 0.24 * ageYears);
            }
        }
        return 0.0E+0000;
    }

    public static Double icwMoore(double weight, int ageYears, boolean isMale) {
        // Same age brackets as tbwMoore, with a lower starting percentage and slope.
        if (isMale) {
            if (ageYears < 20) {
                return 0.0E+0000;
            } else if (ageYears < 81) {
                return 0.01 * weight * (47 - 0.14 * ageYears);
            }
        } else {
            if (ageYears < 19) {
                return 0.0E+0000;
            } else if (ageYears < 79) {
                return 0.01 * weight * (45.1 - 0.2 * ageYears);
            }
        }
        return 0.0E+0000;
    }

    // Power-law body surface area formulas
    public static Double bsaDuBois(double weight, double height) {
        // Uses raw height and weight. For 175 and 70: 0.007184 × 175 to the 0.725 × 70 to the
        // 0.425 is 0.007184 × 42.29 × 6.08 = 1.85 square units.
        return 0.007184*Math.pow(height, 0.725)*Math.pow(weight, 0.425);
    }

    public static Double bsaMosteller(double weight, double height) {
        // 0.016667 is about 1/60, so this is the square root of height × weight / 3600. For
        // example, 175 and 70 give √12250 / 60 = 1.84.
        return 0.016667*Math.pow(height, 0.5)*Math.pow(weight, 0.5);
    }

    public static Double bsaHaycock(double weight, double height) {
        return 0.024265*Math.pow(height, 0.3964)*Math.pow(weight, 0.5378);
    }

    public static Double bsaGehanGeorge(double weight, double height) {
        return 0.0235*Math.pow(height, 0.42246)*Math.pow(weight, 0.51456);
    }

    public static Double bsaBoyd(double weight, double height) {
        // The weight exponent itself shrinks with log10 of weight. A zero weight makes log10
        // −Infinity, and a negative one makes it NaN.
        return 0.0333*Math.pow(height, 0.3)*Math.pow(weight, 0.6157 - 0.0188 * Math.log10(weight));
    }

    public static Double bsaFujimoto(double weight, double height) {
        return 0.008883*Math.pow(height, 0.663)*Math.pow(weight, 0.444);
    }

    public static Double bsaTakahira(double weight, double height) {
        // Uses the same exponents as bsaDuBois with a constant about 0.8 percent larger, so
        // results are that much higher.
        return 0.007241*Math.pow(height, 0.725)*Math.pow(weight, 0.425);
    }

    public static Double bsaSchlich(double weight, double height, boolean isMale) {
        // Each sex has its own constant and exponents.
        return isMale ? 0.000975482*Math.pow(height, 1.08)*Math.pow(weight, 0.46)
                      : 0.000579479*Math.pow(height, 1.24)*Math.pow(weight, 0.38);
    }

    private static Double widmarkBac(final double massKg, double hours, boolean isMale) {
        // C and D start at the male values and are replaced together for women. A man of 70 at
        // zero hours gets 0.9672 / 40.6 = 0.0238; after one hour, 0.0238 − 0.015 = 0.0088. A zero
        // mass makes the division Infinity.
        double C=0.58;
        double D=0.015;
        if (!isMale){
            C=0.49;
            D=0.017;
        }
        // The hours term is subtracted from the mass term. bacOneUnit and bacOneUnitHour
        // fix hours at 0 and 1.
        return  0.9672/(C*massKg)-D*hours;
    }

    public static Double bacOneUnit (final double massKg, boolean isMale) {
        return widmarkBac(massKg, 0, isMale);
    }

    public static Double bacOneUnitHour (double massKg, boolean isMale) {
        return widmarkBac(massKg, 1, isMale);
    }

    public static Double bracReductionPerHour(boolean isMale) {
        // Returns a fixed constant per sex; no input other than sex is used.
        return isMale ? 7.5 : 8.65;
    }

    public static Double bacReductionPerHour(boolean isMale) {
        // Returns a fixed constant per sex.
        return isMale ? 0.0155 : 0.016;
    }

    public static Double bracGainsford(Double bloodAlcohol) {
        // Unboxing a null argument throws NullPointerException, as in the other conversions below.
        // For example, 0.10 gives (0.09 / 0.91) / 2 = 0.0495.
        return ((bloodAlcohol - 0.01) / 0.91) / 2.0;
    }

    public static Double bracJones(Double bloodAlcohol) {
        // Shifts the value before dividing, unlike the plain divisions below. For example, 0 gives
        // 3.08.
        return (bloodAlcohol + 7.151) / 2.32;
    }

    public static Double bracUsa(Double bloodAlcohol) {
        // A plain division. Each country-named variant uses its own divisor: 2.1, 2.3 or 2.
        return bloodAlcohol/2.1;
    }

    public static Double bracUk(Double bloodAlcohol) {
        return bloodAlcohol/2.3;
    }

    public static Double bracDeu(Double bloodAlcohol) {
        // The int 2 is promoted to double, so this is not integer division. For example, 0.5 gives
        // 0.25.
        return bloodAlcohol/2;
    }

    public static Double scaleO(double value, boolean isMale) {
        // A linear scale per sex, with no guard.
        return isMale ? 0.415 * value : 0.413 * value;
    }

    public static Double scaleOSimple(double size){
        // For example, 15 gives 2.0.
        return size/7.5;
    }

    public static String lookupLabelP(double height, boolean isMale){
        String[] labels = BodyDescriptors.heightBandLabels;
        // index starts at 0, and every branch below overwrites it.
        Integer index = 0;
        if (isMale) {
          // Male bands are below 156, then inclusive upper bounds of 160, 167, 174, 181 and 188,
          // then anything above. For example, 170 gives index 3. NaN fails every test and takes
          // the last index. The male path needs heightBandLabels to have at least seven entries.
          if (height < 156) { index = 0; }
          else if (height <= 160) { index = 1; }
          else if (height <= 167) { index = 2; }
          else if (height <= 174) { index = 3; }
          else if (height <= 181) { index = 4; }
          else if (height <= 188) { index = 5; }
          else { index = 6; }
        } else {
          // Female bands reach index 5, with bounds of 152, 156, 162, 168 and 174.
          if (height < 152) { index = 0; }
          else if (height <= 156) { index = 1; }
          else if (height <= 162) { index = 2; }
          else if (height <= 168) { index = 3; }
          else if (height <= 174) { index = 4; }
          else { index = 5; }
        }

        return labels[index];
    }

    // Parses "<stones>st" or "<stones>st <lbs>lbs" into kilograms
    public static Double parseStoneWeight(String formatedWeight){
    // Upper-casing first means the regexes only see capitals, so any letter case of "st" and "lbs"
    // parses. A null argument throws NullPointerException here.
    String weight  = formatedWeight.toUpperCase();

    Double weightInKg = 0.0;
    Integer lbsParts = 0;
    Integer totalInLbs = 0;
    final Double oneKgInLbs = 2.20462262;
    final Integer oneStoneInLbs = 14;

    // The input must be digits, then "ST", then optionally spaces, one or two digits and "LBS";
    // anything else returns 0.0. A stones part too long for int makes Integer.parseInt throw
    // NumberFormatException.
    if (weight.matches("[0-9]+ST([ ]*[0-9]{1,2}LBS)?")){
        Integer stonesPart = Integer.parseInt(weight.substring(0, weight.indexOf("ST")));
        if (weight.matches("[0-9]+[Ss][Tt][ ]*[0-9]{1,2}[Ll][Bb][Ss]")){
            // The pounds are the text between the first "T" and the first "L", trimmed of the
            // spaces the pattern allows.
            lbsParts = Integer.parseInt(weight.substring(weight.indexOf("T") + 1, weight.indexOf("L")).trim());
            // Up to 14 pounds is accepted, while 15 to 99 returns 0.0. The digits-only pattern
            // already rules out a negative value.
            if ((lbsParts > 14) || (lbsParts < 0)){
                return 0.0;
            }
        }
        totalInLbs = oneStoneInLbs * stonesPart + lbsParts;
        // For "11st 4lbs": 11 × 14 + 4 = 158 pounds, and 158 / 2.20462262 = 71.668, rounded to
        // 71.67. "11st" alone gives 154 pounds and 69.85.
        weightInKg = roundToPlaces(totalInLbs / oneKgInLbs, 2);
    }
    return weightInKg;
}

    public static String formatStoneWeight(Double stoneWeight) {
    String labelPart = "";
    // Only a positive fractional part adds pounds, so whole numbers and negative values give plain
    // stones.
    if ((stoneWeight % 1) > 0) {
        // The fraction is turned into pounds and rounded. For example, 11.2857 gives −0.2857 × −14
        // = 4.0, so "11st 4lbs". A fraction under 1/28 rounds to 0 and no pounds are shown, while
        // one close to 1 can round to 14.
        Integer lbsStones = (int) Math.round((stoneWeight.intValue() - stoneWeight) * - 14);
        labelPart = lbsStones > 0 ? (" " + lbsStones + "lbs") : "";
    }
    return String.valueOf(stoneWeight.intValue()) + "st" + labelPart;
}
    public static String formatStoneLabel(double weight) {
        // After rounding to eighths, the fractional part times 8 is a whole number from 0 to 7
        // that indexes fractionLabels. For example, 5.375 gives (5 − 5.375) × 8 = −3, negated to
        // 3. A negative input with a fraction gives a negative index and an
        // ArrayIndexOutOfBoundsException, so the value must not be negative.
        double rounded = roundToEighth(weight);
        int fractionIndex = (int) (((int) rounded - rounded) * 8.0) * -1;
        return ((int) rounded) + BodyDescriptors.fractionLabels[fractionIndex];
    }

    public static String formatStoneRounded(double value) {
        // Rounding to a half first means only fractionLabels[0] and fractionLabels[4] can appear.
        return formatStoneLabel(roundToHalf(value));
    }

    public static double roundToEighth(double value) {
        // Math.round gives a long, and dividing it by a float yields a float, which holds eighths
        // exactly below about two million. For example, 5.3 gives round(42.4) = 42, so 5.25.
        return Math.round(value * 8.0) / (float)8.0;
    }

    private static double roundToHalf(double value) {
        // Math.round rounds halves toward positive infinity. So 1.25 doubles to 2.5 and rounds to
        // 3, giving 1.5, while −1.25 gives −2.5, rounds to −2, and returns −1.0. Float division
        // keeps halves exact below about eight million.
        return Math.round(value * 2.0) / (float)2.0;
    }
    public static Double roundToPlaces(double value, int places) {
        // The long from Math.round is narrowed to int, which keeps only its low 32 bits. With two
        // places, only magnitudes below about 21.4 million keep their value. For example, 71.668
        // becomes 7166.8, rounds to 7167, and divides back to 71.67.
        return (int)Math.round((value * Math.pow(10, places)))/ Math.pow(10, places);
    }
    public static String trimTrailingZeros(String value) {
        // Trimming only when a dot exists keeps the zeros of whole numbers such as "100". For
        // example, "12.500" becomes "12.5", and "12.0" loses its zero and then its dot, giving
        // "12".
        if (value.contains(".")) {
            return value.replaceAll("0*$","").replaceAll("\\.$","");
        }
        return value;
    }
    public static double roundToThreeHalves(double value) {
        // The int cast truncates 0.75 + value first. The division and multiplication by 1.5 then
        // cancel up to floating-point rounding, so the result is that whole number: 2.3 gives 3.0
        // and 2.2 gives 2.0.
        return  (int) (0.75 + value) / (1.5) * 1.5;
    }
    public static Integer roundToMultiple(double value, int multiple) {
        // half uses integer division, so a multiple of 5 gets 2.
        int half = multiple / 2;
        // Adding half, truncating and dividing rounds positive values to the nearest multiple,
        // with halves going up. For example, 73 with 2 gives 74 / 2 × 2 = 74, and 72.9 gives 73 /
        // 2 × 2 = 72.
        return (int) (half + value) / multiple * multiple;
    }
    public static Double safeRatioY(double y, double z) {
        // Returns 0.0 instead of dividing when either value is non-positive or NaN. safeRatioZ has
        // the same body.
        return y > 0 && z > 0 ? y / z : 0.0;
    }
    public static Double safeRatioZ(double y, double z) {
        // Same body as safeRatioY.
        return y > 0 && z > 0 ? y / z : 0.0;
    }
    public static Double linearRatioA(double z1, double y1) {
        // safeRatioZ(z1, y1) divides z1 by y1. For example, 1 and 2 give −9.201 × 0.5 + 20.577 =
        // 15.98, and a fallback ratio of 0.0 gives 20.577.
        return (-9.201 * safeRatioZ(z1, y1) + 20.577);
    }
}
