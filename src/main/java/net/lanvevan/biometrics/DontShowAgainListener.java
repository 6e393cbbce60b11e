/*
 * Handles the dialog button that suppresses a prompt: it stores true under the given preference
 * key with an asynchronous apply, dismisses the dialog, then lets the owner's activity follow the
 * sensor orientation again.
 */
package net.lanvevan.biometrics;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;

final class DontShowAgainListener implements DialogInterface.OnClickListener {
    final AppInfoHelper owner;
    final SharedPreferences preferences;
    final String key;

    DontShowAgainListener(AppInfoHelper owner, SharedPreferences preferences, String key) {
        this.owner = owner;
        this.preferences = preferences;
        this.key = key;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, true);
        editor.apply();

        dialog.dismiss();

        owner.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }
}
