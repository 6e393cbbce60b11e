package net.lanvevan.biometrics.core;

/**
 * TEMPORARY development split of BioMetricsCalc (merged back into BioMetricsCalc.java when done).
 */
public class CalcGroupC extends CalcGroupB {

    // TODO [11] - none found
    //   used at 2  TabPagerAdapter.java:868,869
    public double getKarvonenTargetHeartRate(double arg0) {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:872
    public double getMaxHeartRateACMS() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:873
    public double getMaxHeartRateAstrandCycle() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:874
    public double getMaxHeartRateBrick() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:876
    public double getMaxHeartRateBruceCHD() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:875
    public double getMaxHeartRateBruceHealthy() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:877
    public double getMaxHeartRateBruceHypertension() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:878
    public double getMaxHeartRateBruceHypertensionCHD() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:879
    public double getMaxHeartRateCooper() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:880
    public double getMaxHeartRateEllestad() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:881
    public double getMaxHeartRateFernhall() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:882
    public double getMaxHeartRateFernhallMentalRetard() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:883
    public double getMaxHeartRateFroelicher() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:884
    public double getMaxHeartRateGellish() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:885
    public double getMaxHeartRateGraettinger() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:886
    public double getMaxHeartRateGulati() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:887
    public double getMaxHeartRateHammondCHD() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:888
    public double getMaxHeartRateHF() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:889
    public double getMaxHeartRateHossack() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:890
    public double getMaxHeartRateInbar() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:891
    public double getMaxHeartRateJackson1() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:892
    public double getMaxHeartRateJackson2() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:893
    public double getMaxHeartRateJackson3() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:894
    public double getMaxHeartRateJones() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:896
    public double getMaxHeartRateJonesCycle() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:895
    public double getMaxHeartRateJonesWomen() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:897
    public double getMaxHeartRateLesterTrained() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:898
    public double getMaxHeartRateLesterUntrained() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:899
    public double getMaxHeartRateLM() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 8  TabPagerAdapter.java:936,937,938,939,940,941,942,943
    public double getMaxHeartRateLMByGroup(int arg0, boolean arg1, boolean arg2) {
        return 0;
    }

    // TODO [11] - none found
    //   used at 8  TabPagerAdapter.java:904,905,906,907,908,909,910,911
    public double getMaxHeartRateLMC(boolean arg0, boolean arg1, boolean arg2) {
        return 0;
    }

    // TODO [11] - none found
    //   used at 16  TabPagerAdapter.java:912,913,914,915,916,917,918,919,920,921,922,923,924,925,926,927
    public double getMaxHeartRateLMCI(int arg0, boolean arg1, boolean arg2, boolean arg3) {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:900
    public double getMaxHeartRateLMCollege() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 8  TabPagerAdapter.java:928,929,930,931,932,933,934,935
    public double getMaxHeartRateLMI(int arg0, boolean arg1, boolean arg2) {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:944
    public double getMaxHeartRateMiller() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:945
    public double getMaxHeartRateMillerObese() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:946
    public double getMaxHeartRateMorris() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:947
    public double getMaxHeartRateMorrisCHD() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:948
    public double getMaxHeartRateRicardCycle() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:949
    public double getMaxHeartRateRicardTreadmill() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:950
    public double getMaxHeartRateRL() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:951
    public double getMaxHeartRateRobinson() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:952
    public double getMaxHeartRateRodeheffer() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:953
    public double getMaxHeartRateSchiller() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:954
    public double getMaxHeartRateSheffield() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:957
    public double getMaxHeartRateTanakaActive() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:958
    public double getMaxHeartRateTanakaEndurance() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:956
    public double getMaxHeartRateTanakaSedentary() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 2  TabPagerAdapter.java:955,1266
    public double getMaxHeartRateTMS() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:959
    public double getMaxHeartRateWhaley() {
        return 0;
    }

    // TODO [11] - none found
    //   used at 1  TabPagerAdapter.java:960
    public double getMaxHeartRateWhyte() {
        return 0;
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1021
    public String getAstmChestSizes() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1079
    public Integer getAusAS1344DressSize() {
        return 0;
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1077
    public double getAusDressSize() {
        return 0;
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1024
    public String getAusFemaleChestSize() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1078
    public Integer getAusL9DressSize() {
        return 0;
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1057
    public String getBefBraSize() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1106
    public String getBeltSize() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1107
    public String getBeltSizeKor() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1060
    public Integer getBraBandSize() {
        return 0;
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1064
    public String getBraCupSizeChn() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1063
    public String getBraCupSizeJpn() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1061
    public String getBraCupSizeUk() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1062
    public String getBraCupSizeUs() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1065
    public String getBraSizeJpn() {
        return "";
    }

    // TODO [12] ~ BodyMetricsCalculator.lookupLetterSizeD
    //   used at 1  TabPagerAdapter.java:1027
    public String getChineseChestSize() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1085
    public String getChineseDressSize() {
        return "";
    }

    // TODO [12] ~ BodyMetricsCalculator.formatAlignmentLabel / lookupChestLabel
    //   used at 1  TabPagerAdapter.java:1033
    public String getChineseJacketSize() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1006
    public double getChineseShoeSize() {
        return 0;
    }

    // TODO [12] - none found
    //   used at 2  TabPagerAdapter.java:998,999
    public double getChineseShoeSizeForFoot(int arg0) {
        return 0;
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1015
    public Integer getDeChestSizes() {
        return 0;
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1070
    public Integer getDeDressSize() {
        return 0;
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1018
    public Integer getDePortlyChestSizes() {
        return 0;
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1016
    public Integer getDeRegularChestSizes() {
        return 0;
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1071
    public Integer getDeRegularDressSizes() {
        return 0;
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1072
    public Integer getDeShortDressSizes() {
        return 0;
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1019
    public Integer getDeSlenderChestSizes() {
        return 0;
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1017
    public Integer getDeStockyChestSizes() {
        return 0;
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1073
    public Integer getDeTallDressSizes() {
        return 0;
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1059
    public String getEn13402BraSize() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1010
    public String getEn13402ChestSizes() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1091
    public String getEn13402CorsetryLowerSize() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1090
    public String getEn13402CorsetryUpperSize() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1089
    public String getEn13402DressSize() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1102
    public double getEn13402GlovesSize() {
        return 0;
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1051
    public String getEn13402NightwearSize() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1092
    public String getEn13402PantyhoseSize() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1049
    public String getEn13402ShirtsSize() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1088
    public String getEn13402SkirtSize() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1053
    public String getEn13402SocksSize() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1093
    public String getEn13402StockingsSize() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1047
    public String getEn13402SuitsSize() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1052
    public String getEn13402SwimwearSize() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1048
    public String getEn13402TrousersSize() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1050
    public String getEn13402UnderpantsSize() {
        return "";
    }

    // TODO [12] ~ BodyMetricsCalculator.roundToThreeHalves / lookupSizeLabel
    //   used at 1  TabPagerAdapter.java:1103
    public String getEn420GlovesSize() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1074
    public double getEspDressSize() {
        return 0;
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1069
    public double getEuDressSize() {
        return 0;
    }

    // TODO [12] ~ BodyMetricsCalculator.lookupSizeLabel / largerSizeLabel
    //   used at 1  TabPagerAdapter.java:1096
    public String getEuGlovesSize() {
        return "";
    }

    // TODO [12] ~ BodyMetricsCalculator.lookupSizeLabel
    //   used at 1  TabPagerAdapter.java:1097
    public String getEuGlovesSizeFingerLength() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1043
    public double getEuPantsSize() {
        return 0;
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1040
    public double getEuShirtSize() {
        return 0;
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1066
    public String getFoundationSizeJpn() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1038
    public double getFrenchBlouseSize() {
        return 0;
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1081
    public String getGbBS3666ChestSize() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1080
    public String getGbBS3666DressSize() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1082
    public String getGbBS3666HipsSize() {
        return "";
    }

    // TODO [12] = BodyMetricsCalculator.formatSizeLabel
    //   used at 1  TabPagerAdapter.java:969
    public String getHatSize() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:968
    public String getHatSizeEU() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:967
    public String getHatSizeFR() {
        return "";
    }

    // TODO [12] = BodyMetricsCalculator.formatFractionSizeB
    //   used at 1  TabPagerAdapter.java:965
    public String getHatSizeUK() {
        return "";
    }

    // TODO [12] = BodyMetricsCalculator.formatFractionSizeA
    //   used at 1  TabPagerAdapter.java:966
    public String getHatSizeUS() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1058
    public String getItalianBraSize() {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1075
    public double getItalianDressSize() {
        return 0;
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1034
    public double getItalianJacketSize() {
        return 0;
    }

    // TODO [12] ~ BodyMetricsCalculator.formatGroupLabel
    //   used at 1  TabPagerAdapter.java:1035
    public String getJacketLength() {
        return "";
    }

    // TODO [12] ~ BodyMetricsCalculator.lookupChestLabel
    //   used at 1  TabPagerAdapter.java:1026
    public String getJapaneseChestSize() {
        return "";
    }

    // TODO [12] ~ BodyMetricsCalculator.classifySizeCategory (JIS-style Y/A/AB/B by drop)
    //   used at 1  TabPagerAdapter.java:1032
    public String getJapaneseJacketSize() {
        return "";
    }

    // TODO [12] ~ BodyMetricsCalculator.classifyBodyType (female branch)
    //   used at 1  TabPagerAdapter.java:1084
    public String getJpDressSize() {
        return "";
    }

    // TODO [12] ~ BodyMetricsCalculator.lookupLetterSize
    //   used at 1  TabPagerAdapter.java:1028
    public String getKoreanChestSize() {
        return "";
    }

    // TODO [12] ~ BodyMetricsCalculator.classifyLetterStyle / formatAlignmentLabel
    //   used at 1  TabPagerAdapter.java:1031
    public double getKoreanJacketSize() {
        return 0;
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1044
    public String getKoreanPantsSize() {
        return "";
    }

    // TODO [12] = BodyMetricsCalculator.formatRange (String "a - b")
    //   used at 1  TabPagerAdapter.java:975
    public String getRightShoeRangeUk() {
        return "";
    }

    // TODO [12] ~ BodyMetricsCalculator.adjustedSize/computeRoundedInches
    //   used at 1  TabPagerAdapter.java:976
    public double getRightShoeSizeAUS() {
        return 0;
    }

    // TODO [12] ~ BodyMetricsCalculator.roundedDimension / halfInchBelow
    //   used at 1  TabPagerAdapter.java:979
    public double getRightShoeSizeBrancock() {
        return 0;
    }

    // TODO [12] ~ BodyMetricsCalculator.roundedDimension / halfInchBelow
    //   used at 1  TabPagerAdapter.java:978
    public double getRightShoeSizeFIA() {
        return 0;
    }

    // TODO [12] ~ BodyMetricsCalculator.roundedDimension / halfInchBelow
    //   used at 1  TabPagerAdapter.java:980
    public double getRightShoeSizeMEX() {
        return 0;
    }

    // TODO [12] ~ BodyMetricsCalculator.computeRoundedInches (3*(L+1.5)/2.54-25, child -12)
    //   used at 1  TabPagerAdapter.java:974
    public double getRightShoeSizeUK() {
        return 0;
    }

    // TODO [12] ~ BodyMetricsCalculator.roundedSize/sizeBand (-24 male, -22.5 female)
    //   used at 1  TabPagerAdapter.java:977
    public double getRightShoeSizeUS() {
        return 0;
    }

    // TODO [12] = BodyMetricsCalculator.adjustedUnits (EU-2)
    //   used at 1  TabPagerAdapter.java:981
    public double getShoeSizeBRA() {
        return 0;
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:982
    public String getShoeSizeCIS() {
        return "";
    }

    // TODO [12] = BodyMetricsCalculator.maxRoundedUnit/roundUpUnits ((L+1.5)*3/2)
    //   used at 1  TabPagerAdapter.java:1003
    public double getShoeSizeEU() {
        return 0;
    }

    // TODO [12] = BodyMetricsCalculator.roundUpUnits
    //   used at 2  TabPagerAdapter.java:990,991
    public double getShoeSizeEUForFoot(int arg0) {
        return 0;
    }

    // TODO [12] ~ BodyMetricsCalculator.formatRatioPair ("len/width")
    //   used at 1  TabPagerAdapter.java:1005
    public String getShoeSizeMondopoint() {
        return "";
    }

    // TODO [12] ~ BodyMetricsCalculator.formatRatioPair
    //   used at 2  TabPagerAdapter.java:994,995
    public String getShoeSizeMondopointForFoot(int arg0) {
        return "";
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1076
    public double getUkDressSize() {
        return 0;
    }

    // TODO [12] - none found
    //   used at 1  TabPagerAdapter.java:1083
    public double getUsDressSize() {
        return 0;
    }

    // TODO [12] ~ BodyMetricsCalculator.lookupSizeLabel / largerSizeLabel
    //   used at 1  TabPagerAdapter.java:1100
    public String getUsGlovesSize(Boolean arg0) {
        return "";
    }

    // TODO [12] ~ BodyMetricsCalculator.lookupSizeLabel
    //   used at 1  TabPagerAdapter.java:1101
    public String getUsGlovesSizeFingerLength(Boolean arg0) {
        return "";
    }

    // TODO [13] ~ BodyMetricsCalculator.classifyShape (Trapezoid/.../apple/pear)
    //   used at 1  TabPagerAdapter.java:1115
    public String getBodyShape() {
        return "";
    }

    // TODO [13] ~ BodyMetricsCalculator.classifyHipShape
    //   used at 1  TabPagerAdapter.java:1116
    public String getBodyShapeAugust() {
        return "";
    }

    // TODO [13] ~ BodyMetricsCalculator.classifyShapeCode
    //   used at 1  TabPagerAdapter.java:1117
    public String getBodyShapeLee() {
        return "";
    }

    // TODO [13] - none found
    //   used at 1  TabPagerAdapter.java:1118
    public String getBsiBodyShape() {
        return "";
    }

    // TODO [13] = BodyMetricsCalculator.classifyLetterGrade (Y/A/B/C by chest-waist drop)
    //   used at 1  TabPagerAdapter.java:1121
    public String getCnBodyShape() {
        return "";
    }

    // TODO [13] ~ BodyMetricsCalculator.lookupLabelP (height bands -> heightBandLabels)
    //   used at 1  TabPagerAdapter.java:1114
    public String getCnHeightCode() {
        return "";
    }

    // TODO [13] - none found
    //   used at 1  TabPagerAdapter.java:1120
    public String getDeBodyShape() {
        return "";
    }

    // TODO [13] ~ BodyMetricsCalculator.formatAgeHeightLabel / formatHalfInch
    //   used at 1  TabPagerAdapter.java:1112
    public String getEn13402HeightAdj() {
        return "";
    }

    // TODO [13] ~ BodyMetricsCalculator.classifySizeCategory
    //   used at 1  TabPagerAdapter.java:1119
    public String getIsoBodyShape() {
        return "";
    }

    // TODO [13] ~ BodyMetricsCalculator.formatCompositeLabel
    //   used at 1  TabPagerAdapter.java:1123
    public String getJapaneseDisplaySize() {
        return "";
    }

    // TODO [13] ~ BodyMetricsCalculator.formatAgeHeightLabel
    //   used at 1  TabPagerAdapter.java:1113
    public String getJusHeightAdj() {
        return "";
    }

    // TODO [13] ~ BodyMetricsCalculator.classifyBodyType
    //   used at 1  TabPagerAdapter.java:1122
    public String getKrBodyShape() {
        return "";
    }

    // TODO [14] = new Somatotype(...) x2 (Heath-Carter ctor; Rempel setters)
    //   used at 1  TabPagerAdapter.java:1130
    public Somatotype[] getSomatotypes() {
        return null;
    }

}
