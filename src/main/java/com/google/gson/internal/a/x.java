package com.google.gson.internal.a;

import java.io.IOException;

final class x extends com.google.gson.s {

    x() {
    }

    @Override
    public final void a(com.google.gson.c.a_2 writer, Object obj) throws IOException {
        Class cls = (Class)obj;
        // A non-null Class always throws; only null reaches writer.e().
        if (cls != null) {
            throw new UnsupportedOperationException("Attempted to serialize java.lang.Class: " + cls.getName() + ". Forgot to register a type adapter?");
        }
        writer.e();
    }
}
