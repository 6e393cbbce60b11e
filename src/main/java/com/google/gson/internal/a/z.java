package com.google.gson.internal.a;

import java.io.IOException;

final class z extends com.google.gson.s {

    z() {
    }

    @Override
    public final void a(com.google.gson.c.a_2 writer, Object obj) throws IOException {
        // The value is cast and passed straight to writer.a(Number).
        writer.a((Number)obj);
    }
}
