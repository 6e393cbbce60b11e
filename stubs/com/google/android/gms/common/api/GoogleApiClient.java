// Stand-in for Google Play services (not the real library): the API client type the app holds.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
    /** Connects. */
    public abstract void b();

    /** Disconnects. */
    public abstract void c();

    /** Whether it is connected. */
    public abstract boolean d();

    /** Whether a connection is under way. */
    public abstract boolean e();
}
