package com.google.gson.internal.a;

import java.io.IOException;

final class y extends com.google.gson.s {

    y() {
    }

    @Override
    public final void a(com.google.gson.c.a_2 writer, Object obj) throws IOException {
        // Any Number goes to writer.a as is; other types throw ClassCastException.
        writer.a((Number)obj);
    }
}
