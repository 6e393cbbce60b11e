/*
 * Builds the made-up man the core tests share. Each call makes a new BioMetricsCalc and sets its
 * sex, age, height and mass, a resting heart rate of 60, and seven skinfolds. It then sets six
 * girths, elbow and knee widths, and two impedance readings. Tests pass zero height or mass for a
 * missing measurement, or change single vitals afterwards, such as IsMale for a woman.
 */
package net.lanvevan.biometrics.core;

/** The made-up man the core figure tests read, of the given age, height and mass. */
final class MadeUpPerson {

    // Girths not set here keep their defaults.
    static BioMetricsCalc man(int ageYears, double heightCm, double massKg) {
        BioMetricsCalc calc = new BioMetricsCalc();
        calc.vitals.setVitalValue("IsMale", true);
        calc.vitals.setVitalValue("AgeYears", ageYears);
        calc.vitals.setVitalValue("HeightCM", heightCm);
        calc.vitals.setVitalValue("MassKG", massKg);
        // This 60 is the resting rate the Karvonen check uses: (183.5 - 60) * 0.6 + 60.
        calc.vitals.setVitalValue("BasalHeartRate", 60);
        calc.vitals.getSf().setSfValue("ChestSkinfoldMM", 12);
        calc.vitals.getSf().setSfValue("AbdominalSkinfoldMM", 20);
        calc.vitals.getSf().setSfValue("ThighSkinfoldMM", 15);
        calc.vitals.getSf().setSfValue("TricepSkinfoldMM", 10);
        calc.vitals.getSf().setSfValue("SubscapularSkinfoldMM", 12);
        calc.vitals.getSf().setSfValue("SuprailiacSkinfoldMM", 8);
        calc.vitals.getSf().setSfValue("CalfSkinfoldMM", 6);
        calc.vitals.getCirc().setCircValue("NeckCircumCM", 38.0);
        // Chest 100 over a waist of 90 cm; at 180 cm this waist gives the 0.5 ratio.
        calc.vitals.getCirc().setCircValue("ChestCircumCM", 100.0);
        calc.vitals.getCirc().setCircValue("FlexedBicepCircumCM", 35.0);
        calc.vitals.getCirc().setCircValue("WaistMinCircumCM", 90.0);
        calc.vitals.getCirc().setCircValue("WaistNavelCircumCM", 90.0);
        calc.vitals.getCirc().setCircValue("CalfCircumCM", 38.0);
        calc.vitals.getMisc().setMiscValue("RightElbowWidthMM", 70);
        calc.vitals.getMisc().setMiscValue("RightKneeWidthMM", 100);
        calc.vitals.getMisc().setMiscValue("ResistanceOhm", 500);
        calc.vitals.getMisc().setMiscValue("RectanceOhm", 60);
        return calc;
    }
}
