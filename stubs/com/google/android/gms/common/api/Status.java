// Stand-in for Google Play services (not the real library): the status a call answers with.
package com.google.android.gms.common.api;

public final class Status implements Result {
    /** Status code (0: success) and message. */
    public final int g;
    public final String h;

    public Status(int code, String message) {
        g = code;
        h = message;
    }

    /** Whether the call succeeded. */
    public boolean b() {
        return g == 0;
    }
}
