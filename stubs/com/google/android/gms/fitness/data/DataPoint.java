// Stand-in for Google Play services (not the real library): one reading over a time interval,
// with one value per field of its data type.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class DataPoint {
    /** Source; end and start time in nanoseconds. */
    public final DataSource b;
    public long c;
    public long d;
    private final Value[] values;

    private DataPoint(DataSource source) {
        b = source;
        values = new Value[source.b.V.size()];
        for (int index = 0; index < values.length; index++) {
            values[index] = new Value();
        }
    }

    public static DataPoint create(DataSource source) {
        return new DataPoint(source);
    }

    /** Timestamp: the end time. */
    public long a(TimeUnit unit) {
        return unit.convert(c, TimeUnit.NANOSECONDS);
    }

    /** Start time. */
    public long b(TimeUnit unit) {
        return unit.convert(d, TimeUnit.NANOSECONDS);
    }

    /** End time. */
    public long c(TimeUnit unit) {
        return unit.convert(c, TimeUnit.NANOSECONDS);
    }

    public Value getValue(Field field) {
        return values[b.b.V.indexOf(field)];
    }
}
