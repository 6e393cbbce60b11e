package net.lanvevan.biometrics.core;

/**
 * SKELETON - filled in by the core-model work (issue 3).
 */
public class BodyDescriptors {
    public static final String[] chestLabels = new String[8];
    public static final String[] compositeLabels = new String[10];
    public static final String[] fractionLabels = new String[8];
    public static final String[] frameLabels = new String[14];
    public static final String[] frameSideLabels = new String[5];
    public static final String[] frameSuffixLabels = new String[2];
    public static final String[] heightBandLabels = new String[7];
    public static final String[] heightRangeLabels = new String[8];
    public static final String[] hipLabels = new String[9];
    public static final String[] ratingLabels = new String[4];
    public static final String[] ratioLabels = new String[10];
    public static final String[] ratioShapeLabels = new String[7];
    public static final String[] sizeLabelsHigh = new String[8];
    public static final String[] sizeLabelsLow = new String[8];

    public static String classifyCompositeLabel(double height, double waist, double hip, double chest, boolean isMale) {
        return "Unknown";
    }

    public static Integer computeSizeCode(double waist, double chest) {
        return 0;
    }

    public static Integer computeSizeIndex(double waist, double hip) {
        return 0;
    }
}
