// Stand-in for Google Play services (not the real library): connection callbacks.
package com.google.android.gms.common.api;

import android.os.Bundle;

public interface i {
    /** Connected. */
    void a(Bundle bundle);

    /** Connection suspended: 1 service disconnected, 2 network lost. */
    void a(int cause);
}
