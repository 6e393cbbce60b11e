// Stand-in for Google Play services (not the real library): where fitness data comes from.
package com.google.android.gms.fitness.data;

public final class DataSource {
    public static final int TYPE_RAW = 0;

    /** Data type and stream identifier. */
    public final DataType b;
    public final String h;

    private DataSource(DataType type, String stream) {
        b = type;
        h = stream;
    }

    public static final class Builder {
        /** Data type, source type, stream name and app. */
        public DataType a;
        public int b;
        public String c;
        public zza e;

        public DataSource build() {
            return new DataSource(a, b + ":" + a.U + ":" + (e == null ? "" : e.packageName) + ":" + c);
        }
    }
}
