// Stand-in for Google Play services (not the real library): which data to read, over which
// time range, at most how many points per type.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;

public final class DataReadRequest {
    public final List<DataType> types;
    public final long start;
    public final long end;
    public final int limit;

    public DataReadRequest(Builder builder) {
        types = new ArrayList<>(builder.dataTypes);
        start = builder.startTimeMillis;
        end = builder.endTimeMillis;
        limit = builder.limit;
    }

    public static final class Builder {
        /** Data types and sources, detailed and aggregated. */
        public final List<DataType> dataTypes = new ArrayList<>();
        public final List<DataSource> dataSources = new ArrayList<>();
        public final List<DataType> aggregatedDataTypes = new ArrayList<>();
        public final List<DataSource> aggregatedDataSources = new ArrayList<>();
        /** Start and end (ms), bucket type, limit per type. */
        public long startTimeMillis;
        public long endTimeMillis;
        public int bucketType;
        public int limit;

        public Builder read(DataType type) {
            dataTypes.add(type);
            return this;
        }
    }
}
