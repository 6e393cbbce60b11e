/*
 * Stores eleven skinfold thicknesses in millimetres in a map keyed by the names in METRICS_STORED,
 * and the no-argument constructor seeds each of them to 10. setSfValue and getSfValue read and
 * write any key as an Integer, while the named getters unbox one fixed key to int. toString lists
 * all eleven in a fixed order through those named getters.
 */
package net.lanvevan.biometrics.core;

import java.io.Serializable;
import java.util.HashMap;

public class SkinFoldsSet implements Serializable {
    /**
     * Lists the same eleven keys that the constructor seeds; a name added here also needs a put in
     * the constructor, or getSfValue returns null for it.
     */
    public static final String[]  METRICS_STORED = {"AbdominalSkinfoldMM","BicepSkinfoldMM","TricepSkinfoldMM","CalfSkinfoldMM","LateralCalfSkinfoldMM", "ChestSkinfoldMM", "LowerBackSkinfoldMM", "MidaxillrySkinfoldMM", "SubscapularSkinfoldMM", "SuprailiacSkinfoldMM", "ThighSkinfoldMM"};
    /**
     * Starts with capacity 10 and grows to hold the eleven entries.
     */
    private HashMap vitalsHash = new HashMap(10);

    public SkinFoldsSet() {
        vitalsHash.put("AbdominalSkinfoldMM", 10); //Initialize in mm
        vitalsHash.put("BicepSkinfoldMM", 10);
        vitalsHash.put("TricepSkinfoldMM", 10);
        vitalsHash.put("CalfSkinfoldMM",10);
        vitalsHash.put("LateralCalfSkinfoldMM",10);
        vitalsHash.put("ChestSkinfoldMM",10);
        vitalsHash.put("LowerBackSkinfoldMM",10);
        vitalsHash.put("MidaxillrySkinfoldMM",10);
        vitalsHash.put("SubscapularSkinfoldMM",10);
        vitalsHash.put("SuprailiacSkinfoldMM",10);
        vitalsHash.put("ThighSkinfoldMM",10);
      }

    /**
     * Returns null for an unknown key, since the map is read with no default.
     */
    public Integer getSfValue(String inputString) {
        return (Integer) vitalsHash.get(inputString);
    }

    /**
     * Takes any key, so a misspelled name adds a new entry instead of updating an existing one;
     * storing null makes the named getter for that key throw NullPointerException when it unboxes.
     */
    public void setSfValue(String inputString, Integer newVal) {
        vitalsHash.put(inputString,newVal);
    }

    /**
     * Reads the key spelled MidaxillrySkinfoldMM, which must match the constructor and
     * METRICS_STORED exactly.
     */
    public int getMidaxillrySkinfoldMM() {
        return (Integer) vitalsHash.get("MidaxillrySkinfoldMM");
    }

    public int getCalfSkinfoldMM() {
        return (Integer) vitalsHash.get("CalfSkinfoldMM");
    }

    public int getLateralCalfSkinfoldMM() {
        return (Integer) vitalsHash.get("LateralCalfSkinfoldMM");
    }

    public int getLowerBackSkinfoldMM() {
        return (Integer) vitalsHash.get("LowerBackSkinfoldMM");
    }

    public int getSuprailiacSkinfoldMM() {
        return (Integer) vitalsHash.get("SuprailiacSkinfoldMM");
    }

    public int getSubscapularSkinfoldMM() {
        return (Integer) vitalsHash.get("SubscapularSkinfoldMM");
    }

    public int getTricepSkinfoldMM() {
        return (Integer) vitalsHash.get("TricepSkinfoldMM");
    }

    public int getBicepSkinfoldMM() {
        return (Integer) vitalsHash.get("BicepSkinfoldMM");
    }

    public int getThighSkinfoldMM() {
        return (Integer) vitalsHash.get("ThighSkinfoldMM");
    }

    public int getAbdominalSkinfoldMM() {
        return (Integer) vitalsHash.get("AbdominalSkinfoldMM");
    }

    public int getChestSkinfoldMM() {
        return (Integer) vitalsHash.get("ChestSkinfoldMM");
    }

    @Override
	public String toString() {
        // Each line goes through a named getter, so a missing or null key makes this throw
        // NullPointerException instead of printing null.
        String returnString = "Abdominal skinfold (mm) " + this.getAbdominalSkinfoldMM() + "\n";
        returnString = returnString + "Bicep skinfold (mm)" + this.getBicepSkinfoldMM()   + "\n";
        returnString = returnString + "Tricep skinfold (mm)" + this.getTricepSkinfoldMM() + "\n";
        returnString = returnString + "Calf skinfold (mm)" + this.getCalfSkinfoldMM()   + "\n";
        returnString = returnString + "Lateral calf skinfold (mm)" + this.getLateralCalfSkinfoldMM()   + "\n";
        returnString = returnString + "Chest skinfold (mm)" + this.getChestSkinfoldMM()   + "\n";
        returnString = returnString + "Lower back skinfold (mm)" + this.getLowerBackSkinfoldMM()   + "\n";
        returnString = returnString + "Midaxhillry skinfold (mm)" + this.getMidaxillrySkinfoldMM()   + "\n";
        returnString = returnString + "Subscapular skinfold (mm)" + this.getSubscapularSkinfoldMM()   + "\n";
        returnString = returnString + "Suprailiac skinfold (mm)" + this.getSuprailiacSkinfoldMM()   + "\n";
        returnString = returnString + "Thigh skinfold (mm)" + this.getThighSkinfoldMM()   + "\n";

        return returnString;
    }
}
