/*
 * Holds one person's vitals in a map from name to boxed value and starts every name with a preset
 * of the type METRICS_STORED_TYPE gives it. The vitals are served through a generic get/set pair
 * and through typed getters that cast the stored object. The class also owns one each of the
 * circumference, tailor, skinfold, misc, health, fitness and DNA sets, and hands out the same
 * instance on every call.
 */
package net.lanvevan.biometrics.core;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The person's stored vitals, keyed by the names in METRICS_STORED, with the other measurement
 * sets the person carries.
 */
public class VitalsSet implements Serializable {

    /**
     * METRICS_STORED_TYPE pairs with this array index by index, so a name added here needs its
     * type at the same position there.
     */
    final public static String METRICS_STORED[] = {"IsMale", "AgeYears", "HeightCM", "SittingHeightCM", "MassKG", "BasalHeartRate",
                                                   "ImpedanceFatPct", "ImpedanceWaterPct", "BodyTemperatureC", "Race",
                                                   "BloodPressureSys", "BloodPressureDia", "BloodGroup", "RhDStatus", "BloodOxygenPct",
                                                   "BloodGlucose", "BloodCholesterolTOT", "BloodCholesterolLDL", "BloodCholesterolHDL", "BloodTriglycerides"};

    /**
     * Parallel to METRICS_STORED by index. "List" entries hold the Integer index of the chosen
     * entry.
     */
    final public static String METRICS_STORED_TYPE[] = {"Boolean", "Integer", "Double", "Double", "Double", "Integer",
                                                        "Double", "Double", "Double", "List",
                                                        "Integer", "Integer", "List", "List", "Double",
                                                        "Double", "Double", "Double", "Double", "Double"};

    /**
     * Raw map, so it accepts any key and value; the typed getters depend on each key holding the
     * class listed for it in METRICS_STORED_TYPE.
     */
    private HashMap vitalsHash = new HashMap(20);
    /**
     * Each set is created with the VitalsSet and never replaced here, so changes made through
     * getCirc and the other set getters stay with this person.
     */
    private CircumferencesSet circ = new CircumferencesSet();
    private TailorMeasuresSet tm = new TailorMeasuresSet();
    private SkinFoldsSet sf = new SkinFoldsSet();
    private MiscMeasuresSet misc = new MiscMeasuresSet();
    private HealthSet health = new HealthSet();
    private Fitness fitness = new Fitness();
    private DNASet dna = new DNASet();

    /**
     * Blood values are kept in mmol/L and lengths in centimetres.
     */
    public VitalsSet() {
        // Every METRICS_STORED key is written once with a value of its listed type, so no typed
        // getter returns null or fails its cast on a fresh set; AppTestSupport builds a new
        // VitalsSet to get this default person.
        vitalsHash.put("IsMale", true);
        vitalsHash.put("AgeYears", 30);
        vitalsHash.put("HeightCM", 175.0);
        vitalsHash.put("SittingHeightCM", 90.0);
        // With 175 cm and 70 kg the BMI is 70 / 1.75² ≈ 22.9, for which BodyFat.fatFromBmi for a
        // man of 30 gives 1.2 × 22.9 + 6.9 − 10.8 − 5.4 ≈ 18.1%.
        vitalsHash.put("MassKG", 70.0);
        vitalsHash.put("BasalHeartRate", 70);
        // If this 0.0 is passed to FatFreeMassCalc.estimateFatFreeMass, it falls outside that
        // method's open 0–100 range, so the reference 15% or 27% is used instead.
        vitalsHash.put("ImpedanceFatPct", 0.0);
        vitalsHash.put("ImpedanceWaterPct", 0.0);
        vitalsHash.put("BodyTemperatureC", 37.0);
        // Race, BloodGroup and RhDStatus are "List" entries holding an index, so 0 picks the first
        // entry of each list.
        vitalsHash.put("Race", 0);
        vitalsHash.put("BloodPressureSys", 120);
        vitalsHash.put("BloodPressureDia", 80);
        vitalsHash.put("BloodGroup", 0);
        vitalsHash.put("RhDStatus", 0);
        vitalsHash.put("BloodOxygenPct", 98.0);
        vitalsHash.put("BloodGlucose", 5.0);
        vitalsHash.put("BloodCholesterolTOT", 5.0);
        vitalsHash.put("BloodCholesterolLDL", 3.0);
        vitalsHash.put("BloodCholesterolHDL", 1.3);
        vitalsHash.put("BloodTriglycerides", 1.5);
    }

    public Object getVitalValue(String key) {
        return vitalsHash.get(key);
    }

    /**
     * Callers must store the class METRICS_STORED_TYPE names for the key; a String stored under
     * "HeightCM", for example, is accepted here but makes getHeightCM throw ClassCastException.
     */
    public void setVitalValue(String key, Object value) {
        vitalsHash.put(key, value);
    }

    /**
     * Boxed result, null if null was stored under the key, so callers that unbox it rely on the
     * key holding a value.
     */
    public Boolean isMale() {
        return (Boolean) vitalsHash.get("IsMale");
    }

    public Integer getAgeYears() {
        return (Integer) vitalsHash.get("AgeYears");
    }

    public Double getHeightCM() {
        return (Double) vitalsHash.get("HeightCM");
    }

    public Double getSittingHeightCM() {
        return (Double) vitalsHash.get("SittingHeightCM");
    }

    public Double getMassKG() {
        return (Double) vitalsHash.get("MassKG");
    }

    public Integer getBasalHeartRate() {
        return (Integer) vitalsHash.get("BasalHeartRate");
    }

    public Double getImpedanceFatPct() {
        return (Double) vitalsHash.get("ImpedanceFatPct");
    }

    public Double getImpedanceWaterPct() {
        return (Double) vitalsHash.get("ImpedanceWaterPct");
    }

    public Double getBodyTemperatureC() {
        return (Double) vitalsHash.get("BodyTemperatureC");
    }

    public Integer getRace() {
        return (Integer) vitalsHash.get("Race");
    }

    public Integer getBloodPressureSys() {
        return (Integer) vitalsHash.get("BloodPressureSys");
    }

    public Integer getBloodPressureDia() {
        return (Integer) vitalsHash.get("BloodPressureDia");
    }

    public Integer getBloodGroup() {
        return (Integer) vitalsHash.get("BloodGroup");
    }

    /**
     * Reads the key "RhDStatus", which differs from the method's name.
     */
    public Integer getBloodRhdStatus() {
        return (Integer) vitalsHash.get("RhDStatus");
    }

    public Double getBloodOxygenPct() {
        return (Double) vitalsHash.get("BloodOxygenPct");
    }

    public Double getBloodGlucose() {
        return (Double) vitalsHash.get("BloodGlucose");
    }

    public Double getBloodCholesterolTOT() {
        return (Double) vitalsHash.get("BloodCholesterolTOT");
    }

    public Double getBloodCholesterolLDL() {
        return (Double) vitalsHash.get("BloodCholesterolLDL");
    }

    public Double getBloodCholesterolHDL() {
        return (Double) vitalsHash.get("BloodCholesterolHDL");
    }

    public Double getBloodTriglycerides() {
        return (Double) vitalsHash.get("BloodTriglycerides");
    }

    /**
     * Returns the held instance itself, not a copy.
     */
    public CircumferencesSet getCirc() {
        return circ;
    }

    public TailorMeasuresSet getTm() {
        return tm;
    }

    public SkinFoldsSet getSf() {
        return sf;
    }

    public MiscMeasuresSet getMisc() {
        return misc;
    }

    public HealthSet getHealth() {
        return health;
    }

    public Fitness getFitness() {
        return fitness;
    }

    public DNASet getDna() {
        return dna;
    }

    @Override
    public String toString() {
        // Joins the map's text with each set's own text; TailorMeasuresSet and DNASet end theirs
        // with a newline, which keeps the sets on separate lines.
        return vitalsHash.toString() + "\n" + circ + tm + sf + misc + health + fitness + dna;
    }
}
