package net.lanvevan.biometrics.core;

/**
 * TEMPORARY development split of BioMetricsCalc (merged back into BioMetricsCalc.java when done).
 */
public class CalcGroupD extends CalcGroupC {

    // TODO [15] ~ BodyMetricsCalculator.estimateCircumferenceS (0.416 H - 0.219 A - 26.34)
    //   used at 1  TabPagerAdapter.java:1231
    public Double getPFTDLCOCrapo() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1232
    public Double getPFTDLCOJHN() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1172
    public Double getPFTFEV1Berglund() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1174
    public Double getPFTFEV1Black() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1175
    public Double getPFTFEV1Cherniack() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1176
    public Double getPFTFEV1Cherniak() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1177
    public Double getPFTFEV1CotesA() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1178
    public Double getPFTFEV1CotesB() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1179
    public Double getPFTFEV1Crapo() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1180
    public Double getPFTFEV1CrapoA() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1181
    public Double getPFTFEV1Dickman() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1182
    public Double getPFTFEV1Drouet() {
        return 0.0;
    }

    // TODO [15] = BodyMetricsCalculator.estimateLinearG (4.301 H - 0.029 A - 2.492)
    //   used at 1  TabPagerAdapter.java:1183
    public Double getPFTFEV1ECCS() {
        return 0.0;
    }

    // TODO [15] = BodyMetricsCalculator.estimateWeightedG (x0.87/x0.93 by race)
    //   used at 1  TabPagerAdapter.java:1184
    public Double getPFTFEV1ECCSRacial() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1185
    public Double getPFTFEV1Ericsson() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1186
    public Double getPFTFEV1FerrisA() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1187
    public Double getPFTFEV1FerrisB() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1234
    public Double getPFTFEV1FVCRacialAdjustment() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1188
    public Double getPFTFEV1Glindmeyer() {
        return 0.0;
    }

    // TODO [15] = BodyMetricsCalculator.ratioPercentM / estimateV
    //   used at 1  TabPagerAdapter.java:1189
    public Double getPFTFEV1Hankinson() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1192
    public Double getPFTFEV1Hedenstrom() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1193
    public Double getPFTFEV1JHN() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1194
    public Double getPFTFEV1Knudson() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1195
    public Double getPFTFEV1KnudsonA() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1196
    public Double getPFTFEV1KnudsonB() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1197
    public Double getPFTFEV1Kory() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1198
    public Double getPFTFEV1Langhammar() {
        return 0.0;
    }

    // TODO [15] = BodyMetricsCalculator.estimateW (LLN coefficient 0.00011067)
    //   used at 1  TabPagerAdapter.java:1191
    public Double getPFTFEV1LLNHankinson() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1199
    public Double getPFTFEV1Miller() {
        return 0.0;
    }

    // TODO [15] = BodyMetricsCalculator.sumCircumferenceP (Morris: 0.092 H(in) - 0.032 A - 1.26)
    //   used at 1  TabPagerAdapter.java:1200
    public Double getPFTFEV1Morris() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1201
    public Double getPFTFEV1MorrisB() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1202
    public Double getPFTFEV1Paoeletti() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1216
    public Double getPFTFEV1PctCherniak() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1217
    public Double getPFTFEV1PctCrapo() {
        return 0.0;
    }

    // TODO [15] = BodyMetricsCalculator.percentRatioM
    //   used at 1  TabPagerAdapter.java:1218
    public Double getPFTFEV1PctHankinson() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1219
    public Double getPFTFEV1PctJHN() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1220
    public Double getPFTFEV1PctKnudson() {
        return 0.0;
    }

    // TODO [15] = BodyMetricsCalculator.percentRatioJ
    //   used at 1  TabPagerAdapter.java:1221
    public Double getPFTFEV1PctMorris() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1190
    public Double getPFTFEV1prHankinson() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1203
    public Double getPFTFEV1QuanjerA() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1204
    public Double getPFTFEV1QuanjerB() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1205
    public Double getPFTFEV1QuanjerC() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1236
    public Double getPFTFEV1RacialAdjustment() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1206
    public Double getPFTFEV1Roberts() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1207
    public Double getPFTFEV1Roca() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1208
    public Double getPFTFEV1SalorinneA() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1209
    public Double getPFTFEV1SalorinneB() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1210
    public Double getPFTFEV1Schmidt() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1173
    public Double getPFTFEV1SexBerglund() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1211
    public Double getPFTFEV1Smolej() {
        return 0.0;
    }

    // TODO [15] = BodyMetricsCalculator.estimateY (0.00015323)
    //   used at 1  TabPagerAdapter.java:1214
    public Double getPFTFEV6LLNHankinson() {
        return 0.0;
    }

    // TODO [15] = BodyMetricsCalculator.estimateX (0.00018188)
    //   used at 1  TabPagerAdapter.java:1213
    public Double getPFTFEV6prHankinson() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1223
    public Double getPFTFRCJHH() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1157
    public Double getPFTFVCCherniak() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1158
    public Double getPFTFVCCrapo() {
        return 0.0;
    }

    // TODO [15] = BodyMetricsCalculator.estimateLinearH (5.76 H - 0.026 A - 4.34)
    //   used at 1  TabPagerAdapter.java:1159
    public Double getPFTFVCECCS() {
        return 0.0;
    }

    // TODO [15] = BodyMetricsCalculator.estimateWeightedH
    //   used at 1  TabPagerAdapter.java:1160
    public Double getPFTFVCECCSRacial() {
        return 0.0;
    }

    // TODO [15] = BodyMetricsCalculator.ratioPercentK / estimateLinearT (NHANES III, Caucasian)
    //   used at 1  TabPagerAdapter.java:1161
    public Double getPFTFVCHankinson() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1162
    public Double getPFTFVCHedenstrom() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1163
    public Double getPFTFVCJHH() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1164
    public Double getPFTFVCKnudson() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1165
    public Double getPFTFVCLanghammar() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1167
    public Double getPFTFVCLLNLanghammar() {
        return 0.0;
    }

    // TODO [15] = BodyMetricsCalculator.ratioPercentI (Morris: 0.148 H(in) - 0.025 A - 4.241)
    //   used at 1  TabPagerAdapter.java:1168
    public Double getPFTFVCMorris() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1166
    public Double getPFTFVCprLanghammar() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1235
    public Double getPFTFVCRacialAdjustment() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1156
    public Double getPFTFVCSexBerglund() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1225
    public Double getPFTRVCrapo() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1226
    public Double getPFTRVJHH() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.estimateCircumferenceQ_2 (0.0795 H + 0.0032 A - 7.333)
    //   used at 1  TabPagerAdapter.java:1228
    public Double getPFTTLCCrapo() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1229
    public Double getPFTTLCJHN() {
        return 0.0;
    }

    // TODO [15] ~ BodyMetricsCalculator.PFT regressions (estimateBaseG..estimateCircumferenceS, computeIndexA-H, computeLinearA/B, computeRegressionK-AB, regressionMassA-G, estimateLinear*/Weighted*, percentRatioI-M, ageFactorA-C race factors)
    //   used at 1  TabPagerAdapter.java:1170
    public Double getPFTVCHedenstrom() {
        return 0.0;
    }

    // TODO [16] = BodyMetricsCalculator.computeDivisorM (0.9672/(BW*W), BW 0.58/0.49)
    //   used at 7  TabPagerAdapter.java:1242,1248,1253,1254,1255,1256,1257
    public Double getEBACOneUnit() {
        return 0.0;
    }

    // TODO [16] = BodyMetricsCalculator.computeDivisorN (minus MR*1h, MR 0.015/0.017)
    //   used at 2  TabPagerAdapter.java:1243,1249
    public Double getEBACOneUnitHour() {
        return 0.0;
    }

    // TODO [16] ~ BodyMetricsCalculator.constantB (0.0155/0.016) or powerLawJ
    //   used at 2  TabPagerAdapter.java:1244,1250
    public Double getEBACReductionPerHour() {
        return 0.0;
    }

    // TODO [16] = BodyMetricsCalculator.convertSizeF (/2.0)
    //   used at 1  TabPagerAdapter.java:1255
    public static Double getEBrACOneUnitDEU(double arg0) {
        return 0.0;
    }

    // TODO [16] ~ BodyMetricsCalculator.convertSizeB (((x-0.01)/0.91)/2)
    //   used at 1  TabPagerAdapter.java:1257
    public static Double getEBrACOneUnitGainsford(double arg0) {
        return 0.0;
    }

    // TODO [16] ~ BodyMetricsCalculator.convertSizeC ((x+7.151)/2.32)
    //   used at 1  TabPagerAdapter.java:1256
    public static Double getEBrACOneUnitJones(double arg0) {
        return 0.0;
    }

    // TODO [16] = BodyMetricsCalculator.convertSizeE (/2.3)
    //   used at 1  TabPagerAdapter.java:1253
    public static Double getEBrACOneUnitUK(double arg0) {
        return 0.0;
    }

    // TODO [16] = BodyMetricsCalculator.convertSizeD (/2.1)
    //   used at 1  TabPagerAdapter.java:1254
    public static Double getEBrACOneUnitUSA(double arg0) {
        return 0.0;
    }

    // TODO [16] ~ BodyMetricsCalculator.scaleO / scaleOSimple
    //   used at 1  TabPagerAdapter.java:1258
    public Double getEBrACReductionPerHour() {
        return 0.0;
    }

    // TODO [17] ~ FitnessCalculator.estimateCaloriesFromHeartRate
    //   used at 1  TabPagerAdapter.java:1384
    public double getKCal2KmWalkKeytel() {
        return 0;
    }

    // TODO [17] ~ FitnessCalculator.estimateCaloriesFromHeartRateAlt
    //   used at 1  TabPagerAdapter.java:1385
    public double getKCal2KmWalkKeytel2(double arg0) {
        return 0;
    }

    // TODO [17] ~ FitnessCalculator.estimateRawEnergyFromHeartRate
    //   used at 1  TabPagerAdapter.java:1386
    public double getKCal2KmWalkKeytel3() {
        return 0;
    }

    // TODO [17] ~ FitnessCalculator.estimateVo2FromHeartRate
    //   used at 1  TabPagerAdapter.java:1387
    public double getKCal2KmWalkKeytel4(double arg0) {
        return 0;
    }

    // TODO [17] ~ FitnessCalculator.estimateStepEnergy (ACSM stepping 0.2f+2.4*h*f+3.5)
    //   used at 1  TabPagerAdapter.java:1347
    public double getKCalHarvardStep() {
        return 0;
    }

    // TODO [17] ~ FitnessCalculator.estimateStepEnergy
    //   used at 1  TabPagerAdapter.java:1348
    public static double getKCalHarvardStep2() {
        return 0;
    }

    // TODO [17] - none found
    //   used at 3  TabPagerAdapter.java:1366,1377,1390
    public double getKCalMcArdle(double arg0, double arg1) {
        return 0;
    }

    // TODO [17] ~ FitnessCalculator.estimateMetabolicRate (Minetti polynomial, grade fixed at 0)
    //   used at 3  TabPagerAdapter.java:1365,1376,1389
    public double getKCalMinetti(double arg0, double arg1) {
        return 0;
    }

    // TODO [17] ~ FitnessCalculator.estimateOxygenCost (Pandolf structure, load/grade 0)
    //   used at 3  TabPagerAdapter.java:1364,1375,1388
    public double getKCalPandolf(double arg0, double arg1) {
        return 0;
    }

    // TODO [17] ~ FitnessCalculator.estimateStepEnergy
    //   used at 1  TabPagerAdapter.java:1349
    public double getKCalQueensStep() {
        return 0;
    }

    // TODO [17] ~ FitnessCalculator.estimateStepEnergy
    //   used at 1  TabPagerAdapter.java:1350
    public static double getKCalQueensStep2(boolean arg0) {
        return 0;
    }

    // TODO [17] ~ FitnessCalculator.estimateCaloriesFromHeartRate (Keytel 2005, no VO2max)
    //   used at 1  TabPagerAdapter.java:1360
    public double getKCalRockportKeytel() {
        return 0;
    }

    // TODO [17] ~ FitnessCalculator.estimateCaloriesFromHeartRateAlt (Keytel 2005 with VO2max)
    //   used at 1  TabPagerAdapter.java:1361
    public double getKCalRockportKeytel2(double arg0) {
        return 0;
    }

    // TODO [17] ~ FitnessCalculator.estimateRawEnergyFromHeartRate
    //   used at 1  TabPagerAdapter.java:1362
    public double getKCalRockportKeytel3() {
        return 0;
    }

    // TODO [17] ~ FitnessCalculator.estimateVo2FromHeartRate
    //   used at 1  TabPagerAdapter.java:1363
    public double getKCalRockportKeytel4(double arg0) {
        return 0;
    }

    // TODO [17] ~ FitnessCalculator.estimateEnergyFromDistance
    //   used at 4  TabPagerAdapter.java:1392,1393,1394,1395
    public double getKCalRunACSM(double arg0) {
        return 0;
    }

    // TODO [17] ~ FitnessCalculator.estimateStepEnergy
    //   used at 1  TabPagerAdapter.java:1351
    public double getKCalTecumsehStep() {
        return 0;
    }

    // TODO [17] ~ FitnessCalculator.estimateStepEnergy
    //   used at 1  TabPagerAdapter.java:1352
    public static double getKCalTecumsehStep2() {
        return 0;
    }

    // TODO [17] ~ FitnessCalculator.estimateStepEnergy
    //   used at 1  TabPagerAdapter.java:1353
    public double getKCalYMCAStep() {
        return 0;
    }

    // TODO [17] ~ FitnessCalculator.estimateStepEnergy
    //   used at 1  TabPagerAdapter.java:1354
    public static double getKCalYMCAStep2() {
        return 0;
    }

    // TODO [17] ~ FitnessCalculator.classifyPerformanceLevel (PRT tables, LABELS OUTSTANDING..FAIL)
    //   used at 1  TabPagerAdapter.java:1286
    public int getUsNavyPRTTestAClassification() {
        return 0;
    }

    // TODO [17] ~ FitnessCalculator.classifyFullEvaluation
    //   used at 2  TabPagerAdapter.java:1289,1290
    public int getUsNavyPRTTestBClassification(boolean arg0) {
        return 0;
    }

    // TODO [17] ~ FitnessCalculator.computeMaxRankLevel
    //   used at 1  TabPagerAdapter.java:1291
    public int getUsNavyPRTTestCClassification() {
        return 0;
    }

    // TODO [17] ~ FitnessCalculator.estimateWalkingEnergy
    //   used at 3  TabPagerAdapter.java:1392,1399,1442
    public double getVO2800mRunACSM() {
        return 0;
    }

    // TODO [17] ~ FitnessCalculator.estimateWalkingEnergyAlt
    //   used at 2  TabPagerAdapter.java:1399,1411
    public double getVO2DistanceWalkedIn6Min() {
        return 0;
    }

    // TODO [17] - none found
    //   used at 4  TabPagerAdapter.java:1418,1426,1433,1443
    public static double getVO2Leger(double arg0, double arg1) {
        return 0;
    }

    // TODO [17] = FitnessCalculator.estimateSwimScore ((d-504.9)/44.73)
    //   used at 3  TabPagerAdapter.java:1395,1400,1417
    public double getVO2MetersRunIn12MinsACSM() {
        return 0;
    }

    // TODO [17] = FitnessCalculator.estimatePaceFactor (483/t + 3.5)
    //   used at 3  TabPagerAdapter.java:1394,1399,1425
    public double getVO2MileAndHalfRunACSM() {
        return 0;
    }

    // TODO [17] ~ FitnessCalculator.estimateWalkingEnergy (0.2*S+0.9*S*G+3.5, ACSM running)
    //   used at 2  TabPagerAdapter.java:1393,1432
    public double getVO2MileRunACSM() {
        return 0;
    }

    // TODO [17] ~ FitnessCalculator.estimateVo2FromSpeed / estimateRunningVo2
    //   used at 1  TabPagerAdapter.java:1406
    public double getVO2PerMinWalkVanDerWalt(double arg0) {
        return 0;
    }

    // TODO [17] ~ FitnessCalculator.estimateWalkingEnergyAlt (0.1*S+1.8*S*G+3.5, ACSM walking)
    //   used at 2  TabPagerAdapter.java:1398,1407
    public double getVO2RockportACSM() {
        return 0;
    }

    // TODO [17] ~ FitnessCalculator.estimateVo2FromSpeed / estimateRunningVo2
    //   used at 4  TabPagerAdapter.java:1419,1427,1434,1444
    public double getVO2RunVanDerWalt(double arg0) {
        return 0;
    }

    // TODO [17] ~ FitnessCalculator.estimateWalkingEnergyAlt
    //   used at 3  TabPagerAdapter.java:1398,1410
    public double getVO2TwoKmWalk() {
        return 0;
    }

    // TODO [18] = LungFunctionReference.formatEstimateCi (returns "x.xx (lo-hi)")
    //   used at 1  TabPagerAdapter.java:1513
    public String getABSIRisk() {
        return "";
    }

    // TODO [18] = LungFunctionReference.formatSecondEstimateCi
    //   used at 1  TabPagerAdapter.java:1512
    public String getBMIRisk() {
        return "";
    }

    // TODO [18] = LungFunctionReference.formatCombinedEstimateCi
    //   used at 1  TabPagerAdapter.java:1511
    public String getCombinedRisk() {
        return "";
    }

    // TODO [18] - none found
    //   used at 1  TabPagerAdapter.java:1483
    public double getPredictedSystolicBloodPressure() {
        return 0;
    }

    // TODO [18] - none found
    //   used at 3  TabPagerAdapter.java:1496,1504,1508
    public static double getQRisk1OfCVD(Boolean arg0) {
        return 0;
    }

    // TODO [18] - none found
    //   used at 1  TabPagerAdapter.java:1497
    public double getQRisk2OfCVD() {
        return 0;
    }

    // TODO [18] - none found
    //   used at 1  TabPagerAdapter.java:1491
    public double getRiskBNFCombined() {
        return 0;
    }

    // TODO [18] - none found
    //   used at 1  TabPagerAdapter.java:1501
    public double getRiskFraminghamDeathFromCHD() {
        return 0;
    }

    // TODO [18] - none found
    //   used at 1  TabPagerAdapter.java:1500
    public double getRiskFraminghamDeathFromCVD() {
        return 0;
    }

    // TODO [18] - none found
    //   used at 1  TabPagerAdapter.java:1492
    public double getRiskFraminghamDeathOfCHD() {
        return 0;
    }

    // TODO [18] - none found
    //   used at 1  TabPagerAdapter.java:1498
    public double getRiskFraminghamDeathOfCVD() {
        return 0;
    }

    // TODO [18] - none found
    //   used at 1  TabPagerAdapter.java:1494
    public double getRiskFraminghamDeathOfMI() {
        return 0;
    }

    // TODO [18] - none found
    //   used at 1  TabPagerAdapter.java:1493
    public double getRiskFraminghamDeathOfStroke() {
        return 0;
    }

    // TODO [18] - none found
    //   used at 1  TabPagerAdapter.java:1495
    public double getRiskOfDiabetes() {
        return 0;
    }

    // TODO [18] - none found
    //   used at 1  TabPagerAdapter.java:1499
    public double getRiskScottishASSIGNFromCVD() {
        return 0;
    }

    // TODO [18] = HealthRiskCalculator.calculateRiskPercentage (Ubble/UK Biobank-style 5-year model)
    //   used at 2  TabPagerAdapter.java:1485,1488
    public Double getUbbleRisk() {
        return 0.0;
    }

    // TODO [20] - none found
    //   used at 1  TabPagerAdapter.java:1660
    public Double getEstimatedHeadHeight() {
        return 0.0;
    }

    // TODO [20] - none found
    //   used at 1  TabPagerAdapter.java:1675
    public double getEstimatedMassBasile() {
        return 0;
    }

    // TODO [20] - none found
    //   used at 1  TabPagerAdapter.java:1670
    public String getEstimatedReactanceBellizzi() {
        return "";
    }

    // TODO [20] - none found
    //   used at 1  TabPagerAdapter.java:1668
    public String getEstimatedResistanceBasile() {
        return "";
    }

    // TODO [20] - none found
    //   used at 1  TabPagerAdapter.java:1669
    public String getEstimatedResistanceBellizzi() {
        return "";
    }

    // TODO [20] - none found
    //   used at 1  TabPagerAdapter.java:1659
    public Double getEstimatedStepLength() {
        return 0.0;
    }

    // TODO [20] = BodyMetricsCalculator.estimateScore(bmi, age, race, isMale) (22.61+2.52*BMI+...)
    //   used at 1  TabPagerAdapter.java:1661
    public double getEstimatedWaistCircum() {
        return 0;
    }

    // TODO [20] - none found
    //   used at 1  TabPagerAdapter.java:1681
    public static String getHiddenText() {
        return "";
    }

    // TODO [20] - none found
    //   used at 1  TabPagerAdapter.java:1664
    public Double getKoreanPenileLength() {
        return 0.0;
    }

}
