package net.lanvevan.biometrics.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BodyCompositionFiguresTest {

    @Test
    public void figuresForAManOf180cmAnd80kg() {
        BioMetricsCalc calc = MadeUpPerson.man(35, 180.0, 80.0);
        // Jackson-Pollock 3 sites (chest 12 + abdomen 20 + thigh 15 = 47 mm):
        // 1.10938 - 0.0008267 * 47 + 0.0000016 * 47^2 - 0.0002574 * 35
        double density = calc.getBodyDensityJP3();
        assertEquals(1.0650505, density, 1e-7);
        // Siri, as the race conversion gives it for race index 0: 495 / D - 450
        assertEquals(14.7667, calc.getFatPctRaceUSNavy(density), 1e-4);
        // Hodgdon-Beckett: 86.010 log10((90 - 38) / 2.54) - 70.041 log10(180 / 2.54) + 36.76
        assertEquals(19.9271, calc.getFatPctUSNavy1984(), 1e-4);
        // Boer: 0.407 * 80 + 0.267 * 180 - 19.2
        assertEquals(61.42, calc.getLeanBodyWeightBoer(), 1e-9);
        // Kyle 2001: -4.104 + 0.518 * 180^2 / 500 + 0.231 * 80 + 0.130 * 60 + 4.229
        assertEquals(59.9714, calc.getFatFreeMassKyleBIA(), 1e-9);
        // Watson, women: -2.097 + 0.1069 * 165 + 0.2466 * 60 (the core regression takes the mass first)
        calc.vitals.setVitalValue("IsMale", false);
        calc.vitals.setVitalValue("HeightCM", 165.0);
        calc.vitals.setVitalValue("MassKG", 60.0);
        assertEquals(30.3375, calc.getTBWWatson().doubleValue(), 1e-9);
    }

    @Test
    public void childrensEquationsGiveNoFigureOutsideTheirAges() {
        // BMI 25.2 at 40: Deurenberg's adult equation, 1.2 * 25.2 + 0.23 * 40 - 10.8 - 5.4; his
        // children's equation (7 to 15) would give 7.9, and Slaughter's (8 to 18) a figure too
        BioMetricsCalc calc = MadeUpPerson.man(40, 180.0, 25.2 * 1.8 * 1.8);
        assertEquals(23.24, calc.getFatPctBJN1991(), 1e-9);
        assertEquals(0.0, calc.getFatPctDeurenberg1(), 0.0);
        assertEquals(0.0, calc.getFatPctSlaughter(), 0.0);
        // At 12: 1.51 * 25.2 - 0.70 * 12 - 3.6 + 1.4
        calc.vitals.setVitalValue("AgeYears", 12);
        assertEquals(27.452, calc.getFatPctDeurenberg1(), 1e-9);
    }

    @Test
    public void missingInputsGiveNoFigure() {
        BioMetricsCalc calc = new BioMetricsCalc();
        // No resistance measured yet
        assertEquals(0.0, calc.getFatFreeMassKyleBIA(), 0.0);
        assertEquals(0.0, calc.getTBWKushnerBIA().doubleValue(), 0.0);
        calc.vitals.getSf().setSfValue("ThighSkinfoldMM", 0);
        assertEquals(0.0, calc.getBodyDensityJP3(), 0.0);
        assertEquals(0.0, calc.getFatPctRaceUSNavy(calc.getBodyDensityJP3()), 0.0);
        calc.vitals.getCirc().setCircValue("NeckCircumCM", 0.0);
        assertEquals(0.0, calc.getFatPctUSNavy1984(), 0.0);
        calc.vitals.setVitalValue("MassKG", 0.0);
        assertEquals(0.0, calc.getLeanBodyWeightBoer(), 0.0);
        assertEquals(0.0, calc.getTBWWatson().doubleValue(), 0.0);
    }
}
