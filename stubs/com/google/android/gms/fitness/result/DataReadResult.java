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
    public final List<Bucket> d = new ArrayList<>();
    public final List<DataSet> b_3;
    public final Status status;

    public DataReadResult(List<DataSet> dataSets, Status status) {
        b_3 = dataSets;
        this.status = status;
    }
}
