// Stand-in for Google Play services (not the real library): entry to the fitness history and
// settings, kept in this process's memory in place of the cloud service.
package com.google.android.gms.fitness;

public final class Fitness {
    public static final HistoryApi HistoryApi = new HistoryApi();
    public static final ConfigApi ConfigApi = new ConfigApi();
}
