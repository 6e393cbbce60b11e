// Stand-in for Google Play services (not the real library): the client builder whose fields the
// app fills before it makes the client (u) itself.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class h {
    /** Scope URIs asked for. */
    public final Set<String> a = new HashSet<>();
    public final Context b;
    /** APIs added, with their options. */
    public final Map<c, Object> c = new HashMap<>();
    public Object d;
    /** Activity that manages the client, with the client id f (-1: not managed). */
    public FragmentActivity e;
    public int f = -1;
    public j g;
    public final Looper h;
    public Object i;
    public final Set<i> j = new HashSet<>();
    public final Set<j> k = new HashSet<>();

    public h(Context context) {
        b = context;
        h = context.getMainLooper();
    }

    /** Adds a scope. */
    public h a(Scope scope) {
        a.add(scope.b);
        return this;
    }

    /** The scopes the client asks for. */
    public Set<String> a() {
        return new HashSet<>(a);
    }
}
