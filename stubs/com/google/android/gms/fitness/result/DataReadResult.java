// Stand-in for Google Play services (not the real library): the data a read answers with.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;

import java.util.ArrayList;
import java.util.List;

public final class DataReadResult implements Result {
    /** Buckets (none: no aggregation), data sets and the status of the read. */
    private final List<Bucket> buckets = new ArrayList<>();
    private final List<DataSet> dataSets;
    public final Status status;

    public DataReadResult(List<DataSet> dataSets, Status status) {
        this.dataSets = dataSets;
        this.status = status;
    }

    public List<Bucket> getBuckets() {
        return buckets;
    }

    public List<DataSet> getDataSets() {
        return dataSets;
    }
}
