package com.google.gson.internal.a;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;

public final class w {

    public static final com.google.gson.s a;
    public static final com.google.gson.t b;
    public static final com.google.gson.s c;
    public static final com.google.gson.t d;
    public static final com.google.gson.s e;
    public static final com.google.gson.s f;
    public static final com.google.gson.t g;
    public static final com.google.gson.s h;
    public static final com.google.gson.t i;
    public static final com.google.gson.s j;
    public static final com.google.gson.t k;
    public static final com.google.gson.s l;
    public static final com.google.gson.t m;
    public static final com.google.gson.s n;
    public static final com.google.gson.s o;
    public static final com.google.gson.s p;
    public static final com.google.gson.s q;
    public static final com.google.gson.t r;
    public static final com.google.gson.s s;
    public static final com.google.gson.t t;
    public static final com.google.gson.s u;
    public static final com.google.gson.s v;
    public static final com.google.gson.s w;
    public static final com.google.gson.t x;
    public static final com.google.gson.s y;
    public static final com.google.gson.t z;
    public static final com.google.gson.s A;
    public static final com.google.gson.t B;
    public static final com.google.gson.s C;
    public static final com.google.gson.t D;
    public static final com.google.gson.s E;
    public static final com.google.gson.t F;
    public static final com.google.gson.s G;
    public static final com.google.gson.t H;
    public static final com.google.gson.s I;
    public static final com.google.gson.t J;
    public static final com.google.gson.t K;
    public static final com.google.gson.s L;
    public static final com.google.gson.t M;
    public static final com.google.gson.s N;
    public static final com.google.gson.t O;
    public static final com.google.gson.s P;
    public static final com.google.gson.t Q;
    public static final com.google.gson.t R;

    static {
        // Each t below is built from an s assigned on an earlier line, so this block must keep
        // every adapter assigned before it is wrapped.
        a = new x();
        b = a(Class.class, a);
        c = new ai();
        d = a(BitSet.class, c);
        e = new at();
        // f, n, o, p, v and w stay plain s fields; no t is built from them in this block.
        f = new aw();
        // The three-argument form pairs a primitive type with its wrapper so one adapter serves
        // both, e.g. Boolean.TYPE and Boolean.class.
        g = a(Boolean.TYPE, Boolean.class, e);
        h = new ax();
        i = a(Byte.TYPE, Byte.class, h);
        j = new ay();
        k = a(Short.TYPE, Short.class, j);
        l = new az();
        m = a(Integer.TYPE, Integer.class, l);
        n = new ba();
        o = new bb();
        p = new y();
        q = new z();
        r = a(Number.class, q);
        s = new aa();
        t = a(Character.TYPE, Character.class, s);
        u = new ab();
        v = new ac();
        w = new ad();
        x = a(String.class, u);
        y = new ae();
        z = a(StringBuilder.class, y);
        A = new af();
        B = a(StringBuffer.class, A);
        C = new ag();
        D = a(URL.class, C);
        E = new ah();
        F = a(URI.class, E);
        G = new aj();
        // InetAddress and com.google.gson.n go through the private b helper rather than the
        // single-class a.
        H = b(InetAddress.class, G);
        I = new ak();
        J = a(UUID.class, I);
        K = new al();
        L = new an();
        // M is built directly from Calendar and GregorianCalendar with the shared adapter L, not
        // through a helper.
        M = new au(Calendar.class, GregorianCalendar.class, L);
        N = new ao();
        O = a(Locale.class, N);
        P = new ap();
        Q = b(com.google.gson.n.class, P);
        R = new aq();
    }

    /**
     * Wraps one adapter for exactly one class in an ar.
     */
    public static com.google.gson.t a(Class type, com.google.gson.s typeAdapter) {
        return new ar(type, typeAdapter);
    }

    public static com.google.gson.t a(Class unboxed, Class boxed, com.google.gson.s typeAdapter) {
        return new as(unboxed, boxed, typeAdapter);
    }

    private static com.google.gson.t b(Class base, com.google.gson.s typeAdapter) {
        return new av(base, typeAdapter);
    }
}
