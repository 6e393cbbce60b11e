// Stand-in for Google Play services (not the real library): data points from one source.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public final class DataSet {
    private final DataSource dataSource;
    /** The points, in the order added. */
    public final List<DataPoint> dataPoints = new ArrayList<>();

    private DataSet(DataSource source) {
        dataSource = source;
    }

    public static DataSet create(DataSource source) {
        return new DataSet(source);
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public void add(DataPoint point) {
        dataPoints.add(point);
    }
}
