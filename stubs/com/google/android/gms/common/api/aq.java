// Stand-in for Google Play services (not the real library): a managed client with its failure
// listener (see ao; never reached).
package com.google.android.gms.common.api;

public final class aq {
    public aq(GoogleApiClient client, j listener, byte unused) {
    }
}
