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

    public DataReadRequest(Builder builder, byte unused) {
        types = new ArrayList<>(builder.a);
        start = builder.f;
        end = builder.g;
        limit = builder.j;
    }

    public static final class Builder {
        /** Data types and sources, detailed (a, b) and aggregated (c, d). */
        public final List<DataType> a = new ArrayList<>();
        public final List<DataSource> b = new ArrayList<>();
        public final List<DataType> c = new ArrayList<>();
        public final List<DataSource> d = new ArrayList<>();
        /** Start and end (ms), bucket type, limit per type. */
        public long f;
        public long g;
        public int h;
        public int j;

        public Builder read(DataType type) {
            a.add(type);
            return this;
        }
    }
}
