package net.lanvevan.biometrics.core;

/**
 * TEMPORARY development split of BioMetricsCalc (merged back into BioMetricsCalc.java when done).
 */
public class CalcGroupD extends CalcGroupC {

    // Lung function: reference equations from BodyMetricsCalculator on height (cm), age (years)
    // and sex, in litres (DLCO in ml/min/mmHg); no height or age gives 0.
    public Double getPFTDLCOCrapo() {
        return lungD(BodyMetricsCalculator::estimateCircumferenceS);
    }

    // KCO (5.36 - 0.0246 age) times the Johns Hopkins TLC
    public Double getPFTDLCOJHN() {
        return lungD(BodyMetricsCalculator::estimateCircumferenceR);
    }

    public Double getPFTFEV1Berglund() {
        return lungD((h, a, male) -> BodyMetricsCalculator.regressionMassF(h, a));
    }

    public Double getPFTFEV1Black() {
        return vitals.getMassKG() > 0 ? lungD((h, a, male) -> BodyMetricsCalculator.computeLinearA(h, vitals.getMassKG(), a)) : 0.0;
    }

    public Double getPFTFEV1Cherniack() {
        return lungD((h, a, male) -> BodyMetricsCalculator.computeIndexH(h, a));
    }

    public Double getPFTFEV1Cherniak() {
        return lungD(BodyMetricsCalculator::computeDensityL);
    }

    public Double getPFTFEV1CotesA() {
        return lungD((h, a, male) -> BodyMetricsCalculator.computeLinearB(h, a));
    }

    public Double getPFTFEV1CotesB() {
        return lungD((h, a, male) -> BodyMetricsCalculator.computeRegressionK(h, a));
    }

    public Double getPFTFEV1Crapo() {
        return lungD(BodyMetricsCalculator::estimateCircumferenceO);
    }

    public Double getPFTFEV1CrapoA() {
        return lungD((h, a, male) -> BodyMetricsCalculator.computeIndexD(h, a));
    }

    public Double getPFTFEV1Dickman() {
        return lungD((h, a, male) -> BodyMetricsCalculator.computeRegressionL(h, a));
    }

    public Double getPFTFEV1Drouet() {
        return lungD((h, a, male) -> BodyMetricsCalculator.computeRegressionM(h, a));
    }

    public Double getPFTFEV1ECCS() {
        return lungD(BodyMetricsCalculator::estimateLinearG);
    }

    public Double getPFTFEV1ECCSRacial() {
        return lungD((h, a, male) -> BodyMetricsCalculator.estimateWeightedG(h, a, vitals.getRace(), male));
    }

    public Double getPFTFEV1Ericsson() {
        return lungD((h, a, male) -> BodyMetricsCalculator.computeRegressionN(h, a));
    }

    public Double getPFTFEV1FerrisA() {
        return lungD((h, a, male) -> BodyMetricsCalculator.computeRegressionO(h, a));
    }

    public Double getPFTFEV1FerrisB() {
        return lungD((h, a, male) -> BodyMetricsCalculator.computeRegressionP(h, a));
    }

    // Race factors by the race index: FEV1/FVC, FVC and FEV1
    public Double getPFTFEV1FVCRacialAdjustment() {
        return BodyMetricsCalculator.ageFactorA(vitals.getRace(), vitals.isMale());
    }

    public Double getPFTFEV1Glindmeyer() {
        return lungD((h, a, male) -> BodyMetricsCalculator.computeRegressionQ(h, a));
    }

    // Hankinson 1999 (NHANES III), with the under-20 branch
    public Double getPFTFEV1Hankinson() {
        return lungD(BodyMetricsCalculator::ratioPercentM);
    }

    public Double getPFTFEV1Hedenstrom() {
        return lungD(BodyMetricsCalculator::regressionMassC);
    }

    // The Johns Hopkins FVC times the FEV1/FVC of 91.4 - 0.2 age per cent
    public Double getPFTFEV1JHN() {
        return lungD(BodyMetricsCalculator::computeWeightedValue);
    }

    public Double getPFTFEV1Knudson() {
        return lungD(BodyMetricsCalculator::estimateCircumferenceN);
    }

    public Double getPFTFEV1KnudsonA() {
        return lungD((h, a, male) -> BodyMetricsCalculator.computeIndexA(h, a));
    }

    public Double getPFTFEV1KnudsonB() {
        return lungD((h, a, male) -> BodyMetricsCalculator.computeIndexB(h, a));
    }

    public Double getPFTFEV1Kory() {
        return lungD((h, a, male) -> BodyMetricsCalculator.computeRegressionR(h, a));
    }

    public Double getPFTFEV1Langhammar() {
        return lungD(BodyMetricsCalculator::computeRegressionAA_exp);
    }

    public Double getPFTFEV1LLNHankinson() {
        return lungD(BodyMetricsCalculator::estimateW);
    }

    public Double getPFTFEV1Miller() {
        return lungD((h, a, male) -> BodyMetricsCalculator.computeRegressionS(h, a));
    }

    public Double getPFTFEV1Morris() {
        return lungD(BodyMetricsCalculator::sumCircumferenceP);
    }

    public Double getPFTFEV1MorrisB() {
        return lungD(BodyMetricsCalculator::estimateCircumferenceQ);
    }

    public Double getPFTFEV1Paoeletti() {
        return lungD((h, a, male) -> BodyMetricsCalculator.computeRegressionT(h, a));
    }

    // FEV1/FVC in per cent
    public Double getPFTFEV1PctCherniak() {
        return lungD(BodyMetricsCalculator::percentRatioI);
    }

    public Double getPFTFEV1PctCrapo() {
        return lungD(BodyMetricsCalculator::percentRatioL);
    }

    public Double getPFTFEV1PctHankinson() {
        return lungD(BodyMetricsCalculator::percentRatioM);
    }

    public Double getPFTFEV1PctJHN() {
        return lungD((h, a, male) -> BodyMetricsCalculator.percentOfMaxHeartRate(a));
    }

    public Double getPFTFEV1PctKnudson() {
        return lungD(BodyMetricsCalculator::percentRatioK);
    }

    public Double getPFTFEV1PctMorris() {
        return lungD(BodyMetricsCalculator::percentRatioJ);
    }

    public Double getPFTFEV1prHankinson() {
        return lungD(BodyMetricsCalculator::estimateV);
    }

    public Double getPFTFEV1QuanjerA() {
        return lungD((h, a, male) -> BodyMetricsCalculator.computeRegressionU(h, a));
    }

    public Double getPFTFEV1QuanjerB() {
        return lungD((h, a, male) -> BodyMetricsCalculator.computeRegressionV(h, a));
    }

    public Double getPFTFEV1QuanjerC() {
        return lungD((h, a, male) -> BodyMetricsCalculator.computeRegressionW(h, a));
    }

    public Double getPFTFEV1RacialAdjustment() {
        return BodyMetricsCalculator.ageFactorC(vitals.getRace(), vitals.isMale());
    }

    public Double getPFTFEV1Roberts() {
        return lungD((h, a, male) -> BodyMetricsCalculator.computeRegressionX(h, a));
    }

    public Double getPFTFEV1Roca() {
        return lungD((h, a, male) -> BodyMetricsCalculator.computeRegressionY(h, a));
    }

    public Double getPFTFEV1SalorinneA() {
        return lungD((h, a, male) -> BodyMetricsCalculator.computeRegressionZ(h, a));
    }

    public Double getPFTFEV1SalorinneB() {
        return lungD((h, a, male) -> BodyMetricsCalculator.computeRegressionAA(h, a));
    }

    public Double getPFTFEV1Schmidt() {
        return lungD((h, a, male) -> BodyMetricsCalculator.computeRegressionAB(h, a));
    }

    public Double getPFTFEV1SexBerglund() {
        return lungD(BodyMetricsCalculator::regressionMassD);
    }

    public Double getPFTFEV1Smolej() {
        return lungD((h, a, male) -> BodyMetricsCalculator.regressionMassG(h, a));
    }

    public Double getPFTFEV6LLNHankinson() {
        return lungD(BodyMetricsCalculator::estimateY);
    }

    public Double getPFTFEV6prHankinson() {
        return lungD(BodyMetricsCalculator::estimateX);
    }

    public Double getPFTFRCJHH() {
        return lungD((h, a, male) -> BodyMetricsCalculator.estimateCircumferenceG(h, male));
    }

    public Double getPFTFVCCherniak() {
        return lungD(BodyMetricsCalculator::estimateBaseH);
    }

    public Double getPFTFVCCrapo() {
        return lungD(BodyMetricsCalculator::ratioPercentL);
    }

    public Double getPFTFVCECCS() {
        return lungD(BodyMetricsCalculator::estimateLinearH);
    }

    public Double getPFTFVCECCSRacial() {
        return lungD((h, a, male) -> BodyMetricsCalculator.estimateWeightedH(h, a, vitals.getRace(), male));
    }

    public Double getPFTFVCHankinson() {
        return lungD(BodyMetricsCalculator::ratioPercentK);
    }

    public Double getPFTFVCHedenstrom() {
        return lungD(BodyMetricsCalculator::regressionMassB);
    }

    public Double getPFTFVCJHH() {
        return lungD(BodyMetricsCalculator::estimateBaseG);
    }

    public Double getPFTFVCKnudson() {
        return lungD(BodyMetricsCalculator::ratioPercentJ);
    }

    public Double getPFTFVCLanghammar() {
        return lungD(BodyMetricsCalculator::estimateZ);
    }

    // The predicted and lower-limit FVC pair of the core is the NHANES III (Hankinson) one
    public Double getPFTFVCLLNLanghammar() {
        return lungD(BodyMetricsCalculator::estimateU);
    }

    public Double getPFTFVCMorris() {
        return lungD(BodyMetricsCalculator::ratioPercentI);
    }

    public Double getPFTFVCprLanghammar() {
        return lungD(BodyMetricsCalculator::estimateLinearT);
    }

    public Double getPFTFVCRacialAdjustment() {
        return BodyMetricsCalculator.ageFactorB(vitals.getRace(), vitals.isMale());
    }

    public Double getPFTFVCSexBerglund() {
        return lungD(BodyMetricsCalculator::regressionMassE);
    }

    public Double getPFTRVCrapo() {
        return lungD(BodyMetricsCalculator::estimateCircumferenceO_2);
    }

    public Double getPFTRVJHH() {
        return lungD(BodyMetricsCalculator::estimateCircumferenceN_2);
    }

    public Double getPFTTLCCrapo() {
        return lungD(BodyMetricsCalculator::estimateCircumferenceQ_2);
    }

    // Johns Hopkins RV plus FVC
    public Double getPFTTLCJHN() {
        return lungD(BodyMetricsCalculator::sumCircumferenceP_2);
    }

    public Double getPFTVCHedenstrom() {
        return lungD(BodyMetricsCalculator::regressionMassA);
    }

    // Alcohol: Widmark estimate for one standard drink, in % (g/dl)
    public Double getEBACOneUnit() {
        return vitals.getMassKG() > 0 ? BodyMetricsCalculator.computeDivisorM(vitals.getMassKG(), vitals.isMale()) : 0.0;
    }

    public Double getEBACOneUnitHour() {
        return vitals.getMassKG() > 0 ? BodyMetricsCalculator.computeDivisorN(vitals.getMassKG(), vitals.isMale()) : 0.0;
    }

    public Double getEBACReductionPerHour() {
        return BodyMetricsCalculator.constantB(vitals.isMale());
    }

    // Breath alcohol in ug/dl from the blood alcohol in mg/dl
    public static Double getEBrACOneUnitDEU(double arg0) {
        return arg0 > 0 ? BodyMetricsCalculator.convertSizeF(arg0) : 0.0;
    }

    public static Double getEBrACOneUnitGainsford(double arg0) {
        return arg0 > 0 ? BodyMetricsCalculator.convertSizeB(arg0) : 0.0;
    }

    public static Double getEBrACOneUnitJones(double arg0) {
        return arg0 > 0 ? BodyMetricsCalculator.convertSizeC(arg0) : 0.0;
    }

    public static Double getEBrACOneUnitUK(double arg0) {
        return arg0 > 0 ? BodyMetricsCalculator.convertSizeE(arg0) : 0.0;
    }

    public static Double getEBrACOneUnitUSA(double arg0) {
        return arg0 > 0 ? BodyMetricsCalculator.convertSizeD(arg0) : 0.0;
    }

    public Double getEBrACReductionPerHour() {
        return BodyMetricsCalculator.constantA(vitals.isMale());
    }

    // Keytel 2005 energy from the heart rate after the walk: kcal for the walk, or kcal/min
    public double getKCal2KmWalkKeytel() {
        Fitness f = vitals.getFitness();
        return FitnessCalculator.estimateCaloriesFromHeartRate(vitals.isMale(), vitals.getMassKG(), f.getTwoKmWalkTimeMins(), vitals.getAgeYears(), f.getPost2KmWalkHeartRateBMP());
    }

    public double getKCal2KmWalkKeytel2(double arg0) {
        Fitness f = vitals.getFitness();
        return FitnessCalculator.estimateCaloriesFromHeartRateAlt(vitals.getMassKG(), vitals.getAgeYears(), f.getPost2KmWalkHeartRateBMP(), arg0, f.getTwoKmWalkTimeMins(), vitals.isMale());
    }

    public double getKCal2KmWalkKeytel3() {
        return keytelPerMinuteD(vitals.getFitness().getPost2KmWalkHeartRateBMP(), 0);
    }

    public double getKCal2KmWalkKeytel4(double arg0) {
        return keytelPerMinuteD(vitals.getFitness().getPost2KmWalkHeartRateBMP(), arg0);
    }

    // Step tests: ACSM stepping VO2 over the protocol, in kcal for the person once the test is taken
    public double getKCalHarvardStep() {
        return vitals.getFitness().getPostHarvardHeartRateBeats() > 0 ? vitals.getMassKG() * getKCalHarvardStep2() : 0;
    }

    // Per kg of body mass: 30 steps/min onto 50.8 cm for 5 minutes
    public static double getKCalHarvardStep2() {
        return stepKCalPerKgD(30, 50.8, 5);
    }

    public double getKCalMcArdle(double arg0, double arg1) {
        return FitnessCalculator.estimateRunningVo2(arg0, vitals.getMassKG()) * arg1;
    }

    public double getKCalMinetti(double arg0, double arg1) {
        return vitals.getMassKG() > 0 ? FitnessCalculator.estimateMetabolicRate(vitals.getMassKG(), arg0) * arg1 : 0;
    }

    // Pandolf watts at the walking speed (m/min) over the minutes, in kcal
    public double getKCalPandolf(double arg0, double arg1) {
        return FitnessCalculator.estimateOxygenCost(vitals.getMassKG(), arg0) * 60.0 * arg1 / 4186.0;
    }

    public double getKCalQueensStep() {
        return vitals.getFitness().getPostQueensStepTestHeartRateBMP() > 0 ? vitals.getMassKG() * getKCalQueensStep2(vitals.isMale()) : 0;
    }

    // Per kg: 24 (men) or 22 (women) steps/min onto 41.3 cm for 3 minutes
    public static double getKCalQueensStep2(boolean arg0) {
        return stepKCalPerKgD(arg0 ? 24 : 22, 41.3, 3);
    }

    public double getKCalRockportKeytel() {
        Fitness f = vitals.getFitness();
        return FitnessCalculator.estimateCaloriesFromHeartRate(vitals.isMale(), vitals.getMassKG(), f.getMileWalkTimeMins(), vitals.getAgeYears(), f.getPostMileWalkHeartRateBMP());
    }

    public double getKCalRockportKeytel2(double arg0) {
        Fitness f = vitals.getFitness();
        return FitnessCalculator.estimateCaloriesFromHeartRateAlt(vitals.getMassKG(), vitals.getAgeYears(), f.getPostMileWalkHeartRateBMP(), arg0, f.getMileWalkTimeMins(), vitals.isMale());
    }

    public double getKCalRockportKeytel3() {
        return keytelPerMinuteD(vitals.getFitness().getPostMileWalkHeartRateBMP(), 0);
    }

    public double getKCalRockportKeytel4(double arg0) {
        return keytelPerMinuteD(vitals.getFitness().getPostMileWalkHeartRateBMP(), arg0);
    }

    // kcal/min at the given VO2 (ml/kg/min)
    public double getKCalRunACSM(double arg0) {
        return arg0 > 0 ? FitnessCalculator.estimateEnergyFromDistance(vitals.getMassKG(), arg0) : 0;
    }

    public double getKCalTecumsehStep() {
        return vitals.getFitness().getPostTecumseh3HeartRateBPM() > 0 ? vitals.getMassKG() * getKCalTecumsehStep2() : 0;
    }

    // Per kg: 24 steps/min onto 20.3 cm for 3 minutes
    public static double getKCalTecumsehStep2() {
        return stepKCalPerKgD(24, 20.3, 3);
    }

    public double getKCalYMCAStep() {
        return vitals.getFitness().getPostYMCA3HeartRateBPM() > 0 ? vitals.getMassKG() * getKCalYMCAStep2() : 0;
    }

    // Per kg: 24 steps/min onto 30.5 cm for 3 minutes
    public static double getKCalYMCAStep2() {
        return stepKCalPerKgD(24, 30.5, 3);
    }

    // US Navy PRT: sit-ups and push-ups in 2 minutes, on-the-spot steps in 3 minutes, pull-ups,
    // hang seconds, 1.5-mile run and 500 m swim minutes, sit-and-reach inches, Navy girth body fat
    public int getUsNavyPRTTestAClassification() {
        Fitness f = vitals.getFitness();
        return FitnessCalculator.classifyPerformanceLevel(vitals.getAgeYears(), f.getSitUpsIn2Mins(), f.getPushUps2Mins(), f.getOnSpotSteps3Mins(),
                f.getPullUps(), f.getHangTimeSecs(), f.getMileAndHalfRunMins(), vitals.isMale());
    }

    public int getUsNavyPRTTestBClassification(boolean arg0) {
        Fitness f = vitals.getFitness();
        return FitnessCalculator.classifyFullEvaluation(vitals.getAgeYears(), f.getSitUpsIn2Mins(), f.getOnSpotSteps3Mins(), f.getSitReachInches(),
                f.getMileAndHalfRunMins(), f.getSwimTime500mMins(), getFatPctUSNavy1984(), vitals.isMale(), arg0);
    }

    public int getUsNavyPRTTestCClassification() {
        Fitness f = vitals.getFitness();
        return FitnessCalculator.computeMaxRankLevel(vitals.getAgeYears(), f.getSitUpsIn2Mins(), f.getPushUps2Mins(), f.getSitReachInches(),
                f.getMileAndHalfRunMins(), f.getSwimTime500mMins(), getFatPctUSNavy1984(), vitals.isMale());
    }

    // ACSM running (estimateWalkingEnergy) and walking (estimateWalkingEnergyAlt) VO2 in
    // ml/kg/min at the test's speed in m/min
    public double getVO2800mRunACSM() {
        int seconds = vitals.getFitness().getRunTime800mSec();
        return seconds > 0 ? FitnessCalculator.estimateWalkingEnergy(800.0 / (seconds / 60.0)) : 0;
    }

    public double getVO2DistanceWalkedIn6Min() {
        return FitnessCalculator.estimateWalkingEnergyAlt(vitals.getFitness().getDistanceWalkedIn6MinM() / 6.0);
    }

    // Leger and Mercier VO2 (ml/kg/min) of running at the speed in m/min, for a run that took place
    public static double getVO2Leger(double arg0, double arg1) {
        return arg0 > 0 ? FitnessCalculator.estimateVo2FromSpeed(arg1) : 0;
    }

    // Cooper: (metres - 504.9) / 44.73
    public double getVO2MetersRunIn12MinsACSM() {
        return FitnessCalculator.estimateSwimScore(vitals.getFitness().getMetersRunIn12MinsM());
    }

    public double getVO2MileAndHalfRunACSM() {
        return FitnessCalculator.estimatePaceFactor(vitals.getFitness().getMileAndHalfRunMins());
    }

    public double getVO2MileRunACSM() {
        double minutes = vitals.getFitness().getMileRunTimeMins();
        return minutes > 0 ? FitnessCalculator.estimateWalkingEnergy(1609.344 / minutes) : 0;
    }

    // Van der Walt and Wyndham walking VO2 in l/min; the core divides its speed by 60 to get km/h
    public double getVO2PerMinWalkVanDerWalt(double arg0) {
        return arg0 > 0 ? FitnessCalculator.estimateTrainingLoad(vitals.getMassKG(), arg0 * 0.06 * 60.0) : 0;
    }

    public double getVO2RockportACSM() {
        double minutes = vitals.getFitness().getMileWalkTimeMins();
        return minutes > 0 ? FitnessCalculator.estimateWalkingEnergyAlt(1609.344 / minutes) : 0;
    }

    // Van der Walt and Wyndham running VO2 in l/min at the speed in m/min
    public double getVO2RunVanDerWalt(double arg0) {
        return FitnessCalculator.estimateMaxVo2(vitals.getMassKG(), arg0 * 0.06);
    }

    public double getVO2TwoKmWalk() {
        double minutes = vitals.getFitness().getTwoKmWalkTimeMins();
        return minutes > 0 ? FitnessCalculator.estimateWalkingEnergyAlt(2000.0 / minutes) : 0;
    }

    // Hazard ratios with 95% CI by the US ABSI and BMI percentiles (ABSI from the minimal waist)
    public String getABSIRisk() {
        return hasWeightRiskD() ? LungFunctionReference.formatEstimateCi(absiPercentileD(), vitals.getAgeYears()) : "";
    }

    public String getBMIRisk() {
        return hasWeightRiskD() ? LungFunctionReference.formatSecondEstimateCi(bmiPercentileD(), vitals.getAgeYears()) : "";
    }

    public String getCombinedRisk() {
        return hasWeightRiskD() ? LungFunctionReference.formatCombinedEstimateCi(absiPercentileD(), bmiPercentileD(), vitals.getAgeYears()) : "";
    }

    // Not written: no equation for this figure in core or to hand here
    public double getPredictedSystolicBloodPressure() {
        return 0;
    }

    // The stored QRisk results (RiskPrefsTask): 10-year when the argument is true, else lifetime
    private static Double qRisk10YearCvdD = 0.0;
    private static Double qRiskLifetimeCvdD = 0.0;

    public static void setQRiskOfCVD(Double tenYear, Double lifetime) {
        qRisk10YearCvdD = tenYear;
        qRiskLifetimeCvdD = lifetime;
    }

    public static double getQRisk1OfCVD(Boolean arg0) {
        Double risk = arg0 ? qRisk10YearCvdD : qRiskLifetimeCvdD;
        return risk != null ? risk : 0;
    }

    // Not written: the QRISK2 equation is not in core
    public double getQRisk2OfCVD() {
        return 0;
    }

    // BNF (Joint British Societies) chart note: CVD risk is 4/3 of the Framingham CHD risk
    public double getRiskBNFCombined() {
        return getRiskFraminghamDeathOfCHD() * 4.0 / 3.0;
    }

    // Not written: the Framingham equations for CVD, death from CHD and CVD, MI and stroke are not in core
    public double getRiskFraminghamDeathFromCHD() {
        return 0;
    }

    public double getRiskFraminghamDeathFromCVD() {
        return 0;
    }

    // Anderson 1991 Framingham 10-year CHD risk in %
    public double getRiskFraminghamDeathOfCHD() {
        return andersonRiskD(ANDERSON_CHD_D, 10);
    }

    public double getRiskFraminghamDeathOfCVD() {
        return 0;
    }

    public double getRiskFraminghamDeathOfMI() {
        return 0;
    }

    public double getRiskFraminghamDeathOfStroke() {
        return 0;
    }

    // Not written: no diabetes risk equation in core
    public double getRiskOfDiabetes() {
        return 0;
    }

    // Not written: the ASSIGN equation is not in core
    public double getRiskScottishASSIGNFromCVD() {
        return 0;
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

    // Not written: no BIA equations in core for these
    public double getEstimatedMassBasile() {
        return 0;
    }

    public String getEstimatedReactanceBellizzi() {
        return "0";
    }

    public String getEstimatedResistanceBasile() {
        return "0";
    }

    public String getEstimatedResistanceBellizzi() {
        return "0";
    }

    public Double getEstimatedStepLength() {
        return BodyMetricsCalculator.scaleO(vitals.getHeightCM(), vitals.isMale());
    }

    // Waist (cm) from BMI, age, race and sex
    public double getEstimatedWaistCircum() {
        double bmi = BodyMetricsCalculator.bodyMassIndex(vitals.getMassKG(), vitals.getHeightCM());
        return bmi > 0 ? BodyMetricsCalculator.estimateScore(bmi, vitals.getAgeYears(), vitals.getRace(), vitals.isMale()) : 0;
    }

    // Not written: the text is not in the sources
    public static String getHiddenText() {
        return "";
    }

    // Not written: no equation in core
    public Double getKoreanPenileLength() {
        return 0.0;
    }

    // Helpers, named for this group until the merge into BioMetricsCalc
    private interface LungEquationD {
        Double of(double heightCM, int ageYears, boolean isMale);
    }

    private Double lungD(LungEquationD equation) {
        if (!(vitals.getHeightCM() > 0 && vitals.getAgeYears() > 0)) return 0.0;
        Double value = equation.of(vitals.getHeightCM(), vitals.getAgeYears(), vitals.isMale());
        return value.isNaN() || value.isInfinite() ? 0.0 : value;
    }

    // Keytel 2005 rate in kcal/min, with the VO2max when one is given
    private double keytelPerMinuteD(int heartRate, double vo2Max) {
        if (!(heartRate > 0 && vitals.getMassKG() > 0 && vitals.getAgeYears() > 0)) return 0;
        double kJ = vo2Max > 0 ? FitnessCalculator.estimateVo2FromHeartRate(vitals.getMassKG(), vitals.getAgeYears(), heartRate, vo2Max, vitals.isMale())
                : FitnessCalculator.estimateRawEnergyFromHeartRate(vitals.getMassKG(), vitals.getAgeYears(), heartRate, vitals.isMale());
        return kJ / 4.184;
    }

    // ACSM stepping VO2 (ml/kg/min) at the step rate and height over the minutes, in kcal per kg
    private static double stepKCalPerKgD(double stepsPerMin, double stepCM, double minutes) {
        return FitnessCalculator.estimateEnergyFromDistance(1.0, FitnessCalculator.estimateStepEnergy(stepsPerMin, stepCM) * minutes);
    }

    private boolean hasWeightRiskD() {
        int age = vitals.getAgeYears();
        return age >= 2 && age <= 85 && BodyMetricsCalculator.relativeCoefficient(vitals.getMassKG(), vitals.getHeightCM(), vitals.getCirc().getWaistMinCircumCM()) > 0;
    }

    private int absiPercentileD() {
        double absi = BodyMetricsCalculator.relativeCoefficient(vitals.getMassKG(), vitals.getHeightCM(), vitals.getCirc().getWaistMinCircumCM());
        return LungFunctionReference.ratioPercentileIndex(absi, vitals.getAgeYears(), !vitals.isMale());
    }

    private int bmiPercentileD() {
        double bmi = BodyMetricsCalculator.bodyMassIndex(vitals.getMassKG(), vitals.getHeightCM());
        return LungFunctionReference.secondaryPercentileIndex(bmi, vitals.getAgeYears(), !vitals.isMale());
    }

    // Anderson 1991 coefficients: constant, female, ln age, ln age * female, ln age^2 * female,
    // ln SBP, smoker, ln TC/HDL, diabetes, diabetes * female, ECG-LVH, theta0, theta1
    private static final double[] ANDERSON_CHD_D = {15.5305, 28.4441, -1.4792, -14.4588, 1.8515, -0.9119, -0.2767, -0.7181, -0.1759, -0.1999, -0.5865, 0.9145, -0.2784};

    private double andersonRiskD(double[] b, double years) {
        double age = vitals.getAgeYears();
        double sbp = vitals.getBloodPressureSys();
        double tc = vitals.getBloodCholesterolTOT();
        double hdl = vitals.getBloodCholesterolHDL();
        if (!(age > 0 && sbp > 0 && tc > 0 && hdl > 0)) return 0;
        HealthSet h = vitals.getHealth();
        double female = vitals.isMale() ? 0 : 1;
        double smoker = h.isSmoker() || h.isOccasionalSmoker() ? 1 : 0;
        double diabetic = h.isDiabetic() ? 1 : 0;
        double lvh = h.hasLeftVentricularHypertrophy() ? 1 : 0;
        double lnAge = Math.log(age);
        double mu = b[0] + b[1] * female + b[2] * lnAge + b[3] * lnAge * female + b[4] * lnAge * lnAge * female + b[5] * Math.log(sbp)
                + b[6] * smoker + b[7] * Math.log(tc / hdl) + b[8] * diabetic + b[9] * diabetic * female + b[10] * lvh;
        double sigma = Math.exp(b[11] + b[12] * mu);
        return 100.0 * (1 - Math.exp(-Math.exp((Math.log(years) - mu) / sigma)));
    }
}
