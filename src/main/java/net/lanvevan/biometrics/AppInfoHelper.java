/*
 * Wraps an activity for helper code: dialog listeners read its activity field, and getPackageInfo2
 * returns the app's own PackageInfo with its activities listed, or null after printing the trace
 * if the lookup fails.
 */
package net.lanvevan.biometrics;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppInfoHelper {
    Activity activity;

    public AppInfoHelper(Activity activity){
        this.activity = activity;
    }

    final PackageInfo getPackageInfo2() {
        PackageInfo pi = null;

        try {
            pi = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            // Should never happen.
            e.printStackTrace();
        }

        return pi;
    }
}
