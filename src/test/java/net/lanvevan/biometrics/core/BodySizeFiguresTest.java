package net.lanvevan.biometrics.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BodySizeFiguresTest {

    @Test
    public void figuresForAManOf180cmAnd80kg() {
        BioMetricsCalc calc = MadeUpPerson.man(35, 180.0, 80.0);
        assertEquals(80 / (1.8 * 1.8), calc.getBMI(), 1e-9);
        // Mosteller: sqrt(80 * 180 / 3600) = 2
        assertEquals(2.0, calc.getBodySurfaceAreaMosteller(), 1e-3);
        // Mifflin-St Jeor: 10 * 80 + 6.25 * 180 - 5 * 35 + 5
        assertEquals(1755.0, calc.getBMRMSJ(), 1e-9);
        // Devine: 50 + 2.3 * (180 / 2.54 - 60) inches
        assertEquals(74.992, calc.getIdealWeightKgDevine(), 1e-3);
        assertEquals(0.5, calc.getWaistToHeightRatio(), 1e-9);
    }

    @Test
    public void missingHeightGivesNoFigure() {
        BioMetricsCalc calc = MadeUpPerson.man(35, 0.0, 80.0);
        assertEquals(0.0, calc.getBMI(), 0.0);
        assertEquals(0.0, calc.getBodySurfaceAreaMosteller(), 0.0);
        assertEquals(0.0, calc.getIdealWeightKgDevine(), 0.0);
        assertEquals(0.0, calc.getWaistToHeightRatio(), 0.0);
    }
}
