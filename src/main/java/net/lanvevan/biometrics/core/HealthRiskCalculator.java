/*
 * Computes a percentage risk for a person aged from 40 up to but not including 71, from many
 * yes/no flags and coded inputs, using a per-year baseline table and many centred coefficient
 * pairs. calculateRiskPercentage first folds some flags into derived indicators. The
 * isDiabeticCohort flag then selects one of two term sets, and each term, (value minus its Mean)
 * times its Coef, is stored under a string key. The terms are summed and exponentiated into a
 * multiplier, which is applied as a power to a baseline built from the table entry for the
 * person's whole years over 40 and that cohort's scale. All state is static final and no call
 * changes it, so calls need no setup or order.
 */
package net.lanvevan.biometrics.core;

import java.util.HashMap;

/**
 * Holds only static constants and one static method, so callers use it without creating an
 * instance.
 */
public final class HealthRiskCalculator {

    /**
     * Per-year table for the non-diabetic branch: entry i is read for ages in [40 + i, 41 + i), so
     * its 31 entries cover ages 40 up to just under 71. Its length also sets the upper age bound
     * that calculateRiskPercentage checks for both cohorts.
     */
    static public final Double[] nonDiabeticBaselineSurvival =
        {1.479646938, 1.762184948, 1.794940604, 2.336654107, 2.197634088,
        2.231596207, 2.054581927, 2.073752279, 1.981877221, 2.077157544,
        2.028623915, 2.092232257, 2.222032744, 2.194564583, 2.246820506,
        2.345081381, 2.434499356, 2.396350071, 2.516096648, 2.484047300,
        2.555026589, 2.568731160, 2.587028838, 2.575908246, 2.702276351,
        2.683539302, 2.625005639, 2.561182536, 2.455039079, 2.395871618,
        2.326162063};

    /**
     * Per-year table for the diabetic branch, indexed exactly like the non-diabetic table. It must
     * keep the same length, because the age check reads only the other array's length, and a
     * shorter array here would throw ArrayIndexOutOfBoundsException near the top of the range.
     */
    static public final Double[] diabeticBaselineSurvival =
        {2.137009609, 2.579171235, 2.406140631, 2.147726775, 2.138863647,
        1.966817567, 1.814103479, 1.789682281, 1.864908942, 1.882258576,
        1.919835016, 1.989401192, 1.988109095, 2.006150926, 2.016085357,
        2.084878913, 2.117831457, 2.167202137, 2.239657506, 2.190030685,
        2.225891817, 2.198137927, 2.195783868, 2.177185990, 2.207078636,
        2.170276715, 2.140945521, 2.076796147, 1.988148925, 1.864981575,
        1.893228689};

    /**
     * Each branch multiplies its table entry by its scale and negates the product to form the
     * baseline exponent. For the non-diabetic branch at age 40 this is -0.007218876 * 1.479646938,
     * about -0.010681.
     */
    static public final Double nonDiabeticExponentScale = 0.007218876;
    static public final Double diabeticExponentScale = 0.012770303;

    /**
     * Each Coef/Mean pair below feeds one term of the form (x - Mean) * Coef, where x is a 0/1
     * indicator, the age, or an indicator times the age. Subtracting the Mean makes a person whose
     * x equals the Mean contribute zero. Pairs without a cohort suffix have no cohort-specific
     * variant.
     */
    static public final Double ageCoef = 0.123786711;
    static public final Double ageMean = 56.74246471;
    /**
     * The diabetic branch centres age with ageMean and ageCoef, and the non-diabetic branch uses
     * this pair instead, so the same age gives different terms. For age 60 the non-diabetic term
     * is (60 - 56.36522462) * 0.115426765, about 0.4196.
     */
    static public final Double ageYearsCoef = 0.115426765;
    static public final Double ageYearsMean = 56.36522462;
    /**
     * Read only by the diabetic branch, where x is 1 if either diabetes flag is set. The
     * diabetic-times-age pair below uses that indicator multiplied by age, so for a non-diabetic
     * person x is 0 and the term reduces to -diabeticAgeMean * diabeticAgeCoef.
     */
    static public final Double diabeticCoef = 1.665212878;
    static public final Double diabeticMean = 0.06981591;
    static public final Double diabeticAgeCoef = -0.0222833532315764;
    static public final Double diabeticAgeMean = 4.18658431896223;
    /**
     * The diabetic branch uses this pair and the cancerAge pair for the cancer flag. The
     * non-diabetic branch uses the hasSufferedCancer pairs below for the same flag.
     */
    static public final Double cancerCoef = 3.701372213;
    static public final Double cancerMean = 0.060897558;
    static public final Double cancerAgeCoef = -0.043964103;
    static public final Double cancerAgeMean = 3.71060187;
    /**
     * Read only by the non-diabetic branch, together with its ageYears interaction pair.
     */
    static public final Double hasSufferedCancerCoef = 4.165995254;
    static public final Double hasSufferedCancerMean = 0.091703947;
    static public final Double hasSufferedCancerAgeYearsCoef = -0.049372694;
    static public final Double hasSufferedCancerAgeYearsMean = 5.42622066;
    /**
     * Read only by the non-diabetic branch.
     */
    static public final Double hasSufferedNervesAnxietyTensionDepressionCoef = -0.161864558;
    static public final Double hasSufferedNervesAnxietyTensionDepressionMean = 0.409329511;
    /**
     * The angina, stroke, heart attack, hypertension and nothing pairs are read only by the
     * diabetic branch. The hasLongTermImpairment pair below is read only by the non-diabetic
     * branch.
     */
    static public final Double hasSufferedAnginaCoef = -0.024280199;
    static public final Double hasSufferedAnginaMean = 0.04602251;
    static public final Double hasSufferedStrokeCoef = 0.140451409;
    static public final Double hasSufferedStrokeMean = 0.018885921;
    static public final Double hasSufferedHeartAttackCoef = 0.231865924;
    static public final Double hasSufferedHeartAttackMean = 0.040056276;
    static public final Double hasSufferedHypertensionCoef = 0.244505603;
    static public final Double hasSufferedHypertensionMean = 0.304993323;
    static public final Double hasSufferedHypertensionAgeCoef = -0.006000984;
    static public final Double hasSufferedHypertensionAgeMean = 18.12851965;
    static public final Double hasSufferedNothingCoef = -0.085998962;
    static public final Double hasSufferedNothingMean = 0.655913773;
    static public final Double hasLongTermImpairmentCoef = 0.203924105;
    static public final Double hasLongTermImpairmentMean = 0.300282652;

    /**
     * Pairs with Diabetic and NonDiabetic suffixes hold separate values for the same input, and
     * each branch reads only its own suffix. For noBenefit, x is 1 only when none of receivesDLA,
     * receivesAA and hasBlueBadge is set.
     */
    static public final Double noBenefitCoefDiabetic = 0.284477953;
    static public final Double noBenefitMeanDiabetic = 0.941076879;
    static public final Double noBenefitCoefNonDiabetic = 1.673742911;
    static public final Double noBenefitMeanNonDiabetic = 0.945244692;
    static public final Double receivesAACoefDiabetic = 0.097233722;
    static public final Double receivesAAMeanDiabetic = 0.007573445;
    static public final Double receivesAACoefNonDiabetic = 0.209583730;
    static public final Double receivesAAMeanNonDiabetic = 0.005996858;
    static public final Double receivesDLACoefDiabetic = 1.193643045;
    static public final Double receivesDLAMeanDiabetic = 0.044052842;
    static public final Double receivesDLACoefNonDiabetic = 4.297102825;
    static public final Double receivesDLAMeanNonDiabetic = 0.040662693;
    static public final Double hasBlueBadgeCoefDiabetic = 2.032755197;
    static public final Double hasBlueBadgeMeanDiabetic = 0.034333270;
    static public final Double hasBlueBadgeCoefNonDiabetic = 0.011890768;
    static public final Double hasBlueBadgeMeanNonDiabetic = 0.033266568;
    /**
     * Age interaction pairs: x is the indicator times age. A person with no benefit flag at age 60
     * therefore has x = 60, and a person with any such flag has x = 0.
     */
    static public final Double noBenefitAgeCoefDiabetic = -0.010324924;
    static public final Double noBenefitAgeMeanDiabetic = 53.24313239;
    static public final Double noBenefitAgeCoefNonDiabetic = -0.030754296;
    static public final Double noBenefitAgeMeanNonDiabetic = 53.16243089;
    static public final Double receivesDLAAgeCoefDiabetic = -0.018643766;
    static public final Double receivesDLAAgeMeanDiabetic = 2.573364174;
    static public final Double receivesDLAAgeCoefNonDiabetic = -0.066817915;
    static public final Double receivesDLAAgeMeanNonDiabetic = 2.337563117;
    static public final Double hasBlueBadgeAgeCoefDiabetic = -0.033977236;
    static public final Double hasBlueBadgeAgeMeanDiabetic = 2.089364746;
    /**
     * Unlike the other blue badge pairs, this one has no cohort suffix. It is read only by the
     * non-diabetic branch for its blue-badge-times-age term, while the diabetic branch uses
     * hasBlueBadgeAgeCoefDiabetic instead.
     */
    static public final Double hasBlueBadgeAgeYearsCoef = -0.000817231;
    static public final Double hasBlueBadgeAgeYearsMean = 1.981237831;

    /**
     * Read only by the non-diabetic branch, which tests liveChildrenBorn == 1, == 2 and == 3 for
     * these three pairs. Any other value leaves all three indicators at 0.
     */
    public static final Double liveChildrenBorn1Coef = -0.197631946;
    public static final Double liveChildrenBorn1Mean = 0.440125374;
    public static final Double liveChildrenBorn2Coef = -0.227006724;
    public static final Double liveChildrenBorn2Mean = 0.223906673;
    public static final Double liveChildrenBorn4plusCoef = -0.003472308;
    public static final Double liveChildrenBorn4plusMean = 0.016247486;

    /**
     * Pace codes 1, 2 and 3 select these indicators. The diabetic branch also adds an age
     * interaction for each code through the AgeCoef pairs below, while the non-diabetic branch
     * uses only the plain indicators.
     */
    static public final Double walkingPaceAverageCoefDiabetic = 0.602748147;
    static public final Double walkingPaceAverageMeanDiabetic = 0.524270317;
    static public final Double walkingPaceAverageCoefNonDiabetic = -0.282555908;
    static public final Double walkingPaceAverageMeanNonDiabetic = 0.530206172;
    static public final Double walkingPaceBriskCoefDiabetic = 1.140950435;
    static public final Double walkingPaceBriskMeanDiabetic = 0.393733308;
    static public final Double walkingPaceBriskCoefNonDiabetic = -0.384440935;
    static public final Double walkingPaceBriskMeanNonDiabetic = 0.384086739;
    static public final Double walkingPaceOtherCoefDiabetic = -0.564575115;
    static public final Double walkingPaceOtherMeanDiabetic = 0.002971194;
    static public final Double walkingPaceOtherCoefNonDiabetic = 0.153947867;
    static public final Double walkingPaceOtherMeanNonDiabetic = 0.002566655;
    static public final Double walkingPaceAverageAgeCoefDiabetic = -0.012904536;
    static public final Double walkingPaceAverageAgeMeanDiabetic = 30.05744468;
    static public final Double walkingPaceBriskAgeCoefDiabetic = -0.024692713;
    static public final Double walkingPaceBriskAgeMeanDiabetic = 21.82918733;
    static public final Double walkingPaceOtherAgeCoefDiabetic = 0.008099422;
    static public final Double walkingPaceOtherAgeMeanDiabetic = 0.162380771;

    /**
     * For these event pairs, x is the matching flag. The no2YrEvent pair uses the derived
     * indicator, which is 1 only when none of the six event flags is set.
     */
    static public final Double financialDifficultiesCoefDiabetic = -0.067156835;
    static public final Double financialDifficultiesMeanDiabetic = 0.127022129;
    static public final Double financialDifficultiesCoefNonDiabetic = -0.194905872;
    static public final Double financialDifficultiesMeanNonDiabetic = 0.124246895;
    static public final Double maritalBreakdownCoefDiabetic = -0.276862995;
    static public final Double maritalBreakdownMeanDiabetic = 0.031018695;
    static public final Double maritalBreakdownCoefNonDiabetic = -0.216700287;
    static public final Double maritalBreakdownMeanNonDiabetic = 0.032778824;
    static public final Double no2YrEventCoefDiabetic = -0.138211079;
    static public final Double no2YrEventMeanDiabetic = 0.566887638;
    static public final Double no2YrEventCoefNonDiabetic = -0.124720225;
    static public final Double no2YrEventMeanNonDiabetic = 0.536718759;
    static public final Double hasSufferedDeathOfPartnerCoefDiabetic = -0.108331019;
    static public final Double hasSufferedDeathOfPartnerMeanDiabetic = 0.010792636;
    static public final Double hasSufferedDeathOfPartnerCoefNonDiabetic = 0.210122149;
    static public final Double hasSufferedDeathOfPartnerMeanNonDiabetic = 0.019809620;
    static public final Double hasSufferedDeathOfCloseRelativeCoefDiabetic = -0.161615844;
    static public final Double hasSufferedDeathOfCloseRelativeMeanDiabetic = 0.204091950;
    static public final Double hasSufferedDeathOfCloseRelativeCoefNonDiabetic = -0.204315892;
    static public final Double hasSufferedDeathOfCloseRelativeMeanNonDiabetic = 0.224646285;
    static public final Double hasSufferedSeriousSelfCoefNonDiabetic = 0.623178205;
    static public final Double hasSufferedSeriousSelfMeanNonDiabetic = 0.084231863;
    static public final Double hasSufferedSeriousSelfCoefDiabetic = 0.429192437;
    static public final Double hasSufferedSeriousSelfMeanDiabetic = 0.105670546;
    static public final Double hasSufferedSeriousRelativeCoefDiabetic = -0.189799479;
    static public final Double hasSufferedSeriousRelativeMeanDiabetic = 0.088639832;
    static public final Double hasSufferedSeriousRelativeCoefNonDiabetic = -0.192099476;
    static public final Double hasSufferedSeriousRelativeMeanNonDiabetic = 0.138291535;

    /**
     * isRegularSmoker uses the flag itself. isRegularSmoker2 uses an indicator that is also 1 when
     * smokeStatus is 5, so a regular smoker contributes to both terms.
     */
    static public final Double isRegularSmokerCoefDiabetic = 0.899977931;
    static public final Double isRegularSmokerMeanDiabetic = 0.087438001;
    static public final Double isRegularSmokerCoefNonDiabetic = 0.319959050;
    static public final Double isRegularSmokerMeanNonDiabetic = 0.066733032;
    static public final Double isRegularSmoker2CoefDiabetic = -0.430172114;
    static public final Double isRegularSmoker2MeanDiabetic = 0.087728920;
    static public final Double isRegularSmoker2CoefNonDiabetic = 0.344696516;
    static public final Double isRegularSmoker2MeanNonDiabetic = 0.066952917;
    static public final Double isOccasionalSmokerCoefDiabetic = 0.199401084;
    static public final Double isOccasionalSmokerMeanDiabetic = 0.034943724;
    static public final Double isOccasionalSmokerCoefNonDiabetic = 0.086705525;
    static public final Double isOccasionalSmokerMeanNonDiabetic = 0.020857071;
    static public final Double smokeHistoricOccasionalCoefDiabetic = -0.269062429;
    static public final Double smokeHistoricOccasionalMeanDiabetic = 0.131290538;
    static public final Double smokeHistoricOccasionalCoefNonDiabetic = -0.135352036;
    static public final Double smokeHistoricOccasionalMeanNonDiabetic = 0.133278162;
    /**
     * SmokeNeverTried, SmokeTried and SmokeHistoricOccasional are keyed to smokeStatus 0, 1 and 2.
     * Any other code leaves all three indicators at 0.
     */
    static public final Double smokeNeverTriedCoefDiabetic = -0.272205901;
    static public final Double smokeNeverTriedMeanDiabetic = 0.346065433;
    static public final Double smokeNeverTriedCoefNonDiabetic = -0.213458814;
    static public final Double smokeNeverTriedMeanNonDiabetic = 0.448033231;
    static public final Double smokeTriedCoefDiabetic = -0.424616584;
    static public final Double smokeTriedMeanDiabetic = 0.144310378;
    static public final Double smokeTriedCoefNonDiabetic = -0.258539168;
    static public final Double smokeTriedMeanNonDiabetic = 0.149141850;

    /**
     * healthStatus 1, 2 and 3 select these three indicators. Any other code, such as 0, makes all
     * three 0, so that person gets -Mean * Coef from each.
     */
    static public final Double healthStatusGoodCoefDiabetic = 0.109109183;
    static public final Double healthStatusGoodMeanDiabetic = 0.425;
    static public final Double healthStatusGoodCoefNonDiabetic = 0.169668047;
    static public final Double healthStatusGoodMeanNonDiabetic = 0.425;
    static public final Double healthStatusFairCoefDiabetic = 0.445243755;
    static public final Double healthStatusFairMeanDiabetic = 0.191;
    static public final Double healthStatusFairCoefNonDiabetic = 0.367729818;
    static public final Double healthStatusFairMeanNonDiabetic = 0.19;
    static public final Double healthStatusPoorCoefDiabetic = 0.895387691;
    static public final Double healthStatusPoorMeanDiabetic = 0.089;
    static public final Double healthStatusPoorCoefNonDiabetic = 0.724277691;
    static public final Double healthStatusPoorMeanNonDiabetic = 0.085;

    /**
     * Read only by the diabetic branch, for carsInHousehold equal to 1, 2, 3 or 4. A value of 0,
     * or 5 and above, leaves every indicator at 0.
     */
    static public final Double carsInHousehold1CoefDiabetic = -0.302707333;
    static public final Double carsInHousehold1MeanDiabetic = 0.387;
    static public final Double carsInHousehold2CoefDiabetic = -0.448251079;
    static public final Double carsInHousehold2MeanDiabetic = 0.347;
    static public final Double carsInHousehold3CoefDiabetic = -0.411226281;
    static public final Double carsInHousehold3MeanDiabetic = 0.1;
    static public final Double carsInHousehold4CoefDiabetic = -0.360933194;
    static public final Double carsInHousehold4MeanDiabetic = 0.038;
    /**
     * Read only by the diabetic branch, which sets the 2to3 indicator when householdSize == 1 and
     * the 4 indicator when householdSize == 2. Those are the codes the method compares.
     */
    static public final Double householdSize2to3Coef = -0.168219832;
    static public final Double householdSize2to3Mean = 0.303905952;
    static public final Double householdSize4Coef = -2.097784914;
    static public final Double householdSize4Mean = 0.059500191;
    static public final Double householdSize2to3AgeCoef = 0.004236863;
    static public final Double householdSize2to3AgeMean = 16.05840805;
    static public final Double householdSize4AgeCoef = 0.035274780;
    static public final Double householdSize4AgeMean = 2.976330599;

    /**
     * All eight liveAlone pairs receive the same derived liveAlone indicator in the diabetic
     * branch. A person living alone therefore adds the sum of all eight (1 - Mean) * Coef terms.
     */
    static public final Double liveAlone1Coef = 0.408887625;
    static public final Double liveAlone1Mean = 0.171528043;
    static public final Double liveAlone2Coef = 0.657068523;
    static public final Double liveAlone2Mean = 0.171437428;
    static public final Double liveAlone3Coef = 0.032253344;
    static public final Double liveAlone3Mean = 0.171466043;
    static public final Double liveAlone4Coef = 1.379254885;
    static public final Double liveAlone4Mean = 0.171413583;
    static public final Double liveAlone5Coef = -0.516885548;
    static public final Double liveAlone5Mean = 0.171413583;
    static public final Double liveAlone6Coef = 0.416970394;
    static public final Double liveAlone6Mean = 0.171513735;
    static public final Double liveAlone7Coef = -0.304204222;
    static public final Double liveAlone7Mean = 0.171504197;
    static public final Double liveAlone8Coef = -1.669535099;
    static public final Double liveAlone8Mean = 0.171642503;

    /**
     * Read only by the diabetic branch, each with the matching liveWith flag as x.
     */
    static public final Double liveWithPartnerCoef = -0.158885059;
    static public final Double liveWithPartnerMean = 0.769381915;
    static public final Double liveWithChildCoef = 0.372079329;
    static public final Double liveWithChildMean = 0.346141740;
    static public final Double liveWithSiblingCoef = 0.234061500;
    static public final Double liveWithSiblingMean = 0.007377909;
    static public final Double liveWithParentCoef = 2.442067770;
    static public final Double liveWithParentMean = 0.022443724;
    static public final Double liveWithGrandparentCoef = -0.724913802;
    static public final Double liveWithGrandparentMean = 0.000495994;
    static public final Double liveWithGrandchildCoef = 3.788377113;
    static public final Double liveWithGrandchildMean = 0.007621137;
    static public final Double liveWithRelationCoef = -0.200505878;
    static public final Double liveWithRelationMean = 0.008708508;
    static public final Double liveWithUnrelatedCoef = 2.701269952;
    static public final Double liveWithUnrelatedMean = 0.020230828;
    /**
     * Interaction pairs for the diabetic branch, where x is the indicator times age. A person aged
     * 50 who lives alone has x = 50 for each of the four liveAlone age terms; anyone else has x =
     * 0.
     */
    static public final Double liveAlone1AgeCoef = -0.006694411;
    static public final Double liveAlone1AgeMean = 9.734442961;
    static public final Double liveAlone2AgeCoef = -0.019079610;
    static public final Double liveAlone2AgeMean = 9.734280809;
    static public final Double liveAlone3AgeCoef = -0.004380815;
    static public final Double liveAlone3AgeMean = 9.737685998;
    static public final Double liveAlone4AgeCoef = 0.025144261;
    static public final Double liveAlone4AgeMean = 9.745822205;
    static public final Double liveWithChildAgeCoef = -0.007823309;
    static public final Double liveWithChildAgeMean = 18.13212514;
    static public final Double liveWithParentAgeCoef = -0.039850572;
    static public final Double liveWithParentAgeMean = 1.150643838;
    static public final Double liveWithGrandchildAgeCoef = -0.063059964;
    static public final Double liveWithGrandchildAgeMean = 0.460425410;
    static public final Double liveWithUnrelatedAgeCoef = -0.043182533;
    static public final Double liveWithUnrelatedAgeMean = 1.090685807;

    /**
     * Returns 0 when age is outside [40, 71), and also for NaN, since both comparisons then fail.
     * Otherwise it returns a value from 0 to 100. Boolean inputs enter as 1 or 0, and int inputs
     * are codes compared with fixed values. isDiabeticCohort alone chooses the term set and table,
     * while hasDiabetesTypeOne and hasDiabetesTypeTwo only set the diabetic indicator inside the
     * diabetic branch.
     */
    public static double calculateRiskPercentage(double age, boolean hasSufferedNervesAnxietyTensionDepression,
                                                 boolean hasSufferedCancer, boolean hasLongTermImpairment, boolean hasSufferedAngina,
                                                 boolean hasSufferedStroke, boolean hasSufferedHypertension, boolean hasSufferedHeartAttack,
                                                 boolean hasSufferedNothing, boolean receivesAA, boolean receivesDLA, boolean hasBlueBadge,
                                                 boolean maritalBreakdown, boolean financialDifficulties, int liveChildrenBorn,
                                                 int walkingPace, int smokeStatus, int healthStatus, int householdSize,
                                                 int carsInHousehold, boolean isRegularSmoker, boolean isOccasionalSmoker,
                                                 boolean hasDiabetesTypeOne, boolean hasDiabetesTypeTwo,
                                                 boolean hasSufferedDeathOfPartner, boolean hasSufferedDeathOfCloseRelative,
                                                 boolean hasSufferedSeriousSelf, boolean hasSufferedSeriousRelative,
                                                 boolean liveWithPartner, boolean liveWithParent, boolean liveWithGrandparent,
                                                 boolean liveWithSibling, boolean liveWithChild, boolean liveWithGrandchild,
                                                 boolean liveWithRelation, boolean liveWithUnrelated,
                                                 boolean isDiabeticCohort) {

        // A single event, for example maritalBreakdown alone, makes this 0, and the
        // maritalBreakdown term is applied as well.
        int no2YrEvent = (maritalBreakdown || financialDifficulties ||
                hasSufferedDeathOfCloseRelative || hasSufferedDeathOfPartner || hasSufferedSeriousRelative ||
                hasSufferedSeriousSelf) ? 0 : 1;

        // 1 only when none of the six living-arrangement flags tested here is set. The diabetic
        // branch uses it for the liveAlone terms.
        int liveAlone = (liveWithPartner || liveWithChild || liveWithGrandparent || liveWithGrandchild ||
                liveWithRelation || liveWithUnrelated) ? 0 : 1;

        // 1 only when the person has none of the three flags. It is read by the noBenefit terms of
        // both branches.
        int noBenefit = (receivesDLA || receivesAA || hasBlueBadge) ? 0 : 1;

        // Keys are term names and must be unique within a branch. Putting a second value under an
        // existing key replaces the first, so that term would be dropped from the sum.
        HashMap<String,Double> coefMap = new HashMap<>();
        // Stays 0 when the age check fails, and that value is what the method returns for
        // out-of-range ages.
        double probability = 0;
        // Bounding by the table length keeps (int)(age - 40) a valid index. Age 70.99 gives index
        // 30, the last entry, while age 71 is rejected.
        if ((age >= 40) && (age < 40 + nonDiabeticBaselineSurvival.length)) {

            // Each branch overwrites this; the start value of 0.0 is never used in the final
            // formula.
            double baseline = 0.0;

            if (isDiabeticCohort) {

                // For age 60 this term is (60 - 56.74246471) * 0.123786711, about 0.4032.
                coefMap.put("age", (age - ageMean) * ageCoef);
                // Either diabetes flag sets the indicator to 1, and both together still give 1.
                int isDiabetic = (hasDiabetesTypeOne || hasDiabetesTypeTwo) ? 1 : 0;
                coefMap.put("diabetic", (isDiabetic - diabeticMean) * diabeticCoef);
                // x is the age for a diabetic person and 0 otherwise. At age 60 a diabetic adds
                // (60 - 4.18658431896223) * -0.0222833532315764, about -1.2437.
                coefMap.put("diabetic*age", ((isDiabetic * age) - diabeticAgeMean) * diabeticAgeCoef);
                coefMap.put("cancer", ((hasSufferedCancer ? 1 : 0) - cancerMean) * cancerCoef);
                coefMap.put("cancer*age", (((hasSufferedCancer ? 1 : 0) * age) - cancerAgeMean) * cancerAgeCoef);

                coefMap.put("isOccasionalSmoker", ((isOccasionalSmoker ? 1 : 0) - isOccasionalSmokerMeanDiabetic) * isOccasionalSmokerCoefDiabetic);
                coefMap.put("isRegularSmoker", ((isRegularSmoker ? 1 : 0) - isRegularSmokerMeanDiabetic) * isRegularSmokerCoefDiabetic);
                // smokeStatus 5 with isRegularSmoker false sets this indicator but not the one for
                // the isRegularSmoker term.
                coefMap.put("isRegularSmoker2", (((isRegularSmoker || (smokeStatus == 5)) ? 1 : 0) - isRegularSmoker2MeanDiabetic) * isRegularSmoker2CoefDiabetic);
                // The != 0 test reproduces the 0/1 value of no2YrEvent. The noBenefit and
                // liveAlone terms use the same pattern.
                coefMap.put("no2YrEvent", ((no2YrEvent != 0 ? 1 : 0) - no2YrEventMeanDiabetic) * no2YrEventCoefDiabetic);
                coefMap.put("maritalBreakdown", ((maritalBreakdown ? 1 : 0) - maritalBreakdownMeanDiabetic) * maritalBreakdownCoefDiabetic);
                coefMap.put("financialDifficulties", ((financialDifficulties ? 1 : 0) - financialDifficultiesMeanDiabetic) * financialDifficultiesCoefDiabetic);
                coefMap.put("receivesAA", ((receivesAA ? 1 : 0) - receivesAAMeanDiabetic) * receivesAACoefDiabetic);
                coefMap.put("receivesDLA", ((receivesDLA ? 1 : 0) - receivesDLAMeanDiabetic) * receivesDLACoefDiabetic);
                coefMap.put("receivesDLA*age", (((receivesDLA ? 1 : 0) * age) - receivesDLAAgeMeanDiabetic) * receivesDLAAgeCoefDiabetic);
                coefMap.put("noBenefit", ((noBenefit != 0 ? 1 : 0) - noBenefitMeanDiabetic) * noBenefitCoefDiabetic);
                // A person with no benefit flag at age 60 adds (60 - 53.24313239) * -0.010324924,
                // about -0.0698.
                coefMap.put("noBenefit*age", (((noBenefit != 0 ? 1 : 0) * age) - noBenefitAgeMeanDiabetic) * noBenefitAgeCoefDiabetic);
                coefMap.put("hasBlueBadge", ((hasBlueBadge ? 1 : 0) - hasBlueBadgeMeanDiabetic) * hasBlueBadgeCoefDiabetic);
                coefMap.put("hasBlueBadge*age", (((hasBlueBadge ? 1 : 0) * age) - hasBlueBadgeAgeMeanDiabetic) * hasBlueBadgeAgeCoefDiabetic);

                coefMap.put("hasSufferedAngina", ((hasSufferedAngina ? 1 : 0) - hasSufferedAnginaMean) * hasSufferedAnginaCoef);
                coefMap.put("hasSufferedStroke", ((hasSufferedStroke ? 1 : 0) - hasSufferedStrokeMean) * hasSufferedStrokeCoef);
                coefMap.put("hasSufferedHeartAttack", ((hasSufferedHeartAttack ? 1 : 0) - hasSufferedHeartAttackMean) * hasSufferedHeartAttackCoef);
                coefMap.put("hasSufferedNothing", ((hasSufferedNothing ? 1 : 0) - hasSufferedNothingMean) * hasSufferedNothingCoef);
                coefMap.put("hasSufferedHypertension", ((hasSufferedHypertension ? 1 : 0) - hasSufferedHypertensionMean) * hasSufferedHypertensionCoef);
                coefMap.put("hasSufferedHypertension*age", (((hasSufferedHypertension ? 1 : 0) * age) - hasSufferedHypertensionAgeMean) * hasSufferedHypertensionAgeCoef);
                coefMap.put("hasSufferedDeathOfPartner", ((hasSufferedDeathOfPartner ? 1 : 0) - hasSufferedDeathOfPartnerMeanDiabetic) * hasSufferedDeathOfPartnerCoefDiabetic);
                coefMap.put("hasSufferedDeathOfCloseRelative", ((hasSufferedDeathOfCloseRelative ? 1 : 0) - hasSufferedDeathOfCloseRelativeMeanDiabetic)*hasSufferedDeathOfCloseRelativeCoefDiabetic);
                coefMap.put("hasSufferedSeriousSelf", ((hasSufferedSeriousSelf ? 1 : 0) - hasSufferedSeriousSelfMeanDiabetic) * hasSufferedSeriousSelfCoefDiabetic);
                coefMap.put("hasSufferedSeriousRelative", ((hasSufferedSeriousRelative ? 1 : 0) - hasSufferedSeriousRelativeMeanDiabetic) * hasSufferedSeriousRelativeCoefDiabetic);

                // Each liveAlone term uses the same indicator against its own Mean and Coef. For
                // liveAlone1, living alone adds (1 - 0.171528043) * 0.408887625, about 0.3388.
                coefMap.put("liveAlone1", ((liveAlone != 0 ? 1 : 0) - liveAlone1Mean) * liveAlone1Coef);
                coefMap.put("liveAlone2", ((liveAlone != 0 ? 1 : 0) - liveAlone2Mean) * liveAlone2Coef);
                coefMap.put("liveAlone3", ((liveAlone != 0 ? 1 : 0) - liveAlone3Mean) * liveAlone3Coef);
                coefMap.put("liveAlone4", ((liveAlone != 0 ? 1 : 0) - liveAlone4Mean) * liveAlone4Coef);
                coefMap.put("liveAlone5", ((liveAlone != 0 ? 1 : 0) - liveAlone5Mean) * liveAlone5Coef);
                coefMap.put("liveAlone6", ((liveAlone != 0 ? 1 : 0) - liveAlone6Mean) * liveAlone6Coef);
                coefMap.put("liveAlone7", ((liveAlone != 0 ? 1 : 0) - liveAlone7Mean) * liveAlone7Coef);
                coefMap.put("liveAlone8", ((liveAlone != 0 ? 1 : 0) - liveAlone8Mean) * liveAlone8Coef);
                // These four interactions multiply the liveAlone indicator by age, so the same
                // person gets both the plain and the age-scaled terms.
                coefMap.put("liveAlone1*age", (((liveAlone != 0 ? 1 : 0) * age) - liveAlone1AgeMean) * liveAlone1AgeCoef);
                coefMap.put("liveAlone2*age", (((liveAlone != 0 ? 1 : 0) * age) - liveAlone2AgeMean) * liveAlone2AgeCoef);
                coefMap.put("liveAlone3*age", (((liveAlone != 0 ? 1 : 0) * age) - liveAlone3AgeMean) * liveAlone3AgeCoef);
                coefMap.put("liveAlone4*age", (((liveAlone != 0 ? 1 : 0) * age) - liveAlone4AgeMean) * liveAlone4AgeCoef);

                coefMap.put("liveWithPartner", ((liveWithPartner ? 1 : 0) - liveWithPartnerMean) * liveWithPartnerCoef);
                coefMap.put("liveWithParent", ((liveWithParent ? 1 : 0) - liveWithParentMean) * liveWithParentCoef);
                coefMap.put("liveWithParent*age", (((liveWithParent ? 1 : 0) * age) - liveWithParentAgeMean) * liveWithParentAgeCoef);
                coefMap.put("liveWithGrandparent", ((liveWithGrandparent ? 1 : 0) - liveWithGrandparentMean) * liveWithGrandparentCoef);
                coefMap.put("liveWithChild", ((liveWithChild ? 1 : 0) - liveWithChildMean) * liveWithChildCoef);
                coefMap.put("liveWithChild*age", (((liveWithChild ? 1 : 0) * age) - liveWithChildAgeMean) * liveWithChildAgeCoef);
                coefMap.put("liveWithSibling", ((liveWithSibling ? 1 : 0) - liveWithSiblingMean) * liveWithSiblingCoef);
                coefMap.put("liveWithGrandchild", ((liveWithGrandchild ? 1 : 0) - liveWithGrandchildMean) * liveWithGrandchildCoef);
                coefMap.put("liveWithGrandchild*age", (((liveWithGrandchild ? 1 : 0) * age) - liveWithGrandchildAgeMean) * liveWithGrandchildAgeCoef);

                coefMap.put("liveWithRelation", ((liveWithRelation ? 1 : 0) - liveWithRelationMean) * liveWithRelationCoef);
                coefMap.put("liveWithUnrelated", ((liveWithUnrelated ? 1 : 0) - liveWithUnrelatedMean) * liveWithUnrelatedCoef);
                coefMap.put("liveWithUnrelated*age", (((liveWithUnrelated ? 1 : 0) * age) - liveWithUnrelatedAgeMean) * liveWithUnrelatedAgeCoef);
                // householdSize 1 sets the indicator for this term, and householdSize 2 sets the
                // one for the householdSize4 terms below. With any other value, both indicators
                // are 0.
                coefMap.put("householdSize2-3", ((householdSize == 1 ? 1 : 0) - householdSize2to3Mean) * householdSize2to3Coef);
                coefMap.put("householdSize2-3*age", ((((householdSize == 1 ? 1 : 0) * age)) - householdSize2to3AgeMean) * householdSize2to3AgeCoef);
                coefMap.put("householdSize4", ((householdSize == 2 ? 1 : 0) - householdSize4Mean) * householdSize4Coef);
                coefMap.put("householdSize4*age", (((householdSize == 2 ? 1 : 0) * age) - householdSize4AgeMean) * householdSize4AgeCoef);

                // Codes 1, 2 and 3 are matched here; any other code falls into none of the three
                // terms.
                coefMap.put("healthStatusGood", ((healthStatus == 1 ? 1 : 0) - healthStatusGoodMeanDiabetic) * healthStatusGoodCoefDiabetic);
                coefMap.put("healthStatusFair", ((healthStatus == 2 ? 1 : 0) - healthStatusFairMeanDiabetic) * healthStatusFairCoefDiabetic);
                coefMap.put("healthStatusPoor", ((healthStatus == 3 ? 1 : 0) - healthStatusPoorMeanDiabetic) * healthStatusPoorCoefDiabetic);

                // Codes 0, 1 and 2 are matched here; codes 3 and 4 match none of these terms, and
                // code 5 counts only through isRegularSmoker2 above.
                coefMap.put("SmokeNeverTried", ((smokeStatus == 0 ? 1 : 0) - smokeNeverTriedMeanDiabetic) * smokeNeverTriedCoefDiabetic);
                coefMap.put("SmokeTried", ((smokeStatus == 1 ? 1 : 0) - smokeTriedMeanDiabetic) * smokeTriedCoefDiabetic);
                coefMap.put("SmokeHistoricOccasional", ((smokeStatus == 2 ? 1 : 0) - smokeHistoricOccasionalMeanDiabetic) * smokeHistoricOccasionalCoefDiabetic);

                // Each pace code gets a plain term and an age term. Pace 2 at age 60 adds (1 -
                // 0.393733308) * 1.140950435 for the plain term and (60 - 21.82918733) *
                // -0.024692713 for the age term.
                coefMap.put("walkingPaceAverage", (((walkingPace == 1) ? 1 : 0) - walkingPaceAverageMeanDiabetic) * walkingPaceAverageCoefDiabetic);
                coefMap.put("walkingPaceAverage*age", ((((walkingPace == 1) ? 1 : 0) * age) - walkingPaceAverageAgeMeanDiabetic) * walkingPaceAverageAgeCoefDiabetic);
                coefMap.put("walkingPaceBrisk", (((walkingPace == 2) ? 1 : 0) - walkingPaceBriskMeanDiabetic) * walkingPaceBriskCoefDiabetic);
                coefMap.put("walkingPaceBrisk*age", ((((walkingPace == 2) ? 1 : 0) * age) - walkingPaceBriskAgeMeanDiabetic) * walkingPaceBriskAgeCoefDiabetic);
                coefMap.put("walkingPaceOther", (((walkingPace == 3) ? 1 : 0) - walkingPaceOtherMeanDiabetic) * walkingPaceOtherCoefDiabetic);
                coefMap.put("walkingPaceOther*age", ((((walkingPace == 3) ? 1 : 0) * age) - walkingPaceOtherAgeMeanDiabetic) * walkingPaceOtherAgeCoefDiabetic);

                // carsInHousehold must equal 1 to 4 exactly to select a term.
                coefMap.put("carsInHousehold1",(((carsInHousehold == 1) ? 1 : 0) - carsInHousehold1MeanDiabetic) * carsInHousehold1CoefDiabetic);
                coefMap.put("carsInHousehold2",(((carsInHousehold == 2) ? 1 : 0) - carsInHousehold2MeanDiabetic) * carsInHousehold2CoefDiabetic);
                coefMap.put("carsInHousehold3",(((carsInHousehold == 3) ? 1 : 0) - carsInHousehold3MeanDiabetic) * carsInHousehold3CoefDiabetic);
                coefMap.put("carsInHousehold4",(((carsInHousehold == 4) ? 1 : 0) - carsInHousehold4MeanDiabetic) * carsInHousehold4CoefDiabetic);

                // The table entry is chosen by whole years above 40, so ages 52.0 and 52.9 both
                // read index 12. The value is negative because the scale and every table entry are
                // positive, and exp of it is the base raised to the hazard below.
                baseline = -diabeticExponentScale*diabeticBaselineSurvival[((int)(age-40))];

            } else { //Non diabetic cohort

                // This branch has no diabetic indicator and reads none of the living-arrangement,
                // household or car inputs.
                coefMap.put("ageYears", (age - ageYearsMean)*ageYearsCoef);

                coefMap.put("isOccasionalSmoker", ((isOccasionalSmoker ? 1 : 0) - isOccasionalSmokerMeanNonDiabetic) * isOccasionalSmokerCoefNonDiabetic);
                coefMap.put("isRegularSmoker", ((isRegularSmoker ? 1 : 0) - isRegularSmokerMeanNonDiabetic) * isRegularSmokerCoefNonDiabetic);
                coefMap.put("isRegularSmoker2", (((isRegularSmoker || (smokeStatus == 5)) ? 1 : 0) - isRegularSmoker2MeanNonDiabetic) * isRegularSmoker2CoefNonDiabetic);

                // hasLongTermImpairment enters the sum only in this branch.
                coefMap.put("hasLongTermImpairment", ((hasLongTermImpairment ? 1 : 0) - hasLongTermImpairmentMean) * hasLongTermImpairmentCoef);

                coefMap.put("no2YrEvent", ((no2YrEvent != 0 ? 1 : 0) - no2YrEventMeanNonDiabetic) * no2YrEventCoefNonDiabetic);

                coefMap.put("maritalBreakdown", ((maritalBreakdown ? 1 : 0) - maritalBreakdownMeanNonDiabetic) * maritalBreakdownCoefNonDiabetic);

                coefMap.put("financialDifficulties", ((financialDifficulties ? 1 : 0) - financialDifficultiesMeanNonDiabetic) * financialDifficultiesCoefNonDiabetic);

                coefMap.put("receivesAA", ((receivesAA ? 1 : 0) - receivesAAMeanNonDiabetic) * receivesAACoefNonDiabetic);
                coefMap.put("receivesDLA", ((receivesDLA ? 1 : 0) - receivesDLAMeanNonDiabetic) * receivesDLACoefNonDiabetic);
                coefMap.put("receivesDLA*age", (((receivesDLA ? 1 : 0) * age) - receivesDLAAgeMeanNonDiabetic) * receivesDLAAgeCoefNonDiabetic);
                coefMap.put("noBenefit", ((noBenefit != 0 ? 1 : 0) - noBenefitMeanNonDiabetic) * noBenefitCoefNonDiabetic);
                coefMap.put("noBenefit*age", (((noBenefit != 0 ? 1 : 0) * age) - noBenefitAgeMeanNonDiabetic) * noBenefitAgeCoefNonDiabetic);
                coefMap.put("hasBlueBadge", ((hasBlueBadge ? 1 : 0) - hasBlueBadgeMeanNonDiabetic) * hasBlueBadgeCoefNonDiabetic);
                // Uses the cohort-free hasBlueBadgeAgeYears pair, unlike the diabetic branch.
                coefMap.put("hasBlueBadge*ageYears", (((hasBlueBadge ? 1 : 0) * age) - hasBlueBadgeAgeYearsMean) * hasBlueBadgeAgeYearsCoef);

                coefMap.put("hasSufferedCancer", ((hasSufferedCancer ? 1 : 0) - hasSufferedCancerMean) * hasSufferedCancerCoef);
                // A person with the cancer flag at age 60 adds (60 - 5.42622066) * -0.049372694,
                // about -2.6945, on top of the plain cancer term.
                coefMap.put("hasSufferedCancer*ageYears", (((hasSufferedCancer ? 1 : 0) * age) - hasSufferedCancerAgeYearsMean) * hasSufferedCancerAgeYearsCoef);

                coefMap.put("hasSufferedNervesAnxietyTensionDepression", ((hasSufferedNervesAnxietyTensionDepression ? 1 : 0) - hasSufferedNervesAnxietyTensionDepressionMean) * hasSufferedNervesAnxietyTensionDepressionCoef);

                coefMap.put("hasSufferedDeathOfPartner", ((hasSufferedDeathOfPartner ? 1 : 0) - hasSufferedDeathOfPartnerMeanNonDiabetic) * hasSufferedDeathOfPartnerCoefNonDiabetic);

                coefMap.put("hasSufferedDeathOfCloseRelative", ((hasSufferedDeathOfCloseRelative ? 1 : 0) - hasSufferedDeathOfCloseRelativeMeanNonDiabetic)*hasSufferedDeathOfCloseRelativeCoefNonDiabetic);
                coefMap.put("hasSufferedSeriousSelf", ((hasSufferedSeriousSelf ? 1 : 0) - hasSufferedSeriousSelfMeanNonDiabetic) * hasSufferedSeriousSelfCoefNonDiabetic);
                coefMap.put("hasSufferedSeriousRelative", ((hasSufferedSeriousRelative ? 1 : 0) - hasSufferedSeriousRelativeMeanNonDiabetic) * hasSufferedSeriousRelativeCoefNonDiabetic);

                coefMap.put("healthStatusGood", ((healthStatus == 1 ? 1 : 0) - healthStatusGoodMeanNonDiabetic) * healthStatusGoodCoefNonDiabetic);
                coefMap.put("healthStatusFair", ((healthStatus == 2 ? 1 : 0) - healthStatusFairMeanNonDiabetic) * healthStatusFairCoefNonDiabetic);
                coefMap.put("healthStatusPoor", ((healthStatus == 3 ? 1 : 0) - healthStatusPoorMeanNonDiabetic) * healthStatusPoorCoefNonDiabetic);

                coefMap.put("SmokeNeverTried", ((smokeStatus == 0 ? 1 : 0) - smokeNeverTriedMeanNonDiabetic) * smokeNeverTriedCoefNonDiabetic);
                coefMap.put("SmokeTried", ((smokeStatus == 1 ? 1 : 0) - smokeTriedMeanNonDiabetic) * smokeTriedCoefNonDiabetic);
                coefMap.put("SmokeHistoricOccasional", ((smokeStatus == 2 ? 1 : 0) - smokeHistoricOccasionalMeanNonDiabetic) * smokeHistoricOccasionalCoefNonDiabetic);

                coefMap.put("walkingPaceAverage", ((walkingPace == 1 ? 1 : 0) - walkingPaceAverageMeanNonDiabetic) * walkingPaceAverageCoefNonDiabetic);
                coefMap.put("walkingPaceBrisk", ((walkingPace == 2 ? 1 : 0) - walkingPaceBriskMeanNonDiabetic) * walkingPaceBriskCoefNonDiabetic);
                coefMap.put("walkingPaceOther", ((walkingPace == 3 ? 1 : 0) - walkingPaceOtherMeanNonDiabetic) * walkingPaceOtherCoefNonDiabetic);

                // Codes 1, 2 and 3 select these three terms in order; any other code leaves all
                // three indicators at 0.
                coefMap.put("liveChildrenBorn1",(( liveChildrenBorn == 1 ? 1 : 0) - liveChildrenBorn1Mean) * liveChildrenBorn1Coef);
                coefMap.put("liveChildrenBorn2",(( liveChildrenBorn == 2 ? 1 : 0) - liveChildrenBorn2Mean) * liveChildrenBorn2Coef);
                coefMap.put("liveChildrenBorn4plus",(( liveChildrenBorn == 3 ? 1 : 0) - liveChildrenBorn4plusMean) * liveChildrenBorn4plusCoef);

                // Uses the same index rule as the diabetic branch. At age 40 this is about
                // -0.010681.
                baseline = -nonDiabeticExponentScale*nonDiabeticBaselineSurvival[((int)(age-40))];

            }

            // HashMap iteration order is unspecified, so the order of additions, and with it the
            // last bits of floating-point rounding, can vary. The mathematical sum does not
            // change.
            Double totalCoef = 0.0;

            // Sum of all centred, weighted terms
            for (String key: coefMap.keySet()) {
                totalCoef += coefMap.get(key);
            }

            // Turns the summed terms into a multiplier: a sum of 0 gives 1, and a sum of ln 2
            // (about 0.693) gives 2. A very large sum overflows to Infinity.
            double hazard = Math.exp(totalCoef);
            // Equal to exp(baseline * hazard). With baseline -0.010681 this is about 0.98938 for
            // hazard 1 and about 0.97886 for hazard 2. An infinite hazard gives 0, because the
            // base is below 1.
            double survival = Math.pow(Math.exp(baseline),hazard);
            // Converts to a percentage. The examples above give about 1.06% and 2.11%, and an
            // infinite hazard gives 100.
            probability = (1 - survival)*100;
        }

        // Either 0 from the failed age check or the computed percentage.
        return probability;

    }

}
