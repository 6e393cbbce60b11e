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
}
