// Stand-in for Google Play services (not the real library): receives a call's result.
package com.google.android.gms.common.api;

public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
