// Stand-in for Google Play services (not the real library): the client that the builder makes.
// Connecting succeeds at once; the connection callbacks are then called on the client's looper,
// unless it was disconnected first.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GoogleApiClientImpl extends GoogleApiClient {
    /** Package of the app that made the client. */
    public final String packageName;
    private final Handler handler;
    private final List<ConnectionCallbacks> callbacks;
    private volatile boolean connected;
    private int connects;

    public GoogleApiClientImpl(Context context, Looper looper, Set<String> scopes, Object account, Map<Api, Object> apis,
            Object apiOptions, Set<ConnectionCallbacks> callbacks, Set<OnConnectionFailedListener> failedListeners, int clientId) {
        this.packageName = context.getPackageName();
        this.handler = new Handler(looper);
        this.callbacks = new ArrayList<>(callbacks);
    }

    @Override
    public void connect() {
        if (connected) {
            return;
        }
        connected = true;
        final int connect = ++connects;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (connected && connect == connects) {
                    for (ConnectionCallbacks callback : callbacks) {
                        callback.onConnected((Bundle) null);
                    }
                }
            }
        });
    }

    @Override
    public void disconnect() {
        connected = false;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean isConnecting() {
        return false;
    }
}
