package net.lanvevan.biometrics.core;

/**
 * Label tables and the drop-based helpers behind the clothing size and body type figures of
 * BodyMetricsCalculator. Measures are in centimetres.
 */
public class BodyDescriptors {
    /** JIS letter sizes, by 5 cm from 148 cm. */
    public static final String[] chestLabels = {"SS", "S", "M", "L", "LL", "3L", "4L", "5L"};

    /** Chest-waist-height size designations for the men's chest/waist/height windows. */
    public static final String[] compositeLabels = {"84-72-150", "84-72-160", "92-80-160", "84-72-170", "92-80-170",
                                                    "100-89-170", "92-80-180", "100-89-180", "108-99-180", "100-89-190"};

    /** Eighths of a size, appended to the whole number. */
    public static final String[] fractionLabels = {"", " 1/8", " 1/4", " 3/8", " 1/2", " 5/8", " 3/4", " 7/8"};

    /** Men's figure types by drop band, each as the main height range, other heights, short. */
    public static final String[] frameLabels = {"Tall athletic", "Athletic", "Tall slim", "Slim", "Tall regular", "Regular",
                                                "Stocky", "Tall portly", "Portly", "Short athletic", "Short slim",
                                                "Short regular", "Short stocky", "Short portly"};

    /** Letter sizes by height band. */
    public static final String[] frameSideLabels = {"S", "M", "L", "XL", "XXL"};

    /** Fit by drop: under 16 cm, 16 cm and over. */
    public static final String[] frameSuffixLabels = {"Regular", "Slim"};

    /** Letter sizes by height band, seven for men and the first six for women. */
    public static final String[] heightBandLabels = {"XS", "S", "M", "L", "XL", "XXL", "XXXL"};

    /** US boys' sizes by height, in 2-inch bands from 32 inches. */
    public static final String[] heightRangeLabels = {"2T", "2T", "3T", "4", "4", "5", "6", "6", "7", "8", "10", "10",
                                                      "12", "14", "14", "16", "18", "20"};

    /** Women's height groups (short, normal, tall) by hip type (narrow, normal, wide). */
    public static final String[] hipLabels = {"Short, narrow hips", "Short", "Short, wide hips",
                                              "Narrow hips", "Normal", "Wide hips",
                                              "Tall, narrow hips", "Tall", "Tall, wide hips"};

    /** JIS women's height groups in 8 cm bands from 142 cm. */
    public static final String[] ratingLabels = {"PP", "P", "R", "T"};

    /** Letter sizes with the in-between bands. */
    public static final String[] ratioLabels = {"S", "S/M", "M", "M/L", "L", "L/XL", "XL", "XL/XXL", "XXL"};

    /** Female figure shapes in the order of the FFIT rules (Simmons et al. 2004). */
    public static final String[] ratioShapeLabels = {"Hourglass", "Bottom hourglass", "Top hourglass", "Spoon",
                                                     "Triangle", "Inverted triangle", "Rectangle"};

    /** EN 420 glove sizes (hand circumference in inches) for half-centimetre steps from 23 cm and from 11 cm. */
    public static final String[] sizeLabelsHigh = gloveSizes(23.0);
    public static final String[] sizeLabelsLow = gloveSizes(11.0);

    private static final String[] MALE_BODY_TYPES = {"E", "BE", "BB", "B", "AB", "A", "YA", "Y"};
    private static final int[] MALE_MIN_DROPS = {Integer.MIN_VALUE, 2, 5, 7, 9, 11, 13, 15};

    private static String[] gloveSizes(double fromCm) {
        String[] labels = new String[24];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(Math.round((fromCm + i * 0.5) / 2.54));
        }
        return labels;
    }

    /**
     * JIS body type: for men by the drop (chest minus waist) from E (0 cm) to Y (16 cm), for
     * women by the hip over the bust from Y (4 cm) to B (16 cm).
     */
    public static String jisBodyType(double height, double waist, double hip, double chest, boolean isMale) {
        if (height <= 0.0 || chest <= 0.0 || (isMale ? waist : hip) <= 0.0) {
            return "Unknown";
        }
        if (isMale) {
            int drop = computeSizeIndex(chest, waist);
            int type = MALE_MIN_DROPS.length - 1;
            while (drop < MALE_MIN_DROPS[type]) {
                type--;
            }
            return MALE_BODY_TYPES[type];
        }
        long hipOverBust = Math.round(hip - chest);
        return hipOverBust <= 5 ? "Y" : (hipOverBust <= 9 ? "A" : (hipOverBust <= 13 ? "AB" : "B"));
    }

    /**
     * Korean women's size number (44, 55, ... 99): the larger of the sizes the bust (82 cm for 44,
     * then 3 cm a size) and the waist (63 cm for 44) call for; 0 without either measure.
     */
    public static Integer koreanSizeNumber(double waist, double chest) {
        if (waist <= 0.0 && chest <= 0.0) {
            return 0;
        }
        int size = Math.max(koreanSizeStep(chest, 82.0), koreanSizeStep(waist, 63.0));
        return 44 + 11 * size;
    }

    private static int koreanSizeStep(double value, double smallest) {
        int step = 0;
        while (step < 5 && value > smallest + 3.0 * step) {
            step++;
        }
        return step;
    }

    /**
     * The drop: chest minus waist in whole centimetres, 0 when either is missing.
     */
    public static Integer computeSizeIndex(double chest, double waist) {
        if (chest <= 0.0 || waist <= 0.0) {
            return 0;
        }
        return (int) Math.round(chest - waist);
    }
}
