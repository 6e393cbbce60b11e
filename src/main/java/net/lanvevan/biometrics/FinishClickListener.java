/*
 * Ends the owner's activity on click, then sets its requested orientation back to follow the
 * sensor.
 */
package net.lanvevan.biometrics;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;

final class FinishClickListener implements DialogInterface.OnClickListener {
    final AppInfoHelper owner;

    FinishClickListener(AppInfoHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        owner.activity.finish();
        owner.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }
}
