// Stand-in for Google Play services (not the real library): entry to the fitness history and
// settings, kept in this process's memory in place of the cloud service, and the fitness API a
// client adds.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;

public final class Fitness {
    public static final Api API = new Api(Collections.<Scope>emptyList());
    public static final HistoryApi HistoryApi = new HistoryApi();
    public static final ConfigApi ConfigApi = new ConfigApi();
}
