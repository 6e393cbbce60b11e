// Stand-in for Google Play services (not the real library): a managed client's holder (see
// SupportLifecycleFragment; never reached).
package com.google.android.gms.common.api;

public final class ClientLoader {
    public GoogleApiClient client;
}
