// Stand-in for Google Play services (not the real library): the API client type the app holds,
// with its builder (whose fields the app fills before it makes the client itself), connection
// callbacks and connection failure listener.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class GoogleApiClient {
    public abstract void connect();

    public abstract void disconnect();

    public abstract boolean isConnected();

    /** Whether a connection is under way. */
    public abstract boolean isConnecting();

    public interface ConnectionCallbacks {
        int CAUSE_SERVICE_DISCONNECTED = 1;
        int CAUSE_NETWORK_LOST = 2;

        void onConnected(Bundle connectionHint);

        /** The cause is CAUSE_SERVICE_DISCONNECTED or CAUSE_NETWORK_LOST. */
        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        /** Scope URIs asked for. */
        public final Set<String> scopeUris = new HashSet<>();
        public final Context context;
        /** APIs added, with their options. */
        public final Map<Api, Object> apis = new HashMap<>();
        public Object apiOptions;
        /** Activity that manages the client, with the client id (-1: not managed). */
        public FragmentActivity managingActivity;
        public int clientId = -1;
        public OnConnectionFailedListener unresolvedListener;
        public final Looper looper;
        public Object account;
        public final Set<ConnectionCallbacks> connectionCallbacks = new HashSet<>();
        public final Set<OnConnectionFailedListener> connectionFailedListeners = new HashSet<>();

        public Builder(Context context) {
            this.context = context;
            looper = context.getMainLooper();
        }

        public Builder addScope(Scope scope) {
            scopeUris.add(scope.getScopeUri());
            return this;
        }

        /** The scopes the client asks for. */
        public Set<String> getScopeUris() {
            return new HashSet<>(scopeUris);
        }
    }
}
