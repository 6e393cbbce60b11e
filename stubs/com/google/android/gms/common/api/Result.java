// Stand-in for Google Play services (not the real library): the result of a call.
package com.google.android.gms.common.api;

public interface Result {
}
