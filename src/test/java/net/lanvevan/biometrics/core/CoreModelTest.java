/*
 * Exercises the core model classes. DNASet is checked for Y-DNA haplogroup and modal checks and
 * for mtDNA mutations, and BioMetricsCalc for unit names and conversion factors. Further tests
 * cover clothing body-type labels, heart-rate effort and somatotype components, and that a
 * calculator's vitals survive Java serialization unaffected by another person. The last reads a
 * lookup-table value. Most tests call static methods or fresh objects; the serialization test
 * builds its calculators through MadeUpPerson.
 */
package net.lanvevan.biometrics.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

import org.junit.Test;

public class CoreModelTest {

    /**
     * Counts go to markers in the order of DNASet.YDNA_REPEATS, first count to first marker; more
     * counts than markers would throw ArrayIndexOutOfBoundsException, and fewer leave the later
     * markers untouched.
     */
    private static void setRepeats(DNASet dna, int... counts) {
        for (int i = 0; i < counts.length; i++) {
            dna.setYDNARepeatCount(DNASet.YDNA_REPEATS[i], counts[i]);
        }
    }

    @Test
    public void yDnaRepeatsPredictHaplogroupAndModalHaplotypes() {
        DNASet dna = new DNASet();
        // A fresh set with no repeats predicts an empty string and is not Atlantic modal.
        assertEquals("", dna.getHaplogroupPredictionY());
        assertFalse(dna.isAtlanticHaplogroupModal());

        // R1a modal with DYS19 one off
        setRepeats(dna, 13, 25, 15, 11, 11, 14, 12, 12, 10, 13, 11, 30);
        assertEquals("R1a", dna.getHaplogroupPredictionY());

        // This call overwrites all twelve counts of the R1a call on the same set, so none of those
        // values remain.
        setRepeats(dna, 13, 24, 14, 11, 11, 14, 12, 12, 12, 13, 13, 29);
        assertEquals("R1b", dna.getHaplogroupPredictionY());
        assertTrue(dna.isAtlanticHaplogroupModal());
        assertTrue(dna.isWesternAtlanticHaplogroupModal());
        assertFalse(dna.isLeinsterHaplogroupModal());

        // DYS385b is outside the six Atlantic markers
        dna.setYDNARepeatCount("DYS385b", 15);
        // The Atlantic check still holds while the western one now fails, so only the western
        // check depends on DYS385b.
        assertTrue(dna.isAtlanticHaplogroupModal());
        assertFalse(dna.isWesternAtlanticHaplogroupModal());
    }

    @Test
    public void mtDnaBasesGiveMutationsAndHaplogroup() {
        DNASet dna = new DNASet();
        assertEquals("", dna.getMtDNAHaplogroupPrediction());
        dna.setMtDNAMutation(16069, 'T');
        dna.setMtDNAMutation(16126, 'C');
        dna.setMtDNAMutation(16294, 'C');
        // Position 16294 was set to C yet is not in the list, so not every set base counts as a
        // mutation.
        assertEquals(Arrays.asList(16069, 16126), dna.getMtDNAMutations());
        // The string is the base read from the class, the position, then the base set here.
        assertEquals("C16069T", dna.getMtDNAMutationString(16069));
        assertEquals("J", dna.getMtDNAHaplogroupPrediction());
        dna.setMtDNAMutation(10400, 'T');
        // Adding 10400 T changes the prediction from J to M, so this marker wins over the J
        // markers.
        assertEquals("M", dna.getMtDNAHaplogroupPrediction());
    }

    @Test
    public void unitsConvertBothWays() {
        String length = BioMetricsCalc.convertUnit(BioMetricsCalc.unitOf("prefHeightCM"), 0, false, true, true);
        assertEquals("in", length);
        // The factor is stored units per display unit and dividing converts: 177.8 cm / 2.54 = 70
        // in.
        assertEquals(70.0, 177.8 / BioMetricsCalc.conversionFactor(length, "prefHeightCM"), 1e-9);
        // Flipping the first flag gives an empty unit name for the same stored unit.
        assertEquals("", BioMetricsCalc.convertUnit(BioMetricsCalc.unitOf("prefHeightCM"), 0, true, true, true));

        String pounds = BioMetricsCalc.convertUnit(BioMetricsCalc.unitOf("prefMassKG"), 1, true, true, true);
        assertEquals("lbs", pounds);
        double shown = 70.0 / BioMetricsCalc.conversionFactor(pounds, "prefMassKG");
        assertEquals(154.32, shown, 0.01);
        // Multiplying by the same factor converts back, so kg to lbs and back returns 70 within
        // 1e-9.
        assertEquals(70.0, shown * BioMetricsCalc.conversionFactor(pounds, "prefMassKG"), 1e-9);
        String stone = BioMetricsCalc.convertUnit("kg", 2, true, true, true);
        // 70 kg is 154.32 lb, 11 stone and 0.32 lb, which is formatted as just 11st.
        assertEquals("11st", BodyMetricsCalculator.formatStoneWeight(70.0 / BioMetricsCalc.conversionFactor(stone, "prefMassKG")));

        String blood = BioMetricsCalc.convertUnit(BioMetricsCalc.unitOf("prefBloodCholesterolTOT"), 0, true, true, false);
        assertEquals("mg/dL", blood);
        // 5.0 mmol/L divided by a factor of about 0.02586 gives 193.35 mg/dL.
        assertEquals(193.35, 5.0 / BioMetricsCalc.conversionFactor(blood, "prefBloodCholesterolTOT"), 0.01);
    }

    @Test
    public void bodyTypeFollowsTheDrop() {
        // chest 93 over waist 81: drop 12 is type A; 175 cm is height group 6
        assertEquals("82A6", BodyMetricsCalculator.formatCompositeLabel(175.0, 81.0, 95.0, 93.0, true));
        // A zero fourth measurement gives an empty label rather than a code.
        assertEquals("", BodyMetricsCalculator.formatCompositeLabel(175.0, 81.0, 95.0, 0.0, true));
        assertEquals("BE", BodyDescriptors.jisBodyType(175.0, 95.0, 98.0, 98.0, true));
        assertEquals("AB", BodyDescriptors.jisBodyType(160.0, 70.0, 96.0, 84.0, false));
        // GB/T 1335 men's type B is a drop of 7 to 11 cm
        assertEquals("B", BodyMetricsCalculator.classifyLetterGrade(175.0, 100.0, 92.0, true));
    }

    @Test
    public void heartRatesAndHeightWeightRatioGiveFitnessAndEctomorphy() {
        // Uth et al.: 15.3 * 190 / 60
        assertEquals(48.45, FitnessCalculator.estimateRelativeEffort(190, 60), 1e-9);
        Somatotype somatotype = new Somatotype();
        // 175 / cbrt(70) = 42.46, above 40.75
        somatotype.setEctomorphy(175.0, 70.0);
        assertEquals(2.50, somatotype.getEctomorphy(), 0.01);
        somatotype.setEctomorphy(170.0, 90.0);
        // 170 / cbrt(90) = 37.93, a ratio low enough to give the fixed 0.1.
        assertEquals(0.1, somatotype.getEctomorphy(), 1e-9);
    }

    @Test
    public void somatotypesLieTheirDistanceApart() {
        // Each somatotype has one component set, and the distance shows the unset ones count as 0.
        Somatotype endomorph = new Somatotype();
        // Skinfold sum 30 at 170.18 cm: 3.06
        endomorph.setEndomorphy(170.18, 10, 10, 10);
        Somatotype ectomorph = new Somatotype();
        ectomorph.setEctomorphy(175.0, 70.0);
        // sqrt(3.06^2 + 2.50^2)
        assertEquals(3.95, endomorph.getDiff(ectomorph), 0.01);
    }

    @Test
    public void eachPersonKeepsHisGirthsThroughTheSavedState() throws Exception {
        // FINDRISC: 3 points for 55 years and 4 for a navel waist over 102 cm, the 4 % band
        BioMetricsCalc calc = MadeUpPerson.man(55, 175.0, 70.0);
        calc.vitals.getCirc().setCircValue("WaistNavelCircumCM", 103.0);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        new ObjectOutputStream(saved).writeObject(calc.vitals);
        BioMetricsCalc other = MadeUpPerson.man(30, 160.0, 60.0);
        // The same calculator is read before its vitals are replaced by the deserialized copy.
        assertEquals(4.0, calc.getRiskOfDiabetes(), 0.0);
        calc.vitals = (VitalsSet) new ObjectInputStream(new ByteArrayInputStream(saved.toByteArray())).readObject();
        // Changing the other person's waist after the restore must leave this calculator's 4 %
        // unchanged, so each calculator keeps its own girths.
        other.vitals.getCirc().setCircValue("WaistNavelCircumCM", 80.0);
        assertEquals(4.0, calc.getRiskOfDiabetes(), 0.0);
    }

    @Test
    public void lookupTableReadsEachFifthOfAUnit() {
        // y = 36.5 - (70 * 30 * 0.0002708 - 9.236 - 36.5 * 70 * 0.001663 + 0.007216 * 36.5 * 30
        // + 0.02292 * 22 * 0.8 * 100) = 1.1756; (y + 4) * 5 rounds to entry 26: 8.39 + 0.8
        assertEquals(9.19, BiometricCalculator.lookupTableValue(36.5, 0.8, 22.0, 70.0, 30.0, false), 1e-9);
    }
}
