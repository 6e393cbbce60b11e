// Stand-in for Google Play services (not the real library): an access scope.
package com.google.android.gms.common.api;

public final class Scope {
    private final String scopeUri;

    public Scope(String uri) {
        scopeUri = uri;
    }

    public String getScopeUri() {
        return scopeUri;
    }
}
