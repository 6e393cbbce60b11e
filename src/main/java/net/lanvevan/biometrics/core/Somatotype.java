/*
 * Holds three ratings in fields and fills them with one of two formula sets: the setEndomorphy,
 * setMesomorphy and setEctomorphy trio that the nine-argument constructor calls, or the Rempel
 * variants. Each setter overwrites only its own field and reads no other field, so callers may
 * call the setters in any order or mix the two sets. Every other method derives its result from
 * the current fields: plot coordinates, a formatted rating string, two text classifications and a
 * distance to another instance. toString calls all of them.
 */
package net.lanvevan.biometrics.core;

import java.io.Serializable;

/**
 * Somatotype ratings (endomorphy, mesomorphy, ectomorphy) computed from
 * skinfolds, breadths, girths, height and weight.
 * <p>
 * Plot coordinates: x = ectomorphy - endomorphy;
 * y = (2 * mesomorphy) - (endomorphy + ectomorphy)
 */
public class Somatotype implements Serializable {
    private double endomorphy;
    private double mesomorphy;
    private double ectomorphy;

    /**
     * Girths are used as given, so they must already be corrected, and the three skinfold counts
     * feed only setEndomorphy.
     */
    public Somatotype(double humerusBreadth, double femurBreadth,
                      double correctedArmGirth, double correctedCalfGirth,
                      int subF, int triF, int supraF, double heightCm,
                      double weightKg) {
        setEctomorphy(heightCm, weightKg);
        setEndomorphy(heightCm, subF, triF, supraF);
        setMesomorphy(heightCm, correctedArmGirth, correctedCalfGirth,
                humerusBreadth, femurBreadth);
    }

    /**
     * All-zero ratings pass the Central test in both classifiers, so a default instance reports
     * Central.
     */
    public Somatotype() {
        endomorphy = 0.0;
        mesomorphy = 0.0;
        ectomorphy = 0.0;
    }
    // ==================================================================================

    public void setEndomorphy(double heightCm, int subF, int triF, int supraF) {
        // sum of the three skinfolds, corrected for height
        double sum = subF + triF + supraF;
        // Scales the skinfold sum to a 170.18 cm reference height; at heightCm 170.18 and a sum of
        // 30 the scaled value stays 30, and the polynomial gives -0.7182 + 4.353 - 0.612 + 0.0378
        // = 3.0606.
        double heightTwo = (170.18 / heightCm) * sum;
        // Cubic term of the polynomial, added after the negative quadratic term.
        double crossProd = heightTwo * heightTwo * heightTwo * 0.0000014;
        double quadProd = -0.00068 * (heightTwo * heightTwo);
        endomorphy = (-0.7182 + (0.1451 * heightTwo) + quadProd + crossProd);
    }
    // ==================================================================================

    public void setMesomorphy(double heightCm, double correctedArmGirth,
                              double correctedCalfGirth, double humerusBreadth, double femurBreadth) {
        // Breadths and girths get no skinfold correction here; humerus 7, femur 10, arm 30, calf
        // 35 and height 175 give 6.006 + 6.01 + 5.64 + 5.635 - 22.925 + 4.5 = 4.866.
        double humerus = 0.858 * (humerusBreadth);
        double femur = 0.601 * (femurBreadth);
        double arm = 0.188 * (correctedArmGirth);
        double calf = 0.161 * (correctedCalfGirth);
        double heightTerm = 0.131 * (heightCm);
        mesomorphy = humerus + femur + arm + calf - heightTerm + 4.5;
    }
    // ==================================================================================

    public void setEctomorphy(double heightCm, double weightKg) {
        // HWR = height / cube root of weight
        double heightWeightRatio = heightCm / Math.cbrt(weightKg);

        // Heath-Carter cut-offs for a ratio in cm / kg^(1/3): 40.75 and 38.25.
        if (heightWeightRatio <= 38.25) {
            // A ratio at or below the lower cut-off gets a floor of 0.1 instead of a formula
            // value.
            ectomorphy = 0.1;
        } else if (heightWeightRatio >= 40.75) {
            // Height 180 and weight 64 give a ratio of 180 / 4 = 45, so the rating is 0.732 * 45 -
            // 28.58 = 4.36.
            ectomorphy = (0.732 * heightWeightRatio) - 28.58;
        } else {
            // A ratio of 39 gives 0.463 * 39 - 17.63 = 0.427.
            ectomorphy = (0.463 * heightWeightRatio) - 17.63;
        }
    }
    // ==================================================================================

    public void setEndomorphyRempel(double heightCm, int subF, int triF,
                                    int supraF, int mfc) {
        // four skinfolds are used here, medial calf included
        double hRem = 170;
        double sum = subF + triF + supraF + mfc;

        // Scales the four-skinfold sum to 170 cm before taking the natural log; a sum of 40 at 170
        // cm gives 3.269 * ln 40 - 8.584, about 3.47, and a sum of 0 gives negative infinity.
        double newSum = (sum * hRem / heightCm);
        endomorphy = ((3.269 * Math.log(newSum)) - 8.584);
    }
    // ==================================================================================

    public void setMesomorphyRempel(double heightCm, int humerusBreadth,
                                    int femurBreadth, double armGirth, double mfc, int triceps, int mcSF) {
        // skinfolds are given in mm, girths in cm
        double hRem = 170;
        // Dividing by 10.0 keeps the fraction: triceps 15 becomes 1.5 cm, where integer division
        // by 10 would give 1; corrC subtracts mcSF from mfc the same way.
        double corrArmGirth = (armGirth - (triceps / 10.0));
        double corrC = (mfc - (mcSF / 10.0));
        double meso = (0.1968 * corrArmGirth) + (0.1681 * corrC)
                + (0.8973 * humerusBreadth) + (0.6291 * femurBreadth);
        // The weighted sum is scaled to the 170 cm reference height before the constant is
        // subtracted.
        mesomorphy = (meso * (hRem / heightCm)) - 18.84;
    }
    // ==================================================================================

    public void setEctomorphyRempel(double heightCm, double weightKg) {
        double hcwr = heightCm / Math.cbrt(weightKg);
        // Uses one linear formula with no cut-offs, so the result can go below zero: a ratio of 38
        // gives 0.7325 * 38 - 28.58 = -0.745.
        ectomorphy = (0.7325 * hcwr) - 28.58;
    }
    // /////////////////////////////////////////////////////////////////////////////////////////////

    public Double getEctomorphy() {
        return ectomorphy;
    }

    public Double getEndomorphy() {
        return endomorphy;
    }

    public Double getMesomorphy() {
        return mesomorphy;
    }

    public Double getX() {
        return ectomorphy - endomorphy;
    } // x = ecto - endo

    public Double getY() {
        return (mesomorphy * 2) - (endomorphy + ectomorphy);
    } // y = (2 * meso) - ( endo + ecto)

    public String getBodyType() {
        // Formats with the default locale, so the decimal mark can be a comma, and a negative
        // rating yields a double dash, as in 3.06-4.87--0.75.
        return String.format("%.2f-%.2f-%.2f", endomorphy, mesomorphy,
                ectomorphy);
    } // endo-meso-ecto rating string

    /**
     * The distance between the two ratings: the square root of the summed squared differences.
     * getDiff(this) is always 0.
     */
    public Double getDiff(Somatotype body2) {
        // Ratings 3, 4, 2 against 2, 4, 4 give sqrt(1 + 0 + 4), about 2.236.
        double part1 = Math.pow(endomorphy - body2.getEndomorphy(), 2);
        double part2 = Math.pow(mesomorphy - body2.getMesomorphy(), 2);
        double part3 = Math.pow(ectomorphy - body2.getEctomorphy(), 2);
        double all3 = part1 + part2 + part3;

        return Math.sqrt(all3);

    }



    /**
     * Returns one of thirteen labels or Unknown, and checks run from the most mixed types down to
     * single dominant ones, so the first match wins; squared gaps make the sign irrelevant, and
     * 0.25 means a gap of at most 0.5. With finite ratings the checks cover every ordering, so
     * Unknown is reached only when comparisons fail, as with a NaN rating.
     */
    public String getBodyType13() {
        if ((Math.pow(endomorphy - mesomorphy, 2) <= 1)
                && (Math.pow(ectomorphy - mesomorphy, 2) <= 1)
                && (Math.pow(ectomorphy - endomorphy, 2) <= 1)) {
            // all three ratings within 1.0 of each other
            return "Central";
        }
        // A pair counts as tied when its gap is at most 0.5 and both ratings exceed the third;
        // exact ties for the top rating land in one of these three checks.
        if ((Math.pow(endomorphy - ectomorphy, 2) <= 0.25)
                && (endomorphy > mesomorphy) && (ectomorphy > mesomorphy)) {
            return "Endomorph-ectomorph";
        }
        // Ratings 3.06, 4.87, 4.36 miss this test because their 0.51 gap squares to 0.2601, and
        // they fall through to Ectomorphic mesomorph.
        if ((Math.pow(ectomorphy - mesomorphy, 2) <= 0.25)
                && (mesomorphy > endomorphy) && (ectomorphy > endomorphy)) {
            return "Mesomorph-ectomorph";
        }
        if ((Math.pow(endomorphy - mesomorphy, 2) <= 0.25)
                && (endomorphy > ectomorphy) && (mesomorphy > ectomorphy)) {
            return "Mesomorph-endomorph";
        }

        // endomorph??
        if ((endomorphy > mesomorphy) && (endomorphy > ectomorphy)) {
            if (Math.pow(ectomorphy - mesomorphy, 2) <= 0.25) {
                return "Balanced endomorph";
            }


            // mesomorph??
            if (mesomorphy > ectomorphy) {
                return "Mesomorphic endomorph";
            }
            if (ectomorphy > mesomorphy) {
                return "Ectomorphic endomorph";
            }
        }

        // mesomorph ??
        if ((mesomorphy > endomorphy) && (mesomorphy > ectomorphy)) {
            // Once a rating is the strict maximum, the other two are either within 0.5 of each
            // other or one of them is larger, so each dominant branch returns.
            if (Math.pow(ectomorphy - endomorphy, 2) <= 0.25) {
                return "Balanced mesomorph";
            }
            if (ectomorphy > endomorphy) {
                return "Ectomorphic mesomorph";
            }

            if (endomorphy > ectomorphy) {
                return "Endomorphic mesomorph";
            }
        }

        // ectomorph ??
        if ((ectomorphy > mesomorphy) && (ectomorphy > endomorphy)) {
            if (Math.pow(endomorphy - mesomorphy, 2) <= 0.25) {
                return "Balanced ectomorph";
            }

            if (mesomorphy > endomorphy) {
                return "Mesomorphic ectomorph";
            }
            if (endomorphy > mesomorphy) {
                return "Endomorphic ectomorph";
            }
        }

        // if undifferentiated
        return "Unknown";
    } // not considering ties

    // / ////////////////////////////////////////////////////////////////////////////////////////

    public String getBodyType4() {

        // Has no tie handling: 5, 5, 2 is not Central, no rating is a strict maximum, and the
        // result is Unknown.
        if ((Math.pow(endomorphy - mesomorphy, 2) <= 1)
                && (Math.pow(ectomorphy - mesomorphy, 2) <= 1)
                && (Math.pow(ectomorphy - endomorphy, 2) <= 1)) {
            // all three ratings within 1.0 of each other
            return "Central";

        }

        // endomorph??
        else if ((endomorphy > mesomorphy) && (endomorphy > ectomorphy)) {
            return "Endomorph";
        }


        // mesomorph ??
        else if ((mesomorphy > endomorphy) && (mesomorphy > ectomorphy)) {
            return "Mesomorph";
        } else if ((ectomorphy > mesomorphy) && (ectomorphy > endomorphy)) { // ectomorph
            // ??
            return "Ectomorph";
        }


        return "Unknown";
    }

    @Override
	public String toString() {
        // Calls every derived getter, so the text reflects the fields at call time, including any
        // mix of standard and Rempel setters.
        return "Somatotype{" +
                "endomorphy=" + endomorphy +
                ", mesomorphy=" + mesomorphy +
                ", ectomorphy=" + ectomorphy +
                ", x=" + getX() +
                ", y=" + getY() +
                ", bodyType=" + getBodyType() +
                ", bodyType4=" + getBodyType4() +
                ", bodyType13=" + getBodyType13() +
                ", diff=" + getDiff(this) +
                '}';
    }
}
