// Stand-in for Google Play services (not the real library): data sets of one aggregation bucket.
// The app asks for no aggregation, so the in-memory history makes none.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public final class Bucket {
    private final List<DataSet> dataSets = new ArrayList<>();

    public List<DataSet> getDataSets() {
        return dataSets;
    }
}
