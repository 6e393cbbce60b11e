// Stand-in for Google Play services (not the real library): the fitness API a client adds.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;

public final class c {
    public static final com.google.android.gms.common.api.c o =
            new com.google.android.gms.common.api.c(Collections.<Scope>emptyList());
}
