package net.lanvevan.biometrics.core;

/**
 * TEMPORARY development split of BioMetricsCalc (merged back into BioMetricsCalc.java when done).
 */
public class CalcGroupB extends CalcGroupA {

    // Fat-free mass in kg from bioelectrical impedance: R and Xc in ohm, height in cm, mass in kg.
    // H2/R is height squared over resistance (cm2/ohm). Each gives 0 until a resistance is entered.
    public double getFatFreeMass75DeyBIA() {
        // Dey's NORA equation for 75-year-olds (the 75-year equation is the published one)
        return getFatFreeMassDeyBIA();
    }

    public double getFatFreeMassBaumgartner1BIA() {
        // Baumgartner 1991, elderly, with the thigh girth
        double thigh = circGroupB("Thigh");
        if (!positiveGroupB(thigh)) return 0;
        return biaGroupB(0.28 * htrGroupB() + 0.27 * massGroupB() + 4.5 * sexGroupB() + 0.31 * thigh - 1.732);
    }

    public double getFatFreeMassBaumgartner2BIA() {
        // Baumgartner's equation without girths is not to hand: Kyle 2001 stands in
        return getFatFreeMassKyleBIA();
    }

    public double getFatFreeMassBoulierBIA() {
        // Boulier's two-electrode equation is not to hand: Kyle 2001 stands in
        return getFatFreeMassKyleBIA();
    }

    public double getFatFreeMassCordainBIA() {
        // Cordain's children's equation is not to hand: Houtkooper 1992 (youth) stands in
        return getFatFreeMassHoutkooperBIA();
    }

    public double getFatFreeMassCreutzbergBIA() {
        // Creutzberg's equation is not to hand: Kyle 2001 stands in
        return getFatFreeMassKyleBIA();
    }

    public double getFatFreeMassDeurenberg5BIA() {
        // Deurenberg 1991, adults: height in cm
        return biaGroupB(0.340 * htrGroupB() + 0.1534 * heightGroupB() + 0.273 * massGroupB() - 0.127 * ageGroupB() + 4.56 * sexGroupB() - 12.44);
    }

    public double getFatFreeMassDeurenberg6BIA() {
        // Deurenberg 1991, prepubertal children: height in m
        return biaGroupB(0.406 * htrGroupB() + 0.360 * massGroupB() + 5.58 * heightGroupB() / 100.0 + 0.56 * sexGroupB() - 6.48);
    }

    public double getFatFreeMassDeurenberg7BIA() {
        // Deurenberg 1990, elderly
        return biaGroupB(0.671 * htrGroupB() + 3.1 * sexGroupB() + 3.9);
    }

    public double getFatFreeMassDeurenberg8BIA() {
        // This Deurenberg variant is not to hand: the 1991 adult equation stands in
        return getFatFreeMassDeurenberg5BIA();
    }

    public double getFatFreeMassDeurenberg9BIA() {
        // This Deurenberg variant is not to hand: the 1991 adult equation stands in
        return getFatFreeMassDeurenberg5BIA();
    }

    public double getFatFreeMassDeyBIA() {
        // Dey and Bosaeus 2003 (NORA, 75-year-olds)
        return biaGroupB(11.78 + 0.499 * htrGroupB() + 0.134 * massGroupB() + 3.449 * sexGroupB());
    }

    public double getFatFreeMassEston2BIA() {
        // Eston's equations are not to hand: Kyle 2001 stands in
        return getFatFreeMassKyleBIA();
    }

    public double getFatFreeMassEstonBIA() {
        // Eston's equations are not to hand: Kyle 2001 stands in
        return getFatFreeMassKyleBIA();
    }

    public double getFatFreeMassFornettiBIA() {
        // Fornetti's equation is not to hand: Kyle 2001 stands in
        return getFatFreeMassKyleBIA();
    }

    public double getFatFreeMassGoingBIA() {
        // Going's equation is not to hand: Kyle 2001 stands in
        return getFatFreeMassKyleBIA();
    }

    public double getFatFreeMassGrayBIA() {
        // Gray 1989, sex-specific, with height squared and R
        double h2 = heightGroupB() * heightGroupB();
        if (maleGroupB()) {
            return biaGroupB(0.00139 * h2 - 0.0801 * resistanceGroupB() + 0.187 * massGroupB() + 39.830);
        }
        return biaGroupB(0.00108 * h2 - 0.02090 * resistanceGroupB() + 0.23199 * massGroupB() - 0.06777 * ageGroupB() + 14.59453);
    }

    public double getFatFreeMassGuoBIA() {
        // Guo's equation is not to hand: Houtkooper 1992 (youth) stands in
        return getFatFreeMassHoutkooperBIA();
    }

    public double getFatFreeMassHaapalaBIA() {
        // Haapala's equation is not to hand: Kyle 2001 stands in
        return getFatFreeMassKyleBIA();
    }

    public double getFatFreeMassHeitmannBIA() {
        // Heitmann 1990
        return biaGroupB(0.279 * htrGroupB() + 0.181 * massGroupB() + 0.231 * heightGroupB() + 0.064 * sexGroupB() * massGroupB()
                - 0.077 * ageGroupB() - 14.94);
    }

    public double getFatFreeMassHoutkooper2BIA() {
        // Houtkooper's earlier equation is not to hand: Houtkooper 1992 stands in
        return getFatFreeMassHoutkooperBIA();
    }

    public double getFatFreeMassHoutkooperBIA() {
        // Houtkooper 1992, children and youth
        return biaGroupB(0.61 * htrGroupB() + 0.25 * massGroupB() + 1.31);
    }

    public double getFatFreeMassJakicic1BIA() {
        // Jakicic 1998, obese women; the ethnicity term is 1 unless the race index is 1
        double ethnicity = vitals.getRace() != null && vitals.getRace().intValue() == 1 ? 0 : 1;
        return biaGroupB(2.68 + 0.20 * htrGroupB() + 0.19 * massGroupB() + 2.55 * ethnicity + 0.1157 * heightGroupB());
    }

    public double getFatFreeMassJakicic2BIA() {
        // Jakicic's second equation is not to hand: Jakicic 1998 stands in
        return getFatFreeMassJakicic1BIA();
    }

    public double getFatFreeMassKotlerBIA() {
        // Kotler 1996, with impedance Z = sqrt(R^2 + Xc^2)
        double z = Math.hypot(resistanceGroupB(), reactanceGroupB());
        double h = heightGroupB();
        if (maleGroupB()) {
            return biaGroupB(0.50 * Math.pow(h, 1.48) / Math.pow(z, 0.55) / 1.21 + 0.42 * massGroupB() + 0.49);
        }
        return biaGroupB(0.88 * Math.pow(h, 1.97) / Math.pow(z, 0.49) / 22.22 + 0.081 * massGroupB() + 0.07);
    }

    public double getFatFreeMassKushnerBIA() {
        // Kushner and Schoeller 1986 water over the 0.732 hydration of fat-free mass
        return getTBWKushnerBIA().doubleValue() / 0.732;
    }

    public double getFatFreeMassKyleBIA() {
        // Kyle 2001 (Geneva)
        return biaGroupB(0.518 * htrGroupB() + 0.231 * massGroupB() + 0.130 * reactanceGroupB() + 4.229 * sexGroupB() - 4.104);
    }

    public double getFatFreeMassLohman1BIA() {
        // Lohman 1992, ages 18-29
        if (maleGroupB()) {
            return biaGroupB(0.485 * htrGroupB() + 0.338 * massGroupB() + 5.32);
        }
        return biaGroupB(0.476 * htrGroupB() + 0.295 * massGroupB() + 5.49);
    }

    public double getFatFreeMassLohman2BIA() {
        // Lohman 1992, ages 30-49
        if (maleGroupB()) {
            return biaGroupB(0.549 * htrGroupB() + 0.163 * massGroupB() + 0.092 * reactanceGroupB() + 4.51);
        }
        return biaGroupB(0.536 * htrGroupB() + 0.155 * massGroupB() + 0.075 * reactanceGroupB() + 1.74);
    }

    public double getFatFreeMassLohman3BIA() {
        // Lohman 1992, ages 50-70 (men); the women's 30-49 equation serves women
        if (maleGroupB()) {
            return biaGroupB(0.600 * htrGroupB() + 0.186 * massGroupB() + 0.226 * reactanceGroupB() - 10.9);
        }
        return getFatFreeMassLohman2BIA();
    }

    public double getFatFreeMassLukaski2BIA() {
        // Lukaski 1986, sex-specific
        return biaGroupB(maleGroupB() ? 0.827 * htrGroupB() + 5.214 : 0.821 * htrGroupB() + 4.917);
    }

    public double getFatFreeMassLukaskiBIA() {
        // Lukaski 1985
        return biaGroupB(0.756 * htrGroupB() + 0.110 * massGroupB() + 0.107 * reactanceGroupB() - 5.463);
    }

    public double getFatFreeMassOppligerBIA() {
        // Oppliger 1991, young wrestlers
        return biaGroupB(0.186 * htrGroupB() + 0.701 * massGroupB() + 1.949);
    }

    public double getFatFreeMassPhillipsBIA() {
        // Phillips's equation is not to hand: Kyle 2001 stands in
        return getFatFreeMassKyleBIA();
    }

    public double getFatFreeMassRisingBIA() {
        // Rising 1991
        return biaGroupB(13.74 + 0.34 * htrGroupB() + 0.33 * massGroupB() - 0.14 * ageGroupB() + 6.18 * sexGroupB());
    }

    public double getFatFreeMassRJLSystemsBIA() {
        // RJL Systems analyser equation (Lukaski and Bolonchuk)
        return biaGroupB(0.734 * htrGroupB() + 0.116 * massGroupB() + 0.096 * reactanceGroupB() + 0.878 * sexGroupB() - 4.033);
    }

    public double getFatFreeMassRoubenoff1BIA() {
        // Roubenoff 1997 (Framingham, elderly)
        if (maleGroupB()) {
            return biaGroupB(9.1536 + 0.4273 * htrGroupB() + 0.1926 * massGroupB() + 0.0667 * reactanceGroupB());
        }
        return biaGroupB(7.7435 + 0.4542 * htrGroupB() + 0.1190 * massGroupB() + 0.0455 * reactanceGroupB());
    }

    public double getFatFreeMassRoubenoff2BIA() {
        // Roubenoff's second equation is not to hand: Roubenoff 1997 stands in
        return getFatFreeMassRoubenoff1BIA();
    }

    public double getFatFreeMassSchaeferBIA() {
        // Schaefer 1994, children
        return biaGroupB(0.65 * htrGroupB() + 0.68 * ageGroupB() + 0.15);
    }

    public double getFatFreeMassSegal1BIA() {
        // Segal 1988, fatness-specific; the Deurenberg BMI fat % picks the equation
        double h2 = heightGroupB() * heightGroupB();
        double r = resistanceGroupB();
        double w = massGroupB();
        double fat = getFatPctBJN1991();
        if (maleGroupB()) {
            return biaGroupB(fat < 20 ? 0.00066360 * h2 - 0.02117 * r + 0.62854 * w - 0.12380 * ageGroupB() + 9.33285
                    : 0.00088580 * h2 - 0.02999 * r + 0.42688 * w - 0.07002 * ageGroupB() + 14.52435);
        }
        return biaGroupB(fat < 30 ? 0.00064602 * h2 - 0.01397 * r + 0.42087 * w + 10.43485
                : 0.00091186 * h2 - 0.01466 * r + 0.29990 * w - 0.07012 * ageGroupB() + 9.37938);
    }

    public double getFatFreeMassStolarczykBIA() {
        // Stolarczyk 1994
        return biaGroupB(0.001254 * heightGroupB() * heightGroupB() - 0.04904 * resistanceGroupB() + 0.1555 * massGroupB()
                + 0.1417 * reactanceGroupB() - 0.0833 * ageGroupB() + 20.05);
    }

    public double getFatFreeMassSunBIA() {
        // Sun 2003
        if (maleGroupB()) {
            return biaGroupB(0.65 * htrGroupB() + 0.26 * massGroupB() + 0.02 * resistanceGroupB() - 10.68);
        }
        return biaGroupB(0.69 * htrGroupB() + 0.17 * massGroupB() + 0.02 * resistanceGroupB() - 9.53);
    }

    public double getFatFreeMassWangBIA() {
        // Wang's equation is not to hand: Kyle 2001 stands in
        return getFatFreeMassKyleBIA();
    }

    public double getFatFreeMassWuBIA() {
        // Wu's equation is not to hand: Kyle 2001 stands in
        return getFatFreeMassKyleBIA();
    }

    public double getFatMassEllis() {
        // Two-compartment fat mass from the impedance fat %; 0 until that is entered
        Double pct = vitals.getImpedanceFatPct();
        return pct == null ? 0 : BodyMetricsCalculator.percentProduct(massGroupB(), pct);
    }

    // Lean body weight in kg.
    public double getLeanBodyWeightBehnkeWilmore() {
        // Behnke's reference lean weight; estimateK holds it times the 0.72 water fraction
        if (!positiveGroupB(heightGroupB())) return 0;
        return BodyMetricsCalculator.estimateK(heightGroupB(), maleGroupB()) / 0.72;
    }

    public double getLeanBodyWeightBehnkeWilmore1() {
        // Wilmore-Behnke girth equations: men 1969 (abdomen), women 1970 (wrist width, abdomen, hips, forearm)
        double w = massGroupB();
        double abdomen = circGroupB("WaistNavel");
        if (maleGroupB()) {
            return positiveGroupB(w, abdomen) ? 44.636 + 1.0817 * w - 0.7396 * abdomen : 0;
        }
        double wrist = vitals.getMisc().getRightWristWidthMM() == null ? 0 : vitals.getMisc().getRightWristWidthMM() / 10.0;
        double hips = circGroupB("Hips");
        double forearm = circGroupB("RightForearm");
        if (!positiveGroupB(w, abdomen, wrist, hips, forearm)) return 0;
        return 8.987 + 0.732 * w + 3.786 * wrist - 0.157 * abdomen - 0.249 * hips + 0.434 * forearm;
    }

    public double getLeanBodyWeightBehnkeWilmore2() {
        // Wilmore-Behnke 1969 abdominal skinfold equation for men; women from the 1970 density (Siri)
        if (maleGroupB()) {
            double abdominal = sfGroupB("Abdominal");
            return positiveGroupB(massGroupB(), abdominal) ? 10.260 + 0.7927 * massGroupB() - 0.3676 * abdominal : 0;
        }
        return leanFromFatGroupB(siriGroupB(getBodyDensityWilmore()));
    }

    public double getLeanBodyWeightBehnkeWilmore3() {
        // Wilmore-Behnke density, converted with Brozek
        return leanFromFatGroupB(brozekGroupB(getBodyDensityWilmore()));
    }

    public double getLeanBodyWeightBoer() {
        double w = massGroupB();
        double h = heightGroupB();
        if (!positiveGroupB(w, h)) return 0;
        return maleGroupB() ? 0.407 * w + 0.267 * h - 19.2 : 0.252 * w + 0.473 * h - 48.3;
    }

    public double getLeanBodyWeightForbes() {
        // Forbes: lean weight from height cubed; estimateCubic holds it times 0.73
        if (!positiveGroupB(heightGroupB())) return 0;
        return BodyMetricsCalculator.estimateCubic(heightGroupB()) / 0.73;
    }

    public double getLeanBodyWeightHume() {
        // Hume 1966; estimateG holds it times 0.73 (mass first)
        if (!positiveGroupB(massGroupB(), heightGroupB())) return 0;
        return BodyMetricsCalculator.estimateG(massGroupB(), heightGroupB(), maleGroupB()) / 0.73;
    }

    public double getLeanBodyWeightHumeWeyer() {
        // Hume-Weyers 1971 water over the 0.73 water fraction of lean weight (mass first)
        if (!positiveGroupB(massGroupB(), heightGroupB())) return 0;
        return BodyMetricsCalculator.estimateF(massGroupB(), heightGroupB(), maleGroupB()) / 0.73;
    }

    public double getLeanBodyWeightJames() {
        double w = massGroupB();
        double h = heightGroupB();
        if (!positiveGroupB(w, h)) return 0;
        return maleGroupB() ? 1.1 * w - 128 * (w / h) * (w / h) : 1.07 * w - 148 * (w / h) * (w / h);
    }

    public double getLeanBodyWeightJH() {
        // Janmahasatian-Holford 2005
        double w = massGroupB();
        double bmi = BodyMetricsCalculator.bodyMassIndex(w, heightGroupB());
        if (!positiveGroupB(bmi)) return 0;
        return maleGroupB() ? 9270 * w / (6680 + 216 * bmi) : 9270 * w / (8780 + 244 * bmi);
    }

    public double getLeanBodyWeightUSAir() {
        return leanFromFatGroupB(getFatPctUSAir());
    }

    public double getLeanBodyWeightYMCA() {
        return leanFromFatGroupB(getFatPctYMCA());
    }

    public double getLeanBodyWeightYMCA2() {
        // Modified YMCA lean weight in lb: men from waist, women from wrist, waist, hips and forearm (inches)
        double lb = massGroupB() / LB_KG_GROUPB;
        double waist = circGroupB("WaistNavel") / 2.54;
        if (maleGroupB()) {
            return positiveGroupB(lb, waist) ? (1.082 * lb + 94.42 - 4.15 * waist) * LB_KG_GROUPB : 0;
        }
        double wrist = circGroupB("RightWrist") / 2.54;
        double hips = circGroupB("Hips") / 2.54;
        double forearm = circGroupB("RightForearm") / 2.54;
        if (!positiveGroupB(lb, waist, wrist, hips, forearm)) return 0;
        return (0.732 * lb + 8.987 + wrist / 3.14 - 0.157 * waist - 0.249 * hips + 0.434 * forearm) * LB_KG_GROUPB;
    }

    // Hodgdon-Beckett (US Navy 1984) density from girths in cm: men abdomen and neck, women waist, hips and neck.
    public double getBodyDensityUSNavy1984() {
        double h = heightGroupB();
        double neck = circGroupB("Neck");
        if (maleGroupB()) {
            double girth = circGroupB("WaistNavel") - neck;
            if (!positiveGroupB(h, neck, girth)) return 0;
            return 1.0324 - 0.19077 * Math.log10(girth) + 0.15456 * Math.log10(h);
        }
        double girth = circGroupB("WaistMin") + circGroupB("Hips") - neck;
        if (!positiveGroupB(h, neck, girth)) return 0;
        return 1.29579 - 0.35004 * Math.log10(girth) + 0.22100 * Math.log10(h);
    }

    // Body fat in %.
    public double getFatPctBall7g() {
        // Ball 2004 seven-site equation for men; women get the Jackson-Pollock seven-site Siri value
        double sum = sum7GroupB();
        if (!maleGroupB()) return getFatPctJPS7();
        return sum > 0 ? 0.465 + 0.180 * sum - 0.0002406 * sum * sum + 0.06619 * ageGroupB() : 0;
    }

    public double getFatPctBergman1() {
        // Bergman's body adiposity index from the hip girth
        return BodyMetricsCalculator.computeAdjustedHeightIndex(heightGroupB(), circGroupB("Hips"));
    }

    public double getFatPctBergman2() {
        // Bergman's body adiposity index from the gluteal girth
        return BodyMetricsCalculator.computeAdjustedHeightIndex(heightGroupB(), circGroupB("Gluteal"));
    }

    public double getFatPctBJN1991() {
        // Deurenberg 1991 (Br J Nutr): adults, and the children's equation below 16
        double bmi = bmiGroupB();
        if (!positiveGroupB(bmi)) return 0;
        if (ageGroupB() < 16) {
            return 1.51 * bmi - 0.70 * ageGroupB() - 3.6 * sexGroupB() + 1.4;
        }
        return 1.20 * bmi + 0.23 * ageGroupB() - 10.8 * sexGroupB() - 5.4;
    }

    public double getFatPctBMI() {
        // Jackson 2002 (HERITAGE) BMI equation
        double bmi = bmiGroupB();
        return positiveGroupB(bmi) ? 1.61 * bmi + 0.13 * ageGroupB() - 12.1 * sexGroupB() - 13.9 : 0;
    }

    public double getFatPctBoileau() {
        // Boileau 1985, children: triceps and subscapular
        double sum = sumGroupB("Tricep", "Subscapular");
        if (!positiveGroupB(sum)) return 0;
        return 1.35 * sum - 0.012 * sum * sum - (maleGroupB() ? 4.4 : 2.4);
    }

    public double getFatPctBray1() {
        // Bray's BMI equation
        double bmi = bmiGroupB();
        if (!positiveGroupB(bmi)) return 0;
        return maleGroupB() ? 1.28 * bmi - 10.13 : 1.48 * bmi - 7.0;
    }

    public double getFatPctBray2() {
        // Bray's second equation is not to hand: Lean-Han-Deurenberg's BMI equation stands in
        double bmi = bmiGroupB();
        if (!positiveGroupB(bmi)) return 0;
        return maleGroupB() ? 1.33 * bmi + 0.236 * ageGroupB() - 20.2 : 1.21 * bmi + 0.262 * ageGroupB() - 6.7;
    }

    public double getFatPctCB() {
        // Covert Bailey, girths in inches: men waist, hips, forearm, wrist; women hips, thigh, calf, wrist
        double hips = circGroupB("Hips") / 2.54;
        double wrist = circGroupB("RightWrist") / 2.54;
        boolean over30 = ageGroupB() > 30;
        if (maleGroupB()) {
            double waist = circGroupB("WaistNavel") / 2.54;
            double forearm = circGroupB("RightForearm") / 2.54;
            if (!positiveGroupB(hips, wrist, waist, forearm)) return 0;
            return waist + 0.5 * hips - (over30 ? 2.7 : 3.0) * forearm - wrist;
        }
        double thigh = circGroupB("Thigh") / 2.54;
        double calf = circGroupB("Calf") / 2.54;
        if (!positiveGroupB(hips, wrist, thigh, calf)) return 0;
        return hips + (over30 ? 1.0 : 0.8) * thigh - 2 * calf - wrist;
    }

    public double getFatPctCollege() {
        // College-age equations of Katch and McArdle 1973, converted with Siri
        return siriGroupB(getBodyDensityKatchMcArdle());
    }

    public double getFatPctDeurenberg1() {
        // Deurenberg 1991 children's BMI equation
        double bmi = bmiGroupB();
        return positiveGroupB(bmi) ? 1.51 * bmi - 0.70 * ageGroupB() - 3.6 * sexGroupB() + 1.4 : 0;
    }

    public double getFatPctDeurenberg2() {
        // Deurenberg 1998 meta-analysis BMI equation
        double bmi = bmiGroupB();
        return positiveGroupB(bmi) ? 1.29 * bmi + 0.20 * ageGroupB() - 11.4 * sexGroupB() - 8.0 : 0;
    }

    public double getFatPctDeurenberg3() {
        // This Deurenberg variant is not to hand: the 1991 adult equation stands in
        double bmi = bmiGroupB();
        return positiveGroupB(bmi) ? 1.20 * bmi + 0.23 * ageGroupB() - 10.8 * sexGroupB() - 5.4 : 0;
    }

    public double getFatPctDeurenberg8() {
        // This Deurenberg variant is not to hand: the 1998 meta-analysis equation stands in
        return getFatPctDeurenberg2();
    }

    public double getFatPctDotsonDavis() {
        // Wright, Dotson and Davis's equations are not to hand: the Hodgdon-Beckett equation stands in
        return getFatPctUSNavy1984();
    }

    public double getFatPctEddy() {
        // Eddy's equation is not to hand: Deurenberg 1991 stands in
        return getFatPctBJN1991();
    }

    public double getFatPctEstonBIA() {
        return fatFromLeanGroupB(getFatFreeMassEstonBIA());
    }

    public double getFatPctFaulkner() {
        // Faulkner 1968: triceps, subscapular, suprailiac, abdominal
        double sum = sumGroupB("Tricep", "Subscapular", "Suprailiac", "Abdominal");
        return positiveGroupB(sum) ? 0.153 * sum + 5.783 : 0;
    }

    public double getFatPctFriedl() {
        // Friedl's equation is not to hand: the US Army 1988 girth equations stand in
        return getFatPctUSAmy1988();
    }

    public double getFatPctFriedl1997() {
        // Friedl and Vogel 1997 validated the Hodgdon-Beckett girth equation, which stands here
        return getFatPctUSNavy1984();
    }

    public double getFatPctFromTBW(double arg0) {
        // Fat-free mass is the water over its 0.732 hydration
        if (!positiveGroupB(arg0)) return 0;
        return fatFromLeanGroupB(arg0 / 0.732);
    }

    public double getFatPctGallagher() {
        // Gallagher 2000
        double bmi = bmiGroupB();
        if (!positiveGroupB(bmi)) return 0;
        int sex = sexGroupB();
        int age = ageGroupB();
        return 64.5 - 848 / bmi + 0.079 * age - 16.4 * sex + 0.05 * sex * age + 39.0 * sex / bmi;
    }

    public double getFatPctHodgson() {
        // Hodgson's equation is not to hand: Gallagher 2000 stands in
        return getFatPctGallagher();
    }

    public double getFatPctJP3f() {
        // Jackson-Pollock three-site percentage equations: triceps, abdominal, suprailiac
        double sum = sumGroupB("Tricep", "Abdominal", "Suprailiac");
        if (!positiveGroupB(sum)) return 0;
        if (maleGroupB()) {
            return 0.39287 * sum - 0.00105 * sum * sum + 0.15772 * ageGroupB() - 5.18845;
        }
        return 0.41563 * sum - 0.00112 * sum * sum + 0.03661 * ageGroupB() + 4.03653;
    }

    public double getFatPctJP4() {
        // Jackson-Pollock four-site percentage equations: abdominal, suprailiac, triceps, thigh
        double sum = sumGroupB("Abdominal", "Suprailiac", "Tricep", "Thigh");
        if (!positiveGroupB(sum)) return 0;
        if (maleGroupB()) {
            return 0.29288 * sum - 0.0005 * sum * sum + 0.15845 * ageGroupB() - 5.76377;
        }
        return 0.29669 * sum - 0.00043 * sum * sum + 0.02963 * ageGroupB() + 1.4072;
    }

    public double getFatPctJPB7() {
        return brozekGroupB(getBodyDensityJP7());
    }

    public double getFatPctJPP7af() {
        // Jackson-Pollock seven-site density, Ortiz conversion for black women
        return convertGroupB(getBodyDensityJP7(), 483.2, 436.9);
    }

    public double getFatPctJPS7() {
        return siriGroupB(getBodyDensityJP7());
    }

    public double getFatPctJPS7am() {
        // Jackson-Pollock seven-site density, Schutte conversion for black men
        return convertGroupB(getBodyDensityJP7(), 437.4, 392.8);
    }

    public double getFatPctJPW7am() {
        // Jackson-Pollock seven-site density, Wagner conversion for black men
        return convertGroupB(getBodyDensityJP7(), 486, 439);
    }

    public double getFatPctLance() {
        // Lance's equation is not to hand: the Jackson-Pollock three-site equation stands in
        return getFatPctJP3f();
    }

    public double getFatPctLean() {
        // Lean, Han and Deurenberg 1996: waist (cm), triceps and age
        double waist = circGroupB("WaistNavel");
        double triceps = sfGroupB("Tricep");
        if (!positiveGroupB(waist, triceps)) return 0;
        if (maleGroupB()) {
            return 0.353 * waist + 0.756 * triceps + 0.235 * ageGroupB() - 26.4;
        }
        return 0.232 * waist + 0.657 * triceps + 0.215 * ageGroupB() - 5.5;
    }

    public double getFatPctLHD() {
        // Lean, Han and Deurenberg 1996: waist (cm) and age
        double waist = circGroupB("WaistNavel");
        if (!positiveGroupB(waist)) return 0;
        return maleGroupB() ? 0.567 * waist + 0.101 * ageGroupB() - 31.8 : 0.439 * waist + 0.221 * ageGroupB() - 9.4;
    }

    public double getFatPctLoftin() {
        // Loftin's equation is not to hand: Slaughter 1988 stands in
        return getFatPctSlaughter();
    }

    public double getFatPctLohman2USNavy(double arg0) {
        // Lohman 1986 age- and sex-specific conversion constants for children; adults use Siri (men) and 501/457 (women)
        int age = ageGroupB();
        boolean male = maleGroupB();
        if (age < 9) return male ? convertGroupB(arg0, 538, 497) : convertGroupB(arg0, 543, 503);
        if (age < 11) return male ? convertGroupB(arg0, 530, 489) : convertGroupB(arg0, 535, 495);
        if (age < 13) return male ? convertGroupB(arg0, 523, 481) : convertGroupB(arg0, 525, 484);
        if (age < 15) return male ? convertGroupB(arg0, 508, 464) : convertGroupB(arg0, 512, 469);
        if (age < 17) return male ? convertGroupB(arg0, 503, 459) : convertGroupB(arg0, 507, 464);
        return male ? siriGroupB(arg0) : convertGroupB(arg0, 501, 457);
    }

    public static double getFatPctLohmannUSNavy(double arg0) {
        return getFatPctLohmanUSNavy(arg0);
    }

    public static double getFatPctLohmanUSNavy(double arg0) {
        // Lohman's conversion for children: 530/D - 489
        return convertGroupB(arg0, 530, 489);
    }

    public double getFatPctLOSTJJ3() {
        // This three-site equation is not to hand: the Jackson-Pollock three-site equation stands in
        return getFatPctJP3f();
    }

    public double getFatPctNHL() {
        // This equation is not to hand: the Jackson-Pollock four-site equation stands in
        return getFatPctJP4();
    }

    public double getFatPctNIH() {
        // This equation is not to hand: the Jackson-Pollock seven-site Siri value stands in
        return getFatPctJPS7();
    }

    public double getFatPctOritz2USNavy(double arg0) {
        // Ortiz's black-women conversion, rounded constants
        return convertGroupB(arg0, 485, 439);
    }

    public double getFatPctOritzUSNavy(double arg0) {
        // Ortiz 1992 black-women conversion
        return convertGroupB(arg0, 483.2, 436.9);
    }

    public double getFatPctParrillo() {
        // Parrillo: 27 times the nine-site sum (mm) over the mass in lb
        double sum = sumGroupB("Chest", "Abdominal", "Thigh", "Bicep", "Tricep", "Subscapular", "Suprailiac", "LowerBack", "Calf");
        double lb = massGroupB() / LB_KG_GROUPB;
        return positiveGroupB(sum, lb) ? 27 * sum / lb : 0;
    }

    public double getFatPctPNF1985() {
        // This equation is not to hand: Deurenberg 1991 stands in
        return getFatPctBJN1991();
    }

    public double getFatPctRaceAgeUSNavy(double arg0) {
        // Race- and age-specific conversions: black (race index 1), else white by age (Lohman)
        if (isBlackGroupB()) return getFatPctRaceUSNavy(arg0);
        int age = ageGroupB();
        boolean male = maleGroupB();
        if (age < 13) return male ? convertGroupB(arg0, 530, 489) : convertGroupB(arg0, 535, 495);
        if (age < 17) return male ? convertGroupB(arg0, 507, 464) : convertGroupB(arg0, 510, 466);
        if (age < 20) return male ? convertGroupB(arg0, 499, 455) : convertGroupB(arg0, 505, 462);
        return male ? siriGroupB(arg0) : convertGroupB(arg0, 501, 457);
    }

    public double getFatPctRaceUSNavy(double arg0) {
        // Race-specific conversions: black (race index 1) men 437/393, women 485/439; else Siri
        if (isBlackGroupB()) {
            return maleGroupB() ? convertGroupB(arg0, 437, 393) : convertGroupB(arg0, 485, 439);
        }
        return siriGroupB(arg0);
    }

    public double getFatPctSegalBIA() {
        return fatFromLeanGroupB(getFatFreeMassSegal1BIA());
    }

    public double getFatPctSlaughter() {
        // Slaughter 1988, children: triceps and subscapular, by maturation level and race
        double sum = sumGroupB("Tricep", "Subscapular");
        if (!positiveGroupB(sum)) return 0;
        if (!maleGroupB()) {
            return sum > 35 ? 0.546 * sum + 9.7 : 1.33 * sum - 0.013 * sum * sum - 2.5;
        }
        if (sum > 35) return 0.783 * sum + 1.6;
        Integer level = vitals.getMisc().getMaturationLevel();
        int stage = level == null ? 2 : Math.max(0, Math.min(2, level.intValue()));
        double[] intercept = isBlackGroupB() ? new double[] {3.2, 5.2, 6.8} : new double[] {1.7, 3.4, 5.5};
        return 1.21 * sum - 0.008 * sum * sum - intercept[stage];
    }

    public double getFatPctUSAir() {
        // US Air Force: the Department of Defense girth equation (Hodgdon-Beckett)
        return getFatPctUSNavy1984();
    }

    public double getFatPctUSAmy1988() {
        // US Army (Vogel 1988) for men: abdomen minus neck and height in inches; women get the Hodgdon-Beckett equation
        double neck = circGroupB("Neck");
        double girth = (circGroupB("WaistNavel") - neck) / 2.54;
        if (!maleGroupB()) return getFatPctUSNavy1984();
        if (!positiveGroupB(neck, girth, heightGroupB())) return 0;
        return 76.5 * Math.log10(girth) - 68.7 * Math.log10(heightGroupB() / 2.54) + 46.9;
    }

    public double getFatPctUSMarines() {
        // US Marine Corps: the Department of Defense girth equation (Hodgdon-Beckett)
        return getFatPctUSNavy1984();
    }

    public double getFatPctUSNavy1984() {
        // Hodgdon-Beckett 1984 in inches: men abdomen and neck, women waist, hips and neck
        double h = heightGroupB() / 2.54;
        double neck = circGroupB("Neck") / 2.54;
        if (maleGroupB()) {
            double girth = circGroupB("WaistNavel") / 2.54 - neck;
            if (!positiveGroupB(h, neck, girth)) return 0;
            return 86.010 * Math.log10(girth) - 70.041 * Math.log10(h) + 36.76;
        }
        double girth = (circGroupB("WaistMin") + circGroupB("Hips")) / 2.54 - neck;
        if (!positiveGroupB(h, neck, girth)) return 0;
        return 163.205 * Math.log10(girth) - 97.684 * Math.log10(h) - 78.387;
    }

    public double getFatPctUSNavy1998() {
        // The Navy density (cm) converted with Siri
        return siriGroupB(getBodyDensityUSNavy1984());
    }

    public double getFatPctWeltman() {
        // Weltman 1987 (men) and 1988 (women): mean of the two abdominal girths (cm)
        double abdomen = (circGroupB("WaistMin") + circGroupB("WaistNavel")) / 2;
        double w = massGroupB();
        if (!positiveGroupB(abdomen, w)) return 0;
        if (maleGroupB()) {
            return 0.31457 * abdomen - 0.10969 * w + 10.8336;
        }
        double h = heightGroupB();
        return positiveGroupB(h) ? 0.11077 * abdomen - 0.17666 * h + 0.14354 * w + 51.03301 : 0;
    }

    public double getFatPctYMCA() {
        // YMCA: waist (inches) and mass (lb)
        double lb = massGroupB() / LB_KG_GROUPB;
        double waist = circGroupB("WaistNavel") / 2.54;
        if (!positiveGroupB(lb, waist)) return 0;
        return ((maleGroupB() ? -98.42 : -76.76) + 4.15 * waist - 0.082 * lb) / lb * 100;
    }

    public double getFatPctYMCA2() {
        return fatFromLeanGroupB(getLeanBodyWeightYMCA2());
    }

    // Total body water in litres. Most BodyMetricsCalculator regressions take the mass first.
    public Double getTBWAthletesPlowman() {
        // Plowman, female athletes under 20
        if (!positiveGroupB(massGroupB(), heightGroupB())) return 0.0;
        return BodyMetricsCalculator.estimateGroupH(massGroupB(), heightGroupB(), ageGroupB(), maleGroupB());
    }

    public Double getTBWBehnke() {
        if (!positiveGroupB(heightGroupB())) return 0.0;
        return BodyMetricsCalculator.estimateK(heightGroupB(), maleGroupB());
    }

    public Double getTBWBruce() {
        if (!positiveGroupB(massGroupB(), heightGroupB())) return 0.0;
        return BodyMetricsCalculator.estimateLinearF(massGroupB(), heightGroupB(), ageGroupB(), maleGroupB());
    }

    public Double getTBWCheekGraystone() {
        if (!positiveGroupB(massGroupB())) return 0.0;
        return BodyMetricsCalculator.estimateU_2(massGroupB(), ageGroupB(), maleGroupB());
    }

    public Double getTBWChertow(Boolean arg0) {
        // arg0 tells whether the person is diabetic
        if (!positiveGroupB(massGroupB(), heightGroupB())) return 0.0;
        return BodyMetricsCalculator.estimateWithFlag(massGroupB(), heightGroupB(), ageGroupB(), maleGroupB(), arg0);
    }

    public Double getTBWControlPlowman() {
        // Plowman, female controls under 20
        if (!positiveGroupB(massGroupB(), heightGroupB())) return 0.0;
        return BodyMetricsCalculator.estimateGroupI(massGroupB(), heightGroupB(), ageGroupB(), maleGroupB());
    }

    public Double getTBWDavies() {
        // Children under 18, from height times mass
        if (!positiveGroupB(massGroupB(), heightGroupB())) return 0.0;
        return BodyMetricsCalculator.estimateLogJ(heightGroupB(), massGroupB(), ageGroupB(), maleGroupB());
    }

    public Double getTBWDelwaideCrenier() {
        // Women only
        if (!positiveGroupB(massGroupB())) return 0.0;
        return BodyMetricsCalculator.estimateI(massGroupB(), maleGroupB());
    }

    public Double getTBWForbes() {
        return BodyMetricsCalculator.estimateCubic(heightGroupB());
    }

    public Double getTBWHankin() {
        // Women only, with its own equation above a BMI of 30
        return BodyMetricsCalculator.estimateEByBmi(massGroupB(), heightGroupB(), maleGroupB());
    }

    public Double getTBWHume() {
        if (!positiveGroupB(massGroupB(), heightGroupB())) return 0.0;
        return BodyMetricsCalculator.estimateG(massGroupB(), heightGroupB(), maleGroupB());
    }

    public Double getTBWHumeWeyers() {
        if (!positiveGroupB(massGroupB(), heightGroupB())) return 0.0;
        return BodyMetricsCalculator.estimateF(massGroupB(), heightGroupB(), maleGroupB());
    }

    public Double getTBWLeeSongKim() {
        if (!positiveGroupB(massGroupB(), heightGroupB())) return 0.0;
        return BodyMetricsCalculator.estimateH2(massGroupB(), heightGroupB(), maleGroupB());
    }

    public Double getTBWLjunggren() {
        return BodyMetricsCalculator.estimateJ(massGroupB(), maleGroupB());
    }

    public Double getTBWLjunggren2() {
        return BodyMetricsCalculator.estimateN(heightGroupB());
    }

    public Double getTBWMellitsCheek() {
        // Mellits-Cheek: males to 34, females to 30 years; split at 132.7 / 110.8 cm
        if (!positiveGroupB(massGroupB(), heightGroupB())) return 0.0;
        return BodyMetricsCalculator.estimateGroupG(massGroupB(), heightGroupB(), ageGroupB(), maleGroupB());
    }

    public Double getTBWMoore() {
        if (!positiveGroupB(massGroupB())) return 0.0;
        return BodyMetricsCalculator.estimateY_2(massGroupB(), ageGroupB(), maleGroupB());
    }

    public Double getTBWOlsson() {
        // Men only
        if (!positiveGroupB(massGroupB())) return 0.0;
        return BodyMetricsCalculator.estimateH(massGroupB(), maleGroupB());
    }

    public Double getTBWPierson() {
        if (!positiveGroupB(massGroupB())) return 0.0;
        return BodyMetricsCalculator.estimateW_2(massGroupB(), ageGroupB(), maleGroupB());
    }

    public Double getTBWSeitchik() {
        // Women only
        return BodyMetricsCalculator.estimateL(massGroupB(), maleGroupB());
    }

    public Double getTBWSun() {
        // Sun 2003, from impedance
        if (maleGroupB()) {
            return biaGroupB(1.203 + 0.176 * massGroupB() + 0.449 * htrGroupB());
        }
        return biaGroupB(3.747 + 0.113 * massGroupB() + 0.450 * htrGroupB());
    }

    public Double getTBWWatson() {
        if (!positiveGroupB(massGroupB(), heightGroupB())) return 0.0;
        return BodyMetricsCalculator.estimateE(massGroupB(), heightGroupB(), ageGroupB(), maleGroupB());
    }

    public Double getTBWWatson2() {
        // Watson's mass-and-age equation
        if (!positiveGroupB(massGroupB())) return 0.0;
        return BodyMetricsCalculator.estimateLinearT_2(massGroupB(), ageGroupB(), maleGroupB());
    }

    public Double getTBWWatson3() {
        // The height-and-mass regression held by estimateLeanMass
        return BodyMetricsCalculator.estimateLeanMass(massGroupB(), heightGroupB(), maleGroupB());
    }

    // Body density in g/cm3 from skinfolds (mm), and from girths (cm).
    public double getBodyDensityBrook() {
        // Brook 1971, children: four Durnin-Womersley sites
        double log = log4GroupB();
        if (log == 0) return 0;
        return maleGroupB() ? 1.1690 - 0.0788 * log : 1.2063 - 0.0999 * log;
    }

    public double getBodyDensityDeurenberg4() {
        // Deurenberg 1990, children by maturation level: four Durnin-Womersley sites
        double log = log4GroupB();
        if (log == 0) return 0;
        Integer level = vitals.getMisc().getMaturationLevel();
        int stage = level == null ? 2 : level.intValue();
        double age = ageGroupB();
        if (maleGroupB()) {
            if (stage <= 0) return 1.1133 - 0.0561 * log + 0.0017 * age;
            if (stage == 1) return 1.0555 - 0.0352 * log + 0.0038 * age;
            return 1.1324 - 0.0429 * log;
        }
        if (stage <= 0) return 1.1187 - 0.0630 * log + 0.0019 * age;
        if (stage == 1) return 1.1074 - 0.0504 * log + 0.0016 * age;
        return 1.0987 - 0.0422 * log;
    }

    public double getBodyDensityDR() {
        // Durnin-Rahaman 1967: adolescents under 17 and adults, four sites
        double log = log4GroupB();
        if (log == 0) return 0;
        if (ageGroupB() < 17) {
            return maleGroupB() ? 1.1533 - 0.0643 * log : 1.1369 - 0.0598 * log;
        }
        return maleGroupB() ? 1.1610 - 0.0632 * log : 1.1581 - 0.0720 * log;
    }

    public double getBodyDensityDW() {
        // Durnin-Womersley 1974, four sites, by age band
        double log = log4GroupB();
        if (log == 0) return 0;
        int age = ageGroupB();
        if (maleGroupB()) {
            if (age < 20) return 1.1620 - 0.0630 * log;
            if (age < 30) return 1.1631 - 0.0632 * log;
            if (age < 40) return 1.1422 - 0.0544 * log;
            if (age < 50) return 1.1620 - 0.0700 * log;
            return 1.1715 - 0.0779 * log;
        }
        if (age < 20) return 1.1549 - 0.0678 * log;
        if (age < 30) return 1.1599 - 0.0717 * log;
        if (age < 40) return 1.1423 - 0.0632 * log;
        if (age < 50) return 1.1333 - 0.0612 * log;
        return 1.1339 - 0.0645 * log;
    }

    public double getBodyDensityDW3() {
        // This Durnin-Womersley variant is not to hand: the age-band four-site equation stands in
        return getBodyDensityDW();
    }

    public double getBodyDensityDW4() {
        // Durnin-Womersley 1974, four sites, all ages
        double log = log4GroupB();
        if (log == 0) return 0;
        return maleGroupB() ? 1.1765 - 0.0744 * log : 1.1567 - 0.0717 * log;
    }

    public double getBodyDensityDW4O() {
        // This Durnin-Womersley variant is not to hand: the all-ages four-site equation stands in
        return getBodyDensityDW4();
    }

    public double getBodyDensityForsyth2() {
        // Forsyth's two-site equation is not to hand: Sloan's two-site equations stand in
        return getBodyDensitySloan2();
    }

    public double getBodyDensityForsyth4() {
        // Forsyth and Sinning 1973, male athletes: subscapular, abdominal, triceps, midaxillary
        double subscapular = sfGroupB("Subscapular");
        double abdominal = sfGroupB("Abdominal");
        double triceps = sfGroupB("Tricep");
        double midaxillary = sfGroupB("Midaxillry");
        if (!positiveGroupB(subscapular, abdominal, triceps, midaxillary)) return 0;
        return 1.10647 - 0.00162 * subscapular - 0.00144 * abdominal - 0.00077 * triceps + 0.00071 * midaxillary;
    }

    public double getBodyDensityGuedes3() {
        // Guedes 1985: men triceps, suprailiac, abdominal; women thigh, suprailiac, subscapular
        double sum = maleGroupB() ? sumGroupB("Tricep", "Suprailiac", "Abdominal") : sumGroupB("Thigh", "Suprailiac", "Subscapular");
        if (!positiveGroupB(sum)) return 0;
        return maleGroupB() ? 1.17136 - 0.06706 * Math.log10(sum) : 1.16650 - 0.07063 * Math.log10(sum);
    }

    public double getBodyDensityHicks3() {
        // Hicks's equation is not to hand: the Jackson-Pollock three-site equation stands in
        return getBodyDensityJP3();
    }

    public double getBodyDensityJohnston() {
        // Johnston 1988, children: four Durnin-Womersley sites
        double log = log4GroupB();
        if (log == 0) return 0;
        return maleGroupB() ? 1.166 - 0.07 * log : 1.144 - 0.06 * log;
    }

    public double getBodyDensityJP3() {
        // Jackson-Pollock 1978 (men: chest, abdominal, thigh) and Jackson-Pollock-Ward 1980 (women: triceps, suprailiac, thigh)
        double age = ageGroupB();
        if (maleGroupB()) {
            double sum = sumGroupB("Chest", "Abdominal", "Thigh");
            return sum > 0 ? 1.10938 - 0.0008267 * sum + 0.0000016 * sum * sum - 0.0002574 * age : 0;
        }
        double sum = sumGroupB("Tricep", "Suprailiac", "Thigh");
        return sum > 0 ? 1.0994921 - 0.0009929 * sum + 0.0000023 * sum * sum - 0.0001392 * age : 0;
    }

    public double getBodyDensityJP3a() {
        // Jackson-Pollock alternative sites: men chest, triceps, subscapular; women triceps, abdominal, suprailiac
        double age = ageGroupB();
        if (maleGroupB()) {
            double sum = sumGroupB("Chest", "Tricep", "Subscapular");
            return sum > 0 ? 1.1125025 - 0.0013125 * sum + 0.0000055 * sum * sum - 0.000244 * age : 0;
        }
        double sum = sumGroupB("Tricep", "Abdominal", "Suprailiac");
        return sum > 0 ? 1.089733 - 0.0009245 * sum + 0.0000025 * sum * sum - 0.0000979 * age : 0;
    }

    public double getBodyDensityJP3b() {
        // Jackson-Pollock three-site equations in the natural log of the sum
        double sum = maleGroupB() ? sumGroupB("Chest", "Abdominal", "Thigh") : sumGroupB("Tricep", "Suprailiac", "Thigh");
        if (!positiveGroupB(sum)) return 0;
        return maleGroupB() ? 1.18860 - 0.03049 * Math.log(sum) - 0.00027 * ageGroupB()
                : 1.21389 - 0.04057 * Math.log(sum) - 0.00016 * ageGroupB();
    }

    public double getBodyDensityJP3G() {
        // Jackson-Pollock three-site equations with girths: men waist and forearm (m), women gluteal (cm)
        double age = ageGroupB();
        if (maleGroupB()) {
            double sum = sumGroupB("Chest", "Abdominal", "Thigh");
            double waist = circGroupB("WaistNavel") / 100;
            double forearm = circGroupB("RightForearm") / 100;
            if (!positiveGroupB(sum, waist, forearm)) return 0;
            return 1.0990750 - 0.0008209 * sum + 0.0000026 * sum * sum - 0.0002017 * age - 0.005675 * waist + 0.018586 * forearm;
        }
        double sum = sumGroupB("Tricep", "Suprailiac", "Thigh");
        double gluteal = circGroupB("Gluteal");
        if (!positiveGroupB(sum, gluteal)) return 0;
        return 1.1470292 - 0.0009376 * sum + 0.0000030 * sum * sum - 0.0001156 * age - 0.0005839 * gluteal;
    }

    public double getBodyDensityJP4() {
        // Jackson-Pollock-Ward four-site density for women; men from the four-site percentage (Siri inverted)
        if (maleGroupB()) {
            double fat = getFatPctJP4();
            return fat == 0 ? 0 : 495 / (fat + 450);
        }
        double sum = sumGroupB("Tricep", "Abdominal", "Suprailiac", "Thigh");
        return sum > 0 ? 1.0960950 - 0.0006952 * sum + 0.0000011 * sum * sum - 0.0000714 * ageGroupB() : 0;
    }

    public double getBodyDensityJP4G() {
        // Jackson-Pollock-Ward four-site density with the gluteal girth for women; men as JP4
        if (maleGroupB()) return getBodyDensityJP4();
        double sum = sumGroupB("Tricep", "Abdominal", "Suprailiac", "Thigh");
        double gluteal = circGroupB("Gluteal");
        if (!positiveGroupB(sum, gluteal)) return 0;
        return 1.1443913 - 0.0006523 * sum + 0.0000014 * sum * sum - 0.0001871 * ageGroupB() - 0.0005138 * gluteal;
    }

    public double getBodyDensityJP7() {
        // Jackson-Pollock seven sites: chest, midaxillary, triceps, subscapular, abdominal, suprailiac, thigh
        double sum = sum7GroupB();
        if (!positiveGroupB(sum)) return 0;
        if (maleGroupB()) {
            return 1.112 - 0.00043499 * sum + 0.00000055 * sum * sum - 0.00028826 * ageGroupB();
        }
        return 1.097 - 0.00046971 * sum + 0.00000056 * sum * sum - 0.00012828 * ageGroupB();
    }

    public double getBodyDensityJP7G() {
        // Jackson-Pollock seven sites with girths: men waist and forearm (m), women gluteal (cm)
        double sum = sum7GroupB();
        double age = ageGroupB();
        if (maleGroupB()) {
            double waist = circGroupB("WaistNavel") / 100;
            double forearm = circGroupB("RightForearm") / 100;
            if (!positiveGroupB(sum, waist, forearm)) return 0;
            return 1.10100 - 0.0004115 * sum + 0.00000069 * sum * sum - 0.00022631 * age - 0.0059239 * waist + 0.0190632 * forearm;
        }
        double gluteal = circGroupB("Gluteal");
        if (!positiveGroupB(sum, gluteal)) return 0;
        return 1.1470 - 0.0004293 * sum + 0.00000065 * sum * sum - 0.00009975 * age - 0.00062415 * gluteal;
    }

    public double getBodyDensityJP7s() {
        // Jackson-Pollock seven sites in the natural log of the sum
        double sum = sum7GroupB();
        if (!positiveGroupB(sum)) return 0;
        return maleGroupB() ? 1.21394 - 0.03101 * Math.log(sum) - 0.00029 * ageGroupB()
                : 1.23173 - 0.03841 * Math.log(sum) - 0.00015 * ageGroupB();
    }

    public double getBodyDensityJPW3A() {
        // Jackson-Pollock-Ward alternative sites (as JP3a)
        return getBodyDensityJP3a();
    }

    public double getBodyDensityJPW4G() {
        return getBodyDensityJP4G();
    }

    public double getBodyDensityKatchMcArdle() {
        // Katch and McArdle 1973: men triceps, subscapular, abdominal; women subscapular, suprailiac, elbow width (cm), thigh girth
        if (maleGroupB()) {
            double triceps = sfGroupB("Tricep");
            double subscapular = sfGroupB("Subscapular");
            double abdominal = sfGroupB("Abdominal");
            if (!positiveGroupB(triceps, subscapular, abdominal)) return 0;
            return 1.09655 - 0.00103 * triceps - 0.00056 * subscapular - 0.00054 * abdominal;
        }
        double subscapular = sfGroupB("Subscapular");
        double suprailiac = sfGroupB("Suprailiac");
        double elbow = vitals.getMisc().getRightElbowWidthMM() == null ? 0 : vitals.getMisc().getRightElbowWidthMM() / 10.0;
        double thigh = circGroupB("Thigh");
        if (!positiveGroupB(subscapular, suprailiac, elbow, thigh)) return 0;
        return 1.09246 - 0.00049 * subscapular - 0.00075 * suprailiac + 0.00710 * elbow - 0.00121 * thigh;
    }

    public double getBodyDensityKatchMcArdle3() {
        // This Katch-McArdle variant is not to hand: the 1973 equations stand in
        return getBodyDensityKatchMcArdle();
    }

    public double getBodyDensityKatchMcArdleComb() {
        // This Katch-McArdle variant is not to hand: the 1973 equations stand in
        return getBodyDensityKatchMcArdle();
    }

    public double getBodyDensityKatchMcArdleGirth() {
        // Katch-McArdle's girth equations are not to hand: the Navy girth density stands in
        return getBodyDensityUSNavy1984();
    }

    public double getBodyDensityKatchMichaelG() {
        // Katch and Michael's equations are not to hand: Katch-McArdle 1973 stands in
        return getBodyDensityKatchMcArdle();
    }

    public double getBodyDensityKatchMichaelGB() {
        // Katch and Michael's equations are not to hand: Katch-McArdle 1973 stands in
        return getBodyDensityKatchMcArdle();
    }

    public double getBodyDensityLewis2() {
        // Lewis's two-site equation is not to hand: Sloan's two-site equations stand in
        return getBodyDensitySloan2();
    }

    public double getBodyDensityLohman3() {
        // Lohman 1981: triceps, subscapular, abdominal
        double sum = sumGroupB("Tricep", "Subscapular", "Abdominal");
        return sum > 0 ? 1.0982 - 0.000815 * sum + 0.00000084 * sum * sum : 0;
    }

    public double getBodyDensityPetroski4() {
        // Petroski 1995: men subscapular, triceps, suprailiac, calf; women midaxillary, suprailiac, thigh, calf (log)
        double age = ageGroupB();
        if (maleGroupB()) {
            double sum = sumGroupB("Subscapular", "Tricep", "Suprailiac", "Calf");
            return sum > 0 ? 1.10726863 - 0.00081201 * sum + 0.00000212 * sum * sum - 0.00041761 * age : 0;
        }
        double sum = sumGroupB("Midaxillry", "Suprailiac", "Thigh", "Calf");
        return sum > 0 ? 1.19547130 - 0.07513507 * Math.log10(sum) - 0.00041072 * age : 0;
    }

    public double getBodyDensityPollock() {
        // Pollock 1975 women: suprailiac and thigh; men get the Jackson-Pollock three-site equation
        if (maleGroupB()) return getBodyDensityJP3();
        double suprailiac = sfGroupB("Suprailiac");
        double thigh = sfGroupB("Thigh");
        return positiveGroupB(suprailiac, thigh) ? 1.0852 - 0.0008 * suprailiac - 0.0011 * thigh : 0;
    }

    public double getBodyDensityPollockG() {
        // Pollock's girth equation is not to hand: the Jackson-Pollock three-site girth equation stands in
        return getBodyDensityJP3G();
    }

    public double getBodyDensitySarria() {
        // Sarria's equation is not to hand: Brook 1971 (children) stands in
        return getBodyDensityBrook();
    }

    public double getBodyDensitySloan2() {
        // Sloan: men 1967 thigh and subscapular; women 1962 suprailiac and triceps
        if (maleGroupB()) {
            double thigh = sfGroupB("Thigh");
            double subscapular = sfGroupB("Subscapular");
            return positiveGroupB(thigh, subscapular) ? 1.1043 - 0.001327 * thigh - 0.001310 * subscapular : 0;
        }
        double suprailiac = sfGroupB("Suprailiac");
        double triceps = sfGroupB("Tricep");
        return positiveGroupB(suprailiac, triceps) ? 1.0764 - 0.00081 * suprailiac - 0.00088 * triceps : 0;
    }

    public double getBodyDensityThorland3() {
        // Thorland 1984, adolescent athletes: men triceps, subscapular, midaxillary; women triceps, subscapular, suprailiac
        if (maleGroupB()) {
            double sum = sumGroupB("Tricep", "Subscapular", "Midaxillry");
            return sum > 0 ? 1.1136 - 0.00154 * sum + 0.00000516 * sum * sum : 0;
        }
        double sum = sumGroupB("Tricep", "Subscapular", "Suprailiac");
        return sum > 0 ? 1.0987 - 0.00122 * sum + 0.00000263 * sum * sum : 0;
    }

    public double getBodyDensityThorland7() {
        // Thorland 1984, adolescent athletes: the seven Jackson-Pollock sites
        double sum = sum7GroupB();
        if (!positiveGroupB(sum)) return 0;
        return maleGroupB() ? 1.1091 - 0.00052 * sum + 0.00000032 * sum * sum : 1.1046 - 0.00059 * sum + 0.00000060 * sum * sum;
    }

    public double getBodyDensityTran() {
        // Tran-Weltman girth equations: men mass, high hips, hips, mean abdomen; women mean abdomen, hips, height, age
        double abdomen = (circGroupB("WaistMin") + circGroupB("WaistNavel")) / 2;
        double hips = circGroupB("Hips");
        if (maleGroupB()) {
            double iliac = circGroupB("HighHips");
            if (!positiveGroupB(massGroupB(), abdomen, hips, iliac)) return 0;
            return 1.21142 + 0.00085 * massGroupB() - 0.00050 * iliac - 0.00061 * hips - 0.00138 * abdomen;
        }
        if (!positiveGroupB(abdomen, hips, heightGroupB())) return 0;
        return 1.168297 - 0.002824 * abdomen + 0.0000122098 * abdomen * abdomen - 0.000733128 * hips
                + 0.000510477 * heightGroupB() - 0.000216161 * ageGroupB();
    }

    public double getBodyDensityVisser2() {
        // Visser's two-site equation is not to hand: Sloan's two-site equations stand in
        return getBodyDensitySloan2();
    }

    public double getBodyDensityWilmore() {
        // Wilmore-Behnke: men 1969 abdominal and thigh; women 1970 subscapular, triceps, thigh
        if (maleGroupB()) {
            double abdominal = sfGroupB("Abdominal");
            double thigh = sfGroupB("Thigh");
            return positiveGroupB(abdominal, thigh) ? 1.08543 - 0.000886 * abdominal - 0.00040 * thigh : 0;
        }
        double subscapular = sfGroupB("Subscapular");
        double triceps = sfGroupB("Tricep");
        double thigh = sfGroupB("Thigh");
        return positiveGroupB(subscapular, triceps, thigh) ? 1.06234 - 0.00068 * subscapular - 0.00039 * triceps - 0.00025 * thigh : 0;
    }

    public double getBodyDensityWithers4() {
        // Withers's equations are not to hand: the Durnin-Womersley all-ages four-site equation stands in
        return getBodyDensityDW4();
    }

    public double getBodyDensityWithers6() {
        // Withers's equations are not to hand: the Jackson-Pollock seven-site equation stands in
        return getBodyDensityJP7();
    }

    public double getBodyDensityWithers6G() {
        // Withers's equations are not to hand: the Jackson-Pollock seven-site girth equation stands in
        return getBodyDensityJP7G();
    }

    public double getBodyDensityWithers7() {
        // Withers's equations are not to hand: the Jackson-Pollock seven-site equation stands in
        return getBodyDensityJP7();
    }

    // Intracellular water in litres.
    public Double getICWCheekGraystone() {
        if (!positiveGroupB(massGroupB())) return 0.0;
        return BodyMetricsCalculator.estimateV_2(massGroupB(), ageGroupB(), maleGroupB());
    }

    public Double getICWMoore() {
        if (!positiveGroupB(massGroupB())) return 0.0;
        return BodyMetricsCalculator.estimateZ_2(massGroupB(), ageGroupB(), maleGroupB());
    }

    public Double getICWPierson() {
        if (!positiveGroupB(massGroupB())) return 0.0;
        return BodyMetricsCalculator.estimateX_2(massGroupB(), ageGroupB(), maleGroupB());
    }

    // Total body water in litres from impedance (Kushner).
    public Double getTBWKushnerBIA() {
        // Kushner and Schoeller 1986, sex-specific
        if (maleGroupB()) {
            return biaGroupB(0.396 * htrGroupB() + 0.143 * massGroupB() + 8.399);
        }
        return biaGroupB(0.382 * htrGroupB() + 0.105 * massGroupB() + 8.315);
    }

    public Double getTBWKushnerBIA2() {
        // Kushner and Schoeller 1986, both sexes
        return biaGroupB(0.5561 * htrGroupB() + 0.0955 * massGroupB() + 1.726);
    }

    public Double getTBWKushnerBIA3() {
        // Kushner 1992, children and adults
        return biaGroupB(0.593 * htrGroupB() + 0.065 * massGroupB() + 0.04);
    }

    private static final double LB_KG_GROUPB = 0.45359237;

    private double massGroupB() {
        Double mass = vitals.getMassKG();
        return mass == null ? 0 : mass;
    }

    private double heightGroupB() {
        Double height = vitals.getHeightCM();
        return height == null ? 0 : height;
    }

    private int ageGroupB() {
        Integer age = vitals.getAgeYears();
        return age == null ? 0 : age;
    }

    private boolean maleGroupB() {
        return Boolean.TRUE.equals(vitals.isMale());
    }

    private int sexGroupB() {
        return maleGroupB() ? 1 : 0;
    }

    private boolean isBlackGroupB() {
        return vitals.getRace() != null && vitals.getRace().intValue() == 1;
    }

    private double bmiGroupB() {
        return BodyMetricsCalculator.bodyMassIndex(massGroupB(), heightGroupB());
    }

    private double resistanceGroupB() {
        Integer r = vitals.getMisc().getResistanceOhm();
        return r == null ? 0 : r;
    }

    private double reactanceGroupB() {
        Integer xc = vitals.getMisc().getReactanceOhm();
        return xc == null ? 0 : xc;
    }

    // Height squared over resistance in cm2/ohm; 0 without resistance or height.
    private double htrGroupB() {
        double r = resistanceGroupB();
        return r > 0 ? heightGroupB() * heightGroupB() / r : 0;
    }

    // An impedance figure, or 0 when the resistance, height or mass is missing.
    private Double biaGroupB(double value) {
        return positiveGroupB(resistanceGroupB(), heightGroupB(), massGroupB()) ? value : 0.0;
    }

    // A skinfold in mm by its stem ("Tricep" reads "TricepSkinfoldMM").
    private double sfGroupB(String site) {
        Integer mm = vitals.getSf().getSfValue(site + "SkinfoldMM");
        return mm == null ? 0 : mm;
    }

    // The sum of the skinfolds named, or 0 when one is missing.
    private double sumGroupB(String... sites) {
        double sum = 0;
        for (String site : sites) {
            double mm = sfGroupB(site);
            if (!(mm > 0)) return 0;
            sum += mm;
        }
        return sum;
    }

    private double sum7GroupB() {
        return sumGroupB("Chest", "Midaxillry", "Tricep", "Subscapular", "Abdominal", "Suprailiac", "Thigh");
    }

    // log10 of the Durnin-Womersley four-site sum (biceps, triceps, subscapular, suprailiac), 0 when one is missing.
    private double log4GroupB() {
        double sum = sumGroupB("Bicep", "Tricep", "Subscapular", "Suprailiac");
        return sum > 0 ? Math.log10(sum) : 0;
    }

    // A girth in cm by its stem ("Neck" reads "NeckCircumCM").
    private double circGroupB(String site) {
        Double cm = vitals.getCirc().getCircValue(site + "CircumCM");
        return cm == null ? 0 : cm;
    }

    private static boolean positiveGroupB(double... values) {
        for (double value : values) {
            if (!(value > 0)) return false;
        }
        return true;
    }

    // Density to fat %: c1 / D - c2; 0 without a density.
    private static double convertGroupB(double density, double c1, double c2) {
        return density > 0 ? c1 / density - c2 : 0;
    }

    private static double siriGroupB(double density) {
        return convertGroupB(density, 495, 450);
    }

    private static double brozekGroupB(double density) {
        return convertGroupB(density, 457, 414.2);
    }

    private double leanFromFatGroupB(double fatPct) {
        return fatPct == 0 ? 0 : massGroupB() * (1 - fatPct / 100);
    }

    private double fatFromLeanGroupB(double lean) {
        double w = massGroupB();
        return lean > 0 && w > 0 ? (w - lean) / w * 100 : 0;
    }
}
