// Stand-in for Google Play services (not the real library): the kinds of fitness data the app
// syncs, each with its fields.
package com.google.android.gms.fitness.data;

import java.util.Arrays;
import java.util.List;

public final class DataType {
    public static final DataType w = new DataType("weight", Field.l_2);
    public static final DataType v = new DataType("height", Field.k);
    public static final DataType l = new DataType("heart_rate", Field.e);
    public static final DataType e = new DataType("calories_consumed", Field.r);
    public static final DataType x = new DataType("body_fat_percentage", Field.n);
    public static final DataType g = new DataType("basal_metabolic_rate", Field.r);

    /** Name and fields. */
    public final String U;
    public final List<Field> V;

    private DataType(String name, Field... fields) {
        U = name;
        V = Arrays.asList(fields);
    }
}
