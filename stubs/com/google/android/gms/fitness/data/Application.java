// Stand-in for Google Play services (not the real library): the app a data source belongs to.
package com.google.android.gms.fitness.data;

public final class Application {
    final String packageName;

    private Application(String packageName) {
        this.packageName = packageName;
    }

    public static Application forPackage(String packageName) {
        return new Application(packageName);
    }
}
