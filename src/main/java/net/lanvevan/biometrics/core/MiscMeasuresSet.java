/*
 * Holds a person's miscellaneous measurements in one map keyed by the names in METRICS_STORED, and
 * the no-argument constructor seeds every one of those 23 keys with a default. Values go in and
 * out by key through getMiscValue and setMiscValue, or through typed getters that cast the stored
 * object to Integer or Double, so each key must keep the value type its getter expects. Colour,
 * maturation and menarche entries are stored as Integer indexes that toString turns into text
 * through the matching value arrays. getAllValues returns the live backing map, so edits made to
 * it change this object.
 */
package net.lanvevan.biometrics.core;

import java.io.Serializable;
import java.util.HashMap;

public class MiscMeasuresSet implements Serializable {
    /**
     * Parallel to METRICS_STORED_TYPE: the type at index i describes the key at index i, so the
     * two arrays must be edited together; both hold 23 entries.
     */
    static public final String[] METRICS_STORED= {"Right2DLengthMM","Right4DLengthMM","Left2DLengthMM","Left4DLengthMM","EyeColour","HairColour","RightElbowWidthMM","RightKneeWidthMM","ConsumedKcal","SagittalAbdominalDiameterMM","RectanceOhm","ResistanceOhm","MaturationLevel","MenarcheStatus","MothersHeightCM","FathersHeightCM","Height18MonthsCM","Height24MonthsCM","RightWristWidthMM","LungCapacityL", "LungPeekExpiratoryFlowRateLMIN", "LungFVCL", "LungFEV1L"};
    /**
     * Integer and Double name the boxed type that the key's getter casts to; List marks a key
     * whose Integer value is an index into one of the value arrays below, such as EyeColour into
     * EYE_COLOUR_VALUES.
     */
    static public final String[] METRICS_STORED_TYPE = {"Integer","Integer","Integer","Integer","List","List","Integer","Integer","Integer","Integer","Integer","Integer","List","List","Double","Double","Double","Double","Integer","Double","Double","Double","Double"};
    /**
     * Indexed by the stored EyeColour value, so the default 0 prints as Unknown.
     */
    public static final String[] EYE_COLOUR_VALUES= { "Unknown", "Brown", "Amber", "Blue", "Gray", "Green", "Hazel", "Red", "Violet"};
    public static final String[] HAIR_COLOUR_VALUES = { "None", "Black", "Dark Brown", "Medium Brown", "Light Brown", "Red", "Medium Blond", "Light Blond", "White"};
    /**
     * Indexed by the stored MenarcheStatus value, so the default 0 reads N/A.
     */
    public static final String[] MENARCHE_STATUS = { "N/A", "No", "Yes"};
    /**
     * Indexed by the stored MaturationLevel value, so the default 2 reads post-pubertal.
     */
    public static final String[] MATURATION_LEVEL_VALUES = { "pre-pubertal", "pubertal", "post-pubertal"};

    /**
     * Backing map shared by every accessor; 10 is only the starting capacity, and the map grows as
     * the constructor adds its 23 entries.
     */
    private HashMap miscHash = new HashMap(10);



    /**
     * Integer literals box to Integer and 0.0 boxes to Double, which is what the getters cast to;
     * seeding a Double key with 0 instead of 0.0 would make its getter throw ClassCastException.
     */
    public MiscMeasuresSet() {
        miscHash.put("Right2DLengthMM", 75);//Initialize in mm
        miscHash.put("Right4DLengthMM", 75);
        miscHash.put("Left2DLengthMM", 75);
        miscHash.put("Left4DLengthMM", 75);
        miscHash.put("EyeColour", 0);
        miscHash.put("HairColour", 0);
        miscHash.put("RightWristWidthMM", 60);
        miscHash.put("RightElbowWidthMM", 60);
        miscHash.put("RightKneeWidthMM", 80);
        miscHash.put("ConsumedKcal", 2000);
        miscHash.put("SagittalAbdominalDiameterMM",200);
        miscHash.put("RectanceOhm",0);
        miscHash.put("ResistanceOhm",0);
        miscHash.put("MaturationLevel",2);
        miscHash.put("MenarcheStatus",0);
        miscHash.put("MothersHeightCM",0.0);
        miscHash.put("FathersHeightCM",0.0);
        miscHash.put("Height18MonthsCM",0.0);
        miscHash.put("Height24MonthsCM",0.0);
        miscHash.put("LungCapacityL",0.0);
        miscHash.put("LungFVCL",0.0);
        miscHash.put("LungFEV1L",0.0);
        miscHash.put("LungPeekExpiratoryFlowRateLMIN",0.0);
    }

    /**
     * Keeps the given map itself rather than a copy, so the caller and this object share it; keys
     * it lacks read back as null from the getters, and toString then throws NullPointerException
     * when a null colour, maturation or menarche index is unboxed.
     */
    public MiscMeasuresSet(HashMap inputHash) {

        miscHash=inputHash;
    }
    /**
     * Returns null for a key that was never stored.
     */
    public Object getMiscValue(String inputString) {
        return miscHash.get(inputString);
    }
    /**
     * Accepts any Object without checking it against METRICS_STORED_TYPE, so the typed getter for
     * that key throws ClassCastException if the value's class differs, for example an Integer
     * stored under a Double key.
     */
    public void setMiscValue(String miscEntry, Object val) {
        this.miscHash.put(miscEntry, val);
    }
    public HashMap getAllValues() {
        return this.miscHash;
    }
    public Integer getRight2DLengthMM() {
        return (Integer) this.miscHash.get("Right2DLengthMM");
    }
    public Integer getRight4DLengthMM() {
        return (Integer) this.miscHash.get("Right4DLengthMM");
    }

    public Integer getLeft2DLengthMM() {
        return (Integer) this.miscHash.get("Left2DLengthMM");
    }
    public Integer getLeft4DLengthMM() {
        return (Integer) this.miscHash.get("Left4DLengthMM");
    }

    public Integer getRightElbowWidthMM() {
        return (Integer) this.miscHash.get("RightElbowWidthMM");
    }

    public Integer getRightWristWidthMM() {
        return (Integer) this.miscHash.get("RightWristWidthMM");
    }

    public Integer getRightKneeWidthMM() {
        return (Integer) this.miscHash.get("RightKneeWidthMM");
    }

    public Integer getEyeColour() {
        return (Integer) this.miscHash.get("EyeColour");
    }

    public Integer getHairColour() {
        return (Integer) this.miscHash.get("HairColour");
    }


    public Integer getSagittalAbdominalDiameterMM() {
        return (Integer) this.miscHash.get("SagittalAbdominalDiameterMM");
    }

    /**
     * Reads the key spelled RectanceOhm, the spelling used by the constructor and METRICS_STORED,
     * so all three must change together.
     */
    public Integer getReactanceOhm() {
        return (Integer) this.miscHash.get("RectanceOhm");
    }

    public Integer getResistanceOhm() {
        return (Integer) this.miscHash.get("ResistanceOhm");
    }

    public Integer getMaturationLevel() {
        return (Integer) this.miscHash.get("MaturationLevel");
    }

    public Integer getMenarcheStatus() {
        return (Integer) this.miscHash.get("MenarcheStatus");
    }

    public Integer getConsumedKcal() {
        return  (Integer) this.miscHash.get("ConsumedKcal");
    }

    public Double getMothersHeightCM() {
        return  (Double) this.miscHash.get("MothersHeightCM");
    }

    public Double getFathersHeightCM() {
        return  (Double) this.miscHash.get("FathersHeightCM");
    }

    public Double getHeight18MonthsCM() {
        return  (Double) this.miscHash.get("Height18MonthsCM");
    }

    public Double getHeight24MonthsCM() {
        return  (Double) this.miscHash.get("Height24MonthsCM");
    }

    public Double getLungCapacityL() {
        return  (Double) this.miscHash.get("LungCapacityL");
    }
    public Double getLungFVCL() {
        return  (Double) this.miscHash.get("LungFVCL");
    }

    public Double getLungFEV1L() {
        return  (Double) this.miscHash.get("LungFEV1L");
    }

    public Double getLungPEFRLMIN() {
        return  (Double) this.miscHash.get("LungPeekExpiratoryFlowRateLMIN");
    }


    @Override
	public String toString() {
        // Builds one line per measure in a fixed order; plain numeric values print through string
        // conversion of the Integer or Double, and a missing one prints as null.
        String returnString = "Right Hand 2nd Digit Length (mm) " + this.getRight2DLengthMM() + "\n";
        returnString = returnString + "Right Hand 4th Digit Length (mm)" + this.getRight4DLengthMM()   + "\n";
        returnString = returnString + "Left Hand 2nd Digit Length (mm)" + this.getLeft2DLengthMM() + "\n";
        returnString = returnString + "Left Hand 4th Digit Length (mm)" + this.getLeft4DLengthMM() + "\n";
        // The stored index picks the label, so a value outside 0 to 8 throws
        // ArrayIndexOutOfBoundsException; the hair line works the same way, and the maturation and
        // menarche lines accept only 0 to 2.
        returnString = returnString + "Eye Colour " + this.EYE_COLOUR_VALUES[this.getEyeColour()]  + "\n";
        returnString = returnString + "Hair Colour (mm)" + this.HAIR_COLOUR_VALUES[this.getHairColour()]  + "\n";
        returnString = returnString + "Right Elbow Width (mm)" + this.getRightElbowWidthMM() + "\n";
        returnString = returnString + "Right Knee Width (mm)" + this.getRightKneeWidthMM()  + "\n";
        returnString = returnString + "Right Wrist Width (mm)" + this.getRightWristWidthMM()  + "\n";
        returnString = returnString + "Consumed Kcal" + this.getConsumedKcal()  + "\n";
        returnString = returnString + "Sagittal Abdominal Diameter (CM)" + this.getSagittalAbdominalDiameterMM()  + "\n";
        returnString = returnString + "BIA Rectance (Ohm)" + this.getReactanceOhm()  + "\n";
        returnString = returnString + "BIA Resistance (Ohm)" + this.getResistanceOhm()  + "\n";
        returnString = returnString + "Maturation Level" + this.MATURATION_LEVEL_VALUES[this.getMaturationLevel()]  + "\n";
        returnString = returnString + "Menarche Status" + this.MENARCHE_STATUS[this.getMenarcheStatus()]  + "\n";
        returnString = returnString + "Mothers Height (cm)" + this.getMothersHeightCM() + "\n";
        returnString = returnString + "Fathers Height (cm)" + this.getFathersHeightCM() + "\n";
        returnString = returnString + "Height 18 Months (cm)" + this.getHeight18MonthsCM() + "\n";
        returnString = returnString + "Height 24 Months (cm)" + this.getHeight24MonthsCM() + "\n";
        returnString = returnString + "Lung Capacity (l)" + this.getLungCapacityL() + "\n";
        returnString = returnString + "Lung FVC (l)" + this.getLungFVCL() + "\n";
        returnString = returnString + "Lung FEV1 (l)" + this.getLungFEV1L() + "\n";
        returnString = returnString + "Lung Peek Expiratory Flow Rate (l/Min)" + this.getLungPEFRLMIN() + "\n";

        return returnString;
    }

}
