// Stand-in for Google Play services (not the real library): which data to delete, over which
// time range.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;

public final class DataDeleteRequest {
    public final List<DataType> types;
    public final long start;
    public final long end;

    private DataDeleteRequest(Builder builder) {
        types = new ArrayList<>(builder.types);
        start = builder.startTimeMillis;
        end = builder.endTimeMillis;
    }

    public static final class Builder {
        /** Start and end (ms). */
        public long startTimeMillis;
        public long endTimeMillis;
        private final List<DataType> types = new ArrayList<>();

        public Builder addDataType(DataType type) {
            types.add(type);
            return this;
        }

        public DataDeleteRequest build() {
            return new DataDeleteRequest(this);
        }
    }
}
