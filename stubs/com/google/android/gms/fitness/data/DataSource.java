// Stand-in for Google Play services (not the real library): where fitness data comes from.
package com.google.android.gms.fitness.data;

public final class DataSource {
    public static final int TYPE_RAW = 0;

    /** Data type and stream identifier. */
    public final DataType b;
    public final String h;
    /** Package of the app that writes it ("" for none). */
    public final String packageName;

    private DataSource(DataType type, String stream, String packageName) {
        b = type;
        h = stream;
        this.packageName = packageName;
    }

    public static final class Builder {
        /** Data type, source type, stream name and app. */
        public DataType a;
        public int b;
        public String c;
        public zza e;

        public DataSource build() {
            String packageName = e == null ? "" : e.packageName;
            return new DataSource(a, b + ":" + a.U + ":" + packageName + ":" + c, packageName);
        }
    }
}
