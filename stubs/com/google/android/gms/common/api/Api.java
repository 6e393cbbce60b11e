// Stand-in for Google Play services (not the real library): an API that a client can add, with
// the scopes it always asks for.
package com.google.android.gms.common.api;

import java.util.List;

public final class Api {
    public final List<Scope> impliedScopes;

    public Api(List<Scope> scopes) {
        impliedScopes = scopes;
    }
}
