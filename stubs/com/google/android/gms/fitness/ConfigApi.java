// Stand-in for Google Play services (not the real library): fitness settings; disabling the
// fitness service for the app clears the in-memory history.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class ConfigApi {
    public PendingResult<Status> disableFit(GoogleApiClient client) {
        if (client.d()) {
            Fitness.HistoryApi.clear();
        }
        return HistoryApi.answer(client);
    }
}
