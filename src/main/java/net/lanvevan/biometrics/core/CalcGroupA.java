package net.lanvevan.biometrics.core;

/**
 * TEMPORARY development split of BioMetricsCalc (merged back into BioMetricsCalc.java when done).
 */
public class CalcGroupA extends Calculator {

    // TODO [2] = BodyMetricsCalculator.powerLawV (0.0333, log10 term)
    //   used at 1  TabPagerAdapter.java:395
    public Double getBodySurfaceAreaBoyd() {
        return 0.0;
    }

    // TODO [2] = BodyMetricsCalculator.powerLawR (0.007184, exps .725/.425; 1st param is the mass)
    //   used at 1  TabPagerAdapter.java:396
    public Double getBodySurfaceAreaDuBois() {
        return 0.0;
    }

    // TODO [2] = BodyMetricsCalculator.powerLawW (0.008883)
    //   used at 1  TabPagerAdapter.java:397
    public Double getBodySurfaceAreaFujimoto() {
        return 0.0;
    }

    // TODO [2] = BodyMetricsCalculator.powerLawU (0.0235)
    //   used at 1  TabPagerAdapter.java:398
    public Double getBodySurfaceAreaGehanAndGeorge() {
        return 0.0;
    }

    // TODO [2] = BodyMetricsCalculator.powerLawT (0.024265)
    //   used at 1  TabPagerAdapter.java:399
    public Double getBodySurfaceAreaHaycock() {
        return 0.0;
    }

    // TODO [2] = BodyMetricsCalculator.powerLawS (sqrt(W*H)/60)
    //   used at 1  TabPagerAdapter.java:400
    public Double getBodySurfaceAreaMosteller() {
        return 0.0;
    }

    // TODO [2] = BodyMetricsCalculator.powerLawI (sex-specific; see slips)
    //   used at 1  TabPagerAdapter.java:401
    public Double getBodySurfaceAreaSchlich() {
        return 0.0;
    }

    // TODO [2] = BodyMetricsCalculator.powerLawX (0.007241)
    //   used at 1  TabPagerAdapter.java:402
    public Double getBodySurfaceAreaTakahira() {
        return 0.0;
    }

    // TODO [2] ~ BodyMetricsCalculator.classifyBandB(height, age, elbowMM, isMale) (frame index = elbow/height*100 by age)
    //   used at 1  TabPagerAdapter.java:384
    public int getFrameSizeElbowAgeHeight() {
        return 0;
    }

    // TODO [2] = BodyMetricsCalculator.classifyFrameBand (elbow mm/25.4 vs height-in bands, MetLife style)
    //   used at 1  TabPagerAdapter.java:382
    public int getFrameSizeElbowAndHeight() {
        return 0;
    }

    // TODO [2] ~ BodyMetricsCalculator.classifyHeightGroup (height bands x elbow-mm cut-offs; 2nd param is elbow, not age)
    //   used at 1  TabPagerAdapter.java:385
    public int getFrameSizeElbowHeight() {
        return 0;
    }

    // TODO [2] ~ BodyMetricsCalculator.estimateWeightBand(age, elbowMM, race, isMale) (age bands 18-74, race flag)
    //   used at 1  TabPagerAdapter.java:383
    public int getFrameSizeElbowRaceAndAge() {
        return 0;
    }

    // TODO [2] = BodyMetricsCalculator.percentOfDiameter (elbow/height*100)
    //   used at 1  TabPagerAdapter.java:388
    public double getFrameSizeIndex() {
        return 0;
    }

    // TODO [2] = BodyMetricsCalculator.classifyBand (wrist in inches vs height bands 62/65 in)
    //   used at 1  TabPagerAdapter.java:375
    public int getFrameSizeWristAndHeightNIH2012() {
        return 0;
    }

    // TODO [2] = BodyMetricsCalculator.classifyLevel (males 165-192 cm, wrist 16.5/19 cm; 0 otherwise)
    //   used at 2  TabPagerAdapter.java:378,380
    public int getFrameSizeWristAndHeightRasbandLeichty() {
        return 0;
    }

    // TODO [2] = BodyMetricsCalculator.circleAreaFromDiameter (C^2/4pi)
    //   used at 1  TabPagerAdapter.java:391
    public double getUpperArmArea() {
        return 0;
    }

    // TODO [2] = BodyMetricsCalculator.ringArea
    //   used at 1  TabPagerAdapter.java:392
    public double getUpperArmFatArea() {
        return 0;
    }

    // TODO [2] = BodyMetricsCalculator.ringPercent
    //   used at 1  TabPagerAdapter.java:390
    public double getUpperArmFatIndex() {
        return 0;
    }

    // TODO [2] = BodyMetricsCalculator.offsetCircleArea ((C-pi*TSF)^2/4pi)
    //   used at 1  TabPagerAdapter.java:393
    public double getUpperArmMuscleArea() {
        return 0;
    }

    // TODO [3] = BodyMetricsCalculator.relativeCoefficient (WC/(BMI^2/3*H^1/2))
    //   used at 2  TabPagerAdapter.java:433,1514
    public double getABSI() {
        return 0;
    }

    // TODO [3] = LungFunctionReference.ratioPercentileIndex (ABSI mean/SD by age & sex)
    //   used at 1  TabPagerAdapter.java:439
    public double getABSIPercentileUS() {
        return 0;
    }

    // TODO [3] = BodyMetricsCalculator.computeAdjustedHeightIndex (hip/H^1.5-18)
    //   used at 2  TabPagerAdapter.java:434,656
    public double getBAI() {
        return 0;
    }

    // TODO [3] - none found
    //   used at 1  TabPagerAdapter.java:435
    public double getBMAI() {
        return 0;
    }

    // TODO [3] = BodyMetricsCalculator.bodyMassIndex
    //   used at 10  TabPagerAdapter.java:406,409,413,529,533,551,555,1298,1299,1300
    public double getBMI() {
        return 0;
    }

    // TODO [3] = BodyMetricsCalculator.scaleByCategory(bmi, frame) (x1.1 / x0.9)
    //   used at 4  TabPagerAdapter.java:409,411,533,555
    public double getBMIFrameWeightedElbow() {
        return 0;
    }

    // TODO [3] = BodyMetricsCalculator.scaleByCategory
    //   used at 4  TabPagerAdapter.java:413,415,529,551
    public double getBMIFrameWeightedWrist() {
        return 0;
    }

    // TODO [3] - none found
    //   used at 1  TabPagerAdapter.java:430
    public Double getBMIObese() {
        return 0.0;
    }

    // TODO [3] - none found
    //   used at 1  TabPagerAdapter.java:429
    public Double getBMIOverweight() {
        return 0.0;
    }

    // TODO [3] = LungFunctionReference.secondaryPercentileIndex (BMI mean/SD by age & sex)
    //   used at 1  TabPagerAdapter.java:440
    public double getBMIPercentileUS() {
        return 0;
    }

    // TODO [3] = BodyMetricsCalculator.computeSpeedFactor (WC/(0.109*sqrt(W/H)))
    //   used at 1  TabPagerAdapter.java:436
    public double getConicityIndex() {
        return 0;
    }

    // TODO [3] - none found
    //   used at 1  TabPagerAdapter.java:426
    public double getEstimatedBMI() {
        return 0;
    }

    // TODO [3] - none found
    //   used at 1  TabPagerAdapter.java:431
    public double getIdealBMIHalls() {
        return 0;
    }

    // TODO [3] = BodyMetricsCalculator.surfaceAreaIndex (1.3*W/H^2.5)
    //   used at 7  TabPagerAdapter.java:417,418,422,537,541,559,563
    public double getNewBMI() {
        return 0;
    }

    // TODO [3] = BodyMetricsCalculator.scaleByCategory
    //   used at 4  TabPagerAdapter.java:418,420,541,563
    public double getNewBMIFrameWeightedElbow() {
        return 0;
    }

    // TODO [3] = BodyMetricsCalculator.scaleByCategory
    //   used at 4  TabPagerAdapter.java:422,424,537,559
    public double getNewBMIFrameWeightedWrist() {
        return 0;
    }

    // TODO [3] = BodyMetricsCalculator.ponderalIndex
    //   used at 1  TabPagerAdapter.java:437
    public double getPonderalIndex() {
        return 0;
    }

    // TODO [3] - none found
    //   used at 1  TabPagerAdapter.java:427
    public double getPredictedBMI() {
        return 0;
    }

    // TODO [4] ~ BodyMetricsCalculator.computeRatioA..F / computeQuotientA,B (identical bodies; which is which is not decidable)
    //   used at 2  TabPagerAdapter.java:457,1542
    public Double getBloodCholesterolRatio() {
        return 0.0;
    }

    // TODO [4] ~ BodyMetricsCalculator.computeRatioA..F / computeQuotientA,B (identical bodies; which is which is not decidable)
    //   used at 1  TabPagerAdapter.java:451
    public double getCormicIndex() {
        return 0;
    }

    // TODO [4] ~ BodyMetricsCalculator.safeRatioY/safeRatioZ (2D/4D)
    //   used at 2  TabPagerAdapter.java:453,454
    public Double getDigitRatio(int arg0) {
        return 0.0;
    }

    // TODO [4] ~ BodyMetricsCalculator.linearRatioA (-9.201*ratio+20.577) with safeRatioZ
    //   used at 2  TabPagerAdapter.java:458,1484
    public double getEstimatedCholesterolRatio() {
        return 0;
    }

    // TODO [4] ~ BodyMetricsCalculator.computeRatioA..F / computeQuotientA,B (identical bodies; which is which is not decidable)
    //   used at 1  TabPagerAdapter.java:455
    public double getFootLengthToHeightRatio() {
        return 0;
    }

    // TODO [4] ~ BodyMetricsCalculator.computeRatioA..F / computeQuotientA,B (identical bodies; which is which is not decidable)
    //   used at 1  TabPagerAdapter.java:456
    public double getHandLengthToHeightRatio() {
        return 0;
    }

    // TODO [4] ~ BodyMetricsCalculator.computeRatioA..F / computeQuotientA,B (identical bodies; which is which is not decidable)
    //   used at 1  TabPagerAdapter.java:452
    public double getLegToHeightRatio() {
        return 0;
    }

    // TODO [4] = BodyMetricsCalculator.lookupRateCode(isMale, variant) (94/90 male, 80 female)
    //   used at 1  TabPagerAdapter.java:449
    public double getMaxHealthyWaistCircum() {
        return 0;
    }

    // TODO [4] ~ BodyMetricsCalculator.computeRatioA..F / computeQuotientA,B (identical bodies; which is which is not decidable)
    //   used at 1  TabPagerAdapter.java:447
    public double getNavelToHeightRatio() {
        return 0;
    }

    // TODO [4] ~ BodyMetricsCalculator.computeRatioA..F / computeQuotientA,B (identical bodies; which is which is not decidable)
    //   used at 1  TabPagerAdapter.java:448
    public double getNavelToHipRatio() {
        return 0;
    }

    // TODO [4] ~ BodyMetricsCalculator.computeRatioA..F / computeQuotientA,B (identical bodies; which is which is not decidable)
    //   used at 1  TabPagerAdapter.java:445
    public double getWaistToHeightRatio() {
        return 0;
    }

    // TODO [4] ~ BodyMetricsCalculator.computeRatioA..F / computeQuotientA,B (identical bodies; which is which is not decidable)
    //   used at 1  TabPagerAdapter.java:446
    public double getWaistToHipRatio() {
        return 0;
    }

    // TODO [5] = BodyMetricsCalculator.estimateHeartOutput (IOM BEE)
    //   used at 1  TabPagerAdapter.java:470
    public double getBEE() {
        return 0;
    }

    // TODO [5] = BodyMetricsCalculator.estimateDistanceMetric (Harris-Benedict 1919)
    //   used at 1  TabPagerAdapter.java:465
    public double getBMR1919() {
        return 0;
    }

    // TODO [5] = BodyMetricsCalculator.estimateDistanceAlt (revised H-B 1984)
    //   used at 1  TabPagerAdapter.java:466
    public double getBMR1984() {
        return 0;
    }

    // TODO [5] = BodyMetricsCalculator.estimateRelativeLoad (Mifflin-St Jeor)
    //   used at 1  TabPagerAdapter.java:467
    public double getBMRMSJ() {
        return 0;
    }

    // TODO [5] = BodyMetricsCalculator.estimateEnergyRate(pa, mass, heightCm, age, isMale) (IOM EER; see slips)
    //   used at 4  TabPagerAdapter.java:495,496,497,498
    public double getEER(double arg0) {
        return 0;
    }

    // TODO [5] ~ BodyMetricsCalculator.estimateBaseline500 or estimateBaseline370
    //   used at 1  TabPagerAdapter.java:468
    public double getRDEE() {
        return 0;
    }

    // TODO [5] ~ BodyMetricsCalculator.estimateBaseline370 or estimateBaseline500 (370+21.6*FFM / 500+22*FFM)
    //   used at 1  TabPagerAdapter.java:469
    public double getRMR() {
        return 0;
    }

    // TODO [5] = BodyMetricsCalculator.scaleByFormula(..., rating=i, scaleFactor=activity)
    //   used at 1  TabPagerAdapter.java:488
    public double getTDEE(int arg0, double arg1) {
        return 0;
    }

    // TODO [6] = BodyMetricsCalculator.weightInKgB / lookupWeightTableB (MetLife 1983 max)
    //   used at 1  TabPagerAdapter.java:573
    public double getDesirableMaxWeightMetLifeKG() {
        return 0;
    }

    // TODO [6] = BodyMetricsCalculator.weightInKgA / lookupWeightTableA (MetLife 1983 min)
    //   used at 1  TabPagerAdapter.java:546
    public double getDesirableMinWeightMetLifeKG() {
        return 0;
    }

    // TODO [6] - none found
    //   used at 1  TabPagerAdapter.java:571
    public double getIdealMaxWeightNewBmiRaceAdjKG() {
        return 0;
    }

    // TODO [6] - none found
    //   used at 1  TabPagerAdapter.java:570
    public double getIdealMaxWeightRaceAdjKG() {
        return 0;
    }

    // TODO [6] - none found
    //   used at 1  TabPagerAdapter.java:505
    public double getIdealWeightBMIKg() {
        return 0;
    }

    // TODO [6] - none found
    //   used at 1  TabPagerAdapter.java:507
    public double getIdealWeightBrocaKG() {
        return 0;
    }

    // TODO [6] - none found
    //   used at 1  TabPagerAdapter.java:548
    public double getIdealWeightBrocaMaxKG() {
        return 0;
    }

    // TODO [6] - none found
    //   used at 1  TabPagerAdapter.java:521
    public double getIdealWeightBrocaMinKG() {
        return 0;
    }

    // TODO [6] - none found
    //   used at 1  TabPagerAdapter.java:506
    public double getIdealWeightKgBornhardt() {
        return 0;
    }

    // TODO [6] - none found
    //   used at 1  TabPagerAdapter.java:508
    public double getIdealWeightKgDevine() {
        return 0;
    }

    // TODO [6] - none found
    //   used at 1  TabPagerAdapter.java:509
    public double getIdealWeightKgHalls() {
        return 0;
    }

    // TODO [6] - none found
    //   used at 1  TabPagerAdapter.java:510
    public double getIdealWeightKgHamwi() {
        return 0;
    }

    // TODO [6] - none found
    //   used at 1  TabPagerAdapter.java:511
    public double getIdealWeightKgLemmens() {
        return 0;
    }

    // TODO [6] - none found
    //   used at 1  TabPagerAdapter.java:512
    public double getIdealWeightKgLorentz() {
        return 0;
    }

    // TODO [6] - none found
    //   used at 1  TabPagerAdapter.java:514
    public double getIdealWeightKgMD() {
        return 0;
    }

    // TODO [6] - none found
    //   used at 1  TabPagerAdapter.java:513
    public double getIdealWeightKgMiller() {
        return 0;
    }

    // TODO [6] - none found
    //   used at 1  TabPagerAdapter.java:517
    public double getIdealWeightKgPC() {
        return 0;
    }

    // TODO [6] - none found
    //   used at 1  TabPagerAdapter.java:515
    public double getIdealWeightKgPeck() {
        return 0;
    }

    // TODO [6] - none found
    //   used at 1  TabPagerAdapter.java:518
    public double getIdealWeightKgRobinson() {
        return 0;
    }

    // TODO [6] ~ BodyMetricsCalculator.scaleByCategory(weight, frame) applied to a BMI-range weight
    //   used at 1  TabPagerAdapter.java:557
    public double getIdealWeightMaxFrameElbowAdjKG() {
        return 0;
    }

    // TODO [6] ~ BodyMetricsCalculator.scaleByCategory(weight, frame) applied to a BMI-range weight
    //   used at 1  TabPagerAdapter.java:553
    public double getIdealWeightMaxFrameWristAdjKG() {
        return 0;
    }

    // TODO [6] - none found
    //   used at 1  TabPagerAdapter.java:549
    public double getIdealWeightMaxKG() {
        return 0;
    }

    // TODO [6] ~ BodyMetricsCalculator.scaleByCategory(weight, frame) applied to a BMI-range weight
    //   used at 1  TabPagerAdapter.java:565
    public double getIdealWeightMaxNewBMIFrameElbowAdjKG() {
        return 0;
    }

    // TODO [6] ~ BodyMetricsCalculator.scaleByCategory(weight, frame) applied to a BMI-range weight
    //   used at 1  TabPagerAdapter.java:561
    public double getIdealWeightMaxNewBMIFrameWristAdjKG() {
        return 0;
    }

    // TODO [6] ~ BodyMetricsCalculator.scaleByCategory(weight, frame) applied to a BMI-range weight
    //   used at 1  TabPagerAdapter.java:535
    public double getIdealWeightMinFrameElbowAdjKG() {
        return 0;
    }

    // TODO [6] ~ BodyMetricsCalculator.scaleByCategory(weight, frame) applied to a BMI-range weight
    //   used at 1  TabPagerAdapter.java:531
    public double getIdealWeightMinFrameWristAdjKG() {
        return 0;
    }

    // TODO [6] - none found
    //   used at 1  TabPagerAdapter.java:522
    public double getIdealWeightMinKG() {
        return 0;
    }

    // TODO [6] - none found
    //   used at 1  TabPagerAdapter.java:523
    public double getIdealWeightMinKgPSC() {
        return 0;
    }

    // TODO [6] - none found
    //   used at 1  TabPagerAdapter.java:525
    public double getIdealWeightMinKgPSCNewBMI() {
        return 0;
    }

    // TODO [6] ~ BodyMetricsCalculator.scaleByCategory(weight, frame) applied to a BMI-range weight
    //   used at 1  TabPagerAdapter.java:543
    public double getIdealWeightMinNewBMIFrameElbowAdjKG() {
        return 0;
    }

    // TODO [6] ~ BodyMetricsCalculator.scaleByCategory(weight, frame) applied to a BMI-range weight
    //   used at 1  TabPagerAdapter.java:539
    public double getIdealWeightMinNewBMIFrameWristAdjKG() {
        return 0;
    }

    // TODO [6] - none found
    //   used at 1  TabPagerAdapter.java:550
    public double getIdealWeightNewBMIMaxKG() {
        return 0;
    }

    // TODO [6] - none found
    //   used at 1  TabPagerAdapter.java:524
    public double getIdealWeightNewBMIMinKG() {
        return 0;
    }

    // TODO [6] - none found
    //   used at 1  TabPagerAdapter.java:516
    public double getIdealWeightPendeKG() {
        return 0;
    }

    // TODO [99] BMR in kcal/day that VitalsSyncTask uploads for prefBMRType 1..6 (ageIndexC=1, ageIndexA=2,
    //   ageIndexB=3, estimateAgeSex=4, waistNavelIndex=5, waistNavelIndexB=6): the six BMR formulas of the calories tab.
    public double ageIndexA() {
        return 0;
    }

    public double ageIndexB() {
        return 0;
    }

    public double ageIndexC() {
        return 0;
    }

    public double estimateAgeSex() {
        return 0;
    }

    public double waistNavelIndex() {
        return 0;
    }

    public double waistNavelIndexB() {
        return 0;
    }

}
