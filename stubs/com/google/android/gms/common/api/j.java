// Stand-in for Google Play services (not the real library): connection failure listener.
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

public interface j {
    void a(ConnectionResult result);
}
