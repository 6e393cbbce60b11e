// Stand-in for Google Play services (not the real library): data points from one source.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public final class DataSet {
    /** Source and points. */
    public final DataSource b;
    public final List<DataPoint> c = new ArrayList<>();

    private DataSet(DataSource source) {
        b = source;
    }

    public static DataSet create(DataSource source) {
        return new DataSet(source);
    }

    /** Adds a point. */
    public void a(DataPoint point) {
        c.add(point);
    }
}
