// Stand-in for Google Play services (not the real library): the licence text of the Play
// services code that the EULA and About texts add; the stand-in brings none.
package com.google.android.gms.common;

import android.content.Context;

public final class b {
    public static String c(Context context) {
        return "";
    }
}
