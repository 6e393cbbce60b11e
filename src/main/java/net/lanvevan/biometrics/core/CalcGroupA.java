package net.lanvevan.biometrics.core;

/**
 * TEMPORARY development split of BioMetricsCalc (merged back into BioMetricsCalc.java when done).
 */
public class CalcGroupA extends Calculator {

    // Body surface area in m^2. The power-law methods take the mass first.
    public Double getBodySurfaceAreaBoyd() {
        return BodyMetricsCalculator.powerLawV(vitals.getMassKG(), vitals.getHeightCM());
    }

    public Double getBodySurfaceAreaDuBois() {
        return BodyMetricsCalculator.powerLawR(vitals.getMassKG(), vitals.getHeightCM());
    }

    public Double getBodySurfaceAreaFujimoto() {
        return BodyMetricsCalculator.powerLawW(vitals.getMassKG(), vitals.getHeightCM());
    }

    public Double getBodySurfaceAreaGehanAndGeorge() {
        return BodyMetricsCalculator.powerLawU(vitals.getMassKG(), vitals.getHeightCM());
    }

    public Double getBodySurfaceAreaHaycock() {
        return BodyMetricsCalculator.powerLawT(vitals.getMassKG(), vitals.getHeightCM());
    }

    public Double getBodySurfaceAreaMosteller() {
        return BodyMetricsCalculator.powerLawS(vitals.getMassKG(), vitals.getHeightCM());
    }

    public Double getBodySurfaceAreaSchlich() {
        return BodyMetricsCalculator.powerLawI(vitals.getMassKG(), vitals.getHeightCM(), vitals.isMale());
    }

    public Double getBodySurfaceAreaTakahira() {
        return BodyMetricsCalculator.powerLawX(vitals.getMassKG(), vitals.getHeightCM());
    }

    // Frame sizes index the frameSize titles: 0 unknown, 1 small, 2 medium, 3 large.
    public int getFrameSizeElbowAgeHeight() {
        return BodyMetricsCalculator.classifyBandB(vitals.getHeightCM(), vitals.getAgeYears(), vitals.getMisc().getRightElbowWidthMM(), vitals.isMale());
    }

    public int getFrameSizeElbowAndHeight() {
        return BodyMetricsCalculator.classifyFrameBand(vitals.getHeightCM(), vitals.getMisc().getRightElbowWidthMM(), vitals.isMale());
    }

    public int getFrameSizeElbowHeight() {
        return BodyMetricsCalculator.classifyHeightGroup(vitals.getHeightCM(), vitals.getMisc().getRightElbowWidthMM(), vitals.isMale());
    }

    public int getFrameSizeElbowRaceAndAge() {
        return BodyMetricsCalculator.estimateWeightBand(vitals.getAgeYears(), vitals.getMisc().getRightElbowWidthMM(), vitals.getRace(), vitals.isMale());
    }

    // Elbow breadth (mm) / height (cm) * 100
    public double getFrameSizeIndex() {
        return BodyMetricsCalculator.percentOfDiameter(vitals.getHeightCM(), vitals.getMisc().getRightElbowWidthMM());
    }

    public int getFrameSizeWristAndHeightNIH2012() {
        return BodyMetricsCalculator.classifyBand(vitals.getHeightCM(), vitals.getCirc().getRightWristCircumCM(), vitals.isMale());
    }

    public int getFrameSizeWristAndHeightRasbandLeichty() {
        return BodyMetricsCalculator.classifyLevel(vitals.getHeightCM(), vitals.isMale(), vitals.getCirc().getRightWristCircumCM());
    }

    // Upper arm areas in cm^2 from the relaxed arm circumference and the triceps skinfold (mm), so
    // the circumference goes in as mm and the mm^2 results are divided by 100.
    public double getUpperArmArea() {
        return BodyMetricsCalculator.circleAreaFromDiameter(vitals.getCirc().getBicepCircumCM());
    }

    public double getUpperArmFatArea() {
        return BodyMetricsCalculator.ringArea(vitals.getCirc().getBicepCircumCM() * 10.0, vitals.getSf().getTricepSkinfoldMM()) / 100.0;
    }

    public double getUpperArmFatIndex() {
        return BodyMetricsCalculator.ringPercent(vitals.getCirc().getBicepCircumCM() * 10.0, vitals.getSf().getTricepSkinfoldMM());
    }

    public double getUpperArmMuscleArea() {
        return BodyMetricsCalculator.offsetCircleArea(vitals.getCirc().getBicepCircumCM() * 10.0, vitals.getSf().getTricepSkinfoldMM()) / 100.0;
    }

    public double getABSI() {
        return BodyMetricsCalculator.relativeCoefficient(vitals.getMassKG(), vitals.getHeightCM(), vitals.getCirc().getWaistMinCircumCM());
    }

    // Percentile band of the ABSI among US people of the same age (2-85) and sex
    public double getABSIPercentileUS() {
        double absi = getABSI();
        int age = vitals.getAgeYears();
        return absi > 0 && age >= 2 && age <= 85 ? LungFunctionReference.ratioPercentileIndex(absi, age, !vitals.isMale()) : 0;
    }

    public double getBAI() {
        return BodyMetricsCalculator.computeAdjustedHeightIndex(vitals.getHeightCM(), vitals.getCirc().getHipsCircumCM());
    }

    // No published "BMAI" formula could be identified; the row stays hidden.
    public double getBMAI() {
        return 0;
    }

    public double getBMI() {
        return BodyMetricsCalculator.bodyMassIndex(vitals.getMassKG(), vitals.getHeightCM());
    }

    public double getBMIFrameWeightedElbow() {
        return BodyMetricsCalculator.scaleByCategory(getBMI(), getFrameSizeElbowAndHeight());
    }

    public double getBMIFrameWeightedWrist() {
        return BodyMetricsCalculator.scaleByCategory(getBMI(), getFrameSizeWristAndHeightNIH2012());
    }

    // Adult BMI where obesity starts: WHO 30, or 27.5 (WHO 2004 Asian cut-off) for any race other
    // than the first, as the waist limit below also treats them.
    public Double getBMIObese() {
        return vitals.getAgeYears() >= 18 ? (vitals.getRace() > 0 ? 27.5 : 30.0) : 0.0;
    }

    // Adult BMI where overweight starts: 25, or 23 for any race other than the first
    public Double getBMIOverweight() {
        return vitals.getAgeYears() >= 18 ? (vitals.getRace() > 0 ? 23.0 : 25.0) : 0.0;
    }

    public double getBMIPercentileUS() {
        double bmi = getBMI();
        int age = vitals.getAgeYears();
        return bmi > 0 && age >= 2 && age <= 85 ? LungFunctionReference.secondaryPercentileIndex(bmi, age, !vitals.isMale()) : 0;
    }

    public double getConicityIndex() {
        return BodyMetricsCalculator.computeSpeedFactor(vitals.getMassKG(), vitals.getHeightCM(), vitals.getCirc().getWaistMinCircumCM());
    }

    // BMI from the impedance fat %, Deurenberg 1991 (fat% = 1.2 BMI + 0.23 age - 10.8 male - 5.4)
    // solved for BMI
    public double getEstimatedBMI() {
        double fat = vitals.getImpedanceFatPct();
        if (!(fat > 0.0 && vitals.getAgeYears() > 0)) return 0.0;
        return (fat - 0.23 * vitals.getAgeYears() + 10.8 * (vitals.isMale() ? 1 : 0) + 5.4) / 1.2;
    }

    // Age-adjusted ideal BMI, the middle of the NRC 1989 desirable range for the age (from 19);
    // Halls' own equation is not reproduced.
    public double getIdealBMIHalls() {
        int age = vitals.getAgeYears();
        if (age < 19) return 0.0;
        return age < 25 ? 21.5 : Math.min(26.5, 22.5 + (age - 25) / 10);
    }

    // Trefethen: 1.3 * mass / height^2.5
    public double getNewBMI() {
        return BodyMetricsCalculator.surfaceAreaIndex(vitals.getMassKG(), vitals.getHeightCM());
    }

    public double getNewBMIFrameWeightedElbow() {
        return BodyMetricsCalculator.scaleByCategory(getNewBMI(), getFrameSizeElbowAndHeight());
    }

    public double getNewBMIFrameWeightedWrist() {
        return BodyMetricsCalculator.scaleByCategory(getNewBMI(), getFrameSizeWristAndHeightNIH2012());
    }

    public double getPonderalIndex() {
        return BodyMetricsCalculator.ponderalIndex(vitals.getMassKG(), vitals.getHeightCM());
    }

    // No published "predicted BMI" equation could be identified; the row stays hidden.
    public double getPredictedBMI() {
        return 0;
    }

    // Total / HDL cholesterol. The ratio methods below all return their second argument divided
    // by the first (the quotients the first by the second).
    public Double getBloodCholesterolRatio() {
        return BodyMetricsCalculator.computeRatioA(vitals.getBloodCholesterolHDL(), vitals.getBloodCholesterolTOT());
    }

    // Sitting height / height
    public double getCormicIndex() {
        return BodyMetricsCalculator.computeQuotientA(vitals.getSittingHeightCM(), vitals.getHeightCM());
    }

    // 2D:4D, 0 = right hand, 1 = left hand
    public Double getDigitRatio(int arg0) {
        MiscMeasuresSet misc = vitals.getMisc();
        return arg0 == 0 ? BodyMetricsCalculator.safeRatioY(misc.getRight2DLengthMM(), misc.getRight4DLengthMM())
                         : BodyMetricsCalculator.safeRatioZ(misc.getLeft2DLengthMM(), misc.getLeft4DLengthMM());
    }

    // From the right hand's 2D:4D
    public double getEstimatedCholesterolRatio() {
        MiscMeasuresSet misc = vitals.getMisc();
        if (getDigitRatio(0) == 0) return 0.0;
        return BodyMetricsCalculator.linearRatioA(misc.getRight2DLengthMM(), misc.getRight4DLengthMM());
    }

    public double getFootLengthToHeightRatio() {
        return BodyMetricsCalculator.computeRatioE(vitals.getHeightCM(), vitals.getTm().getRightFootLengthCM());
    }

    public double getHandLengthToHeightRatio() {
        return BodyMetricsCalculator.computeRatioF(vitals.getHeightCM(), vitals.getTm().getRightHandLengthCM());
    }

    // Inside leg / height
    public double getLegToHeightRatio() {
        return BodyMetricsCalculator.computeQuotientB(vitals.getTm().getInsideLegCM(), vitals.getHeightCM());
    }

    // IDF waist limit in cm: 94 (men of the first race), 90 (other men), 80 (women)
    public double getMaxHealthyWaistCircum() {
        return BodyMetricsCalculator.lookupRateCode(vitals.isMale(), vitals.getRace());
    }

    public double getNavelToHeightRatio() {
        return BodyMetricsCalculator.computeRatioC(vitals.getHeightCM(), vitals.getCirc().getWaistNavelCircumCM());
    }

    public double getNavelToHipRatio() {
        return BodyMetricsCalculator.computeRatioD(vitals.getCirc().getHipsCircumCM(), vitals.getCirc().getWaistNavelCircumCM());
    }

    public double getWaistToHeightRatio() {
        return BodyMetricsCalculator.computeRatioA(vitals.getHeightCM(), vitals.getCirc().getWaistMinCircumCM());
    }

    public double getWaistToHipRatio() {
        return BodyMetricsCalculator.computeRatioB(vitals.getCirc().getHipsCircumCM(), vitals.getCirc().getWaistMinCircumCM());
    }

    // Daily energy in kcal. IOM basal energy expenditure
    public double getBEE() {
        return BodyMetricsCalculator.estimateHeartOutput(vitals.getMassKG(), vitals.getHeightCM(), vitals.getAgeYears(), vitals.isMale());
    }

    // Harris-Benedict 1919
    public double getBMR1919() {
        return BodyMetricsCalculator.estimateDistanceMetric(vitals.getMassKG(), vitals.getHeightCM(), vitals.getAgeYears(), vitals.isMale());
    }

    // Harris-Benedict revised by Roza and Shizgal 1984
    public double getBMR1984() {
        return BodyMetricsCalculator.estimateDistanceAlt(vitals.getMassKG(), vitals.getHeightCM(), vitals.getAgeYears(), vitals.isMale());
    }

    // Mifflin-St Jeor
    public double getBMRMSJ() {
        return BodyMetricsCalculator.estimateRelativeLoad(vitals.getMassKG(), vitals.getHeightCM(), vitals.getAgeYears(), vitals.isMale());
    }

    // IOM estimated energy requirement for the physical activity coefficient arg0
    public double getEER(double arg0) {
        return BodyMetricsCalculator.estimateEnergyRate(arg0, vitals.getMassKG(), vitals.getHeightCM(), vitals.getAgeYears(), vitals.isMale());
    }

    // Katch-McArdle, 370 + 21.6 * fat-free mass, from the impedance fat %
    public double getRDEE() {
        return getTDEE(3, 1.0);
    }

    // Cunningham, 500 + 22 * fat-free mass, from the impedance fat %
    public double getRMR() {
        return getTDEE(4, 1.0);
    }

    // arg0 picks the formula as SlidingTabsBasicFragment.activityLevels lists them (Mifflin-St Jeor,
    // 1919, 1984, RDEE, RMR), arg1 is the activity factor.
    public double getTDEE(int arg0, double arg1) {
        double fat = vitals.getImpedanceFatPct();
        if (arg0 >= 3 && !(fat > 0.0 && vitals.getMassKG() > 0.0)) return 0.0;
        return BodyMetricsCalculator.scaleByFormula(vitals.getMassKG(), vitals.getHeightCM(), vitals.getAgeYears(), fat, vitals.isMale(), arg0, arg1);
    }

    // Ideal body weights in kg. MetLife 1983 tables by elbow frame
    public double getDesirableMaxWeightMetLifeKG() {
        return BodyMetricsCalculator.weightInKgB(vitals.getHeightCM(), vitals.getMisc().getRightElbowWidthMM(), vitals.isMale());
    }

    public double getDesirableMinWeightMetLifeKG() {
        return BodyMetricsCalculator.weightInKgA(vitals.getHeightCM(), vitals.getMisc().getRightElbowWidthMM(), vitals.isMale());
    }

    public double getIdealMaxWeightNewBmiRaceAdjKG() {
        return weightAtNewBmiGroupA(vitals.getRace() > 0 ? 23.0 : 25.0, vitals.getHeightCM());
    }

    // Upper BMI of the healthy range with the Asian cut-off (23) for any race but the first
    public double getIdealMaxWeightRaceAdjKG() {
        return weightAtBmiGroupA(vitals.getRace() > 0 ? 23.0 : 25.0, vitals.getHeightCM());
    }

    // Middle of the BMI 18.5-25 range
    public double getIdealWeightBMIKg() {
        return weightAtBmiGroupA(21.75, vitals.getHeightCM());
    }

    // Broca: (height - 100) less 10% for men, 15% for women
    public double getIdealWeightBrocaKG() {
        double height = vitals.getHeightCM();
        if (!(height > 100.0)) return 0.0;
        return (height - 100.0) * (vitals.isMale() ? 0.9 : 0.85);
    }

    public double getIdealWeightBrocaMaxKG() {
        return getIdealWeightBrocaKG() * 1.1;
    }

    public double getIdealWeightBrocaMinKG() {
        return getIdealWeightBrocaKG() * 0.9;
    }

    // Bornhardt: height (cm) * chest (cm) / 240
    public double getIdealWeightKgBornhardt() {
        double height = vitals.getHeightCM();
        double chest = vitals.getCirc().getChestCircumCM();
        if (!(height > 0.0 && chest > 0.0)) return 0.0;
        return height * chest / 240.0;
    }

    // Devine 1974: 50 kg (women 45.5) + 2.3 kg per inch over 5 ft
    public double getIdealWeightKgDevine() {
        return perInchGroupA(vitals.getHeightCM(), vitals.isMale() ? 50.0 : 45.5, 2.3);
    }

    // Ideal BMI for the age times height squared
    public double getIdealWeightKgHalls() {
        return weightAtBmiGroupA(getIdealBMIHalls(), vitals.getHeightCM());
    }

    // Hamwi 1964: 48 kg + 2.7 kg per inch over 5 ft, women 45.5 + 2.2
    public double getIdealWeightKgHamwi() {
        return vitals.isMale() ? perInchGroupA(vitals.getHeightCM(), 48.0, 2.7) : perInchGroupA(vitals.getHeightCM(), 45.5, 2.2);
    }

    // Lemmens 2005: BMI 22
    public double getIdealWeightKgLemmens() {
        return weightAtBmiGroupA(22.0, vitals.getHeightCM());
    }

    // Lorentz: height - 100 - (height - 150) / 4, for women / 2
    public double getIdealWeightKgLorentz() {
        double height = vitals.getHeightCM();
        if (!(height > 0.0)) return 0.0;
        return height - 100.0 - (height - 150.0) / (vitals.isMale() ? 4.0 : 2.0);
    }

    // Monnerot-Dumaine: (height - 100 + 4 * wrist circumference) / 2, in cm
    public double getIdealWeightKgMD() {
        double height = vitals.getHeightCM();
        double wrist = vitals.getCirc().getRightWristCircumCM();
        if (!(height > 0.0 && wrist > 0.0)) return 0.0;
        return (height - 100.0 + 4.0 * wrist) / 2.0;
    }

    // Miller 1983: 56.2 kg + 1.41 kg per inch over 5 ft, women 53.1 + 1.36
    public double getIdealWeightKgMiller() {
        return vitals.isMale() ? perInchGroupA(vitals.getHeightCM(), 56.2, 1.41) : perInchGroupA(vitals.getHeightCM(), 53.1, 1.36);
    }

    // Perrault / Creff: (height - 100 + age / 10) * 0.9
    public double getIdealWeightKgPC() {
        double height = vitals.getHeightCM();
        if (!(height > 0.0 && vitals.getAgeYears() > 0)) return 0.0;
        return (height - 100.0 + vitals.getAgeYears() / 10.0) * 0.9;
    }

    // Peck's equation could not be verified; the row stays hidden.
    public double getIdealWeightKgPeck() {
        return 0;
    }

    // Robinson 1983: 52 kg + 1.9 kg per inch over 5 ft, women 49 + 1.7
    public double getIdealWeightKgRobinson() {
        return vitals.isMale() ? perInchGroupA(vitals.getHeightCM(), 52.0, 1.9) : perInchGroupA(vitals.getHeightCM(), 49.0, 1.7);
    }

    // The frame-weighted BMI raises a small frame's BMI by 10% and lowers a large one's, so the
    // weight range is divided by the same factor.
    public double getIdealWeightMaxFrameElbowAdjKG() {
        return getIdealWeightMaxKG() / BodyMetricsCalculator.scaleByCategory(1.0, getFrameSizeElbowAndHeight());
    }

    public double getIdealWeightMaxFrameWristAdjKG() {
        return getIdealWeightMaxKG() / BodyMetricsCalculator.scaleByCategory(1.0, getFrameSizeWristAndHeightNIH2012());
    }

    // WHO healthy BMI range 18.5-25
    public double getIdealWeightMaxKG() {
        return weightAtBmiGroupA(25.0, vitals.getHeightCM());
    }

    public double getIdealWeightMaxNewBMIFrameElbowAdjKG() {
        return getIdealWeightNewBMIMaxKG() / BodyMetricsCalculator.scaleByCategory(1.0, getFrameSizeElbowAndHeight());
    }

    public double getIdealWeightMaxNewBMIFrameWristAdjKG() {
        return getIdealWeightNewBMIMaxKG() / BodyMetricsCalculator.scaleByCategory(1.0, getFrameSizeWristAndHeightNIH2012());
    }

    public double getIdealWeightMinFrameElbowAdjKG() {
        return getIdealWeightMinKG() / BodyMetricsCalculator.scaleByCategory(1.0, getFrameSizeElbowAndHeight());
    }

    public double getIdealWeightMinFrameWristAdjKG() {
        return getIdealWeightMinKG() / BodyMetricsCalculator.scaleByCategory(1.0, getFrameSizeWristAndHeightNIH2012());
    }

    public double getIdealWeightMinKG() {
        return weightAtBmiGroupA(18.5, vitals.getHeightCM());
    }

    // Prospective Studies Collaboration 2009: lowest mortality from BMI 22.5 (to 25)
    public double getIdealWeightMinKgPSC() {
        return weightAtBmiGroupA(22.5, vitals.getHeightCM());
    }

    public double getIdealWeightMinKgPSCNewBMI() {
        return weightAtNewBmiGroupA(22.5, vitals.getHeightCM());
    }

    public double getIdealWeightMinNewBMIFrameElbowAdjKG() {
        return getIdealWeightNewBMIMinKG() / BodyMetricsCalculator.scaleByCategory(1.0, getFrameSizeElbowAndHeight());
    }

    public double getIdealWeightMinNewBMIFrameWristAdjKG() {
        return getIdealWeightNewBMIMinKG() / BodyMetricsCalculator.scaleByCategory(1.0, getFrameSizeWristAndHeightNIH2012());
    }

    public double getIdealWeightNewBMIMaxKG() {
        return weightAtNewBmiGroupA(25.0, vitals.getHeightCM());
    }

    public double getIdealWeightNewBMIMinKG() {
        return weightAtNewBmiGroupA(18.5, vitals.getHeightCM());
    }

    // Pende's equation could not be identified; the row stays hidden.
    public double getIdealWeightPendeKG() {
        return 0;
    }

    // BMR in kcal/day that VitalsSyncTask uploads for prefBMRType 1..6, the six formulas of the
    // calories tab in its order: 1 Harris-Benedict 1919, 2 revised 1984, 3 Mifflin-St Jeor,
    // 4 Katch-McArdle (RDEE), 5 Cunningham (RMR), 6 IOM BEE.
    public double ageIndexA() {
        return getBMR1984();
    }

    public double ageIndexB() {
        return getBMRMSJ();
    }

    public double ageIndexC() {
        return getBMR1919();
    }

    public double estimateAgeSex() {
        return getRDEE();
    }

    public double waistNavelIndex() {
        return getRMR();
    }

    public double waistNavelIndexB() {
        return getBEE();
    }

    private static double weightAtBmiGroupA(double bmi, double heightCm) {
        return heightCm > 0.0 ? bmi * Math.pow(heightCm / 100.0, 2.0) : 0.0;
    }

    private static double weightAtNewBmiGroupA(double newBmi, double heightCm) {
        return heightCm > 0.0 ? newBmi * Math.pow(heightCm / 100.0, 2.5) / 1.3 : 0.0;
    }

    private static double perInchGroupA(double heightCm, double baseKg, double kgPerInch) {
        return heightCm > 0.0 ? baseKg + kgPerInch * (heightCm / 2.54 - 60.0) : 0.0;
    }
}
