// Stand-in for Google Play services (not the real library): an API that a client can add, with
// the scopes it always asks for.
package com.google.android.gms.common.api;

import java.util.List;

public final class c {
    public final List<Scope> c;

    public c(List<Scope> scopes) {
        c = scopes;
    }
}
