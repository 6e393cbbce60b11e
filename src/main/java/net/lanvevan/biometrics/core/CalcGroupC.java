package net.lanvevan.biometrics.core;

/**
 * TEMPORARY development split of BioMetricsCalc (merged back into BioMetricsCalc.java when done).
 */
public class CalcGroupC extends CalcGroupB {

    private static final String[] LETTER_SIZES = {"XS", "S", "M", "L", "XL", "XXL", "3XL", "4XL"};
    // Cup letters by the same step of bust less under-bust girth
    private static final String[] EU_CUPS = {"AA", "A", "B", "C", "D", "E", "F", "G", "H", "J", "K"};
    private static final String[] UK_CUPS = {"AA", "A", "B", "C", "D", "DD", "E", "F", "FF", "G", "GG", "H"};
    private static final String[] US_CUPS = {"AA", "A", "B", "C", "D", "DD", "DDD", "G", "H", "I", "J", "K"};
    // BS 3666 bust girths of sizes 8, 10, 12 ... 32; the hips are 5 cm larger
    private static final int[] BS3666_BUSTS = {80, 84, 88, 92, 97, 102, 107, 112, 117, 122, 127, 132, 137};
    private static final String[] DE_FIGURES = {"Regular", "Stocky", "Portly", "Slender"};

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

    private static String braCup(double difference, double aaFrom, double step, String[] cups) {
        int idx = (int) Math.floor((difference - aaFrom) / step);
        return cups[Math.max(0, Math.min(cups.length - 1, idx))];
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

    public String getJapaneseChestSize() {
        return BodyMetricsCalculator.lookupChestLabel(vitals.getHeightCM());
    }

    public String getJapaneseJacketSize() {
        return BodyMetricsCalculator.classifySizeCategory(vitals.getHeightCM(), vitals.getCirc().getHipsCircumCM(), vitals.getCirc().getChestCircumCM(),
                vitals.getCirc().getWaistMinCircumCM(), vitals.isMale());
    }

    // JIS women's size: bust number (3, 5, 7 ... from 74 cm, 3 cm a number), hip type and height group, e.g. 9AR
    public String getJpDressSize() {
        double height = vitals.getHeightCM();
        double bust = vitals.getCirc().getChestCircumCM();
        String hipType = BodyDescriptors.classifyCompositeLabel(height, vitals.getCirc().getWaistMinCircumCM(), vitals.getCirc().getHipsCircumCM(), bust, false);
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

}
