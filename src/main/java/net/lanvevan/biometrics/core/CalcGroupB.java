package net.lanvevan.biometrics.core;

/**
 * TEMPORARY development split of BioMetricsCalc (merged back into BioMetricsCalc.java when done).
 */
public class CalcGroupB extends CalcGroupA {

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:602
    public double getFatFreeMass75DeyBIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:596
    public double getFatFreeMassBaumgartner1BIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:598
    public double getFatFreeMassBaumgartner2BIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:597
    public double getFatFreeMassBoulierBIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:599
    public double getFatFreeMassCordainBIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:600
    public double getFatFreeMassCreutzbergBIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:603
    public double getFatFreeMassDeurenberg5BIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:604
    public double getFatFreeMassDeurenberg6BIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:605
    public double getFatFreeMassDeurenberg7BIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:606
    public double getFatFreeMassDeurenberg8BIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:607
    public double getFatFreeMassDeurenberg9BIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:601
    public double getFatFreeMassDeyBIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:609
    public double getFatFreeMassEston2BIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:608
    public double getFatFreeMassEstonBIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:610
    public double getFatFreeMassFornettiBIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:611
    public double getFatFreeMassGoingBIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:612
    public double getFatFreeMassGrayBIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:613
    public double getFatFreeMassGuoBIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:614
    public double getFatFreeMassHaapalaBIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:615
    public double getFatFreeMassHeitmannBIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:617
    public double getFatFreeMassHoutkooper2BIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:616
    public double getFatFreeMassHoutkooperBIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:618
    public double getFatFreeMassJakicic1BIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:619
    public double getFatFreeMassJakicic2BIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:620
    public double getFatFreeMassKotlerBIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:621
    public double getFatFreeMassKushnerBIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:622
    public double getFatFreeMassKyleBIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:623
    public double getFatFreeMassLohman1BIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:624
    public double getFatFreeMassLohman2BIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:625
    public double getFatFreeMassLohman3BIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:627
    public double getFatFreeMassLukaski2BIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:626
    public double getFatFreeMassLukaskiBIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:628
    public double getFatFreeMassOppligerBIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:629
    public double getFatFreeMassPhillipsBIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:630
    public double getFatFreeMassRisingBIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:631
    public double getFatFreeMassRJLSystemsBIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:632
    public double getFatFreeMassRoubenoff1BIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:633
    public double getFatFreeMassRoubenoff2BIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:634
    public double getFatFreeMassSchaeferBIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:635
    public double getFatFreeMassSegal1BIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:636
    public double getFatFreeMassStolarczykBIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:637
    public double getFatFreeMassSunBIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:638
    public double getFatFreeMassWangBIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:639
    public double getFatFreeMassWuBIA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 2  TabPagerAdapter.java:642,646
    public double getFatMassEllis() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:578
    public double getLeanBodyWeightBehnkeWilmore() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:579
    public double getLeanBodyWeightBehnkeWilmore1() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:580
    public double getLeanBodyWeightBehnkeWilmore2() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:581
    public double getLeanBodyWeightBehnkeWilmore3() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:582
    public double getLeanBodyWeightBoer() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:583
    public double getLeanBodyWeightForbes() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:584
    public double getLeanBodyWeightHume() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:585
    public double getLeanBodyWeightHumeWeyer() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:586
    public double getLeanBodyWeightJames() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:587
    public double getLeanBodyWeightJH() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:590
    public double getLeanBodyWeightUSAir() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:588
    public double getLeanBodyWeightYMCA() {
        return 0;
    }

    // TODO [7] - none found
    //   used at 1  TabPagerAdapter.java:589
    public double getLeanBodyWeightYMCA2() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 2  TabPagerAdapter.java:726,825
    public double getBodyDensityUSNavy1984() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:688
    public double getFatPctBall7g() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:657
    public double getFatPctBergman1() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:658
    public double getFatPctBergman2() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:659
    public double getFatPctBJN1991() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:673
    public double getFatPctBMI() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:689
    public double getFatPctBoileau() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:660
    public double getFatPctBray1() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:661
    public double getFatPctBray2() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:662
    public double getFatPctCB() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:690
    public double getFatPctCollege() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:663
    public double getFatPctDeurenberg1() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:664
    public double getFatPctDeurenberg2() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:665
    public double getFatPctDeurenberg3() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:666
    public double getFatPctDeurenberg8() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:680
    public double getFatPctDotsonDavis() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:667
    public double getFatPctEddy() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:721
    public double getFatPctEstonBIA() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:668
    public double getFatPctFaulkner() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:670
    public double getFatPctFriedl() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:669
    public double getFatPctFriedl1997() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 24  TabPagerAdapter.java:741,742,743,746,747,748,749,750,751,752,753,754,755,756,757,758,759,760,761,762,763,764,765,766
    public double getFatPctFromTBW(double arg0) {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:671
    public double getFatPctGallagher() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:672
    public double getFatPctHodgson() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:691
    public double getFatPctJP3f() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:692
    public double getFatPctJP4() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:693
    public double getFatPctJPB7() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:706
    public double getFatPctJPP7af() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:694
    public double getFatPctJPS7() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:701
    public double getFatPctJPS7am() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:702
    public double getFatPctJPW7am() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:709
    public double getFatPctLance() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:710
    public double getFatPctLean() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:674
    public double getFatPctLHD() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:711
    public double getFatPctLoftin() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:732
    public double getFatPctLohman2USNavy(double arg0) {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:730
    public static double getFatPctLohmannUSNavy(double arg0) {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:731
    public static double getFatPctLohmanUSNavy(double arg0) {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:712
    public double getFatPctLOSTJJ3() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:713
    public double getFatPctNHL() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:714
    public double getFatPctNIH() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:734
    public double getFatPctOritz2USNavy(double arg0) {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:733
    public double getFatPctOritzUSNavy(double arg0) {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:715
    public double getFatPctParrillo() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:675
    public double getFatPctPNF1985() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:736
    public double getFatPctRaceAgeUSNavy(double arg0) {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:735
    public double getFatPctRaceUSNavy(double arg0) {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:722
    public double getFatPctSegalBIA() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:716
    public double getFatPctSlaughter() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:676
    public double getFatPctUSAir() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:677
    public double getFatPctUSAmy1988() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:681
    public double getFatPctUSMarines() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:678
    public double getFatPctUSNavy1984() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:679
    public double getFatPctUSNavy1998() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:682
    public double getFatPctWeltman() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:683
    public double getFatPctYMCA() {
        return 0;
    }

    // TODO [8] - none found
    //   used at 1  TabPagerAdapter.java:684
    public double getFatPctYMCA2() {
        return 0;
    }

    // TODO [8] ~ BodyMetricsCalculator.one of the TBW/ICW regressions estimateLinearF, estimateLinearT_2, estimateCubic, estimateH, estimateI, estimateJ, estimateEByBmi, estimateN, estimateL, estimateH2, estimateGroupH, estimateGroupI, estimateU_2, estimateV_2, estimateLogJ, estimateW_2, estimateX_2
    //   used at 2  TabPagerAdapter.java:760,851
    public Double getTBWAthletesPlowman() {
        return 0.0;
    }

    // TODO [8] ~ BodyMetricsCalculator.estimateK (0.72 x 0.204/0.18 x H^2)
    //   used at 2  TabPagerAdapter.java:741,831
    public Double getTBWBehnke() {
        return 0.0;
    }

    // TODO [8] ~ BodyMetricsCalculator.one of the TBW/ICW regressions estimateLinearF, estimateLinearT_2, estimateCubic, estimateH, estimateI, estimateJ, estimateEByBmi, estimateN, estimateL, estimateH2, estimateGroupH, estimateGroupI, estimateU_2, estimateV_2, estimateLogJ, estimateW_2, estimateX_2
    //   used at 2  TabPagerAdapter.java:742,832
    public Double getTBWBruce() {
        return 0.0;
    }

    // TODO [8] ~ BodyMetricsCalculator.one of the TBW/ICW regressions estimateLinearF, estimateLinearT_2, estimateCubic, estimateH, estimateI, estimateJ, estimateEByBmi, estimateN, estimateL, estimateH2, estimateGroupH, estimateGroupI, estimateU_2, estimateV_2, estimateLogJ, estimateW_2, estimateX_2
    //   used at 2  TabPagerAdapter.java:743,833
    public Double getTBWCheekGraystone() {
        return 0.0;
    }

    // TODO [8] = BodyMetricsCalculator.estimateWithFlag(.., Boolean diabetic) (Chertow; see slips)
    //   used at 2  TabPagerAdapter.java:746,834
    public Double getTBWChertow(Boolean arg0) {
        return 0.0;
    }

    // TODO [8] ~ BodyMetricsCalculator.one of the TBW/ICW regressions estimateLinearF, estimateLinearT_2, estimateCubic, estimateH, estimateI, estimateJ, estimateEByBmi, estimateN, estimateL, estimateH2, estimateGroupH, estimateGroupI, estimateU_2, estimateV_2, estimateLogJ, estimateW_2, estimateX_2
    //   used at 2  TabPagerAdapter.java:761,852
    public Double getTBWControlPlowman() {
        return 0.0;
    }

    // TODO [8] ~ BodyMetricsCalculator.one of the TBW/ICW regressions estimateLinearF, estimateLinearT_2, estimateCubic, estimateH, estimateI, estimateJ, estimateEByBmi, estimateN, estimateL, estimateH2, estimateGroupH, estimateGroupI, estimateU_2, estimateV_2, estimateLogJ, estimateW_2, estimateX_2
    //   used at 2  TabPagerAdapter.java:748,835
    public Double getTBWDavies() {
        return 0.0;
    }

    // TODO [8] ~ BodyMetricsCalculator.one of the TBW/ICW regressions estimateLinearF, estimateLinearT_2, estimateCubic, estimateH, estimateI, estimateJ, estimateEByBmi, estimateN, estimateL, estimateH2, estimateGroupH, estimateGroupI, estimateU_2, estimateV_2, estimateLogJ, estimateW_2, estimateX_2
    //   used at 2  TabPagerAdapter.java:747,836
    public Double getTBWDelwaideCrenier() {
        return 0.0;
    }

    // TODO [8] ~ BodyMetricsCalculator.one of the TBW/ICW regressions estimateLinearF, estimateLinearT_2, estimateCubic, estimateH, estimateI, estimateJ, estimateEByBmi, estimateN, estimateL, estimateH2, estimateGroupH, estimateGroupI, estimateU_2, estimateV_2, estimateLogJ, estimateW_2, estimateX_2
    //   used at 2  TabPagerAdapter.java:749,837
    public Double getTBWForbes() {
        return 0.0;
    }

    // TODO [8] ~ BodyMetricsCalculator.one of the TBW/ICW regressions estimateLinearF, estimateLinearT_2, estimateCubic, estimateH, estimateI, estimateJ, estimateEByBmi, estimateN, estimateL, estimateH2, estimateGroupH, estimateGroupI, estimateU_2, estimateV_2, estimateLogJ, estimateW_2, estimateX_2
    //   used at 2  TabPagerAdapter.java:750,838
    public Double getTBWHankin() {
        return 0.0;
    }

    // TODO [8] = BodyMetricsCalculator.estimateG (0.73 x Hume 1966 LBM)
    //   used at 2  TabPagerAdapter.java:751,839
    public Double getTBWHume() {
        return 0.0;
    }

    // TODO [8] = BodyMetricsCalculator.estimateF (Hume-Weyers 1971)
    //   used at 2  TabPagerAdapter.java:752,840
    public Double getTBWHumeWeyers() {
        return 0.0;
    }

    // TODO [8] ~ BodyMetricsCalculator.one of the TBW/ICW regressions estimateLinearF, estimateLinearT_2, estimateCubic, estimateH, estimateI, estimateJ, estimateEByBmi, estimateN, estimateL, estimateH2, estimateGroupH, estimateGroupI, estimateU_2, estimateV_2, estimateLogJ, estimateW_2, estimateX_2
    //   used at 2  TabPagerAdapter.java:755,846
    public Double getTBWLeeSongKim() {
        return 0.0;
    }

    // TODO [8] ~ BodyMetricsCalculator.one of the TBW/ICW regressions estimateLinearF, estimateLinearT_2, estimateCubic, estimateH, estimateI, estimateJ, estimateEByBmi, estimateN, estimateL, estimateH2, estimateGroupH, estimateGroupI, estimateU_2, estimateV_2, estimateLogJ, estimateW_2, estimateX_2
    //   used at 2  TabPagerAdapter.java:753,844
    public Double getTBWLjunggren() {
        return 0.0;
    }

    // TODO [8] ~ BodyMetricsCalculator.one of the TBW/ICW regressions estimateLinearF, estimateLinearT_2, estimateCubic, estimateH, estimateI, estimateJ, estimateEByBmi, estimateN, estimateL, estimateH2, estimateGroupH, estimateGroupI, estimateU_2, estimateV_2, estimateLogJ, estimateW_2, estimateX_2
    //   used at 2  TabPagerAdapter.java:754,845
    public Double getTBWLjunggren2() {
        return 0.0;
    }

    // TODO [8] = BodyMetricsCalculator.estimateGroupG (Mellits-Cheek, split at 132.7/110.8 cm)
    //   used at 2  TabPagerAdapter.java:756,847
    public Double getTBWMellitsCheek() {
        return 0.0;
    }

    // TODO [8] ~ BodyMetricsCalculator.estimateY_2 (0.01*W*(70.3-0.18*age))
    //   used at 2  TabPagerAdapter.java:757,848
    public Double getTBWMoore() {
        return 0.0;
    }

    // TODO [8] ~ BodyMetricsCalculator.one of the TBW/ICW regressions estimateLinearF, estimateLinearT_2, estimateCubic, estimateH, estimateI, estimateJ, estimateEByBmi, estimateN, estimateL, estimateH2, estimateGroupH, estimateGroupI, estimateU_2, estimateV_2, estimateLogJ, estimateW_2, estimateX_2
    //   used at 2  TabPagerAdapter.java:758,849
    public Double getTBWOlsson() {
        return 0.0;
    }

    // TODO [8] ~ BodyMetricsCalculator.one of the TBW/ICW regressions estimateLinearF, estimateLinearT_2, estimateCubic, estimateH, estimateI, estimateJ, estimateEByBmi, estimateN, estimateL, estimateH2, estimateGroupH, estimateGroupI, estimateU_2, estimateV_2, estimateLogJ, estimateW_2, estimateX_2
    //   used at 2  TabPagerAdapter.java:759,850
    public Double getTBWPierson() {
        return 0.0;
    }

    // TODO [8] ~ BodyMetricsCalculator.one of the TBW/ICW regressions estimateLinearF, estimateLinearT_2, estimateCubic, estimateH, estimateI, estimateJ, estimateEByBmi, estimateN, estimateL, estimateH2, estimateGroupH, estimateGroupI, estimateU_2, estimateV_2, estimateLogJ, estimateW_2, estimateX_2
    //   used at 2  TabPagerAdapter.java:762,853
    public Double getTBWSeitchik() {
        return 0.0;
    }

    // TODO [8] ~ BodyMetricsCalculator.one of the TBW/ICW regressions estimateLinearF, estimateLinearT_2, estimateCubic, estimateH, estimateI, estimateJ, estimateEByBmi, estimateN, estimateL, estimateH2, estimateGroupH, estimateGroupI, estimateU_2, estimateV_2, estimateLogJ, estimateW_2, estimateX_2
    //   used at 2  TabPagerAdapter.java:763,854
    public Double getTBWSun() {
        return 0.0;
    }

    // TODO [8] = BodyMetricsCalculator.estimateE (Watson 1980; see slips)
    //   used at 2  TabPagerAdapter.java:764,855
    public Double getTBWWatson() {
        return 0.0;
    }

    // TODO [8] ~ BodyMetricsCalculator.one of the TBW/ICW regressions estimateLinearF, estimateLinearT_2, estimateCubic, estimateH, estimateI, estimateJ, estimateEByBmi, estimateN, estimateL, estimateH2, estimateGroupH, estimateGroupI, estimateU_2, estimateV_2, estimateLogJ, estimateW_2, estimateX_2
    //   used at 2  TabPagerAdapter.java:765,856
    public Double getTBWWatson2() {
        return 0.0;
    }

    // TODO [8] ~ BodyMetricsCalculator.one of the TBW/ICW regressions estimateLinearF, estimateLinearT_2, estimateCubic, estimateH, estimateI, estimateJ, estimateEByBmi, estimateN, estimateL, estimateH2, estimateGroupH, estimateGroupI, estimateU_2, estimateV_2, estimateLogJ, estimateW_2, estimateX_2
    //   used at 2  TabPagerAdapter.java:766,857
    public Double getTBWWatson3() {
        return 0.0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:782
    public double getBodyDensityBrook() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:783
    public double getBodyDensityDeurenberg4() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:781
    public double getBodyDensityDR() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:777
    public double getBodyDensityDW() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:778
    public double getBodyDensityDW3() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:779
    public double getBodyDensityDW4() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:780
    public double getBodyDensityDW4O() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:784
    public double getBodyDensityForsyth2() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:785
    public double getBodyDensityForsyth4() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:786
    public double getBodyDensityGuedes3() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:787
    public double getBodyDensityHicks3() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:801
    public double getBodyDensityJohnston() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:788
    public double getBodyDensityJP3() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:789
    public double getBodyDensityJP3a() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:790
    public double getBodyDensityJP3b() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:791
    public double getBodyDensityJP3G() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:796
    public double getBodyDensityJP4() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:797
    public double getBodyDensityJP4G() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:799
    public double getBodyDensityJP7() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:800
    public double getBodyDensityJP7G() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:798
    public double getBodyDensityJP7s() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:794
    public double getBodyDensityJPW3A() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:795
    public double getBodyDensityJPW4G() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:802
    public double getBodyDensityKatchMcArdle() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:803
    public double getBodyDensityKatchMcArdle3() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:804
    public double getBodyDensityKatchMcArdleComb() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:823
    public double getBodyDensityKatchMcArdleGirth() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:806
    public double getBodyDensityKatchMichaelG() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:805
    public double getBodyDensityKatchMichaelGB() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:807
    public double getBodyDensityLewis2() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:808
    public double getBodyDensityLohman3() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:809
    public double getBodyDensityPetroski4() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:810
    public double getBodyDensityPollock() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:811
    public double getBodyDensityPollockG() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:812
    public double getBodyDensitySarria() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:813
    public double getBodyDensitySloan2() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:814
    public double getBodyDensityThorland3() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:815
    public double getBodyDensityThorland7() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:824
    public double getBodyDensityTran() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:816
    public double getBodyDensityVisser2() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:776
    public double getBodyDensityWilmore() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:817
    public double getBodyDensityWithers4() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:818
    public double getBodyDensityWithers6() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:819
    public double getBodyDensityWithers6G() {
        return 0;
    }

    // TODO [9] - none found
    //   used at 1  TabPagerAdapter.java:820
    public double getBodyDensityWithers7() {
        return 0;
    }

    // TODO [10] ~ BodyMetricsCalculator.one of the TBW/ICW regressions estimateLinearF, estimateLinearT_2, estimateCubic, estimateH, estimateI, estimateJ, estimateEByBmi, estimateN, estimateL, estimateH2, estimateGroupH, estimateGroupI, estimateU_2, estimateV_2, estimateLogJ, estimateW_2, estimateX_2
    //   used at 1  TabPagerAdapter.java:859
    public Double getICWCheekGraystone() {
        return 0.0;
    }

    // TODO [10] ~ BodyMetricsCalculator.estimateZ_2 (0.01*W*(47-0.14*age))
    //   used at 1  TabPagerAdapter.java:860
    public Double getICWMoore() {
        return 0.0;
    }

    // TODO [10] ~ BodyMetricsCalculator.one of the TBW/ICW regressions estimateLinearF, estimateLinearT_2, estimateCubic, estimateH, estimateI, estimateJ, estimateEByBmi, estimateN, estimateL, estimateH2, estimateGroupH, estimateGroupI, estimateU_2, estimateV_2, estimateLogJ, estimateW_2, estimateX_2
    //   used at 1  TabPagerAdapter.java:861
    public Double getICWPierson() {
        return 0.0;
    }

    // TODO [10] - none (BIA-based)
    //   used at 1  TabPagerAdapter.java:841
    public Double getTBWKushnerBIA() {
        return 0.0;
    }

    // TODO [10] - none (BIA-based)
    //   used at 1  TabPagerAdapter.java:842
    public Double getTBWKushnerBIA2() {
        return 0.0;
    }

    // TODO [10] - none (BIA-based)
    //   used at 1  TabPagerAdapter.java:843
    public Double getTBWKushnerBIA3() {
        return 0.0;
    }

}
