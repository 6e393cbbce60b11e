// Stand-in for Google Play services (not the real library): the fitness history, an in-memory
// store of data points. Calls through a client that is not connected fail. A delete removes only
// the points of the calling app's own data sources.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClientImpl;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataDeleteRequest;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class HistoryApi {
    private final List<DataPoint> points = new ArrayList<>();

    /** One data set per asked type: its points ending within the range, oldest first, the newest limit of them. */
    public synchronized PendingResult<DataReadResult> readData(GoogleApiClient client, DataReadRequest request) {
        List<DataSet> dataSets = new ArrayList<>();
        if (client.isConnected()) {
            for (DataType type : request.types) {
                DataSource.Builder source = new DataSource.Builder();
                source.dataType = type;
                DataSet dataSet = DataSet.create(source.build());
                for (DataPoint point : points) {
                    long end = point.getEndTime(TimeUnit.MILLISECONDS);
                    if (point.getDataSource().getDataType() == type && end >= request.start && end <= request.end) {
                        dataSet.dataPoints.add(point);
                    }
                }
                Collections.sort(dataSet.dataPoints, new Comparator<DataPoint>() {
                    @Override
                    public int compare(DataPoint p1, DataPoint p2) {
                        return Long.compare(p1.endTimeNanos, p2.endTimeNanos);
                    }
                });
                dataSet.dataPoints.subList(0, Math.max(0, dataSet.dataPoints.size() - request.limit)).clear();
                dataSets.add(dataSet);
            }
        }
        return new PendingResult<>(new DataReadResult(dataSets, answer(client).await()));
    }

    public synchronized PendingResult<Status> insertData(GoogleApiClient client, DataSet dataSet) {
        if (client.isConnected()) {
            points.addAll(dataSet.dataPoints);
        }
        return answer(client);
    }

    /** Removes the calling app's points of the asked types that end within the range. */
    public synchronized PendingResult<Status> deleteData(GoogleApiClient client, DataDeleteRequest request) {
        if (client.isConnected()) {
            for (Iterator<DataPoint> it = points.iterator(); it.hasNext(); ) {
                DataPoint point = it.next();
                long end = point.getEndTime(TimeUnit.MILLISECONDS);
                if (request.types.contains(point.getDataSource().getDataType()) && end >= request.start && end <= request.end
                        && point.getDataSource().packageName.equals(((GoogleApiClientImpl) client).packageName)) {
                    it.remove();
                }
            }
        }
        return answer(client);
    }

    static PendingResult<Status> answer(GoogleApiClient client) {
        return new PendingResult<>(client.isConnected() ? new Status(0, "Success") : new Status(4, "Not connected"));
    }
}
