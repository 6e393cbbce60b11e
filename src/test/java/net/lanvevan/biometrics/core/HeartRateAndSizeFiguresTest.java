package net.lanvevan.biometrics.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HeartRateAndSizeFiguresTest {

    private static BioMetricsCalc person(int age, double rightFootCm) {
        BioMetricsCalc calc = MadeUpPerson.man(age, 180.0, 80.0);
        calc.vitals.getTm().setTmValue("RightFootLengthCM", rightFootCm);
        calc.vitals.getTm().setTmValue("LeftFootLengthCM", 0.0);
        return calc;
    }

    @Test
    public void figuresForAManOf35() {
        BioMetricsCalc calc = person(35, 26.5);
        // Tanaka, Monahan & Seals: 208 - 0.7 * 35
        assertEquals(183.5, calc.getMaxHeartRateTMS(), 1e-9);
        // Karvonen 60%: (183.5 - 60) * 0.6 + 60
        assertEquals(134.1, calc.getKarvonenTargetHeartRate(0.6), 1e-9);
        // EU: (26.5 + 1.5) * 3 / 2; UK: 28 / 2.54 * 3 - 25 = 8.07, to the half size
        assertEquals(42.0, calc.getShoeSizeEU(), 0.0);
        assertEquals(8.0, calc.getRightShoeSizeUK(), 0.0);
        // EN 13402-3: chest 100 cm lies in the men's M class (98-106)
        assertEquals("100 (M)", calc.getEn13402ChestSizes());
        // JIS L 4004: the chest girth in cm, to an even number, whatever the height
        assertEquals("100", calc.getJapaneseChestSize());
        Somatotype heathCarter = calc.getSomatotypes()[0];
        // Skinfold sum 30 at 180 cm: X = 28.363, -0.7182 + 0.1451X - 0.00068X^2 + 0.0000014X^3
        assertEquals(2.8822, heathCarter.getEndomorphy(), 1e-3);
        // 0.858 * 7 + 0.601 * 10 + 0.188 * (35 - 1) + 0.161 * (38 - 0.6) - 0.131 * 180 + 4.5
        assertEquals(5.3494, heathCarter.getMesomorphy(), 1e-3);
    }

    @Test
    public void missingAgeOrFootGivesNoFigure() {
        BioMetricsCalc calc = person(0, 0.0);
        assertEquals(0.0, calc.getMaxHeartRateTMS(), 0.0);
        assertEquals(0.0, calc.getKarvonenTargetHeartRate(0.85), 0.0);
        assertEquals(0.0, calc.getShoeSizeEU(), 0.0);
        assertEquals(0.0, calc.getRightShoeSizeUS(), 0.0);
        assertEquals("", calc.getRightShoeRangeUk());
        calc.vitals.setVitalValue("HeightCM", 0.0);
        assertEquals(0.0, calc.getSomatotypes()[1].getEndomorphy(), 0.0);
    }
}
