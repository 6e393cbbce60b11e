package net.lanvevan.biometrics.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BodyMetricsCalculatorTest {

    @Test
    public void euGloveSizeKeepsTheFistsFraction() {
        // 24.6 cm falls in the 24.5 cm step: 24.5 / 2.54 = 9.65
        assertEquals("10", BodyMetricsCalculator.lookupSizeLabel(24.6));
    }

    @Test
    public void stoneWeightReadsThePoundsWithOrWithoutASpace() {
        // 10 * 14 + 7 = 147 lb
        assertEquals(66.68, BodyMetricsCalculator.parseStoneWeight("10st7lbs"), 0.0);
        assertEquals(66.68, BodyMetricsCalculator.parseStoneWeight("10st 7lbs"), 0.0);
    }

    @Test
    public void womensMorrisFev1AndHedenstromVcAreInLitres() {
        // A woman of 165 cm, 40 years: Morris 0.0889 per inch is 0.035 per cm
        assertEquals(2.84, BodyMetricsCalculator.fev1MorrisB(165.0, 40, false), 0.005);
        assertEquals(4.07, BodyMetricsCalculator.vcHedenstrom(165.0, 40, false), 0.005);
    }

    @Test
    public void mifflinAndIomEnergyFollowTheirEquations() {
        // Mifflin-St Jeor: 10 * kg + 6.25 * cm - 5 * age, + 5 for men, - 161 for women
        assertEquals(1762.5, BodyMetricsCalculator.bmrMifflinStJeor(82.0, 178.0, 35, true), 1e-9);
        assertEquals(1320.25, BodyMetricsCalculator.bmrMifflinStJeor(60.0, 165.0, 30, false), 1e-9);
        // IOM: the activity factor multiplies the weight and height terms together
        assertEquals(3159.835, BodyMetricsCalculator.estimatedEnergyRequirement(1.25, 82.0, 178.0, 35, true), 1e-6);
        assertEquals(2381.265, BodyMetricsCalculator.estimatedEnergyRequirement(1.27, 60.0, 165.0, 30, false), 1e-6);
    }
}
