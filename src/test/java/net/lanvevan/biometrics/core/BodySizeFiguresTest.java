/*
 * Checks the body-size figures a BioMetricsCalc derives from the vitals MadeUpPerson sets. The
 * first test covers a 180 cm, 80 kg man. The second checks that a zero height gives exactly 0 for
 * each height-based figure. The third changes the sex, elbow width and girths on one calculator
 * and reads the MetLife weight and the body shape.
 */
package net.lanvevan.biometrics.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BodySizeFiguresTest {

    @Test
    public void figuresForAManOf180cmAnd80kg() {
        BioMetricsCalc calc = MadeUpPerson.man(35, 180.0, 80.0);
        // BMI is mass over height in metres squared: 80 / 3.24 = 24.69.
        assertEquals(80 / (1.8 * 1.8), calc.getBMI(), 1e-9);
        // Mosteller: sqrt(80 * 180 / 3600) = 2
        assertEquals(2.0, calc.getBodySurfaceAreaMosteller(), 1e-3);
        // Mifflin-St Jeor: 10 * 80 + 6.25 * 180 - 5 * 35 + 5
        assertEquals(1755.0, calc.getBMRMSJ(), 1e-9);
        // Devine: 50 + 2.3 * (180 / 2.54 - 60) inches
        assertEquals(74.992, calc.getIdealWeightKgDevine(), 1e-3);
        // Both waist girths MadeUpPerson sets are 90 cm, so 90 / 180 = 0.5.
        assertEquals(0.5, calc.getWaistToHeightRatio(), 1e-9);
    }

    @Test
    public void missingHeightGivesNoFigure() {
        // A delta of 0 requires exactly 0, not an infinite or NaN result from dividing by the zero
        // height.
        BioMetricsCalc calc = MadeUpPerson.man(35, 0.0, 80.0);
        assertEquals(0.0, calc.getBMI(), 0.0);
        assertEquals(0.0, calc.getBodySurfaceAreaMosteller(), 0.0);
        assertEquals(0.0, calc.getIdealWeightKgDevine(), 0.0);
        assertEquals(0.0, calc.getWaistToHeightRatio(), 0.0);
    }

    @Test
    public void figuresForAWomanOf178cm() {
        // MadeUpPerson only makes men, so the woman is made by switching IsMale off; age,
        // skinfolds and other girths keep the man's values.
        BioMetricsCalc calc = MadeUpPerson.man(35, 178.0, 65.0);
        calc.vitals.setVitalValue("IsMale", false);
        // A 55 mm elbow is a small frame; 178 cm + 1 in rounds to 71 in: MetLife 148 lb, less 3
        calc.vitals.getMisc().setMiscValue("RightElbowWidthMM", 55);
        // The MetLife result of 145 lb is turned into kilograms at 2.20462262 lb per kg, about
        // 65.77 kg.
        assertEquals(145 / 2.20462262, calc.getDesirableMaxWeightMetLifeKG(), 1e-9);
        // Hips 92 within 5 cm of the bust 95 over a waist of 70: column; a bust of 100: goblet
        calc.vitals.getCirc().setCircValue("HipsCircumCM", 92.0);
        calc.vitals.getCirc().setCircValue("ChestCircumCM", 95.0);
        calc.vitals.getCirc().setCircValue("WaistMinCircumCM", 70.0);
        assertEquals("column", calc.getBodyShape());
        // Only the bust moves: 100 cm is 8 cm above the hips, outside the 5 cm that gave column.
        calc.vitals.getCirc().setCircValue("ChestCircumCM", 100.0);
        assertEquals("goblet", calc.getBodyShape());
    }
}
