// Stand-in for Google Play services (not the real library): a field of a fitness data point.
package com.google.android.gms.fitness.data;

public final class Field {
    /** Weight (kg), height (m), heart rate (bpm), calories (kcal), percentage. */
    public static final Field l_2 = new Field("weight");
    public static final Field k = new Field("height");
    public static final Field e = new Field("bpm");
    public static final Field r = new Field("calories");
    public static final Field n = new Field("percentage");

    /** Name. */
    public final String X;

    private Field(String name) {
        X = name;
    }
}
