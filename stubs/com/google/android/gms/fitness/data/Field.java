// Stand-in for Google Play services (not the real library): a field of a fitness data point.
package com.google.android.gms.fitness.data;

public final class Field {
    /** Weight (kg), height (m), heart rate (bpm), calories (kcal), percentage. */
    public static final Field FIELD_WEIGHT = new Field("weight");
    public static final Field FIELD_HEIGHT = new Field("height");
    public static final Field FIELD_BPM = new Field("bpm");
    public static final Field FIELD_CALORIES = new Field("calories");
    public static final Field FIELD_PERCENTAGE = new Field("percentage");

    private final String name;

    private Field(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
