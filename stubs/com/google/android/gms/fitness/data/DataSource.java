// Stand-in for Google Play services (not the real library): where fitness data comes from.
package com.google.android.gms.fitness.data;

public final class DataSource {
    public static final int TYPE_RAW = 0;

    private final DataType dataType;
    private final String streamIdentifier;
    /** Package of the app that writes it ("" for none). */
    public final String packageName;

    private DataSource(DataType type, String stream, String packageName) {
        dataType = type;
        streamIdentifier = stream;
        this.packageName = packageName;
    }

    public DataType getDataType() {
        return dataType;
    }

    public String getStreamIdentifier() {
        return streamIdentifier;
    }

    public static final class Builder {
        /** Data type, source type, stream name and app. */
        public DataType dataType;
        public int type;
        public String streamName;
        public Application application;

        public DataSource build() {
            String packageName = application == null ? "" : application.packageName;
            return new DataSource(dataType, type + ":" + dataType.getName() + ":" + packageName + ":" + streamName,
                    packageName);
        }
    }
}
