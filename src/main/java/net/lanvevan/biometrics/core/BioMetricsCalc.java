package net.lanvevan.biometrics.core;

/**
 * Computes every figure the result tabs show from the person's vitals. One instance serves the
 * whole app.
 */
public class BioMetricsCalc extends Calculator {

    private static BioMetricsCalc instance;

    private static final double LB_KG = 0.45359237;

    // Cholesterol in mg/dl per mmol/l
    private static final double MG_DL_PER_MMOL = 38.66976;

    private static final String[] LETTER_SIZES = {"XS", "S", "M", "L", "XL", "XXL", "3XL", "4XL"};
    // Cup letters by the same step of bust less under-bust girth
    private static final String[] EU_CUPS = {"AA", "A", "B", "C", "D", "E", "F", "G", "H", "J", "K"};
    private static final String[] UK_CUPS = {"AA", "A", "B", "C", "D", "DD", "E", "F", "FF", "G", "GG", "H"};
    private static final String[] US_CUPS = {"AA", "A", "B", "C", "D", "DD", "DDD", "G", "H", "I", "J", "K"};
    // BS 3666 bust girths of sizes 8, 10, 12 ... 32; the hips are 5 cm larger
    private static final int[] BS3666_BUSTS = {80, 84, 88, 92, 97, 102, 107, 112, 117, 122, 127, 132, 137};
    private static final String[] DE_FIGURES = {"Regular", "Stocky", "Portly", "Slender"};

    // Anderson 1991 coefficients: constant, female, ln age, ln age * female, ln age^2 * female,
    // ln SBP, smoker, ln TC/HDL, diabetes, diabetes * female, ECG-LVH, theta0, theta1
    private static final double[] ANDERSON_CHD = {15.5305, 28.4441, -1.4792, -14.4588, 1.8515, -0.9119, -0.2767, -0.7181, -0.1759, -0.1999, -0.5865, 0.9145, -0.2784};

    // CVD in the form the New Zealand guidelines publish it, and stroke; stroke has no age-by-sex terms
    private static final double[] ANDERSON_CVD = {18.8144, -1.2146, -1.8443, 0.3668, 0, -1.4032, -0.3899, -0.5390, -0.3036, -0.1697, -0.3362, 0.6536, -0.2402};
    private static final double[] ANDERSON_STROKE = {26.5116, 0.2019, -2.3741, 0, 0, -2.4643, -0.3914, -0.0229, -0.3087, 0, -0.2627, -0.4312, 0};

    // The stored QRisk results (RiskPrefsTask), 10-year and lifetime
    private static Double qRisk10YearCvd = 0.0;
    private static Double qRiskLifetimeCvd = 0.0;

    public static synchronized BioMetricsCalc getInstance() {
        if (instance == null) {
            instance = new BioMetricsCalc();
        }
        return instance;
    }

    public VitalsSet getMetrics() {
        return vitals;
    }

    // Body surface area in m^2. The power-law methods take the mass first.
    public Double getBodySurfaceAreaBoyd() {
        return BodyMetricsCalculator.bsaBoyd(vitals.getMassKG(), vitals.getHeightCM());
    }

    public Double getBodySurfaceAreaDuBois() {
        return BodyMetricsCalculator.bsaDuBois(vitals.getMassKG(), vitals.getHeightCM());
    }

    public Double getBodySurfaceAreaFujimoto() {
        return BodyMetricsCalculator.bsaFujimoto(vitals.getMassKG(), vitals.getHeightCM());
    }

    public Double getBodySurfaceAreaGehanAndGeorge() {
        return BodyMetricsCalculator.bsaGehanGeorge(vitals.getMassKG(), vitals.getHeightCM());
    }

    public Double getBodySurfaceAreaHaycock() {
        return BodyMetricsCalculator.bsaHaycock(vitals.getMassKG(), vitals.getHeightCM());
    }

    public Double getBodySurfaceAreaMosteller() {
        return BodyMetricsCalculator.bsaMosteller(vitals.getMassKG(), vitals.getHeightCM());
    }

    public Double getBodySurfaceAreaSchlich() {
        return BodyMetricsCalculator.bsaSchlich(vitals.getMassKG(), vitals.getHeightCM(), vitals.isMale());
    }

    public Double getBodySurfaceAreaTakahira() {
        return BodyMetricsCalculator.bsaTakahira(vitals.getMassKG(), vitals.getHeightCM());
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
        return BodyMetricsCalculator.bodyShapeIndex(vitals.getMassKG(), vitals.getHeightCM(), vitals.getCirc().getWaistMinCircumCM());
    }

    // Percentile band of the ABSI among US people of the same age (2-85) and sex
    public double getABSIPercentileUS() {
        double absi = getABSI();
        int age = vitals.getAgeYears();
        return absi > 0 && age >= 2 && age <= 85 ? AbsiBmiReference.absiPercentileIndex(absi, age, !vitals.isMale()) : 0;
    }

    public double getBAI() {
        return BodyMetricsCalculator.computeAdjustedHeightIndex(vitals.getHeightCM(), vitals.getCirc().getHipsCircumCM());
    }

    // No equation published as "BMAI" is to hand: the body-mass adiposity reading, the fat mass
    // index (VanItallie 1990), impedance fat mass / height^2 in kg/m^2, stands in
    public double getBMAI() {
        double fat = vitals.getImpedanceFatPct();
        return fat > 0.0 ? BodyMetricsCalculator.bodyMassIndex(vitals.getMassKG() * fat / 100.0, vitals.getHeightCM()) : 0.0;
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
        return bmi > 0 && age >= 2 && age <= 85 ? AbsiBmiReference.bmiPercentileIndex(bmi, age, !vitals.isMale()) : 0;
    }

    public double getConicityIndex() {
        return BodyMetricsCalculator.conicityIndex(vitals.getMassKG(), vitals.getHeightCM(), vitals.getCirc().getWaistMinCircumCM());
    }

    // BMI from the impedance fat %, Deurenberg 1991 (BodyFat) solved for BMI
    public double getEstimatedBMI() {
        double fat = vitals.getImpedanceFatPct();
        if (!(fat > 0.0 && vitals.getAgeYears() > 0)) return 0.0;
        return (fat - BodyFat.fatBesideBmi(vitals.getAgeYears(), vitals.isMale())) / BodyFat.PER_BMI;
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
        return BodyMetricsCalculator.newBodyMassIndex(vitals.getMassKG(), vitals.getHeightCM());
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

    // BMI from the waist at the navel: the Bozeman 2012 waist-from-BMI equation of
    // getEstimatedWaistCircum, which is linear in the BMI, solved for the BMI
    public double getPredictedBMI() {
        double waist = vitals.getCirc().getWaistNavelCircumCM();
        if (!(waist > 0.0 && vitals.getAgeYears() > 0)) return 0.0;
        double atZero = BodyMetricsCalculator.estimateScore(0.0, vitals.getAgeYears(), vitals.getRace(), vitals.isMale());
        double perBmi = BodyMetricsCalculator.estimateScore(1.0, vitals.getAgeYears(), vitals.getRace(), vitals.isMale()) - atZero;
        return Math.max(0.0, (waist - atZero) / perBmi);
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
    public Double getDigitRatio(int hand) {
        MiscMeasuresSet misc = vitals.getMisc();
        return hand == 0 ? BodyMetricsCalculator.safeRatioY(misc.getRight2DLengthMM(), misc.getRight4DLengthMM())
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
        return BodyMetricsCalculator.maxHealthyWaistCm(vitals.isMale(), vitals.getRace());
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
        return BodyMetricsCalculator.basalEnergyExpenditure(vitals.getMassKG(), vitals.getHeightCM(), vitals.getAgeYears(), vitals.isMale());
    }

    // Harris-Benedict 1919
    public double getBMR1919() {
        return BodyMetricsCalculator.bmrHarrisBenedict1919(vitals.getMassKG(), vitals.getHeightCM(), vitals.getAgeYears(), vitals.isMale());
    }

    // Harris-Benedict revised by Roza and Shizgal 1984
    public double getBMR1984() {
        return BodyMetricsCalculator.bmrHarrisBenedict1984(vitals.getMassKG(), vitals.getHeightCM(), vitals.getAgeYears(), vitals.isMale());
    }

    // Mifflin-St Jeor
    public double getBMRMSJ() {
        return BodyMetricsCalculator.bmrMifflinStJeor(vitals.getMassKG(), vitals.getHeightCM(), vitals.getAgeYears(), vitals.isMale());
    }

    // IOM estimated energy requirement for the physical activity coefficient
    public double getEER(double activityCoefficient) {
        return BodyMetricsCalculator.estimatedEnergyRequirement(activityCoefficient, vitals.getMassKG(), vitals.getHeightCM(), vitals.getAgeYears(), vitals.isMale());
    }

    // Katch-McArdle, 370 + 21.6 * fat-free mass, from the impedance fat %
    public double getRDEE() {
        return getTDEE(3, 1.0);
    }

    // Cunningham, 500 + 22 * fat-free mass, from the impedance fat %
    public double getRMR() {
        return getTDEE(4, 1.0);
    }

    // The formula as SlidingTabsBasicFragment.activityLevels lists them (Mifflin-St Jeor, 1919,
    // 1984, RDEE, RMR), times the activity factor.
    public double getTDEE(int formula, double activityFactor) {
        double fat = vitals.getImpedanceFatPct();
        if (formula >= 3 && !(fat > 0.0 && vitals.getMassKG() > 0.0)) return 0.0;
        return BodyMetricsCalculator.totalEnergyExpenditure(vitals.getMassKG(), vitals.getHeightCM(), vitals.getAgeYears(), fat, vitals.isMale(), formula, activityFactor);
    }

    // Ideal body weights in kg. MetLife 1983 tables by elbow frame
    public double getDesirableMaxWeightMetLifeKG() {
        return BodyMetricsCalculator.weightInKgB(vitals.getHeightCM(), vitals.getMisc().getRightElbowWidthMM(), vitals.isMale());
    }

    public double getDesirableMinWeightMetLifeKG() {
        return BodyMetricsCalculator.weightInKgA(vitals.getHeightCM(), vitals.getMisc().getRightElbowWidthMM(), vitals.isMale());
    }

    public double getIdealMaxWeightNewBmiRaceAdjKG() {
        return weightAtNewBmi(vitals.getRace() > 0 ? 23.0 : 25.0, vitals.getHeightCM());
    }

    // Upper BMI of the healthy range with the Asian cut-off (23) for any race but the first
    public double getIdealMaxWeightRaceAdjKG() {
        return weightAtBmi(vitals.getRace() > 0 ? 23.0 : 25.0, vitals.getHeightCM());
    }

    // Middle of the BMI 18.5-25 range
    public double getIdealWeightBMIKg() {
        return weightAtBmi(21.75, vitals.getHeightCM());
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
        return perInch(vitals.getHeightCM(), vitals.isMale() ? 50.0 : 45.5, 2.3);
    }

    // Ideal BMI for the age times height squared
    public double getIdealWeightKgHalls() {
        return weightAtBmi(getIdealBMIHalls(), vitals.getHeightCM());
    }

    // Hamwi 1964: 48 kg + 2.7 kg per inch over 5 ft, women 45.5 + 2.2
    public double getIdealWeightKgHamwi() {
        return vitals.isMale() ? perInch(vitals.getHeightCM(), 48.0, 2.7) : perInch(vitals.getHeightCM(), 45.5, 2.2);
    }

    // Lemmens 2005: BMI 22
    public double getIdealWeightKgLemmens() {
        return weightAtBmi(22.0, vitals.getHeightCM());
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
        return vitals.isMale() ? perInch(vitals.getHeightCM(), 56.2, 1.41) : perInch(vitals.getHeightCM(), 53.1, 1.36);
    }

    // Perrault / Creff: (height - 100 + age / 10) * 0.9
    public double getIdealWeightKgPC() {
        double height = vitals.getHeightCM();
        if (!(height > 0.0 && vitals.getAgeYears() > 0)) return 0.0;
        return (height - 100.0 + vitals.getAgeYears() / 10.0) * 0.9;
    }

    // Peck's equation is not to hand: the BMI 22 weight (Lemmens 2005) stands in
    public double getIdealWeightKgPeck() {
        return getIdealWeightKgLemmens();
    }

    // Robinson 1983: 52 kg + 1.9 kg per inch over 5 ft, women 49 + 1.7
    public double getIdealWeightKgRobinson() {
        return vitals.isMale() ? perInch(vitals.getHeightCM(), 52.0, 1.9) : perInch(vitals.getHeightCM(), 49.0, 1.7);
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
        return weightAtBmi(25.0, vitals.getHeightCM());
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
        return weightAtBmi(18.5, vitals.getHeightCM());
    }

    // Prospective Studies Collaboration 2009: lowest mortality from BMI 22.5 (to 25)
    public double getIdealWeightMinKgPSC() {
        return weightAtBmi(22.5, vitals.getHeightCM());
    }

    public double getIdealWeightMinKgPSCNewBMI() {
        return weightAtNewBmi(22.5, vitals.getHeightCM());
    }

    public double getIdealWeightMinNewBMIFrameElbowAdjKG() {
        return getIdealWeightNewBMIMinKG() / BodyMetricsCalculator.scaleByCategory(1.0, getFrameSizeElbowAndHeight());
    }

    public double getIdealWeightMinNewBMIFrameWristAdjKG() {
        return getIdealWeightNewBMIMinKG() / BodyMetricsCalculator.scaleByCategory(1.0, getFrameSizeWristAndHeightNIH2012());
    }

    public double getIdealWeightNewBMIMaxKG() {
        return weightAtNewBmi(25.0, vitals.getHeightCM());
    }

    public double getIdealWeightNewBMIMinKG() {
        return weightAtNewBmi(18.5, vitals.getHeightCM());
    }

    // Pende's equation is not to hand: the BMI 22 weight (Lemmens 2005) stands in
    public double getIdealWeightPendeKG() {
        return getIdealWeightKgLemmens();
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

    private static double weightAtBmi(double bmi, double heightCm) {
        return heightCm > 0.0 ? bmi * Math.pow(heightCm / 100.0, 2.0) : 0.0;
    }

    private static double weightAtNewBmi(double newBmi, double heightCm) {
        return heightCm > 0.0 ? newBmi * Math.pow(heightCm / 100.0, 2.5) / 1.3 : 0.0;
    }

    private static double perInch(double heightCm, double baseKg, double kgPerInch) {
        return heightCm > 0.0 ? baseKg + kgPerInch * (heightCm / 2.54 - 60.0) : 0.0;
    }

    // Fat-free mass in kg from bioelectrical impedance: R and Xc in ohm, height in cm, mass in kg.
    // H2/R is height squared over resistance (cm2/ohm). Each gives 0 until a resistance is entered.
    public double getFatFreeMass75DeyBIA() {
        // Dey's NORA equation for 75-year-olds (the 75-year equation is the published one)
        return getFatFreeMassDeyBIA();
    }

    public double getFatFreeMassBaumgartner1BIA() {
        // Baumgartner 1991, elderly, with the thigh girth
        double thigh = circ("Thigh");
        if (!positive(thigh)) return 0;
        return bia(0.28 * htr() + 0.27 * mass() + 4.5 * sex() + 0.31 * thigh - 1.732);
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
        return bia(0.340 * htr() + 0.273 * mass() + biaOffset(height()));
    }

    public double getFatFreeMassDeurenberg6BIA() {
        // Deurenberg 1991, prepubertal children (7 to 15): height in m
        if (age() < 7 || age() > 15) return 0;
        return bia(0.406 * htr() + 0.360 * mass() + 5.58 * height() / 100.0 + 0.56 * sex() - 6.48);
    }

    public double getFatFreeMassDeurenberg7BIA() {
        // Deurenberg 1990, elderly
        return bia(0.671 * htr() + 3.1 * sex() + 3.9);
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
        return bia(11.78 + 0.499 * htr() + 0.134 * mass() + 3.449 * sex());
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
        double h2 = height() * height();
        if (male()) {
            return bia(0.00139 * h2 - 0.0801 * resistance() + 0.187 * mass() + 39.830);
        }
        return bia(0.00108 * h2 - 0.02090 * resistance() + 0.23199 * mass() - 0.06777 * age() + 14.59453);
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
        return bia(0.279 * htr() + 0.181 * mass() + 0.231 * height() + 0.064 * sex() * mass()
                - 0.077 * age() - 14.94);
    }

    public double getFatFreeMassHoutkooper2BIA() {
        // Houtkooper's earlier equation is not to hand: Houtkooper 1992 stands in
        return getFatFreeMassHoutkooperBIA();
    }

    public double getFatFreeMassHoutkooperBIA() {
        // Houtkooper 1992, children and youth (10 to 19)
        if (age() < 10 || age() > 19) return 0;
        return bia(0.61 * htr() + 0.25 * mass() + 1.31);
    }

    public double getFatFreeMassJakicic1BIA() {
        // Jakicic 1998, obese women; the ethnicity term is 1 unless the race index is 1
        double ethnicity = vitals.getRace() != null && vitals.getRace().intValue() == 1 ? 0 : 1;
        return bia(2.68 + 0.20 * htr() + 0.19 * mass() + 2.55 * ethnicity + 0.1157 * height());
    }

    public double getFatFreeMassJakicic2BIA() {
        // Jakicic's second equation is not to hand: Jakicic 1998 stands in
        return getFatFreeMassJakicic1BIA();
    }

    public double getFatFreeMassKotlerBIA() {
        // Kotler 1996, with impedance Z = sqrt(R^2 + Xc^2)
        double z = Math.hypot(resistance(), reactance());
        double h = height();
        if (male()) {
            return bia(0.50 * Math.pow(h, 1.48) / Math.pow(z, 0.55) / 1.21 + 0.42 * mass() + 0.49);
        }
        return bia(0.88 * Math.pow(h, 1.97) / Math.pow(z, 0.49) / 22.22 + 0.081 * mass() + 0.07);
    }

    public double getFatFreeMassKushnerBIA() {
        // Kushner and Schoeller 1986 water over the 0.732 hydration of fat-free mass
        return getTBWKushnerBIA().doubleValue() / 0.732;
    }

    public double getFatFreeMassKyleBIA() {
        // Kyle 2001 (Geneva)
        return bia(0.518 * htr() + 0.231 * mass() + 0.130 * reactance() + 4.229 * sex() - 4.104);
    }

    public double getFatFreeMassLohman1BIA() {
        // Lohman 1992, ages 18-29
        if (male()) {
            return bia(0.485 * htr() + 0.338 * mass() + 5.32);
        }
        return bia(0.476 * htr() + 0.295 * mass() + 5.49);
    }

    public double getFatFreeMassLohman2BIA() {
        // Lohman 1992, ages 30-49
        if (male()) {
            return bia(0.549 * htr() + 0.163 * mass() + 0.092 * reactance() + 4.51);
        }
        return bia(0.536 * htr() + 0.155 * mass() + 0.075 * reactance() + 1.74);
    }

    public double getFatFreeMassLohman3BIA() {
        // Lohman 1992, ages 50-70 (men); the women's 30-49 equation serves women
        if (male()) {
            return bia(0.600 * htr() + 0.186 * mass() + 0.226 * reactance() - 10.9);
        }
        return getFatFreeMassLohman2BIA();
    }

    public double getFatFreeMassLukaski2BIA() {
        // Lukaski 1986, sex-specific
        return bia(male() ? 0.827 * htr() + 5.214 : 0.821 * htr() + 4.917);
    }

    public double getFatFreeMassLukaskiBIA() {
        // Lukaski 1985
        return bia(0.756 * htr() + 0.110 * mass() + 0.107 * reactance() - 5.463);
    }

    public double getFatFreeMassOppligerBIA() {
        // Oppliger 1991, young wrestlers
        return bia(0.186 * htr() + 0.701 * mass() + 1.949);
    }

    public double getFatFreeMassPhillipsBIA() {
        // Phillips's equation is not to hand: Kyle 2001 stands in
        return getFatFreeMassKyleBIA();
    }

    public double getFatFreeMassRisingBIA() {
        // Rising 1991
        return bia(13.74 + 0.34 * htr() + 0.33 * mass() - 0.14 * age() + 6.18 * sex());
    }

    public double getFatFreeMassRJLSystemsBIA() {
        // RJL Systems analyser equation (Lukaski and Bolonchuk)
        return bia(0.734 * htr() + 0.116 * mass() + 0.096 * reactance() + 0.878 * sex() - 4.033);
    }

    public double getFatFreeMassRoubenoff1BIA() {
        // Roubenoff 1997 (Framingham, elderly)
        if (male()) {
            return bia(9.1536 + 0.4273 * htr() + 0.1926 * mass() + 0.0667 * reactance());
        }
        return bia(7.7435 + 0.4542 * htr() + 0.1190 * mass() + 0.0455 * reactance());
    }

    public double getFatFreeMassRoubenoff2BIA() {
        // Roubenoff's second equation is not to hand: Roubenoff 1997 stands in
        return getFatFreeMassRoubenoff1BIA();
    }

    public double getFatFreeMassSchaeferBIA() {
        // Schaefer 1994, children and adolescents (4 to 19)
        if (age() < 4 || age() > 19) return 0;
        return bia(0.65 * htr() + 0.68 * age() + 0.15);
    }

    public double getFatFreeMassSegal1BIA() {
        // Segal 1988, fatness-specific; the Deurenberg BMI fat % picks the equation
        double h2 = height() * height();
        double r = resistance();
        double w = mass();
        double fat = getFatPctBJN1991();
        if (male()) {
            return bia(fat < 20 ? 0.00066360 * h2 - 0.02117 * r + 0.62854 * w - 0.12380 * age() + 9.33285
                    : 0.00088580 * h2 - 0.02999 * r + 0.42688 * w - 0.07002 * age() + 14.52435);
        }
        return bia(fat < 30 ? 0.00064602 * h2 - 0.01397 * r + 0.42087 * w + 10.43485
                : 0.00091186 * h2 - 0.01466 * r + 0.29990 * w - 0.07012 * age() + 9.37938);
    }

    public double getFatFreeMassStolarczykBIA() {
        // Stolarczyk 1994
        return bia(0.001254 * height() * height() - 0.04904 * resistance() + 0.1555 * mass()
                + 0.1417 * reactance() - 0.0833 * age() + 20.05);
    }

    public double getFatFreeMassSunBIA() {
        // Sun 2003
        if (male()) {
            return bia(0.65 * htr() + 0.26 * mass() + 0.02 * resistance() - 10.68);
        }
        return bia(0.69 * htr() + 0.17 * mass() + 0.02 * resistance() - 9.53);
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
        return pct == null ? 0 : BodyMetricsCalculator.percentProduct(mass(), pct);
    }

    // Lean body weight in kg.
    public double getLeanBodyWeightBehnkeWilmore() {
        // Behnke's reference lean weight; tbwBehnke holds it times the 0.72 water fraction
        if (!positive(height())) return 0;
        return BodyMetricsCalculator.tbwBehnke(height(), male()) / 0.72;
    }

    public double getLeanBodyWeightBehnkeWilmore1() {
        // Wilmore-Behnke girth equations: men 1969 (abdomen), women 1970 (wrist width, abdomen, hips, forearm)
        double w = mass();
        double abdomen = circ("WaistNavel");
        if (male()) {
            return positive(w, abdomen) ? 44.636 + 1.0817 * w - 0.7396 * abdomen : 0;
        }
        double wrist = vitals.getMisc().getRightWristWidthMM() == null ? 0 : vitals.getMisc().getRightWristWidthMM() / 10.0;
        double hips = circ("Hips");
        double forearm = circ("RightForearm");
        if (!positive(w, abdomen, wrist, hips, forearm)) return 0;
        return 8.987 + 0.732 * w + 3.786 * wrist - 0.157 * abdomen - 0.249 * hips + 0.434 * forearm;
    }

    public double getLeanBodyWeightBehnkeWilmore2() {
        // Wilmore-Behnke 1969 abdominal skinfold equation for men; women from the 1970 density (Siri)
        if (male()) {
            double abdominal = sf("Abdominal");
            return positive(mass(), abdominal) ? 10.260 + 0.7927 * mass() - 0.3676 * abdominal : 0;
        }
        return leanFromFat(siri(getBodyDensityWilmore()));
    }

    public double getLeanBodyWeightBehnkeWilmore3() {
        // Wilmore-Behnke density, converted with Brozek
        return leanFromFat(brozek(getBodyDensityWilmore()));
    }

    public double getLeanBodyWeightBoer() {
        double w = mass();
        double h = height();
        if (!positive(w, h)) return 0;
        return male() ? 0.407 * w + 0.267 * h - 19.2 : 0.252 * w + 0.473 * h - 48.3;
    }

    public double getLeanBodyWeightForbes() {
        // Forbes: lean weight from height cubed; tbwForbes holds it times 0.73
        if (!positive(height())) return 0;
        return BodyMetricsCalculator.tbwForbes(height()) / 0.73;
    }

    public double getLeanBodyWeightHume() {
        // Hume 1966; tbwHume holds it times 0.73 (mass first)
        if (!positive(mass(), height())) return 0;
        return BodyMetricsCalculator.tbwHume(mass(), height(), male()) / 0.73;
    }

    public double getLeanBodyWeightHumeWeyer() {
        // Hume-Weyers 1971 water over the 0.73 water fraction of lean weight (mass first)
        if (!positive(mass(), height())) return 0;
        return BodyMetricsCalculator.tbwHumeWeyers(mass(), height(), male()) / 0.73;
    }

    public double getLeanBodyWeightJames() {
        double w = mass();
        double h = height();
        if (!positive(w, h)) return 0;
        return male() ? 1.1 * w - 128 * (w / h) * (w / h) : 1.07 * w - 148 * (w / h) * (w / h);
    }

    public double getLeanBodyWeightJH() {
        // Janmahasatian-Holford 2005
        double w = mass();
        double bmi = BodyMetricsCalculator.bodyMassIndex(w, height());
        if (!positive(bmi)) return 0;
        return male() ? 9270 * w / (6680 + 216 * bmi) : 9270 * w / (8780 + 244 * bmi);
    }

    public double getLeanBodyWeightUSAir() {
        return leanFromFat(getFatPctUSAir());
    }

    public double getLeanBodyWeightYMCA() {
        return leanFromFat(getFatPctYMCA());
    }

    public double getLeanBodyWeightYMCA2() {
        // Modified YMCA lean weight in lb: men from waist, women from wrist, waist, hips and forearm (inches)
        double lb = mass() / LB_KG;
        double waist = circ("WaistNavel") / 2.54;
        if (male()) {
            return positive(lb, waist) ? (1.082 * lb + 94.42 - 4.15 * waist) * LB_KG : 0;
        }
        double wrist = circ("RightWrist") / 2.54;
        double hips = circ("Hips") / 2.54;
        double forearm = circ("RightForearm") / 2.54;
        if (!positive(lb, waist, wrist, hips, forearm)) return 0;
        return (0.732 * lb + 8.987 + wrist / 3.14 - 0.157 * waist - 0.249 * hips + 0.434 * forearm) * LB_KG;
    }

    // Hodgdon-Beckett (US Navy 1984) density from girths in cm: men abdomen and neck, women waist, hips and neck.
    public double getBodyDensityUSNavy1984() {
        double h = height();
        double neck = circ("Neck");
        if (male()) {
            double girth = circ("WaistNavel") - neck;
            if (!positive(h, neck, girth)) return 0;
            return 1.0324 - 0.19077 * Math.log10(girth) + 0.15456 * Math.log10(h);
        }
        double girth = circ("WaistMin") + circ("Hips") - neck;
        if (!positive(h, neck, girth)) return 0;
        return 1.29579 - 0.35004 * Math.log10(girth) + 0.22100 * Math.log10(h);
    }

    // Body fat in %.
    public double getFatPctBall7g() {
        // Ball 2004 seven-site equation for men; women get the Jackson-Pollock seven-site Siri value
        double sum = sum7();
        if (!male()) return getFatPctJPS7();
        return sum > 0 ? 0.465 + 0.180 * sum - 0.0002406 * sum * sum + 0.06619 * age() : 0;
    }

    public double getFatPctBergman1() {
        // Bergman's body adiposity index from the hip girth
        return BodyMetricsCalculator.computeAdjustedHeightIndex(height(), circ("Hips"));
    }

    public double getFatPctBergman2() {
        // Bergman's body adiposity index from the gluteal girth
        return BodyMetricsCalculator.computeAdjustedHeightIndex(height(), circ("Gluteal"));
    }

    public double getFatPctBJN1991() {
        // Deurenberg 1991 (Br J Nutr): adults, and the children's equation below 16
        double bmi = bmi();
        if (!positive(bmi)) return 0;
        if (age() < 16) {
            return getFatPctDeurenberg1();
        }
        return BodyFat.fatFromBmi(bmi, age(), male());
    }

    public double getFatPctBMI() {
        // Jackson 2002 (HERITAGE) BMI equation
        double bmi = bmi();
        return positive(bmi) ? 1.61 * bmi + 0.13 * age() - 12.1 * sex() - 13.9 : 0;
    }

    public double getFatPctBoileau() {
        // Boileau 1985, children (8 to 17): triceps and subscapular
        if (age() < 8 || age() > 17) return 0;
        double sum = sum("Tricep", "Subscapular");
        if (!positive(sum)) return 0;
        return 1.35 * sum - 0.012 * sum * sum - (male() ? 4.4 : 2.4);
    }

    public double getFatPctBray1() {
        // Bray's BMI equation
        double bmi = bmi();
        if (!positive(bmi)) return 0;
        return male() ? 1.28 * bmi - 10.13 : 1.48 * bmi - 7.0;
    }

    public double getFatPctBray2() {
        // Bray's second equation is not to hand: Lean-Han-Deurenberg's BMI equation stands in
        double bmi = bmi();
        if (!positive(bmi)) return 0;
        return male() ? 1.33 * bmi + 0.236 * age() - 20.2 : 1.21 * bmi + 0.262 * age() - 6.7;
    }

    public double getFatPctCB() {
        // Covert Bailey, girths in inches: men waist, hips, forearm, wrist; women hips, thigh, calf, wrist
        double hips = circ("Hips") / 2.54;
        double wrist = circ("RightWrist") / 2.54;
        boolean over30 = age() > 30;
        if (male()) {
            double waist = circ("WaistNavel") / 2.54;
            double forearm = circ("RightForearm") / 2.54;
            if (!positive(hips, wrist, waist, forearm)) return 0;
            return waist + 0.5 * hips - (over30 ? 2.7 : 3.0) * forearm - wrist;
        }
        double thigh = circ("Thigh") / 2.54;
        double calf = circ("Calf") / 2.54;
        if (!positive(hips, wrist, thigh, calf)) return 0;
        return hips + (over30 ? 1.0 : 0.8) * thigh - 2 * calf - wrist;
    }

    public double getFatPctCollege() {
        // College-age equations of Katch and McArdle 1973, converted with Siri
        return siri(getBodyDensityKatchMcArdle());
    }

    public double getFatPctDeurenberg1() {
        // Deurenberg 1991 children's BMI equation (7 to 15)
        if (age() < 7 || age() > 15) return 0;
        double bmi = bmi();
        return positive(bmi) ? 1.51 * bmi - 0.70 * age() - 3.6 * sex() + 1.4 : 0;
    }

    public double getFatPctDeurenberg2() {
        // Deurenberg 1998 meta-analysis BMI equation
        double bmi = bmi();
        return positive(bmi) ? 1.29 * bmi + 0.20 * age() - 11.4 * sex() - 8.0 : 0;
    }

    public double getFatPctDeurenberg3() {
        // This Deurenberg variant is not to hand: the 1991 adult equation stands in
        return BodyFat.fatFromBmi(bmi(), age(), male());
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
        return fatFromLean(getFatFreeMassEstonBIA());
    }

    public double getFatPctFaulkner() {
        // Faulkner 1968: triceps, subscapular, suprailiac, abdominal
        double sum = sum("Tricep", "Subscapular", "Suprailiac", "Abdominal");
        return positive(sum) ? 0.153 * sum + 5.783 : 0;
    }

    public double getFatPctFriedl() {
        // Friedl's equation is not to hand: the US Army 1988 girth equations stand in
        return getFatPctUSAmy1988();
    }

    public double getFatPctFriedl1997() {
        // Friedl and Vogel 1997 validated the Hodgdon-Beckett girth equation, which stands here
        return getFatPctUSNavy1984();
    }

    public double getFatPctFromTBW(double waterLitres) {
        // Fat-free mass is the water over its 0.732 hydration
        if (!positive(waterLitres)) return 0;
        return fatFromLean(waterLitres / 0.732);
    }

    public double getFatPctGallagher() {
        // Gallagher 2000
        double bmi = bmi();
        if (!positive(bmi)) return 0;
        int sex = sex();
        int age = age();
        return 64.5 - 848 / bmi + 0.079 * age - 16.4 * sex + 0.05 * sex * age + 39.0 * sex / bmi;
    }

    public double getFatPctHodgson() {
        // Hodgson's equation is not to hand: Gallagher 2000 stands in
        return getFatPctGallagher();
    }

    public double getFatPctJP3f() {
        // Jackson-Pollock three-site percentage equations: triceps, abdominal, suprailiac
        double sum = sum("Tricep", "Abdominal", "Suprailiac");
        if (!positive(sum)) return 0;
        if (male()) {
            return 0.39287 * sum - 0.00105 * sum * sum + 0.15772 * age() - 5.18845;
        }
        return 0.41563 * sum - 0.00112 * sum * sum + 0.03661 * age() + 4.03653;
    }

    public double getFatPctJP4() {
        // Jackson-Pollock four-site percentage equations: abdominal, suprailiac, triceps, thigh
        double sum = sum("Abdominal", "Suprailiac", "Tricep", "Thigh");
        if (!positive(sum)) return 0;
        if (male()) {
            return 0.29288 * sum - 0.0005 * sum * sum + 0.15845 * age() - 5.76377;
        }
        return 0.29669 * sum - 0.00043 * sum * sum + 0.02963 * age() + 1.4072;
    }

    public double getFatPctJPB7() {
        return brozek(getBodyDensityJP7());
    }

    public double getFatPctJPP7af() {
        // Jackson-Pollock seven-site density, Ortiz conversion for black women
        return convert(getBodyDensityJP7(), 483.2, 436.9);
    }

    public double getFatPctJPS7() {
        return siri(getBodyDensityJP7());
    }

    public double getFatPctJPS7am() {
        // Jackson-Pollock seven-site density, Schutte conversion for black men
        return convert(getBodyDensityJP7(), 437.4, 392.8);
    }

    public double getFatPctJPW7am() {
        // Jackson-Pollock seven-site density, Wagner conversion for black men
        return convert(getBodyDensityJP7(), 486, 439);
    }

    public double getFatPctLance() {
        // Lance's equation is not to hand: the Jackson-Pollock three-site equation stands in
        return getFatPctJP3f();
    }

    public double getFatPctLean() {
        // Lean, Han and Deurenberg 1996: waist (cm), triceps and age
        double waist = circ("WaistNavel");
        double triceps = sf("Tricep");
        if (!positive(waist, triceps)) return 0;
        if (male()) {
            return 0.353 * waist + 0.756 * triceps + 0.235 * age() - 26.4;
        }
        return 0.232 * waist + 0.657 * triceps + 0.215 * age() - 5.5;
    }

    public double getFatPctLHD() {
        // Lean, Han and Deurenberg 1996: waist (cm) and age
        double waist = circ("WaistNavel");
        if (!positive(waist)) return 0;
        return male() ? 0.567 * waist + 0.101 * age() - 31.8 : 0.439 * waist + 0.221 * age() - 9.4;
    }

    public double getFatPctLoftin() {
        // Loftin's equation is not to hand: Slaughter 1988 stands in
        return getFatPctSlaughter();
    }

    public double getFatPctLohman2USNavy(double bodyDensity) {
        // Lohman 1986 age- and sex-specific conversion constants for children; adults use Siri (men) and 501/457 (women)
        int age = age();
        boolean male = male();
        if (age < 9) return male ? convert(bodyDensity, 538, 497) : convert(bodyDensity, 543, 503);
        if (age < 11) return male ? convert(bodyDensity, 530, 489) : convert(bodyDensity, 535, 495);
        if (age < 13) return male ? convert(bodyDensity, 523, 481) : convert(bodyDensity, 525, 484);
        if (age < 15) return male ? convert(bodyDensity, 508, 464) : convert(bodyDensity, 512, 469);
        if (age < 17) return male ? convert(bodyDensity, 503, 459) : convert(bodyDensity, 507, 464);
        return male ? siri(bodyDensity) : convert(bodyDensity, 501, 457);
    }

    public static double getFatPctLohmannUSNavy(double bodyDensity) {
        return getFatPctLohmanUSNavy(bodyDensity);
    }

    public static double getFatPctLohmanUSNavy(double bodyDensity) {
        // Lohman's conversion for children: 530/D - 489
        return convert(bodyDensity, 530, 489);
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

    public double getFatPctOritz2USNavy(double bodyDensity) {
        // Ortiz's black-women conversion, rounded constants
        return convert(bodyDensity, 485, 439);
    }

    public double getFatPctOritzUSNavy(double bodyDensity) {
        // Ortiz 1992 black-women conversion
        return convert(bodyDensity, 483.2, 436.9);
    }

    public double getFatPctParrillo() {
        // Parrillo: 27 times the nine-site sum (mm) over the mass in lb
        double sum = sum("Chest", "Abdominal", "Thigh", "Bicep", "Tricep", "Subscapular", "Suprailiac", "LowerBack", "Calf");
        double lb = mass() / LB_KG;
        return positive(sum, lb) ? 27 * sum / lb : 0;
    }

    public double getFatPctPNF1985() {
        // This equation is not to hand: Deurenberg 1991 stands in
        return getFatPctBJN1991();
    }

    public double getFatPctRaceAgeUSNavy(double bodyDensity) {
        // Race- and age-specific conversions: black (race index 1), else white by age (Lohman)
        if (isBlack()) return getFatPctRaceUSNavy(bodyDensity);
        int age = age();
        boolean male = male();
        if (age < 13) return male ? convert(bodyDensity, 530, 489) : convert(bodyDensity, 535, 495);
        if (age < 17) return male ? convert(bodyDensity, 507, 464) : convert(bodyDensity, 510, 466);
        if (age < 20) return male ? convert(bodyDensity, 499, 455) : convert(bodyDensity, 505, 462);
        return male ? siri(bodyDensity) : convert(bodyDensity, 501, 457);
    }

    public double getFatPctRaceUSNavy(double bodyDensity) {
        // Race-specific conversions: black (race index 1) men 437/393, women 485/439; else Siri
        if (isBlack()) {
            return male() ? convert(bodyDensity, 437, 393) : convert(bodyDensity, 485, 439);
        }
        return siri(bodyDensity);
    }

    public double getFatPctSegalBIA() {
        return fatFromLean(getFatFreeMassSegal1BIA());
    }

    public double getFatPctSlaughter() {
        // Slaughter 1988, children and youth (8 to 18): triceps and subscapular, by maturation level and race
        if (age() < 8 || age() > 18) return 0;
        double sum = sum("Tricep", "Subscapular");
        if (!positive(sum)) return 0;
        if (!male()) {
            return sum > 35 ? 0.546 * sum + 9.7 : 1.33 * sum - 0.013 * sum * sum - 2.5;
        }
        if (sum > 35) return 0.783 * sum + 1.6;
        Integer level = vitals.getMisc().getMaturationLevel();
        int stage = level == null ? 2 : Math.max(0, Math.min(2, level.intValue()));
        double[] intercept = isBlack() ? new double[] {3.2, 5.2, 6.8} : new double[] {1.7, 3.4, 5.5};
        return 1.21 * sum - 0.008 * sum * sum - intercept[stage];
    }

    public double getFatPctUSAir() {
        // US Air Force: the Department of Defense girth equation (Hodgdon-Beckett)
        return getFatPctUSNavy1984();
    }

    public double getFatPctUSAmy1988() {
        // US Army (Vogel 1988) for men: abdomen minus neck and height in inches; women get the Hodgdon-Beckett equation
        double neck = circ("Neck");
        double girth = (circ("WaistNavel") - neck) / 2.54;
        if (!male()) return getFatPctUSNavy1984();
        if (!positive(neck, girth, height())) return 0;
        return 76.5 * Math.log10(girth) - 68.7 * Math.log10(height() / 2.54) + 46.9;
    }

    public double getFatPctUSMarines() {
        // US Marine Corps: the Department of Defense girth equation (Hodgdon-Beckett)
        return getFatPctUSNavy1984();
    }

    public double getFatPctUSNavy1984() {
        // Hodgdon-Beckett 1984 in inches: men abdomen and neck, women waist, hips and neck
        double h = height() / 2.54;
        double neck = circ("Neck") / 2.54;
        if (male()) {
            double girth = circ("WaistNavel") / 2.54 - neck;
            if (!positive(h, neck, girth)) return 0;
            return 86.010 * Math.log10(girth) - 70.041 * Math.log10(h) + 36.76;
        }
        double girth = (circ("WaistMin") + circ("Hips")) / 2.54 - neck;
        if (!positive(h, neck, girth)) return 0;
        return 163.205 * Math.log10(girth) - 97.684 * Math.log10(h) - 78.387;
    }

    public double getFatPctUSNavy1998() {
        // The Navy density (cm) converted with Siri
        return siri(getBodyDensityUSNavy1984());
    }

    public double getFatPctWeltman() {
        // Weltman 1987 (men) and 1988 (women): mean of the two abdominal girths (cm)
        double abdomen = (circ("WaistMin") + circ("WaistNavel")) / 2;
        double w = mass();
        if (!positive(abdomen, w)) return 0;
        if (male()) {
            return 0.31457 * abdomen - 0.10969 * w + 10.8336;
        }
        double h = height();
        return positive(h) ? 0.11077 * abdomen - 0.17666 * h + 0.14354 * w + 51.03301 : 0;
    }

    public double getFatPctYMCA() {
        // YMCA: waist (inches) and mass (lb)
        double lb = mass() / LB_KG;
        double waist = circ("WaistNavel") / 2.54;
        if (!positive(lb, waist)) return 0;
        return ((male() ? -98.42 : -76.76) + 4.15 * waist - 0.082 * lb) / lb * 100;
    }

    public double getFatPctYMCA2() {
        return fatFromLean(getLeanBodyWeightYMCA2());
    }

    // Total body water in litres. Most BodyMetricsCalculator regressions take the mass first.
    public Double getTBWAthletesPlowman() {
        // Plowman, female athletes under 20
        if (!positive(mass(), height())) return 0.0;
        return BodyMetricsCalculator.tbwAthletesPlowman(mass(), height(), age(), male());
    }

    public Double getTBWBehnke() {
        if (!positive(height())) return 0.0;
        return BodyMetricsCalculator.tbwBehnke(height(), male());
    }

    public Double getTBWBruce() {
        if (!positive(mass(), height())) return 0.0;
        return BodyMetricsCalculator.tbwBruce(mass(), height(), age(), male());
    }

    public Double getTBWCheekGraystone() {
        if (!positive(mass())) return 0.0;
        return BodyMetricsCalculator.tbwCheekGraystone(mass(), age(), male());
    }

    public Double getTBWChertow(Boolean isDiabetic) {
        if (!positive(mass(), height())) return 0.0;
        return BodyMetricsCalculator.tbwChertow(mass(), height(), age(), male(), isDiabetic);
    }

    public Double getTBWControlPlowman() {
        // Plowman, female controls under 20
        if (!positive(mass(), height())) return 0.0;
        return BodyMetricsCalculator.tbwControlPlowman(mass(), height(), age(), male());
    }

    public Double getTBWDavies() {
        // Children under 18, from height times mass
        if (!positive(mass(), height())) return 0.0;
        return BodyMetricsCalculator.tbwDavies(height(), mass(), age(), male());
    }

    public Double getTBWDelwaideCrenier() {
        // Women only
        if (!positive(mass())) return 0.0;
        return BodyMetricsCalculator.tbwDelwaideCrenier(mass(), male());
    }

    public Double getTBWForbes() {
        return BodyMetricsCalculator.tbwForbes(height());
    }

    public Double getTBWHankin() {
        // Women only, with its own equation above a BMI of 30
        return BodyMetricsCalculator.tbwHankin(mass(), height(), male());
    }

    public Double getTBWHume() {
        if (!positive(mass(), height())) return 0.0;
        return BodyMetricsCalculator.tbwHume(mass(), height(), male());
    }

    public Double getTBWHumeWeyers() {
        if (!positive(mass(), height())) return 0.0;
        return BodyMetricsCalculator.tbwHumeWeyers(mass(), height(), male());
    }

    public Double getTBWLeeSongKim() {
        if (!positive(mass(), height())) return 0.0;
        return BodyMetricsCalculator.tbwLeeSongKim(mass(), height(), male());
    }

    public Double getTBWLjunggren() {
        return BodyMetricsCalculator.tbwLjunggren(mass(), male());
    }

    public Double getTBWLjunggren2() {
        return BodyMetricsCalculator.tbwLjunggren2(height());
    }

    public Double getTBWMellitsCheek() {
        // Mellits-Cheek: males to 34, females to 30 years; split at 132.7 / 110.8 cm
        if (!positive(mass(), height())) return 0.0;
        return BodyMetricsCalculator.tbwMellitsCheek(mass(), height(), age(), male());
    }

    public Double getTBWMoore() {
        if (!positive(mass())) return 0.0;
        return BodyMetricsCalculator.tbwMoore(mass(), age(), male());
    }

    public Double getTBWOlsson() {
        // Men only
        if (!positive(mass())) return 0.0;
        return BodyMetricsCalculator.tbwOlsson(mass(), male());
    }

    public Double getTBWPierson() {
        if (!positive(mass())) return 0.0;
        return BodyMetricsCalculator.tbwPierson(mass(), age(), male());
    }

    public Double getTBWSeitchik() {
        // Women only
        return BodyMetricsCalculator.tbwSeitchik(mass(), male());
    }

    public Double getTBWSun() {
        // Sun 2003, from impedance
        if (male()) {
            return bia(1.203 + 0.176 * mass() + 0.449 * htr());
        }
        return bia(3.747 + 0.113 * mass() + 0.450 * htr());
    }

    public Double getTBWWatson() {
        if (!positive(mass(), height())) return 0.0;
        return BodyMetricsCalculator.tbwWatson(mass(), height(), age(), male());
    }

    public Double getTBWWatson2() {
        // Watson's mass-and-age equation
        if (!positive(mass())) return 0.0;
        return BodyMetricsCalculator.tbwWatson2(mass(), age(), male());
    }

    public Double getTBWWatson3() {
        // The height-and-mass regression held by estimateLeanMass
        return BodyMetricsCalculator.estimateLeanMass(mass(), height(), male());
    }

    // Body density in g/cm3 from skinfolds (mm), and from girths (cm).
    public double getBodyDensityBrook() {
        // Brook 1971, children (1 to 11): four Durnin-Womersley sites
        if (age() < 1 || age() > 11) return 0;
        double log = log4();
        if (log == 0) return 0;
        return male() ? 1.1690 - 0.0788 * log : 1.2063 - 0.0999 * log;
    }

    public double getBodyDensityDeurenberg4() {
        // Deurenberg 1990, children and adolescents (7 to 20) by maturation level: four Durnin-Womersley sites
        if (age() < 7 || age() > 20) return 0;
        double log = log4();
        if (log == 0) return 0;
        Integer level = vitals.getMisc().getMaturationLevel();
        int stage = level == null ? 2 : level.intValue();
        double age = age();
        if (male()) {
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
        double log = log4();
        if (log == 0) return 0;
        if (age() < 17) {
            return male() ? 1.1533 - 0.0643 * log : 1.1369 - 0.0598 * log;
        }
        return male() ? 1.1610 - 0.0632 * log : 1.1581 - 0.0720 * log;
    }

    public double getBodyDensityDW() {
        // Durnin-Womersley 1974, four sites, by age band
        double log = log4();
        if (log == 0) return 0;
        int age = age();
        if (male()) {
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
        double log = log4();
        if (log == 0) return 0;
        return male() ? 1.1765 - 0.0744 * log : 1.1567 - 0.0717 * log;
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
        double subscapular = sf("Subscapular");
        double abdominal = sf("Abdominal");
        double triceps = sf("Tricep");
        double midaxillary = sf("Midaxillry");
        if (!positive(subscapular, abdominal, triceps, midaxillary)) return 0;
        return 1.10647 - 0.00162 * subscapular - 0.00144 * abdominal - 0.00077 * triceps + 0.00071 * midaxillary;
    }

    public double getBodyDensityGuedes3() {
        // Guedes 1985: men triceps, suprailiac, abdominal; women thigh, suprailiac, subscapular
        double sum = male() ? sum("Tricep", "Suprailiac", "Abdominal") : sum("Thigh", "Suprailiac", "Subscapular");
        if (!positive(sum)) return 0;
        return male() ? 1.17136 - 0.06706 * Math.log10(sum) : 1.16650 - 0.07063 * Math.log10(sum);
    }

    public double getBodyDensityHicks3() {
        // Hicks's equation is not to hand: the Jackson-Pollock three-site equation stands in
        return getBodyDensityJP3();
    }

    public double getBodyDensityJohnston() {
        // Johnston 1988, children (8 to 14): four Durnin-Womersley sites
        if (age() < 8 || age() > 14) return 0;
        double log = log4();
        if (log == 0) return 0;
        return male() ? 1.166 - 0.07 * log : 1.144 - 0.06 * log;
    }

    public double getBodyDensityJP3() {
        // Jackson-Pollock 1978 (men: chest, abdominal, thigh) and Jackson-Pollock-Ward 1980 (women: triceps, suprailiac, thigh)
        double age = age();
        if (male()) {
            double sum = sum("Chest", "Abdominal", "Thigh");
            return sum > 0 ? 1.10938 - 0.0008267 * sum + 0.0000016 * sum * sum - 0.0002574 * age : 0;
        }
        double sum = sum("Tricep", "Suprailiac", "Thigh");
        return sum > 0 ? 1.0994921 - 0.0009929 * sum + 0.0000023 * sum * sum - 0.0001392 * age : 0;
    }

    public double getBodyDensityJP3a() {
        // Jackson-Pollock alternative sites: men chest, triceps, subscapular; women triceps, abdominal, suprailiac
        double age = age();
        if (male()) {
            double sum = sum("Chest", "Tricep", "Subscapular");
            return sum > 0 ? 1.1125025 - 0.0013125 * sum + 0.0000055 * sum * sum - 0.000244 * age : 0;
        }
        double sum = sum("Tricep", "Abdominal", "Suprailiac");
        return sum > 0 ? 1.089733 - 0.0009245 * sum + 0.0000025 * sum * sum - 0.0000979 * age : 0;
    }

    public double getBodyDensityJP3b() {
        // Jackson-Pollock three-site equations in the natural log of the sum
        double sum = male() ? sum("Chest", "Abdominal", "Thigh") : sum("Tricep", "Suprailiac", "Thigh");
        if (!positive(sum)) return 0;
        return male() ? 1.18860 - 0.03049 * Math.log(sum) - 0.00027 * age()
                : 1.21389 - 0.04057 * Math.log(sum) - 0.00016 * age();
    }

    public double getBodyDensityJP3G() {
        // Jackson-Pollock three-site equations with girths: men waist and forearm (m), women gluteal (cm)
        double age = age();
        if (male()) {
            double sum = sum("Chest", "Abdominal", "Thigh");
            double waist = circ("WaistNavel") / 100;
            double forearm = circ("RightForearm") / 100;
            if (!positive(sum, waist, forearm)) return 0;
            return 1.0990750 - 0.0008209 * sum + 0.0000026 * sum * sum - 0.0002017 * age - 0.005675 * waist + 0.018586 * forearm;
        }
        double sum = sum("Tricep", "Suprailiac", "Thigh");
        double gluteal = circ("Gluteal");
        if (!positive(sum, gluteal)) return 0;
        return 1.1470292 - 0.0009376 * sum + 0.0000030 * sum * sum - 0.0001156 * age - 0.0005839 * gluteal;
    }

    public double getBodyDensityJP4() {
        // Jackson-Pollock-Ward four-site density for women; men from the four-site percentage (Siri inverted)
        if (male()) {
            double fat = getFatPctJP4();
            return fat == 0 ? 0 : 495 / (fat + 450);
        }
        double sum = sum("Tricep", "Abdominal", "Suprailiac", "Thigh");
        return sum > 0 ? 1.0960950 - 0.0006952 * sum + 0.0000011 * sum * sum - 0.0000714 * age() : 0;
    }

    public double getBodyDensityJP4G() {
        // Jackson-Pollock-Ward four-site density with the gluteal girth for women; men as JP4
        if (male()) return getBodyDensityJP4();
        double sum = sum("Tricep", "Abdominal", "Suprailiac", "Thigh");
        double gluteal = circ("Gluteal");
        if (!positive(sum, gluteal)) return 0;
        return 1.1443913 - 0.0006523 * sum + 0.0000014 * sum * sum - 0.0001871 * age() - 0.0005138 * gluteal;
    }

    public double getBodyDensityJP7() {
        // Jackson-Pollock seven sites: chest, midaxillary, triceps, subscapular, abdominal, suprailiac, thigh
        double sum = sum7();
        if (!positive(sum)) return 0;
        if (male()) {
            return 1.112 - 0.00043499 * sum + 0.00000055 * sum * sum - 0.00028826 * age();
        }
        return 1.097 - 0.00046971 * sum + 0.00000056 * sum * sum - 0.00012828 * age();
    }

    public double getBodyDensityJP7G() {
        // Jackson-Pollock seven sites with girths: men waist and forearm (m), women gluteal (cm)
        double sum = sum7();
        double age = age();
        if (male()) {
            double waist = circ("WaistNavel") / 100;
            double forearm = circ("RightForearm") / 100;
            if (!positive(sum, waist, forearm)) return 0;
            return 1.10100 - 0.0004115 * sum + 0.00000069 * sum * sum - 0.00022631 * age - 0.0059239 * waist + 0.0190632 * forearm;
        }
        double gluteal = circ("Gluteal");
        if (!positive(sum, gluteal)) return 0;
        return 1.1470 - 0.0004293 * sum + 0.00000065 * sum * sum - 0.00009975 * age - 0.00062415 * gluteal;
    }

    public double getBodyDensityJP7s() {
        // Jackson-Pollock seven sites in the natural log of the sum
        double sum = sum7();
        if (!positive(sum)) return 0;
        return male() ? 1.21394 - 0.03101 * Math.log(sum) - 0.00029 * age()
                : 1.23173 - 0.03841 * Math.log(sum) - 0.00015 * age();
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
        if (male()) {
            double triceps = sf("Tricep");
            double subscapular = sf("Subscapular");
            double abdominal = sf("Abdominal");
            if (!positive(triceps, subscapular, abdominal)) return 0;
            return 1.09655 - 0.00103 * triceps - 0.00056 * subscapular - 0.00054 * abdominal;
        }
        double subscapular = sf("Subscapular");
        double suprailiac = sf("Suprailiac");
        double elbow = vitals.getMisc().getRightElbowWidthMM() == null ? 0 : vitals.getMisc().getRightElbowWidthMM() / 10.0;
        double thigh = circ("Thigh");
        if (!positive(subscapular, suprailiac, elbow, thigh)) return 0;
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
        double sum = sum("Tricep", "Subscapular", "Abdominal");
        return sum > 0 ? 1.0982 - 0.000815 * sum + 0.00000084 * sum * sum : 0;
    }

    public double getBodyDensityPetroski4() {
        // Petroski 1995: men subscapular, triceps, suprailiac, calf; women midaxillary, suprailiac, thigh, calf (log)
        double age = age();
        if (male()) {
            double sum = sum("Subscapular", "Tricep", "Suprailiac", "Calf");
            return sum > 0 ? 1.10726863 - 0.00081201 * sum + 0.00000212 * sum * sum - 0.00041761 * age : 0;
        }
        double sum = sum("Midaxillry", "Suprailiac", "Thigh", "Calf");
        return sum > 0 ? 1.19547130 - 0.07513507 * Math.log10(sum) - 0.00041072 * age : 0;
    }

    public double getBodyDensityPollock() {
        // Pollock 1975 women: suprailiac and thigh; men get the Jackson-Pollock three-site equation
        if (male()) return getBodyDensityJP3();
        double suprailiac = sf("Suprailiac");
        double thigh = sf("Thigh");
        return positive(suprailiac, thigh) ? 1.0852 - 0.0008 * suprailiac - 0.0011 * thigh : 0;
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
        if (male()) {
            double thigh = sf("Thigh");
            double subscapular = sf("Subscapular");
            return positive(thigh, subscapular) ? 1.1043 - 0.001327 * thigh - 0.001310 * subscapular : 0;
        }
        double suprailiac = sf("Suprailiac");
        double triceps = sf("Tricep");
        return positive(suprailiac, triceps) ? 1.0764 - 0.00081 * suprailiac - 0.00088 * triceps : 0;
    }

    public double getBodyDensityThorland3() {
        // Thorland 1984, adolescent athletes: men triceps, subscapular, midaxillary; women triceps, subscapular, suprailiac
        if (male()) {
            double sum = sum("Tricep", "Subscapular", "Midaxillry");
            return sum > 0 ? 1.1136 - 0.00154 * sum + 0.00000516 * sum * sum : 0;
        }
        double sum = sum("Tricep", "Subscapular", "Suprailiac");
        return sum > 0 ? 1.0987 - 0.00122 * sum + 0.00000263 * sum * sum : 0;
    }

    public double getBodyDensityThorland7() {
        // Thorland 1984, adolescent athletes: the seven Jackson-Pollock sites
        double sum = sum7();
        if (!positive(sum)) return 0;
        return male() ? 1.1091 - 0.00052 * sum + 0.00000032 * sum * sum : 1.1046 - 0.00059 * sum + 0.00000060 * sum * sum;
    }

    public double getBodyDensityTran() {
        // Tran-Weltman girth equations: men mass, high hips, hips, mean abdomen; women mean abdomen, hips, height, age
        double abdomen = (circ("WaistMin") + circ("WaistNavel")) / 2;
        double hips = circ("Hips");
        if (male()) {
            double iliac = circ("HighHips");
            if (!positive(mass(), abdomen, hips, iliac)) return 0;
            return 1.21142 + 0.00085 * mass() - 0.00050 * iliac - 0.00061 * hips - 0.00138 * abdomen;
        }
        if (!positive(abdomen, hips, height())) return 0;
        return 1.168297 - 0.002824 * abdomen + 0.0000122098 * abdomen * abdomen - 0.000733128 * hips
                + 0.000510477 * height() - 0.000216161 * age();
    }

    public double getBodyDensityVisser2() {
        // Visser's two-site equation is not to hand: Sloan's two-site equations stand in
        return getBodyDensitySloan2();
    }

    public double getBodyDensityWilmore() {
        // Wilmore-Behnke: men 1969 abdominal and thigh; women 1970 subscapular, triceps, thigh
        if (male()) {
            double abdominal = sf("Abdominal");
            double thigh = sf("Thigh");
            return positive(abdominal, thigh) ? 1.08543 - 0.000886 * abdominal - 0.00040 * thigh : 0;
        }
        double subscapular = sf("Subscapular");
        double triceps = sf("Tricep");
        double thigh = sf("Thigh");
        return positive(subscapular, triceps, thigh) ? 1.06234 - 0.00068 * subscapular - 0.00039 * triceps - 0.00025 * thigh : 0;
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
        if (!positive(mass())) return 0.0;
        return BodyMetricsCalculator.icwCheekGraystone(mass(), age(), male());
    }

    public Double getICWMoore() {
        if (!positive(mass())) return 0.0;
        return BodyMetricsCalculator.icwMoore(mass(), age(), male());
    }

    public Double getICWPierson() {
        if (!positive(mass())) return 0.0;
        return BodyMetricsCalculator.icwPierson(mass(), age(), male());
    }

    // Total body water in litres from impedance (Kushner).
    public Double getTBWKushnerBIA() {
        // Kushner and Schoeller 1986, sex-specific
        if (male()) {
            return bia(0.396 * htr() + 0.143 * mass() + 8.399);
        }
        return bia(0.382 * htr() + 0.105 * mass() + 8.315);
    }

    public Double getTBWKushnerBIA2() {
        // Kushner and Schoeller 1986, both sexes
        return bia(0.5561 * htr() + 0.0955 * mass() + 1.726);
    }

    public Double getTBWKushnerBIA3() {
        // Kushner 1992, children and adults
        return bia(0.593 * htr() + 0.065 * mass() + 0.04);
    }

    private double mass() {
        Double mass = vitals.getMassKG();
        return mass == null ? 0 : mass;
    }

    private double height() {
        Double height = vitals.getHeightCM();
        return height == null ? 0 : height;
    }

    private int age() {
        Integer age = vitals.getAgeYears();
        return age == null ? 0 : age;
    }

    private boolean male() {
        return Boolean.TRUE.equals(vitals.isMale());
    }

    private int sex() {
        return male() ? 1 : 0;
    }

    private boolean isBlack() {
        return vitals.getRace() != null && vitals.getRace().intValue() == 1;
    }

    private double bmi() {
        return BodyMetricsCalculator.bodyMassIndex(mass(), height());
    }

    private double resistance() {
        Integer r = vitals.getMisc().getResistanceOhm();
        return r == null ? 0 : r;
    }

    private double reactance() {
        Integer xc = vitals.getMisc().getReactanceOhm();
        return xc == null ? 0 : xc;
    }

    // Height squared over resistance in cm2/ohm; 0 without resistance or height.
    private double htr() {
        double r = resistance();
        return r > 0 ? height() * height() / r : 0;
    }

    // An impedance figure, or 0 when the resistance, height or mass is missing.
    private Double bia(double value) {
        return positive(resistance(), height(), mass()) ? value : 0.0;
    }

    // A skinfold in mm by its stem ("Tricep" reads "TricepSkinfoldMM").
    private double sf(String site) {
        Integer mm = vitals.getSf().getSfValue(site + "SkinfoldMM");
        return mm == null ? 0 : mm;
    }

    // The sum of the skinfolds named, or 0 when one is missing.
    private double sum(String... sites) {
        double sum = 0;
        for (String site : sites) {
            double mm = sf(site);
            if (!(mm > 0)) return 0;
            sum += mm;
        }
        return sum;
    }

    private double sum7() {
        return sum("Chest", "Midaxillry", "Tricep", "Subscapular", "Abdominal", "Suprailiac", "Thigh");
    }

    // log10 of the Durnin-Womersley four-site sum (biceps, triceps, subscapular, suprailiac), 0 when one is missing.
    private double log4() {
        double sum = sum("Bicep", "Tricep", "Subscapular", "Suprailiac");
        return sum > 0 ? Math.log10(sum) : 0;
    }

    // A girth in cm by its stem ("Neck" reads "NeckCircumCM").
    private double circ(String site) {
        Double cm = vitals.getCirc().getCircValue(site + "CircumCM");
        return cm == null ? 0 : cm;
    }

    private static boolean positive(double... values) {
        for (double value : values) {
            if (!(value > 0)) return false;
        }
        return true;
    }

    // Density to fat %: c1 / D - c2; 0 without a density.
    private static double convert(double density, double c1, double c2) {
        return density > 0 ? c1 / density - c2 : 0;
    }

    private static double siri(double density) {
        return convert(density, 495, 450);
    }

    private static double brozek(double density) {
        return convert(density, 457, 414.2);
    }

    private double leanFromFat(double fatPct) {
        return fatPct == 0 ? 0 : FatFreeMassCalc.leanFromFat(mass(), fatPct);
    }

    private double fatFromLean(double lean) {
        double w = mass();
        return lean > 0 && w > 0 ? (w - lean) / w * 100 : 0;
    }

    private static double maxHeartRateForAge(int age, double intercept, double slope) {
        return age > 0 ? intercept - slope * age : 0;
    }

    // Londeree & Moeschberger's 206.3 - 0.711 * age; the female, cycle ergometer, trained and
    // curvilinear terms are the same-age differences of the Whaley, Ricard, Lester and Gellish pairs.
    private static double lmMaxHeartRate(int age, boolean female, boolean treadmill, boolean trained, boolean curvilinear) {
        if (age <= 0) {
            return 0;
        }
        double rate = 206.3 - 0.711 * age;
        if (female) {
            rate += (209.0 - 0.72 * age) - (214.0 - 0.79 * age);
        }
        if (!treadmill) {
            rate += (200.0 - 0.72 * age) - (209.0 - 0.587 * age);
        }
        if (trained) {
            rate += (205.0 - 0.41 * age) - (198.0 - 0.41 * age);
        }
        if (curvilinear) {
            rate += (191.5 - 0.007 * age * age) - (207.0 - 0.7 * age);
        }
        return rate;
    }

    // Nearest size class base + k * step; 0 when the measure is missing
    private static double sizeStep(double value, double base, double step) {
        return value > 0 ? base + Math.round((value - base) / step) * step : 0;
    }

    // letters[1] ("S") starts at smallFrom, each further letter one step up
    private static String sizeLetter(double value, double smallFrom, double step, String[] letters) {
        if (!(value > 0)) {
            return "";
        }
        int idx = (int) Math.floor((value - smallFrom) / step) + 1;
        return letters[Math.max(0, Math.min(letters.length - 1, idx))];
    }

    // Size classes joined by "-", or "" when one of them is missing
    private static String sizeParts(double... parts) {
        String result = "";
        for (double part : parts) {
            if (!(part > 0)) {
                return "";
            }
            result += (result.isEmpty() ? "" : "-") + Math.round(part);
        }
        return result;
    }

    // Cup index: 0 (AA) from aaFrom, one more a step; may fall outside the cups
    private static int cupIndex(double difference, double aaFrom, double step) {
        return (int) Math.floor((difference - aaFrom) / step);
    }

    private static String braCup(double difference, double aaFrom, double step, String[] cups) {
        return cups[Math.max(0, Math.min(cups.length - 1, cupIndex(difference, aaFrom, step)))];
    }

    // EN 13402-3 classes: girths in 4 cm, heights in 6 cm steps (..., 170, 176, 182, ...)
    private static double en13402Girth(double girth) {
        return sizeStep(girth, 100, 4);
    }

    private static double en13402Height(double height) {
        return sizeStep(height, 176, 6);
    }

    // Under-bust girth in the 5 cm band classes of EN 13402-3 (65, 70, 75, ...)
    private int euBraBand() {
        double underBust = vitals.getCirc().getUnderBustCircumCM();
        return vitals.getCirc().getChestCircumCM() > 0 ? (int) sizeStep(underBust, 75, 5) : 0;
    }

    private double braDifference() {
        return vitals.getCirc().getChestCircumCM() - vitals.getCirc().getUnderBustCircumCM();
    }

    // Continental (DE, NL) women's size: half the bust girth less 6, to an even number
    private int euDressSizeFromBust() {
        double bust = vitals.getCirc().getChestCircumCM();
        return bust > 0 ? (int) sizeStep(bust / 2.0 - 6.0, 38, 2) : 0;
    }

    private int ukDressSizeFromBust() {
        int eu = euDressSizeFromBust();
        return eu > 0 ? eu - 28 : 0;
    }

    // German men's regular size: half the chest girth, to an even number
    private int deRegularChestSize() {
        double chest = vitals.getCirc().getChestCircumCM();
        return chest > 0 ? (int) sizeStep(chest / 2.0, 50, 2) : 0;
    }

    // German figure: 0 regular, 1 stocky (men) or short (women), 2 portly, 3 slender or tall
    private int deFigure() {
        double height = vitals.getHeightCM();
        if (vitals.isMale()) {
            if (vitals.getCirc().getChestCircumCM() - vitals.getCirc().getWaistMinCircumCM() <= 2.0) {
                return 2;
            }
            return height < 172.0 ? 1 : (height > 186.0 ? 3 : 0);
        }
        return height < 164.0 ? 1 : (height > 172.0 ? 3 : 0);
    }

    private static int bs3666Size(double girth, int offset) {
        if (!(girth > 0)) {
            return 0;
        }
        int best = 0;
        for (int i = 1; i < BS3666_BUSTS.length; i++) {
            if (Math.abs(girth - offset - BS3666_BUSTS[i]) < Math.abs(girth - offset - BS3666_BUSTS[best])) {
                best = i;
            }
        }
        return 8 + 2 * best;
    }

    // Australian women's size 12 at the given bust girth, two sizes per 5 cm
    private static int ausDressSize(double bust, double size12Bust) {
        return bust > 0 ? 12 + 2 * (int) Math.round((bust - size12Bust) / 5.0) : 0;
    }

    // US glove letter from the girth in inches: S from 7 in (men) or 6 in (women)
    private static String usGloveSize(double girthCM, boolean female) {
        if (!(girthCM > 0)) {
            return "";
        }
        double inches = girthCM / 2.54;
        return BodyMetricsCalculator.formatStoneRounded(inches) + " (" + sizeLetter(inches, female ? 6.0 : 7.0, 1.0, LETTER_SIZES) + ")";
    }

    // GB/T 1335: height / chest + body type, e.g. 170/88A
    private String chineseSizeDesignation(boolean isMale) {
        double height = vitals.getHeightCM();
        double chest = vitals.getCirc().getChestCircumCM();
        if (!(height > 0 && chest > 0)) {
            return "";
        }
        String type = BodyMetricsCalculator.classifyLetterGrade(height, chest, vitals.getCirc().getWaistMinCircumCM(), isMale);
        return Math.round(sizeStep(height, 170, 5)) + "/" + Math.round(sizeStep(chest, 88, 4)) + (type.equals("Unknown") ? "" : type);
    }

    // Foot 0 is the right, 1 the left
    private double footLengthCM(int foot) {
        return foot == 1 ? vitals.getTm().getLeftFootLengthCM() : vitals.getTm().getRightFootLengthCM();
    }

    // Karvonen: reserve between the Tanaka maximum and the resting rate, times the intensity, plus the resting rate
    public double getKarvonenTargetHeartRate(double intensity) {
        int rest = vitals.getBasalHeartRate();
        double max = getMaxHeartRateTMS();
        return rest > 0 && max > 0 ? (max - rest) * intensity + rest : 0;
    }

    // Fox / Haskell, as ACSM's guidelines give it
    public double getMaxHeartRateACMS() {
        return maxHeartRateForAge(vitals.getAgeYears(), 220.0, 1.0);
    }

    public double getMaxHeartRateAstrandCycle() {
        return maxHeartRateForAge(vitals.getAgeYears(), 216.6, 0.84);
    }

    public double getMaxHeartRateBrick() {
        return maxHeartRateForAge(vitals.getAgeYears(), 226.0, 1.0);
    }

    public double getMaxHeartRateBruceCHD() {
        return maxHeartRateForAge(vitals.getAgeYears(), 204.0, 1.07);
    }

    public double getMaxHeartRateBruceHealthy() {
        return maxHeartRateForAge(vitals.getAgeYears(), 210.0, 0.662);
    }

    public double getMaxHeartRateBruceHypertension() {
        return maxHeartRateForAge(vitals.getAgeYears(), 204.0, 0.69);
    }

    public double getMaxHeartRateBruceHypertensionCHD() {
        return maxHeartRateForAge(vitals.getAgeYears(), 191.0, 0.62);
    }

    public double getMaxHeartRateCooper() {
        return maxHeartRateForAge(vitals.getAgeYears(), 217.0, 0.845);
    }

    public double getMaxHeartRateEllestad() {
        return maxHeartRateForAge(vitals.getAgeYears(), 197.0, 0.556);
    }

    public double getMaxHeartRateFernhall() {
        return maxHeartRateForAge(vitals.getAgeYears(), 205.0, 0.64);
    }

    public double getMaxHeartRateFernhallMentalRetard() {
        return maxHeartRateForAge(vitals.getAgeYears(), 189.0, 0.56);
    }

    public double getMaxHeartRateFroelicher() {
        return maxHeartRateForAge(vitals.getAgeYears(), 207.0, 0.64);
    }

    public double getMaxHeartRateGellish() {
        return maxHeartRateForAge(vitals.getAgeYears(), 207.0, 0.7);
    }

    public double getMaxHeartRateGraettinger() {
        return maxHeartRateForAge(vitals.getAgeYears(), 199.0, 0.63);
    }

    public double getMaxHeartRateGulati() {
        return maxHeartRateForAge(vitals.getAgeYears(), 206.0, 0.88);
    }

    public double getMaxHeartRateHammondCHD() {
        return maxHeartRateForAge(vitals.getAgeYears(), 157.0, 0.72);
    }

    // Heart failure (Keteyian): 119 + resting rate / 2 - age / 2
    public double getMaxHeartRateHF() {
        int age = vitals.getAgeYears();
        int rest = vitals.getBasalHeartRate();
        return age > 0 && rest > 0 ? 119.0 + rest / 2.0 - age / 2.0 : 0;
    }

    public double getMaxHeartRateHossack() {
        return vitals.isMale() ? maxHeartRateForAge(vitals.getAgeYears(), 227.0, 1.067) : maxHeartRateForAge(vitals.getAgeYears(), 206.0, 0.597);
    }

    public double getMaxHeartRateInbar() {
        return maxHeartRateForAge(vitals.getAgeYears(), 205.8, 0.685);
    }

    public double getMaxHeartRateJackson1() {
        return maxHeartRateForAge(vitals.getAgeYears(), 206.9, 0.67);
    }

    // Quadratic in age
    public double getMaxHeartRateJackson2() {
        int age = vitals.getAgeYears();
        return age > 0 ? 191.5 - 0.007 * age * age : 0;
    }

    // Quadratic in age, rounded intercept
    public double getMaxHeartRateJackson3() {
        int age = vitals.getAgeYears();
        return age > 0 ? 192.0 - 0.007 * age * age : 0;
    }

    public double getMaxHeartRateJones() {
        return maxHeartRateForAge(vitals.getAgeYears(), 210.0, 0.65);
    }

    public double getMaxHeartRateJonesCycle() {
        return maxHeartRateForAge(vitals.getAgeYears(), 202.0, 0.72);
    }

    public double getMaxHeartRateJonesWomen() {
        return maxHeartRateForAge(vitals.getAgeYears(), 201.0, 0.63);
    }

    public double getMaxHeartRateLesterTrained() {
        return maxHeartRateForAge(vitals.getAgeYears(), 205.0, 0.41);
    }

    public double getMaxHeartRateLesterUntrained() {
        return maxHeartRateForAge(vitals.getAgeYears(), 198.0, 0.41);
    }

    public double getMaxHeartRateLM() {
        return maxHeartRateForAge(vitals.getAgeYears(), 206.3, 0.711);
    }

    // group: 0 untrained, 1 trained
    public double getMaxHeartRateLMByGroup(int group, boolean treadmill, boolean curvilinear) {
        return lmMaxHeartRate(vitals.getAgeYears(), !vitals.isMale(), treadmill, group == 1, curvilinear);
    }

    public double getMaxHeartRateLMC(boolean treadmill, boolean trained, boolean curvilinear) {
        return lmMaxHeartRate(vitals.getAgeYears(), !vitals.isMale(), treadmill, trained, curvilinear);
    }

    // sex: 0 male, 1 female
    public double getMaxHeartRateLMCI(int sex, boolean treadmill, boolean trained, boolean curvilinear) {
        return lmMaxHeartRate(vitals.getAgeYears(), sex == 1, treadmill, trained, curvilinear);
    }

    // Trained, on a treadmill
    public double getMaxHeartRateLMCollege() {
        return lmMaxHeartRate(vitals.getAgeYears(), !vitals.isMale(), true, true, false);
    }

    // sex: 0 male, 1 female
    public double getMaxHeartRateLMI(int sex, boolean treadmill, boolean trained) {
        return lmMaxHeartRate(vitals.getAgeYears(), sex == 1, treadmill, trained, false);
    }

    public double getMaxHeartRateMiller() {
        return maxHeartRateForAge(vitals.getAgeYears(), 217.0, 0.85);
    }

    public double getMaxHeartRateMillerObese() {
        return maxHeartRateForAge(vitals.getAgeYears(), 200.0, 0.48);
    }

    public double getMaxHeartRateMorris() {
        return maxHeartRateForAge(vitals.getAgeYears(), 200.0, 0.72);
    }

    public double getMaxHeartRateMorrisCHD() {
        return maxHeartRateForAge(vitals.getAgeYears(), 196.0, 0.9);
    }

    public double getMaxHeartRateRicardCycle() {
        return maxHeartRateForAge(vitals.getAgeYears(), 200.0, 0.72);
    }

    public double getMaxHeartRateRicardTreadmill() {
        return maxHeartRateForAge(vitals.getAgeYears(), 209.0, 0.587);
    }

    // Robergs & Landwehr
    public double getMaxHeartRateRL() {
        return maxHeartRateForAge(vitals.getAgeYears(), 208.754, 0.734);
    }

    public double getMaxHeartRateRobinson() {
        return maxHeartRateForAge(vitals.getAgeYears(), 212.0, 0.775);
    }

    public double getMaxHeartRateRodeheffer() {
        return maxHeartRateForAge(vitals.getAgeYears(), 214.0, 1.05);
    }

    public double getMaxHeartRateSchiller() {
        return maxHeartRateForAge(vitals.getAgeYears(), 213.7, 0.75);
    }

    public double getMaxHeartRateSheffield() {
        return maxHeartRateForAge(vitals.getAgeYears(), 216.0, 0.88);
    }

    public double getMaxHeartRateTanakaActive() {
        return maxHeartRateForAge(vitals.getAgeYears(), 207.0, 0.7);
    }

    public double getMaxHeartRateTanakaEndurance() {
        return maxHeartRateForAge(vitals.getAgeYears(), 206.0, 0.7);
    }

    public double getMaxHeartRateTanakaSedentary() {
        return maxHeartRateForAge(vitals.getAgeYears(), 211.0, 0.8);
    }

    // Tanaka, Monahan & Seals
    public double getMaxHeartRateTMS() {
        return maxHeartRateForAge(vitals.getAgeYears(), 208.0, 0.7);
    }

    public double getMaxHeartRateWhaley() {
        return vitals.isMale() ? maxHeartRateForAge(vitals.getAgeYears(), 214.0, 0.79) : maxHeartRateForAge(vitals.getAgeYears(), 209.0, 0.72);
    }

    public double getMaxHeartRateWhyte() {
        return vitals.isMale() ? maxHeartRateForAge(vitals.getAgeYears(), 202.0, 0.55) : maxHeartRateForAge(vitals.getAgeYears(), 216.0, 1.09);
    }

    // Chest in inches with the ASTM letter (men from 34 in by 4 in, women from 34 in by 2.5 in)
    public String getAstmChestSizes() {
        double inches = vitals.getCirc().getChestCircumCM() / 2.54;
        boolean male = vitals.isMale();
        return inches > 0 ? Math.round(inches) + " (" + sizeLetter(inches, 34.0, male ? 4.0 : 2.5, LETTER_SIZES) + ")" : "";
    }

    public Integer getAusAS1344DressSize() {
        return ausDressSize(vitals.getCirc().getChestCircumCM(), 92.0);
    }

    // Australian sizes follow the UK ones
    public double getAusDressSize() {
        return ukDressSizeFromBust();
    }

    public String getAusFemaleChestSize() {
        int size = ukDressSizeFromBust();
        return size != 0 ? "" + size : "";
    }

    public Integer getAusL9DressSize() {
        return ausDressSize(vitals.getCirc().getChestCircumCM(), 87.0);
    }

    // Belgium and France: EN 13402 band + 15
    public String getBefBraSize() {
        int band = euBraBand();
        return band > 0 ? (band + 15) + braCup(braDifference(), 10.0, 2.0, EU_CUPS) : "";
    }

    // Belt size in inches: trouser waist + 2
    public String getBeltSize() {
        double waist = vitals.getCirc().getWaistNavelCircumCM();
        return waist > 0 ? "" + (Math.round(waist / 2.54) + 2) : "";
    }

    // Korean belts in cm: waist + 5, in 5 cm steps
    public String getBeltSizeKor() {
        double waist = vitals.getCirc().getWaistNavelCircumCM();
        return waist > 0 ? "" + Math.round(sizeStep(waist + 5.0, 90, 5)) : "";
    }

    // UK / US band in inches
    public Integer getBraBandSize() {
        int band = euBraBand();
        return band > 0 ? band / 5 * 2 + 4 : 0;
    }

    // China: A from 10 cm difference, 2.5 cm a cup
    public String getBraCupSizeChn() {
        if (euBraBand() == 0) {
            return "";
        }
        String cup = braCup(braDifference(), 6.25, 2.5, EU_CUPS);
        return cup.equals("AA") ? "A" : cup;
    }

    // Japan (JIS): AA at 7.5 cm difference, 2.5 cm a cup
    public String getBraCupSizeJpn() {
        return euBraBand() > 0 ? braCup(braDifference(), 6.25, 2.5, EU_CUPS) : "";
    }

    public String getBraCupSizeUk() {
        return euBraBand() > 0 ? braCup(braDifference(), 10.0, 2.0, UK_CUPS) : "";
    }

    public String getBraCupSizeUs() {
        return euBraBand() > 0 ? braCup(braDifference(), 10.0, 2.0, US_CUPS) : "";
    }

    // JIS designation: cup then band, e.g. B75
    public String getBraSizeJpn() {
        int band = euBraBand();
        return band > 0 ? getBraCupSizeJpn() + band : "";
    }

    public String getChineseChestSize() {
        return BodyMetricsCalculator.lookupLetterSizeD(vitals.getCirc().getChestCircumCM());
    }

    public String getChineseDressSize() {
        return chineseSizeDesignation(false);
    }

    public String getChineseJacketSize() {
        return BodyMetricsCalculator.formatAlignmentLabel(vitals.getHeightCM(), vitals.getCirc().getChestCircumCM(), vitals.getCirc().getWaistMinCircumCM(), vitals.isMale());
    }

    // Chinese size: twice the foot length in cm less 10
    public double getChineseShoeSize() {
        double foot = Math.max(footLengthCM(0), footLengthCM(1));
        return foot > 0 ? Math.round(2.0 * foot - 10.0) : 0;
    }

    public double getChineseShoeSizeForFoot(int foot) {
        double length = footLengthCM(foot);
        return length > 0 ? Math.round(2.0 * length - 10.0) : 0;
    }

    public Integer getDeChestSizes() {
        switch (deFigure()) {
            case 1:
                return getDeStockyChestSizes();
            case 2:
                return getDePortlyChestSizes();
            case 3:
                return getDeSlenderChestSizes();
            default:
                return getDeRegularChestSizes();
        }
    }

    public Integer getDeDressSize() {
        switch (deFigure()) {
            case 1:
                return getDeShortDressSizes();
            case 3:
                return getDeTallDressSizes();
            default:
                return getDeRegularDressSizes();
        }
    }

    // Bauchgrößen: the regular size + 1
    public Integer getDePortlyChestSizes() {
        int size = deRegularChestSize();
        return size > 0 ? size + 1 : 0;
    }

    public Integer getDeRegularChestSizes() {
        return deRegularChestSize();
    }

    public Integer getDeRegularDressSizes() {
        return euDressSizeFromBust();
    }

    // Kurzgrößen: half the regular size
    public Integer getDeShortDressSizes() {
        return euDressSizeFromBust() / 2;
    }

    // Schlanke Größen: twice the regular size less 2
    public Integer getDeSlenderChestSizes() {
        int size = deRegularChestSize();
        return size > 0 ? size * 2 - 2 : 0;
    }

    // Untersetzte Größen: half the regular size
    public Integer getDeStockyChestSizes() {
        return deRegularChestSize() / 2;
    }

    // Langgrößen: twice the regular size
    public Integer getDeTallDressSizes() {
        return euDressSizeFromBust() * 2;
    }

    // Under-bust band and cup (2 cm a cup, AA from 10 cm), e.g. 75B
    public String getEn13402BraSize() {
        int band = euBraBand();
        return band > 0 ? band + braCup(braDifference(), 10.0, 2.0, EU_CUPS) : "";
    }

    // Chest class with the letter code (men S from 90 cm, women from 82 cm, 8 cm a letter)
    public String getEn13402ChestSizes() {
        double chest = vitals.getCirc().getChestCircumCM();
        return chest > 0 ? Math.round(en13402Girth(chest)) + " (" + sizeLetter(chest, vitals.isMale() ? 90.0 : 82.0, 8.0, LETTER_SIZES) + ")" : "";
    }

    public String getEn13402CorsetryLowerSize() {
        return sizeParts(en13402Girth(vitals.getCirc().getWaistMinCircumCM()), en13402Girth(vitals.getCirc().getHipsCircumCM()));
    }

    public String getEn13402CorsetryUpperSize() {
        return sizeParts(euBraBand(), en13402Girth(vitals.getCirc().getChestCircumCM()));
    }

    public String getEn13402DressSize() {
        return sizeParts(en13402Girth(vitals.getCirc().getChestCircumCM()), en13402Height(vitals.getHeightCM()));
    }

    // Hand girth in cm
    public double getEn13402GlovesSize() {
        return vitals.getTm().getRightFistCircumCM();
    }

    public String getEn13402NightwearSize() {
        return sizeParts(en13402Girth(vitals.getCirc().getChestCircumCM()));
    }

    public String getEn13402PantyhoseSize() {
        return sizeParts(en13402Height(vitals.getHeightCM()), en13402Girth(vitals.getCirc().getHipsCircumCM()));
    }

    // Neck girth in cm
    public String getEn13402ShirtsSize() {
        return sizeParts(vitals.getCirc().getNeckCircumCM());
    }

    public String getEn13402SkirtSize() {
        return sizeParts(en13402Girth(vitals.getCirc().getWaistMinCircumCM()), en13402Girth(vitals.getCirc().getHipsCircumCM()));
    }

    // Foot length in cm
    public String getEn13402SocksSize() {
        return sizeParts(Math.max(footLengthCM(0), footLengthCM(1)));
    }

    public String getEn13402StockingsSize() {
        return sizeParts(Math.max(footLengthCM(0), footLengthCM(1)), en13402Height(vitals.getHeightCM()));
    }

    public String getEn13402SuitsSize() {
        return sizeParts(en13402Girth(vitals.getCirc().getChestCircumCM()), en13402Height(vitals.getHeightCM()));
    }

    public String getEn13402SwimwearSize() {
        if (vitals.isMale()) {
            return sizeParts(en13402Girth(vitals.getCirc().getWaistMinCircumCM()));
        }
        return sizeParts(en13402Girth(vitals.getCirc().getChestCircumCM()), en13402Girth(vitals.getCirc().getHipsCircumCM()));
    }

    public String getEn13402TrousersSize() {
        return sizeParts(en13402Girth(vitals.getCirc().getWaistMinCircumCM()), sizeStep(vitals.getTm().getInsideLegCM(), 80, 2));
    }

    public String getEn13402UnderpantsSize() {
        return sizeParts(en13402Girth(vitals.getCirc().getWaistMinCircumCM()));
    }

    // Hand girth in inches
    public String getEn420GlovesSize() {
        double girth = vitals.getTm().getRightFistCircumCM();
        return girth > 0 ? BodyMetricsCalculator.trimTrailingZeros("" + BodyMetricsCalculator.roundToThreeHalves(girth / 2.54)) : "";
    }

    // Spain and France: EU + 2
    public double getEspDressSize() {
        int eu = euDressSizeFromBust();
        return eu > 0 ? eu + 2 : 0;
    }

    public double getEuDressSize() {
        return euDressSizeFromBust();
    }

    public String getEuGlovesSize() {
        return BodyMetricsCalculator.lookupSizeLabel(vitals.getTm().getRightFistCircumCM());
    }

    // The larger of hand girth and hand length
    public String getEuGlovesSizeFingerLength() {
        return BodyMetricsCalculator.largerSizeLabel(vitals.getTm().getRightFistCircumCM(), vitals.getTm().getRightHandLengthCM());
    }

    // Men: half the waist + 6; women: half the hips - 11; to an even number
    public double getEuPantsSize() {
        if (vitals.isMale()) {
            double waist = vitals.getCirc().getWaistNavelCircumCM();
            return waist > 0 ? sizeStep(waist / 2.0 + 6.0, 50, 2) : 0;
        }
        double hips = vitals.getCirc().getHipsCircumCM();
        return hips > 0 ? sizeStep(hips / 2.0 - 11.0, 38, 2) : 0;
    }

    // Collar: neck girth in cm
    public double getEuShirtSize() {
        return Math.round(vitals.getCirc().getNeckCircumCM());
    }

    // JIS foundation: waist (58, 64, 70, ...) and hips (82, 87, 92, ...)
    public String getFoundationSizeJpn() {
        return sizeParts(sizeStep(vitals.getCirc().getWaistMinCircumCM(), 64, 6), sizeStep(vitals.getCirc().getHipsCircumCM(), 92, 5));
    }

    public double getFrenchBlouseSize() {
        int eu = euDressSizeFromBust();
        return eu > 0 ? eu + 2 : 0;
    }

    public String getGbBS3666ChestSize() {
        int size = bs3666Size(vitals.getCirc().getChestCircumCM(), 0);
        return size > 0 ? "" + size : "";
    }

    // The larger of the bust and hip sizes
    public String getGbBS3666DressSize() {
        int size = Math.max(bs3666Size(vitals.getCirc().getChestCircumCM(), 0), bs3666Size(vitals.getCirc().getHipsCircumCM(), 5));
        return size > 0 ? "" + size : "";
    }

    public String getGbBS3666HipsSize() {
        int size = bs3666Size(vitals.getCirc().getHipsCircumCM(), 5);
        return size > 0 ? "" + size : "";
    }

    public String getHatSize() {
        return BodyMetricsCalculator.formatSizeLabel(vitals.getCirc().getBrowCircumCM());
    }

    // Head girth in whole cm
    public String getHatSizeEU() {
        double head = vitals.getCirc().getBrowCircumCM();
        return head > 0 ? "" + Math.round(head) : "";
    }

    public String getHatSizeFR() {
        return BodyMetricsCalculator.formatHalfInch(vitals.getCirc().getBrowCircumCM());
    }

    public String getHatSizeUK() {
        return BodyMetricsCalculator.formatFractionSizeB(vitals.getCirc().getBrowCircumCM());
    }

    public String getHatSizeUS() {
        return BodyMetricsCalculator.formatFractionSizeA(vitals.getCirc().getBrowCircumCM());
    }

    // Italy: band in 5 cm steps from 65 cm = 1
    public String getItalianBraSize() {
        int band = euBraBand();
        return band > 0 ? (band - 60) / 5 + braCup(braDifference(), 10.0, 2.0, EU_CUPS) : "";
    }

    // EU + 4
    public double getItalianDressSize() {
        int eu = euDressSizeFromBust();
        return eu > 0 ? eu + 4 : 0;
    }

    // Men as the German regular size, women as the Italian dress size
    public double getItalianJacketSize() {
        return vitals.isMale() ? deRegularChestSize() : getItalianDressSize();
    }

    // JIS height code
    public String getJacketLength() {
        return BodyMetricsCalculator.formatGroupLabel(vitals.getHeightCM(), vitals.isMale());
    }

    // JIS L 4004 size number: the chest girth in cm, to an even number as the JIS waist is rounded
    public String getJapaneseChestSize() {
        int size = BodyMetricsCalculator.roundToMultiple(vitals.getCirc().getChestCircumCM(), 2);
        return size > 0 ? "" + size : "";
    }

    public String getJapaneseJacketSize() {
        return BodyMetricsCalculator.classifySizeCategory(vitals.getHeightCM(), vitals.getCirc().getHipsCircumCM(), vitals.getCirc().getChestCircumCM(),
                vitals.getCirc().getWaistMinCircumCM(), vitals.isMale());
    }

    // JIS women's size: bust number (3, 5, 7 ... from 74 cm, 3 cm a number), hip type and height group, e.g. 9AR
    public String getJpDressSize() {
        double height = vitals.getHeightCM();
        double bust = vitals.getCirc().getChestCircumCM();
        String hipType = BodyDescriptors.jisBodyType(height, vitals.getCirc().getWaistMinCircumCM(), vitals.getCirc().getHipsCircumCM(), bust, false);
        String heightGroup = BodyMetricsCalculator.formatGroupLabel(height, false);
        if (hipType.equals("Unknown") || heightGroup.equals("Unknown")) {
            return "";
        }
        return (3 + 2 * Math.round((bust - 74.0) / 3.0)) + hipType + heightGroup;
    }

    public String getKoreanChestSize() {
        return BodyMetricsCalculator.lookupLetterSize(vitals.getCirc().getChestCircumCM());
    }

    // Chest girth in 5 cm steps (90, 95, 100, ...)
    public double getKoreanJacketSize() {
        return sizeStep(vitals.getCirc().getChestCircumCM(), 100, 5);
    }

    // Waist in inches
    public String getKoreanPantsSize() {
        double waist = vitals.getCirc().getWaistNavelCircumCM();
        return waist > 0 ? "" + Math.round(waist / 2.54) : "";
    }

    public String getRightShoeRangeUk() {
        double foot = footLengthCM(0);
        return foot > 0 ? BodyMetricsCalculator.formatRange(foot) : "";
    }

    public double getRightShoeSizeAUS() {
        double foot = footLengthCM(0);
        return foot > 0 ? BodyMetricsCalculator.adjustedSize(foot, vitals.isMale()) : 0;
    }

    public double getRightShoeSizeBrancock() {
        return BodyMetricsCalculator.roundedDimension(footLengthCM(0), vitals.isMale());
    }

    public double getRightShoeSizeFIA() {
        return BodyMetricsCalculator.sizeBand(footLengthCM(0), vitals.isMale());
    }

    // UK size less a half
    public double getRightShoeSizeMEX() {
        double foot = footLengthCM(0);
        return foot > 0 ? BodyMetricsCalculator.halfInchBelow(foot) : 0;
    }

    public double getRightShoeSizeUK() {
        return BodyMetricsCalculator.computeRoundedInches(footLengthCM(0));
    }

    public double getRightShoeSizeUS() {
        double foot = footLengthCM(0);
        return foot > 0 ? BodyMetricsCalculator.roundedSize(foot, vitals.isMale()) : 0;
    }

    public double getShoeSizeBRA() {
        double right = footLengthCM(0);
        double left = footLengthCM(1);
        return right > 0 || left > 0 ? BodyMetricsCalculator.adjustedUnits(right, left) : 0;
    }

    // EU less 1
    public String getShoeSizeCIS() {
        double right = footLengthCM(0);
        double left = footLengthCM(1);
        return right > 0 || left > 0 ? "" + (BodyMetricsCalculator.maxRoundedUnit(right, left) - 1) : "";
    }

    public double getShoeSizeEU() {
        return BodyMetricsCalculator.maxRoundedUnit(footLengthCM(0), footLengthCM(1));
    }

    public double getShoeSizeEUForFoot(int foot) {
        double length = footLengthCM(foot);
        return length > 0 ? BodyMetricsCalculator.roundUpUnits(length) : 0;
    }

    // Foot length / foot width in mm
    public String getShoeSizeMondopoint() {
        return BodyMetricsCalculator.formatRatioPair(Math.max(footLengthCM(0), footLengthCM(1)), vitals.getTm().getRightFootWidthCM());
    }

    public String getShoeSizeMondopointForFoot(int foot) {
        return BodyMetricsCalculator.formatRatioPair(footLengthCM(foot), vitals.getTm().getRightFootWidthCM());
    }

    // UK - 28
    public double getUkDressSize() {
        return ukDressSizeFromBust();
    }

    // UK - 4
    public double getUsDressSize() {
        int uk = ukDressSizeFromBust();
        return uk != 0 ? uk - 4 : 0;
    }

    public String getUsGlovesSize(Boolean female) {
        return usGloveSize(vitals.getTm().getRightFistCircumCM(), female.booleanValue());
    }

    // The larger of hand girth and hand length
    public String getUsGlovesSizeFingerLength(Boolean female) {
        return usGloveSize(Math.max(vitals.getTm().getRightFistCircumCM(), vitals.getTm().getRightHandLengthCM()), female.booleanValue());
    }

    public String getBodyShape() {
        return BodyMetricsCalculator.classifyShape(vitals.getCirc().getHipsCircumCM(), vitals.getCirc().getChestCircumCM(), vitals.getCirc().getWaistMinCircumCM(),
                vitals.isMale());
    }

    public String getBodyShapeAugust() {
        return BodyMetricsCalculator.classifyHipShape(vitals.getCirc().getHipsCircumCM(), vitals.getCirc().getChestCircumCM(), vitals.getCirc().getWaistMinCircumCM(),
                vitals.getCirc().getUnderBustCircumCM());
    }

    // FFIT (Lee et al.): bust, waist, hips and high hips
    public String getBodyShapeLee() {
        return BodyMetricsCalculator.classifyShapeCode(vitals.getCirc().getHipsCircumCM(), vitals.getCirc().getChestCircumCM(), vitals.getCirc().getWaistMinCircumCM(),
                vitals.getCirc().getHighHipsCircumCM(), vitals.isMale());
    }

    // Against the British standard figures: men a 12 cm drop, women hips 5 cm over the bust
    public String getBsiBodyShape() {
        double chest = vitals.getCirc().getChestCircumCM();
        double waist = vitals.getCirc().getWaistMinCircumCM();
        double hips = vitals.getCirc().getHipsCircumCM();
        if (vitals.isMale()) {
            if (!(chest > 0 && waist > 0)) {
                return "";
            }
            double drop = chest - waist;
            return drop >= 15.0 ? "Athletic" : (drop >= 9.0 ? "Regular" : "Portly");
        }
        if (!(chest > 0 && hips > 0)) {
            return "";
        }
        double hipExcess = hips - chest - 5.0;
        return hipExcess < -2.5 ? "Narrow hips" : (hipExcess > 2.5 ? "Full hips" : "Standard");
    }

    public String getCnBodyShape() {
        return BodyMetricsCalculator.classifyLetterGrade(vitals.getHeightCM(), vitals.getCirc().getChestCircumCM(), vitals.getCirc().getWaistMinCircumCM(), vitals.isMale());
    }

    public String getCnHeightCode() {
        double height = vitals.getHeightCM();
        return height > 0 ? BodyMetricsCalculator.lookupLabelP(height, vitals.isMale()) : "";
    }

    public String getDeBodyShape() {
        if (!(vitals.getHeightCM() > 0 && vitals.getCirc().getChestCircumCM() > 0)) {
            return "";
        }
        int figure = deFigure();
        return !vitals.isMale() && figure == 1 ? "Short" : (!vitals.isMale() && figure == 3 ? "Tall" : DE_FIGURES[figure]);
    }

    // EN 13402 height class
    public String getEn13402HeightAdj() {
        return sizeParts(en13402Height(vitals.getHeightCM()));
    }

    // ISO/TR 10652 types: men by drop A 12, R 6, P 0, C -6 cm; women by hips over bust A 4, M 9, H 14 cm
    public String getIsoBodyShape() {
        double chest = vitals.getCirc().getChestCircumCM();
        if (vitals.isMale()) {
            double waist = vitals.getCirc().getWaistMinCircumCM();
            if (!(chest > 0 && waist > 0)) {
                return "";
            }
            double drop = chest - waist;
            return drop >= 9.0 ? "A" : (drop >= 3.0 ? "R" : (drop >= -3.0 ? "P" : "C"));
        }
        double hips = vitals.getCirc().getHipsCircumCM();
        if (!(chest > 0 && hips > 0)) {
            return "";
        }
        double difference = hips - chest;
        return difference < 6.5 ? "A" : (difference < 11.5 ? "M" : "H");
    }

    // JIS: waist, body type and height code
    public String getJapaneseDisplaySize() {
        return BodyMetricsCalculator.formatCompositeLabel(vitals.getHeightCM(), vitals.getCirc().getWaistMinCircumCM(), vitals.getCirc().getHipsCircumCM(),
                vitals.getCirc().getChestCircumCM(), vitals.isMale());
    }

    public String getJusHeightAdj() {
        return BodyMetricsCalculator.formatAgeHeightLabel(vitals.getHeightCM(), vitals.isMale());
    }

    // Men: chest-waist-height designation; women: the size number from bust and waist
    public String getKrBodyShape() {
        CircumferencesSet circ = vitals.getCirc();
        if (vitals.isMale()) {
            return BodyMetricsCalculator.classifyBodyType(vitals.getHeightCM(), circ.getChestCircumCM(), circ.getWaistMinCircumCM(), circ.getHipsCircumCM(), true);
        }
        return BodyMetricsCalculator.classifyBodyType(vitals.getHeightCM(), circ.getWaistMinCircumCM(), circ.getHipsCircumCM(), circ.getChestCircumCM(), false);
    }

    // [0] Heath-Carter, [1] Rempel; breadths from the elbow and knee widths, girths corrected by the skinfolds
    public Somatotype[] getSomatotypes() {
        Somatotype heathCarter = new Somatotype();
        Somatotype rempel = new Somatotype();
        double height = vitals.getHeightCM();
        double mass = vitals.getMassKG();
        if (height > 0 && mass > 0) {
            SkinFoldsSet sf = vitals.getSf();
            int triceps = sf.getTricepSkinfoldMM();
            int subscapular = sf.getSubscapularSkinfoldMM();
            int supraspinale = sf.getSuprailiacSkinfoldMM();
            int calfSkinfold = sf.getCalfSkinfoldMM();
            double humerus = vitals.getMisc().getRightElbowWidthMM() / 10.0;
            double femur = vitals.getMisc().getRightKneeWidthMM() / 10.0;
            double arm = vitals.getCirc().getFlexedBicepCircumCM();
            double calf = vitals.getCirc().getCalfCircumCM();
            heathCarter.setEctomorphy(height, mass);
            rempel.setEctomorphyRempel(height, mass);
            if (triceps + subscapular + supraspinale > 0) {
                heathCarter.setEndomorphy(height, subscapular, triceps, supraspinale);
                rempel.setEndomorphyRempel(height, subscapular, triceps, supraspinale, calfSkinfold);
            }
            if (humerus > 0 && femur > 0 && arm > 0 && calf > 0) {
                heathCarter.setMesomorphy(height, arm - triceps / 10.0, calf - calfSkinfold / 10.0, humerus, femur);
                rempel.setMesomorphyRempel(height, (int) Math.round(humerus), (int) Math.round(femur), arm, calf, triceps, calfSkinfold);
            }
        }
        return new Somatotype[] {heathCarter, rempel};
    }

    // Lung function: reference equations from BodyMetricsCalculator on height (cm), age (years)
    // and sex, in litres (DLCO in ml/min/mmHg); no height or age gives 0.
    public Double getPFTDLCOCrapo() {
        return lung(BodyMetricsCalculator.dlcoCrapo(height(), age(), male()));
    }

    // KCO (5.36 - 0.0246 age) times the Johns Hopkins TLC
    public Double getPFTDLCOJHN() {
        return lung(BodyMetricsCalculator.dlcoJhn(height(), age(), male()));
    }

    public Double getPFTFEV1Berglund() {
        return lung(BodyMetricsCalculator.fev1Berglund(height(), age()));
    }

    public Double getPFTFEV1Black() {
        return vitals.getMassKG() > 0 ? lung(BodyMetricsCalculator.computeLinearA(height(), vitals.getMassKG(), age())) : 0.0;
    }

    public Double getPFTFEV1Cherniack() {
        return lung(BodyMetricsCalculator.fev1Cherniack(height(), age()));
    }

    public Double getPFTFEV1Cherniak() {
        return lung(BodyMetricsCalculator.fev1Cherniak(height(), age(), male()));
    }

    public Double getPFTFEV1CotesA() {
        return lung(BodyMetricsCalculator.computeLinearB(height(), age()));
    }

    public Double getPFTFEV1CotesB() {
        return lung(BodyMetricsCalculator.computeRegressionK(height(), age()));
    }

    public Double getPFTFEV1Crapo() {
        return lung(BodyMetricsCalculator.fev1Crapo(height(), age(), male()));
    }

    public Double getPFTFEV1CrapoA() {
        return lung(BodyMetricsCalculator.fev1CrapoA(height(), age()));
    }

    public Double getPFTFEV1Dickman() {
        return lung(BodyMetricsCalculator.computeRegressionL(height(), age()));
    }

    public Double getPFTFEV1Drouet() {
        return lung(BodyMetricsCalculator.computeRegressionM(height(), age()));
    }

    public Double getPFTFEV1ECCS() {
        return lung(BodyMetricsCalculator.estimateLinearG(height(), age(), male()));
    }

    public Double getPFTFEV1ECCSRacial() {
        return lung(BodyMetricsCalculator.estimateWeightedG(height(), age(), vitals.getRace(), male()));
    }

    public Double getPFTFEV1Ericsson() {
        return lung(BodyMetricsCalculator.computeRegressionN(height(), age()));
    }

    public Double getPFTFEV1FerrisA() {
        return lung(BodyMetricsCalculator.computeRegressionO(height(), age()));
    }

    public Double getPFTFEV1FerrisB() {
        return lung(BodyMetricsCalculator.computeRegressionP(height(), age()));
    }

    // Race factors by the race index: FEV1/FVC, FVC and FEV1
    public Double getPFTFEV1FVCRacialAdjustment() {
        return BodyMetricsCalculator.fev1FvcRaceFactor(vitals.getRace(), vitals.isMale());
    }

    public Double getPFTFEV1Glindmeyer() {
        return lung(BodyMetricsCalculator.computeRegressionQ(height(), age()));
    }

    // Hankinson 1999 (NHANES III), with the under-20 branch
    public Double getPFTFEV1Hankinson() {
        return lung(BodyMetricsCalculator.fev1Hankinson(height(), age(), male()));
    }

    public Double getPFTFEV1Hedenstrom() {
        return lung(BodyMetricsCalculator.fev1Hedenstrom(height(), age(), male()));
    }

    // The Johns Hopkins FVC times the FEV1/FVC of 91.4 - 0.2 age per cent
    public Double getPFTFEV1JHN() {
        return lung(BodyMetricsCalculator.fev1Jhn(height(), age(), male()));
    }

    public Double getPFTFEV1Knudson() {
        return lung(BodyMetricsCalculator.fev1Knudson(height(), age(), male()));
    }

    public Double getPFTFEV1KnudsonA() {
        return lung(BodyMetricsCalculator.fev1KnudsonA(height(), age()));
    }

    public Double getPFTFEV1KnudsonB() {
        return lung(BodyMetricsCalculator.fev1KnudsonB(height(), age()));
    }

    public Double getPFTFEV1Kory() {
        return lung(BodyMetricsCalculator.computeRegressionR(height(), age()));
    }

    public Double getPFTFEV1Langhammar() {
        return lung(BodyMetricsCalculator.computeRegressionAA_exp(height(), age(), male()));
    }

    public Double getPFTFEV1LLNHankinson() {
        return lung(BodyMetricsCalculator.fev1LlnHankinson(height(), age(), male()));
    }

    public Double getPFTFEV1Miller() {
        return lung(BodyMetricsCalculator.computeRegressionS(height(), age()));
    }

    public Double getPFTFEV1Morris() {
        return lung(BodyMetricsCalculator.fev1Morris(height(), age(), male()));
    }

    public Double getPFTFEV1MorrisB() {
        return lung(BodyMetricsCalculator.fev1MorrisB(height(), age(), male()));
    }

    public Double getPFTFEV1Paoeletti() {
        return lung(BodyMetricsCalculator.computeRegressionT(height(), age()));
    }

    // FEV1/FVC in per cent
    public Double getPFTFEV1PctCherniak() {
        return lung(BodyMetricsCalculator.percentRatioI(height(), age(), male()));
    }

    public Double getPFTFEV1PctCrapo() {
        return lung(BodyMetricsCalculator.percentRatioL(height(), age(), male()));
    }

    public Double getPFTFEV1PctHankinson() {
        return lung(BodyMetricsCalculator.percentRatioM(height(), age(), male()));
    }

    public Double getPFTFEV1PctJHN() {
        return lung(BodyMetricsCalculator.fev1PctJhn(age()));
    }

    public Double getPFTFEV1PctKnudson() {
        return lung(BodyMetricsCalculator.percentRatioK(height(), age(), male()));
    }

    public Double getPFTFEV1PctMorris() {
        return lung(BodyMetricsCalculator.percentRatioJ(height(), age(), male()));
    }

    public Double getPFTFEV1prHankinson() {
        return lung(BodyMetricsCalculator.fev1PredictedHankinson(height(), age(), male()));
    }

    public Double getPFTFEV1QuanjerA() {
        return lung(BodyMetricsCalculator.computeRegressionU(height(), age()));
    }

    public Double getPFTFEV1QuanjerB() {
        return lung(BodyMetricsCalculator.computeRegressionV(height(), age()));
    }

    public Double getPFTFEV1QuanjerC() {
        return lung(BodyMetricsCalculator.computeRegressionW(height(), age()));
    }

    public Double getPFTFEV1RacialAdjustment() {
        return BodyMetricsCalculator.fev1RaceFactor(vitals.getRace(), vitals.isMale());
    }

    public Double getPFTFEV1Roberts() {
        return lung(BodyMetricsCalculator.computeRegressionX(height(), age()));
    }

    public Double getPFTFEV1Roca() {
        return lung(BodyMetricsCalculator.computeRegressionY(height(), age()));
    }

    public Double getPFTFEV1SalorinneA() {
        return lung(BodyMetricsCalculator.computeRegressionZ(height(), age()));
    }

    public Double getPFTFEV1SalorinneB() {
        return lung(BodyMetricsCalculator.computeRegressionAA(height(), age()));
    }

    public Double getPFTFEV1Schmidt() {
        return lung(BodyMetricsCalculator.computeRegressionAB(height(), age()));
    }

    public Double getPFTFEV1SexBerglund() {
        return lung(BodyMetricsCalculator.fev1SexBerglund(height(), age(), male()));
    }

    public Double getPFTFEV1Smolej() {
        return lung(BodyMetricsCalculator.fev1Smolej(height(), age()));
    }

    public Double getPFTFEV6LLNHankinson() {
        return lung(BodyMetricsCalculator.fev6LlnHankinson(height(), age(), male()));
    }

    public Double getPFTFEV6prHankinson() {
        return lung(BodyMetricsCalculator.fev6PredictedHankinson(height(), age(), male()));
    }

    public Double getPFTFRCJHH() {
        return lung(BodyMetricsCalculator.frcJhh(height(), male()));
    }

    public Double getPFTFVCCherniak() {
        return lung(BodyMetricsCalculator.fvcCherniak(height(), age(), male()));
    }

    public Double getPFTFVCCrapo() {
        return lung(BodyMetricsCalculator.fvcCrapo(height(), age(), male()));
    }

    public Double getPFTFVCECCS() {
        return lung(BodyMetricsCalculator.estimateLinearH(height(), age(), male()));
    }

    public Double getPFTFVCECCSRacial() {
        return lung(BodyMetricsCalculator.estimateWeightedH(height(), age(), vitals.getRace(), male()));
    }

    public Double getPFTFVCHankinson() {
        return lung(BodyMetricsCalculator.fvcHankinson(height(), age(), male()));
    }

    public Double getPFTFVCHedenstrom() {
        return lung(BodyMetricsCalculator.fvcHedenstrom(height(), age(), male()));
    }

    public Double getPFTFVCJHH() {
        return lung(BodyMetricsCalculator.fvcJhh(height(), age(), male()));
    }

    public Double getPFTFVCKnudson() {
        return lung(BodyMetricsCalculator.fvcKnudson(height(), age(), male()));
    }

    public Double getPFTFVCLanghammar() {
        return lung(BodyMetricsCalculator.fvcLanghammar(height(), age(), male()));
    }

    // The predicted and lower-limit FVC pair of the core is the NHANES III (Hankinson) one
    public Double getPFTFVCLLNLanghammar() {
        return lung(BodyMetricsCalculator.fvcLlnHankinson(height(), age(), male()));
    }

    public Double getPFTFVCMorris() {
        return lung(BodyMetricsCalculator.fvcMorris(height(), age(), male()));
    }

    public Double getPFTFVCprLanghammar() {
        return lung(BodyMetricsCalculator.fvcPredictedHankinson(height(), age(), male()));
    }

    public Double getPFTFVCRacialAdjustment() {
        return BodyMetricsCalculator.fvcRaceFactor(vitals.getRace(), vitals.isMale());
    }

    public Double getPFTFVCSexBerglund() {
        return lung(BodyMetricsCalculator.fvcSexBerglund(height(), age(), male()));
    }

    public Double getPFTRVCrapo() {
        return lung(BodyMetricsCalculator.rvCrapo(height(), age(), male()));
    }

    public Double getPFTRVJHH() {
        return lung(BodyMetricsCalculator.rvJhh(height(), age(), male()));
    }

    public Double getPFTTLCCrapo() {
        return lung(BodyMetricsCalculator.tlcCrapo(height(), age(), male()));
    }

    // Johns Hopkins RV plus FVC
    public Double getPFTTLCJHN() {
        return lung(BodyMetricsCalculator.tlcJhn(height(), age(), male()));
    }

    public Double getPFTVCHedenstrom() {
        return lung(BodyMetricsCalculator.vcHedenstrom(height(), age(), male()));
    }

    // Alcohol: Widmark estimate for one standard drink, in % (g/dl)
    public Double getEBACOneUnit() {
        return vitals.getMassKG() > 0 ? BodyMetricsCalculator.bacOneUnit(vitals.getMassKG(), vitals.isMale()) : 0.0;
    }

    public Double getEBACOneUnitHour() {
        return vitals.getMassKG() > 0 ? BodyMetricsCalculator.bacOneUnitHour(vitals.getMassKG(), vitals.isMale()) : 0.0;
    }

    public Double getEBACReductionPerHour() {
        return BodyMetricsCalculator.bacReductionPerHour(vitals.isMale());
    }

    // Breath alcohol in ug/dl from the blood alcohol in mg/dl
    public static Double getEBrACOneUnitDEU(double bloodAlcoholMgDl) {
        return bloodAlcoholMgDl > 0 ? BodyMetricsCalculator.bracDeu(bloodAlcoholMgDl) : 0.0;
    }

    public static Double getEBrACOneUnitGainsford(double bloodAlcoholMgDl) {
        return bloodAlcoholMgDl > 0 ? BodyMetricsCalculator.bracGainsford(bloodAlcoholMgDl) : 0.0;
    }

    public static Double getEBrACOneUnitJones(double bloodAlcoholMgDl) {
        return bloodAlcoholMgDl > 0 ? BodyMetricsCalculator.bracJones(bloodAlcoholMgDl) : 0.0;
    }

    public static Double getEBrACOneUnitUK(double bloodAlcoholMgDl) {
        return bloodAlcoholMgDl > 0 ? BodyMetricsCalculator.bracUk(bloodAlcoholMgDl) : 0.0;
    }

    public static Double getEBrACOneUnitUSA(double bloodAlcoholMgDl) {
        return bloodAlcoholMgDl > 0 ? BodyMetricsCalculator.bracUsa(bloodAlcoholMgDl) : 0.0;
    }

    public Double getEBrACReductionPerHour() {
        return BodyMetricsCalculator.bracReductionPerHour(vitals.isMale());
    }

    // Keytel 2005 energy from the heart rate after the walk: kcal for the walk, or kcal/min
    public double getKCal2KmWalkKeytel() {
        Fitness f = vitals.getFitness();
        return FitnessCalculator.estimateCaloriesFromHeartRate(vitals.isMale(), vitals.getMassKG(), f.getTwoKmWalkTimeMins(), vitals.getAgeYears(), f.getPost2KmWalkHeartRateBMP());
    }

    public double getKCal2KmWalkKeytel2(double vo2Max) {
        Fitness f = vitals.getFitness();
        return FitnessCalculator.estimateCaloriesFromHeartRateAlt(vitals.getMassKG(), vitals.getAgeYears(), f.getPost2KmWalkHeartRateBMP(), vo2Max, f.getTwoKmWalkTimeMins(), vitals.isMale());
    }

    public double getKCal2KmWalkKeytel3() {
        return keytelPerMinute(vitals.getFitness().getPost2KmWalkHeartRateBMP(), 0);
    }

    public double getKCal2KmWalkKeytel4(double vo2Max) {
        return keytelPerMinute(vitals.getFitness().getPost2KmWalkHeartRateBMP(), vo2Max);
    }

    // Step tests: ACSM stepping VO2 over the protocol, in kcal for the person once the test is taken
    public double getKCalHarvardStep() {
        return vitals.getFitness().getPostHarvardHeartRateBeats() > 0 ? vitals.getMassKG() * getKCalHarvardStep2() : 0;
    }

    // Per kg of body mass: 30 steps/min onto 50.8 cm for 5 minutes
    public static double getKCalHarvardStep2() {
        return stepKCalPerKg(30, 50.8, 5);
    }

    public double getKCalMcArdle(double speedMPerMin, double minutes) {
        return FitnessCalculator.estimateRunningVo2(speedMPerMin, vitals.getMassKG()) * minutes;
    }

    public double getKCalMinetti(double speedMPerMin, double minutes) {
        return vitals.getMassKG() > 0 ? FitnessCalculator.estimateMetabolicRate(vitals.getMassKG(), speedMPerMin) * minutes : 0;
    }

    // Pandolf watts at the walking speed (m/min) over the minutes, in kcal
    public double getKCalPandolf(double speedMPerMin, double minutes) {
        return FitnessCalculator.estimateOxygenCost(vitals.getMassKG(), speedMPerMin) * 60.0 * minutes / 4186.0;
    }

    public double getKCalQueensStep() {
        return vitals.getFitness().getPostQueensStepTestHeartRateBMP() > 0 ? vitals.getMassKG() * getKCalQueensStep2(vitals.isMale()) : 0;
    }

    // Per kg: 24 (men) or 22 (women) steps/min onto 41.3 cm for 3 minutes
    public static double getKCalQueensStep2(boolean isMale) {
        return stepKCalPerKg(isMale ? 24 : 22, 41.3, 3);
    }

    public double getKCalRockportKeytel() {
        Fitness f = vitals.getFitness();
        return FitnessCalculator.estimateCaloriesFromHeartRate(vitals.isMale(), vitals.getMassKG(), f.getMileWalkTimeMins(), vitals.getAgeYears(), f.getPostMileWalkHeartRateBMP());
    }

    public double getKCalRockportKeytel2(double vo2Max) {
        Fitness f = vitals.getFitness();
        return FitnessCalculator.estimateCaloriesFromHeartRateAlt(vitals.getMassKG(), vitals.getAgeYears(), f.getPostMileWalkHeartRateBMP(), vo2Max, f.getMileWalkTimeMins(), vitals.isMale());
    }

    public double getKCalRockportKeytel3() {
        return keytelPerMinute(vitals.getFitness().getPostMileWalkHeartRateBMP(), 0);
    }

    public double getKCalRockportKeytel4(double vo2Max) {
        return keytelPerMinute(vitals.getFitness().getPostMileWalkHeartRateBMP(), vo2Max);
    }

    // kcal/min at the given VO2 (ml/kg/min)
    public double getKCalRunACSM(double vo2) {
        return vo2 > 0 ? FitnessCalculator.estimateEnergyFromDistance(vitals.getMassKG(), vo2) : 0;
    }

    public double getKCalTecumsehStep() {
        return vitals.getFitness().getPostTecumseh3HeartRateBPM() > 0 ? vitals.getMassKG() * getKCalTecumsehStep2() : 0;
    }

    // Per kg: 24 steps/min onto 20.3 cm for 3 minutes
    public static double getKCalTecumsehStep2() {
        return stepKCalPerKg(24, 20.3, 3);
    }

    public double getKCalYMCAStep() {
        return vitals.getFitness().getPostYMCA3HeartRateBPM() > 0 ? vitals.getMassKG() * getKCalYMCAStep2() : 0;
    }

    // Per kg: 24 steps/min onto 30.5 cm for 3 minutes
    public static double getKCalYMCAStep2() {
        return stepKCalPerKg(24, 30.5, 3);
    }

    // US Navy PRT: sit-ups and push-ups in 2 minutes, on-the-spot steps in 3 minutes, pull-ups,
    // hang seconds, 1.5-mile run and 500 m swim minutes, sit-and-reach inches, Navy girth body fat
    public int getUsNavyPRTTestAClassification() {
        Fitness f = vitals.getFitness();
        return FitnessCalculator.classifyPerformanceLevel(vitals.getAgeYears(), f.getSitUpsIn2Mins(), f.getPushUps2Mins(), f.getOnSpotSteps3Mins(),
                f.getPullUps(), f.getHangTimeSecs(), f.getMileAndHalfRunMins(), vitals.isMale());
    }

    public int getUsNavyPRTTestBClassification(boolean agility) {
        Fitness f = vitals.getFitness();
        return FitnessCalculator.classifyFullEvaluation(vitals.getAgeYears(), f.getSitUpsIn2Mins(), f.getOnSpotSteps3Mins(), f.getSitReachInches(),
                f.getMileAndHalfRunMins(), f.getSwimTime500mMins(), getFatPctUSNavy1984(), vitals.isMale(), agility);
    }

    public int getUsNavyPRTTestCClassification() {
        Fitness f = vitals.getFitness();
        return FitnessCalculator.computeMaxRankLevel(vitals.getAgeYears(), f.getSitUpsIn2Mins(), f.getPushUps2Mins(), f.getSitReachInches(),
                f.getMileAndHalfRunMins(), f.getSwimTime500mMins(), getFatPctUSNavy1984(), vitals.isMale());
    }

    // ACSM running (vo2AcsmRunning) and walking (vo2AcsmWalking) VO2 in
    // ml/kg/min at the test's speed in m/min
    public double getVO2800mRunACSM() {
        int seconds = vitals.getFitness().getRunTime800mSec();
        return seconds > 0 ? FitnessCalculator.vo2AcsmRunning(800.0 / (seconds / 60.0)) : 0;
    }

    public double getVO2DistanceWalkedIn6Min() {
        return FitnessCalculator.vo2AcsmWalking(vitals.getFitness().getDistanceWalkedIn6MinM() / 6.0);
    }

    // Leger and Mercier VO2 (ml/kg/min) of running at the speed in m/min, for a run that took place
    public static double getVO2Leger(double runMinutes, double speedMPerMin) {
        return runMinutes > 0 ? FitnessCalculator.estimateVo2FromSpeed(speedMPerMin) : 0;
    }

    // Cooper: (metres - 504.9) / 44.73
    public double getVO2MetersRunIn12MinsACSM() {
        return FitnessCalculator.vo2MaxCooper12MinRun(vitals.getFitness().getMetersRunIn12MinsM());
    }

    public double getVO2MileAndHalfRunACSM() {
        return FitnessCalculator.vo2MaxOneAndHalfMileRun(vitals.getFitness().getMileAndHalfRunMins());
    }

    public double getVO2MileRunACSM() {
        double minutes = vitals.getFitness().getMileRunTimeMins();
        return minutes > 0 ? FitnessCalculator.vo2AcsmRunning(1609.344 / minutes) : 0;
    }

    // Van der Walt and Wyndham walking VO2 in l/min; the core divides its speed by 60 to get km/h
    public double getVO2PerMinWalkVanDerWalt(double speedMPerMin) {
        return speedMPerMin > 0 ? FitnessCalculator.vo2VanDerWaltWalking(vitals.getMassKG(), speedMPerMin * 0.06 * 60.0) : 0;
    }

    public double getVO2RockportACSM() {
        double minutes = vitals.getFitness().getMileWalkTimeMins();
        return minutes > 0 ? FitnessCalculator.vo2AcsmWalking(1609.344 / minutes) : 0;
    }

    // Van der Walt and Wyndham running VO2 in l/min at the speed in m/min
    public double getVO2RunVanDerWalt(double speedMPerMin) {
        return FitnessCalculator.vo2VanDerWaltRunning(vitals.getMassKG(), speedMPerMin * 0.06);
    }

    public double getVO2TwoKmWalk() {
        double minutes = vitals.getFitness().getTwoKmWalkTimeMins();
        return minutes > 0 ? FitnessCalculator.vo2AcsmWalking(2000.0 / minutes) : 0;
    }

    // Hazard ratios with 95% CI by the US ABSI and BMI percentiles (ABSI from the minimal waist)
    public String getABSIRisk() {
        return hasWeightRisk() ? AbsiBmiReference.formatEstimateCi(absiPercentile(), vitals.getAgeYears()) : "";
    }

    public String getBMIRisk() {
        return hasWeightRisk() ? AbsiBmiReference.formatSecondEstimateCi(bmiPercentile(), vitals.getAgeYears()) : "";
    }

    public String getCombinedRisk() {
        return hasWeightRisk() ? AbsiBmiReference.formatCombinedEstimateCi(absiPercentile(), bmiPercentile(), vitals.getAgeYears()) : "";
    }

    // No published equation on age, sex and BMI is to hand: the clinical rules of thumb for the
    // systolic pressure stand in, 90 + 2 * age mmHg (APLS, ages 1 to 10) and 100 + age above,
    // which meet at 110 mmHg at the age of 10
    public double getPredictedSystolicBloodPressure() {
        int age = vitals.getAgeYears();
        if (!(age > 0)) return 0;
        return age <= 10 ? 90 + 2 * age : 100 + age;
    }

    public static void setQRiskOfCVD(Double tenYear, Double lifetime) {
        qRisk10YearCvd = tenYear;
        qRiskLifetimeCvd = lifetime;
    }

    public static double getQRisk1OfCVD(Boolean tenYear) {
        Double risk = tenYear ? qRisk10YearCvd : qRiskLifetimeCvd;
        return risk != null ? risk : 0;
    }

    // QRISK2's own coefficients are not in core: the stored 10-year result of the app's QRisk
    // calculator, from the same QRisk inputs, stands in
    public double getQRisk2OfCVD() {
        return getQRisk1OfCVD(true);
    }

    // BNF (Joint British Societies) chart note: CVD risk is 4/3 of the Framingham CHD risk
    public double getRiskBNFCombined() {
        return getRiskFraminghamDeathOfCHD() * 4.0 / 3.0;
    }

    // Anderson's equations for death from CHD and from CVD are not to hand: the 10-year risks of
    // death from CHD and from all CVD of SCORE (Conroy 2003, high-risk region) stand in
    public double getRiskFraminghamDeathFromCHD() {
        return scoreDeathRisk(true);
    }

    public double getRiskFraminghamDeathFromCVD() {
        double chd = scoreDeathRisk(true);
        return chd > 0 ? chd + scoreDeathRisk(false) : 0;
    }

    // Anderson 1991 Framingham 10-year CHD risk in %
    public double getRiskFraminghamDeathOfCHD() {
        return andersonRisk(ANDERSON_CHD, 10);
    }

    // Anderson 1991 Framingham 10-year CVD risk in %
    public double getRiskFraminghamDeathOfCVD() {
        return andersonRisk(ANDERSON_CVD, 10);
    }

    // Framingham 10-year risk of hard CHD, MI or coronary death (NCEP ATP III 2001), in %
    public double getRiskFraminghamDeathOfMI() {
        double age = vitals.getAgeYears();
        double sbp = vitals.getBloodPressureSys();
        double tc = vitals.getBloodCholesterolTOT();
        double hdl = vitals.getBloodCholesterolHDL();
        if (!(age > 0 && sbp > 0 && tc > 0 && hdl > 0)) return 0;
        double lnAge = Math.log(age);
        double lnTc = Math.log(tc * MG_DL_PER_MMOL);
        double lnHdl = Math.log(hdl * MG_DL_PER_MMOL);
        double treated = vitals.getHealth().isBeingTreatedForHypertension() ? 1 : 0;
        double smoker = smoker();
        if (vitals.isMale()) {
            double sum = 52.00961 * lnAge + 20.014077 * lnTc - 0.905964 * lnHdl + 1.305784 * Math.log(sbp) + 0.241549 * treated
                    + 12.096316 * smoker - 4.605038 * lnAge * lnTc - 2.84367 * Math.log(Math.min(age, 70)) * smoker - 2.93323 * lnAge * lnAge;
            return 100.0 * (1 - Math.pow(0.9402, Math.exp(sum - 172.300168)));
        }
        double sum = 31.764001 * lnAge + 22.465206 * lnTc - 1.187731 * lnHdl + 2.552905 * Math.log(sbp) + 0.420251 * treated
                + 13.07543 * smoker - 5.060998 * lnAge * lnTc - 2.996945 * Math.log(Math.min(age, 78)) * smoker;
        return 100.0 * (1 - Math.pow(0.98767, Math.exp(sum - 146.5933061)));
    }

    // Anderson 1991 Framingham 10-year stroke risk in %
    public double getRiskFraminghamDeathOfStroke() {
        return andersonRisk(ANDERSON_STROKE, 10);
    }

    // FINDRISC (Lindstrom and Tuomilehto 2003) 10-year risk of type 2 diabetes in %, from its
    // points for age, BMI, waist at the navel, blood pressure treatment, a raised glucose (from
    // 6.1 mmol/l, the WHO fasting limit) and a family history (scored as a parent, sibling or
    // child). Exercise and daily vegetables are not recorded and score nothing. A diabetic gets 0.
    public double getRiskOfDiabetes() {
        int age = vitals.getAgeYears();
        double bmi = BodyMetricsCalculator.bodyMassIndex(vitals.getMassKG(), vitals.getHeightCM());
        double waist = vitals.getCirc().getWaistNavelCircumCM();
        HealthSet h = vitals.getHealth();
        if (!(age > 0 && bmi > 0 && waist > 0) || h.isDiabetic()) return 0;
        int points = age >= 65 ? 4 : (age >= 55 ? 3 : (age >= 45 ? 2 : 0));
        points += bmi > 30 ? 3 : (bmi >= 25 ? 1 : 0);
        double waistFrom = vitals.isMale() ? 94 : 80;
        points += waist > waistFrom + 8 ? 4 : (waist >= waistFrom ? 3 : 0);
        points += h.isBeingTreatedForHypertension() ? 2 : 0;
        points += vitals.getBloodGlucose() >= 6.1 ? 5 : 0;
        points += h.hasFamilyHistoryOfType2Diabetes() ? 5 : 0;
        return points < 7 ? 1 : (points < 12 ? 4 : (points < 15 ? 17 : (points <= 20 ? 33 : 50)));
    }

    // Woodward's ASSIGN centring constants are not to hand: the Framingham general CVD 10-year
    // risk (D'Agostino 2008), in %, stands in
    public double getRiskScottishASSIGNFromCVD() {
        double age = vitals.getAgeYears();
        double sbp = vitals.getBloodPressureSys();
        double tc = vitals.getBloodCholesterolTOT();
        double hdl = vitals.getBloodCholesterolHDL();
        if (!(age > 0 && sbp > 0 && tc > 0 && hdl > 0)) return 0;
        HealthSet h = vitals.getHealth();
        boolean treated = h.isBeingTreatedForHypertension();
        double diabetic = h.isDiabetic() ? 1 : 0;
        double lnTc = Math.log(tc * MG_DL_PER_MMOL);
        double lnHdl = Math.log(hdl * MG_DL_PER_MMOL);
        if (vitals.isMale()) {
            double sum = 3.06117 * Math.log(age) + 1.12370 * lnTc - 0.93263 * lnHdl + (treated ? 1.99881 : 1.93303) * Math.log(sbp)
                    + 0.65451 * smoker() + 0.57367 * diabetic;
            return 100.0 * (1 - Math.pow(0.88936, Math.exp(sum - 23.9802)));
        }
        double sum = 2.32888 * Math.log(age) + 1.20904 * lnTc - 0.70833 * lnHdl + (treated ? 2.82263 : 2.76157) * Math.log(sbp)
                + 0.52873 * smoker() + 0.69154 * diabetic;
        return 100.0 * (1 - Math.pow(0.95012, Math.exp(sum - 26.1931)));
    }

    // Five-year risk of death from the UK Biobank (Ubble) models, men's and women's (ages 40 to 70)
    public Double getUbbleRisk() {
        HealthSet h = vitals.getHealth();
        boolean diabetic = h.isDiabetic();
        return HealthRiskCalculator.calculateRiskPercentage(vitals.getAgeYears(), h.hasSufferedNervesAnxietyTensionDepression(), h.hasSufferedCancer(),
                h.hasLongTermImpairment(), h.hasSufferedAngina(), h.hasSufferedStroke(), h.hasSufferedHypertension(), h.hasSufferedHeartAttack(),
                h.hasSufferedNothing(), h.receivesAA(), h.receivesDLA(), h.hasBlueBadge(), h.hasSufferedMaritalBreakdown(),
                h.hasSufferedFinancialDifficulties(), h.getLiveChildrenBorn(), h.getWalkingPace(), h.getSmokingStatus(), h.getHealthStatus(),
                h.getHouseholdSize(), h.getCarsInHousehold(), h.isSmoker(), h.isOccasionalSmoker(), diabetic && h.isDiabeticType1(),
                diabetic && !h.isDiabeticType1(), h.hasSufferedDeathOfPartner(), h.hasSufferedDeathOfCloseRelative(), h.hasSufferedSeriousSelf(),
                h.hasSufferedSeriousFamily(), h.getLiveWithPartner(), h.getLiveWithParent(), h.getLiveWithGrandparent(), h.getLiveWithSibling(),
                h.getLiveWithChild(), h.getLiveWithGrandchild(), h.getLiveWithRelation(), h.getLiveWithUnrelated(), vitals.isMale());
    }

    // Body proportions: height / 7.5 heads, step 0.415 (men) or 0.413 (women) of the height, in cm
    public Double getEstimatedHeadHeight() {
        return BodyMetricsCalculator.scaleOSimple(vitals.getHeightCM());
    }

    // Basile's equations are not to hand. Two Deurenberg 1991 adult equations stand in, the
    // fat-free mass from the BMI (fat % = 1.2 BMI + 0.23 age - 10.8 male - 5.4) set equal to the
    // one from impedance (0.340 H^2/R + 0.1534 H + 0.273 W - 0.127 age + 4.56 male - 12.44, H in
    // cm), solved for the mass in kg at the stored resistance, or for the resistance in ohm
    public double getEstimatedMassBasile() {
        double height = vitals.getHeightCM();
        int resistance = vitals.getMisc().getResistanceOhm();
        if (!(height > 0 && resistance > 0 && vitals.getAgeYears() > 0)) return 0;
        // W - W (1.2 W / Hm^2 + c) / 100 = K + 0.273 W, the smaller root of a W^2 - b W + K = 0
        double a = BodyFat.PER_BMI / 100.0 / Math.pow(height / 100.0, 2.0);
        double b = 1 - BodyFat.fatBesideBmi(vitals.getAgeYears(), vitals.isMale()) / 100.0 - 0.273;
        double k = 0.340 * height * height / resistance + biaOffset(height);
        double disc = b * b - 4 * a * k;
        return k > 0 && disc >= 0 ? (b - Math.sqrt(disc)) / (2 * a) : 0;
    }

    // Bellizzi's equations are not to hand: the centre of the healthy adult impedance vector of
    // BIVA (Piccoli 1995), rounded to 300 ohm of R and 35 of Xc per metre of height for men and to
    // 370 and 40 for women, stands in
    public String getEstimatedReactanceBellizzi() {
        return String.valueOf(Math.round(vitals.getHeightCM() / 100.0 * (vitals.isMale() ? 35 : 40)));
    }

    public String getEstimatedResistanceBasile() {
        double height = vitals.getHeightCM();
        double mass = vitals.getMassKG();
        if (!(height > 0 && mass > 0 && vitals.getAgeYears() > 0)) return "0";
        double bmi = BodyMetricsCalculator.bodyMassIndex(mass, height);
        double fatFree = mass * (1 - BodyFat.fatFromBmi(bmi, vitals.getAgeYears(), vitals.isMale()) / 100.0);
        double rest = fatFree - 0.273 * mass - biaOffset(height);
        return rest > 0 ? String.valueOf(Math.round(0.340 * height * height / rest)) : "0";
    }

    public String getEstimatedResistanceBellizzi() {
        return String.valueOf(Math.round(vitals.getHeightCM() / 100.0 * (vitals.isMale() ? 300 : 370)));
    }

    public Double getEstimatedStepLength() {
        return BodyMetricsCalculator.scaleO(vitals.getHeightCM(), vitals.isMale());
    }

    // Waist (cm) from BMI, age, race and sex
    public double getEstimatedWaistCircum() {
        double bmi = BodyMetricsCalculator.bodyMassIndex(vitals.getMassKG(), vitals.getHeightCM());
        return bmi > 0 ? BodyMetricsCalculator.estimateScore(bmi, vitals.getAgeYears(), vitals.getRace(), vitals.isMale()) : 0;
    }

    // The text is hidden and is not shown
    public static String getHiddenText() {
        return "";
    }

    // No Korean equation is to hand, and no figure stands in for one: the row stays hidden
    public Double getKoreanPenileLength() {
        return 0.0;
    }

    // A lung function figure; 0 without a height or age, or when the equation gives no number
    private Double lung(Double value) {
        if (!(vitals.getHeightCM() > 0 && vitals.getAgeYears() > 0)) return 0.0;
        return value.isNaN() || value.isInfinite() ? 0.0 : value;
    }

    // Keytel 2005 rate in kcal/min, with the VO2max when one is given
    private double keytelPerMinute(int heartRate, double vo2Max) {
        if (!(heartRate > 0 && vitals.getMassKG() > 0 && vitals.getAgeYears() > 0)) return 0;
        double kJ = vo2Max > 0 ? FitnessCalculator.keytelKjPerMinWithVo2Max(vitals.getMassKG(), vitals.getAgeYears(), heartRate, vo2Max, vitals.isMale())
                : FitnessCalculator.estimateRawEnergyFromHeartRate(vitals.getMassKG(), vitals.getAgeYears(), heartRate, vitals.isMale());
        return kJ / 4.184;
    }

    // ACSM stepping VO2 (ml/kg/min) at the step rate and height over the minutes, in kcal per kg
    private static double stepKCalPerKg(double stepsPerMin, double stepCM, double minutes) {
        return FitnessCalculator.estimateEnergyFromDistance(1.0, FitnessCalculator.estimateStepEnergy(stepsPerMin, stepCM) * minutes);
    }

    private boolean hasWeightRisk() {
        int age = vitals.getAgeYears();
        return age >= 2 && age <= 85 && BodyMetricsCalculator.bodyShapeIndex(vitals.getMassKG(), vitals.getHeightCM(), vitals.getCirc().getWaistMinCircumCM()) > 0;
    }

    private int absiPercentile() {
        double absi = BodyMetricsCalculator.bodyShapeIndex(vitals.getMassKG(), vitals.getHeightCM(), vitals.getCirc().getWaistMinCircumCM());
        return AbsiBmiReference.absiPercentileIndex(absi, vitals.getAgeYears(), !vitals.isMale());
    }

    private int bmiPercentile() {
        double bmi = BodyMetricsCalculator.bodyMassIndex(vitals.getMassKG(), vitals.getHeightCM());
        return AbsiBmiReference.bmiPercentileIndex(bmi, vitals.getAgeYears(), !vitals.isMale());
    }

    private double andersonRisk(double[] b, double years) {
        double age = vitals.getAgeYears();
        double sbp = vitals.getBloodPressureSys();
        double tc = vitals.getBloodCholesterolTOT();
        double hdl = vitals.getBloodCholesterolHDL();
        if (!(age > 0 && sbp > 0 && tc > 0 && hdl > 0)) return 0;
        HealthSet h = vitals.getHealth();
        double female = vitals.isMale() ? 0 : 1;
        double smoker = smoker();
        double diabetic = h.isDiabetic() ? 1 : 0;
        double lvh = h.hasLeftVentricularHypertrophy() ? 1 : 0;
        double lnAge = Math.log(age);
        double mu = b[0] + b[1] * female + b[2] * lnAge + b[3] * lnAge * female + b[4] * lnAge * lnAge * female + b[5] * Math.log(sbp)
                + b[6] * smoker + b[7] * Math.log(tc / hdl) + b[8] * diabetic + b[9] * diabetic * female + b[10] * lvh;
        double sigma = Math.exp(b[11] + b[12] * mu);
        return 100.0 * (1 - Math.exp(-Math.exp((Math.log(years) - mu) / sigma)));
    }

    private double smoker() {
        HealthSet h = vitals.getHealth();
        return h.isSmoker() || h.isOccasionalSmoker() ? 1 : 0;
    }

    // SCORE (Conroy 2003), high-risk region: 10-year risk in % of death from CHD, or from the other
    // CVD, on the Weibull baseline exp(-exp(alpha) (age - 20)^p)
    private double scoreDeathRisk(boolean chd) {
        double age = vitals.getAgeYears();
        double sbp = vitals.getBloodPressureSys();
        double tc = vitals.getBloodCholesterolTOT();
        if (!(age > 20 && sbp > 0 && tc > 0)) return 0;
        boolean male = vitals.isMale();
        double alpha = chd ? (male ? -21.0 : -28.7) : (male ? -25.7 : -30.0);
        double p = chd ? (male ? 4.62 : 6.23) : (male ? 5.47 : 6.42);
        double w = (chd ? 0.24 : 0.02) * (tc - 6) + (chd ? 0.018 : 0.022) * (sbp - 120) + (chd ? 0.71 : 0.63) * smoker();
        double baseline = Math.exp(alpha) * (Math.pow(age - 10, p) - Math.pow(age - 20, p));
        return 100.0 * (1 - Math.exp(-baseline * Math.exp(w)));
    }

    // Deurenberg 1991: the impedance fat-free mass less its H^2/R and mass terms
    private double biaOffset(double heightCM) {
        return 0.1534 * heightCM - 0.127 * vitals.getAgeYears() + 4.56 * (vitals.isMale() ? 1 : 0) - 12.44;
    }

    /**
     * Sync messages (Google Fit); they go to standard output, which Android writes to the log.
     */
    public static void appendLog(String text) {
        log(text);
    }

    public static void log(String text) {
        System.out.println("BioMetrIcs: " + text);
    }

    /**
     * Unit the value of a preference key is stored in, read from the key's suffix; "" when the
     * key names none.
     */
    public static String unitOf(String key) {
        if (key.endsWith("TemperatureC")) {
            return "C";
        } else if (key.matches(".*Blood(Glucose|Cholesterol|Triglycerides).*")) {
            return "mmol/L";
        } else if (key.contains("BloodPressure")) {
            return "mmHg";
        } else if (key.endsWith("MM")) {
            return "mm";
        } else if (key.endsWith("CM")) {
            return "cm";
        } else if (key.endsWith("KG")) {
            return "kg";
        } else if (key.endsWith("BPM") || key.endsWith("BMP") || key.endsWith("HeartRate")) {
            return "bpm";
        } else if (key.matches(".*\\d(Mins|Secs)")) {
            // A count in a set time, such as SitUpsIn2Mins, has no unit
            return "";
        } else if (key.endsWith("M")) {
            return "m";
        } else if (key.endsWith("Pct")) {
            return "%";
        } else if (key.endsWith("LMIN")) {
            return "L/min";
        } else if (key.endsWith("L")) {
            return "L";
        } else if (key.endsWith("Mins")) {
            return "min";
        } else if (key.endsWith("Sec") || key.endsWith("Secs")) {
            return "s";
        } else if (key.endsWith("Inches")) {
            return "in";
        } else if (key.endsWith("Ohm")) {
            return "Ohm";
        } else if (key.endsWith("Kcal")) {
            return "kcal";
        }
        return "";
    }

    /**
     * The unit a stored unit is shown in under the unit settings (weight 0 kg, 1 lbs, 2 stone);
     * "" when it is shown as stored.
     */
    public static String convertUnit(String unit, int weightUnit, Boolean metricLength, Boolean celsius, Boolean mmol) {
        if (Boolean.FALSE.equals(metricLength) && unit.equals("cm")) {
            return "in";
        } else if (weightUnit > 0 && unit.equals("kg")) {
            return weightUnit == 2 ? "st" : "lbs";
        } else if (Boolean.FALSE.equals(celsius) && unit.equals("C")) {
            return "F";
        } else if (Boolean.FALSE.equals(mmol) && unit.equals("mmol/L")) {
            return "mg/dL";
        }
        return "";
    }

    /**
     * Stored units in one display unit, so stored = shown * factor; 1 where no factor applies,
     * Fahrenheit included.
     */
    public static double conversionFactor(String unit, String key) {
        if (unit.equals("in")) {
            return 2.54;
        } else if (unit.equals("lbs")) {
            return 1.0 / 2.20462262;
        } else if (unit.equals("st")) {
            return 14.0 / 2.20462262;
        } else if (unit.equals("mg/dL")) {
            if (key.contains("Cholesterol")) {
                return 1.0 / MG_DL_PER_MMOL;
            } else if (key.contains("Triglycerides")) {
                return 1.0 / 88.57396;
            } else if (key.contains("Glucose")) {
                return 1.0 / 18.01801801801802;
            }
        }
        return 1.0;
    }

    /**
     * EN 13402 cup letter from the bust over the underbust, 2 cm a cup from AA at 10 cm; "" outside
     * the cups.
     */
    public String describeChestRatio() {
        int cup = cupIndex(braDifference(), 10.0, 2.0);
        return cup >= 0 && cup < EU_CUPS.length ? EU_CUPS[cup] : "";
    }

    @Override
    public String toString() {
        return vitals.toString();
    }
}
