// Stand-in for Google Play services (not the real library): the API client type the app holds.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
    public abstract void connect();

    public abstract void disconnect();

    public abstract boolean isConnected();

    /** Whether a connection is under way. */
    public abstract boolean isConnecting();
}
