package net.lanvevan.biometrics.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FitnessCalculatorTest {

    @Test
    public void rockportWalkTestGivesVo2AndZeroWithoutInputs() {
        // 132.853 - 0.0769*170 - 0.3877*35 - 3.2649*15 - 0.1565*120 + 6.315 (male)
        assertEquals(44.772, FitnessCalculator.estimateWalkTestVo2(true, 170.0, 35, 15.0, 120), 1e-4);
        assertEquals(38.457, FitnessCalculator.estimateWalkTestVo2(false, 170.0, 35, 15.0, 120), 1e-4);
        assertEquals(0.0, FitnessCalculator.estimateWalkTestVo2(true, 170.0, 35, 0.0, 120), 0.0);
    }

    @Test
    public void cooperTestGradeRisesWithTheDistance() {
        // A 25-year-old man: under 1600 m "Very poor", 2400-2800 m "Good", over 2800 m "Excellent"
        assertEquals(1, FitnessCalculator.classifyCooperTest(25, 1500, true));
        assertEquals(4, FitnessCalculator.classifyCooperTest(25, 2500, true));
        assertEquals(5, FitnessCalculator.classifyCooperTest(25, 3000, true));
    }

    @Test
    public void harvardStepScoreKeepsItsFraction() {
        assertEquals(218.98, FitnessCalculator.harvardStepTestScore(0, 137), 0.005);
        assertEquals(109.49, FitnessCalculator.harvardStepTestScore(2, 137), 0.005);
    }

    @Test
    public void eightHundredMetreRunGradesTheFastestRunsBest() {
        assertEquals(1, FitnessCalculator.classify800mRun(130));
        assertEquals(1, FitnessCalculator.classify800mRun(179));
        assertEquals(2, FitnessCalculator.classify800mRun(180));
    }

    @Test
    public void navyPrtBGradesMoreSitUpsBetterAndATimeAtItsLimitInTheBetterBand() {
        // Sit-ups, steps, sit-reach, 1.5-mile run min, swim, fat %; 300 steps alone give "Good" (3)
        assertEquals(3, FitnessCalculator.classifyFullEvaluation(37, 100, 300, 0.0, 14.5, 0.0, 10.0, true, true));
        assertEquals(6, FitnessCalculator.classifyFullEvaluation(37, 20, 300, 0.0, 10.0, 0.0, 10.0, true, true));
        assertEquals(6, FitnessCalculator.classifyFullEvaluation(37, 20, 300, 0.0, 10.0, 0.0, 10.0, true, false));
        // Ages 45-48 read their own run limits with or without agility
        assertEquals(FitnessCalculator.classifyFullEvaluation(46, 100, 300, 0.0, 13.2, 0.0, 10.0, true, true),
                FitnessCalculator.classifyFullEvaluation(46, 100, 300, 0.0, 13.2, 0.0, 10.0, true, false));
    }

    @Test
    public void navyPrtCGradesMoreSitUpsBetterAndWomenByTheirAgeGroup() {
        // Sit-ups, push-ups, sit-reach, 1.5-mile run min, swim, fat %
        assertEquals(1, FitnessCalculator.computeMaxRankLevel(35, 200, 50, 0.0, 10.0, 0.0, 10.0, true));
        assertEquals(6, FitnessCalculator.computeMaxRankLevel(35, 20, 50, 0.0, 10.0, 0.0, 10.0, true));
        assertEquals(2, FitnessCalculator.computeMaxRankLevel(45, 100, 50, 0.0, 11.0, 0.0, 10.0, false));
    }

    @Test
    public void navyPrtAPassesByTheAgeGroupsOwnLimits() {
        // Sit-ups, push-ups, steps, pull-ups, hang seconds, 1.5-mile run min: 18 push-ups pass at
        // 26-33 and 15 at 34-39, whatever the hang
        assertEquals(1, FitnessCalculator.classifyPerformanceLevel(30, 25, 18, 200, 0, 10, 16.0, false));
        assertEquals(1, FitnessCalculator.classifyPerformanceLevel(37, 20, 15, 170, 0, 10, 17.0, false));
        // Men over 39 are graded by the last age group's limits
        assertEquals(1, FitnessCalculator.classifyPerformanceLevel(45, 60, 20, 250, 5, 0, 15.0, true));
        assertEquals(2, FitnessCalculator.classifyPerformanceLevel(45, 10, 20, 250, 5, 0, 15.0, true));
    }
}
