// Stand-in for Google Play services (not the real library): one reading over a time interval,
// with one value per field of its data type.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private final DataSource dataSource;
    /** End and start time in nanoseconds. */
    public long endTimeNanos;
    public long startTimeNanos;
    private final Value[] values;

    private DataPoint(DataSource source) {
        dataSource = source;
        values = new Value[source.getDataType().getFields().size()];
        for (int index = 0; index < values.length; index++) {
            values[index] = new Value();
        }
    }

    public static DataPoint create(DataSource source) {
        return new DataPoint(source);
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    /** Timestamp: the end time. */
    public long getTimestamp(TimeUnit unit) {
        return unit.convert(endTimeNanos, TimeUnit.NANOSECONDS);
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startTimeNanos, TimeUnit.NANOSECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endTimeNanos, TimeUnit.NANOSECONDS);
    }

    public Value getValue(Field field) {
        return values[dataSource.getDataType().getFields().indexOf(field)];
    }
}
