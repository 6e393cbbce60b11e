package net.lanvevan.biometrics.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LungFitnessHealthFiguresTest {

    @Test
    public void figuresForAManOf175cmAnd70kg() {
        BioMetricsCalc calc = MadeUpPerson.man(30, 175.0, 70.0);
        // Crapo FVC: 0.0600 * 175 - 0.0214 * 30 - 4.650 litres
        assertEquals(5.208, calc.getPFTFVCCrapo(), 1e-9);
        // Widmark: 0.806 * 1.2 / (0.58 * 70) %, less 0.015 % after an hour
        assertEquals(0.023823, calc.getEBACOneUnit(), 1e-6);
        assertEquals(0.008823, calc.getEBACOneUnitHour(), 1e-6);
        // UK breath: 23.823 mg/dl / 2.3
        assertEquals(10.358, BioMetricsCalc.getEBrACOneUnitUK(calc.getEBACOneUnit() * 1000.0), 1e-3);
        // Cooper: (2400 m - 504.9) / 44.73
        calc.vitals.getFitness().setFitnessValue("MetersRunIn12MinsM", 2400);
        assertEquals(42.3675, calc.getVO2MetersRunIn12MinsACSM(), 1e-4);
    }

    @Test
    public void framinghamCoronaryRiskOfAMan55() {
        BioMetricsCalc calc = MadeUpPerson.man(55, 175.0, 70.0);
        calc.vitals.setVitalValue("BloodPressureSys", 140);
        calc.vitals.setVitalValue("BloodCholesterolTOT", 6.0);
        calc.vitals.setVitalValue("BloodCholesterolHDL", 1.2);
        // Anderson 1991: mu = 15.5305 - 1.4792 ln 55 - 0.9119 ln 140 - 0.7181 ln 5 = 3.9408,
        // sigma = exp(0.9145 - 0.2784 mu) = 0.8331, 1 - exp(-exp((ln 10 - mu) / sigma)) = 13.06 %
        assertEquals(13.06, calc.getRiskFraminghamDeathOfCHD(), 0.01);
        assertEquals(13.06 * 4 / 3, calc.getRiskBNFCombined(), 0.02);
        // CVD: mu = 18.8144 - 1.8443 ln 55 - 1.4032 ln 140 - 0.5390 ln 5 = 3.6221, sigma = 0.8054
        assertEquals(17.66, calc.getRiskFraminghamDeathOfCVD(), 0.01);
        // FINDRISC: 3 points for the age and 4 for a navel waist over 102 cm make 7, the 4 % band
        calc.vitals.getCirc().setCircValue("WaistNavelCircumCM", 103.0);
        assertEquals(4.0, calc.getRiskOfDiabetes(), 0.0);
    }

    @Test
    public void fitnessRecordsTakeTheUnitTheyHold() {
        // Post-test heart rates are in bpm, durations in minutes; a count in a set time has none
        assertEquals("bpm", BioMetricsCalc.unitOf("prefPostQueensHeartRateBPM"));
        assertEquals("min", BioMetricsCalc.unitOf("prefMileRunTimeMins"));
        assertEquals("", BioMetricsCalc.unitOf("prefSitUpsIn2Mins"));
        assertEquals("", BioMetricsCalc.unitOf("prefSitUpsIn30Secs"));
        // Whole metres are shown as stored, in metres, under imperial units too
        assertEquals("m", BioMetricsCalc.unitOf("prefMetersRunIn12MinsM"));
        assertEquals("", BioMetricsCalc.convertUnit("m", 1, false, false, false));
    }

    @Test
    public void missingInputsGiveNoFigure() {
        BioMetricsCalc calc = MadeUpPerson.man(30, 0.0, 0.0);
        assertEquals(0.0, calc.getPFTFVCCrapo(), 0.0);
        assertEquals(0.0, calc.getPFTFEV1PctHankinson(), 0.0);
        assertEquals(0.0, calc.getEBACOneUnit(), 0.0);
        assertEquals(0.0, calc.getVO2MetersRunIn12MinsACSM(), 0.0);
        assertEquals(0.0, calc.getKCalQueensStep(), 0.0);
        calc.vitals.setVitalValue("BloodCholesterolHDL", 0.0);
        assertEquals(0.0, calc.getRiskFraminghamDeathOfCHD(), 0.0);
    }
}
