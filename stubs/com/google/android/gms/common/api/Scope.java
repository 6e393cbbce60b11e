// Stand-in for Google Play services (not the real library): an access scope.
package com.google.android.gms.common.api;

public final class Scope {
    /** Scope URI. */
    public final String b;

    public Scope(String uri) {
        b = uri;
    }
}
