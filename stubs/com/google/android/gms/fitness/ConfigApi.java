// Stand-in for Google Play services (not the real library): fitness settings. Disabling the
// fitness service for the app revokes the access its client was granted, which ends the client's
// connection; the history stays. As with the first connect, a new connect is granted again.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class ConfigApi {
    public PendingResult<Status> disableFit(GoogleApiClient client) {
        PendingResult<Status> result = HistoryApi.answer(client);
        client.disconnect();
        return result;
    }
}
