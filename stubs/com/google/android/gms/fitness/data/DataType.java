// Stand-in for Google Play services (not the real library): the kinds of fitness data the app
// syncs, each with its fields.
package com.google.android.gms.fitness.data;

import java.util.Arrays;
import java.util.List;

public final class DataType {
    public static final DataType TYPE_WEIGHT = new DataType("weight", Field.FIELD_WEIGHT);
    public static final DataType TYPE_HEIGHT = new DataType("height", Field.FIELD_HEIGHT);
    public static final DataType TYPE_HEART_RATE_BPM = new DataType("heart_rate", Field.FIELD_BPM);
    public static final DataType TYPE_CALORIES_CONSUMED = new DataType("calories_consumed", Field.FIELD_CALORIES);
    public static final DataType TYPE_BODY_FAT_PERCENTAGE = new DataType("body_fat_percentage", Field.FIELD_PERCENTAGE);
    public static final DataType TYPE_BASAL_METABOLIC_RATE = new DataType("basal_metabolic_rate", Field.FIELD_CALORIES);

    private final String name;
    private final List<Field> fields;

    private DataType(String name, Field... fields) {
        this.name = name;
        this.fields = Arrays.asList(fields);
    }

    /**
     * Gives the short names set above, unlike Google Play services, whose data type names carry a
     * com.google. prefix, as in com.google.weight.
     */
    public String getName() {
        return name;
    }

    public List<Field> getFields() {
        return fields;
    }
}
