// Stand-in for Google Play services (not the real library): a managed client with its failure
// listener (see SupportLifecycleFragment; never reached).
package com.google.android.gms.common.api;

public final class ManagedClient {
    public ManagedClient(GoogleApiClient client, GoogleApiClient.OnConnectionFailedListener listener) {
    }
}
