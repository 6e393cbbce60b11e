// Stand-in for Google Play services (not the real library): the status a call answers with.
package com.google.android.gms.common.api;

public final class Status implements Result {
    /** Status code (0: success) and message. */
    private final int statusCode;
    private final String statusMessage;

    public Status(int code, String message) {
        statusCode = code;
        statusMessage = message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    /** Whether the call succeeded. */
    public boolean isSuccess() {
        return statusCode == 0;
    }
}
