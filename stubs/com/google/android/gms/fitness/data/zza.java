// Stand-in for Google Play services (not the real library): the app a data source belongs to.
package com.google.android.gms.fitness.data;

public final class zza {
    final String packageName;

    private zza(String packageName) {
        this.packageName = packageName;
    }

    public static zza a(String packageName) {
        return new zza(packageName);
    }
}
