/*
 * Dialog button listener whose click cancels the dialog, so any cancel listener set on that dialog
 * also runs.
 */
package net.lanvevan.biometrics;

import android.content.DialogInterface;

final class ConnectionPromptCancelListener implements DialogInterface.OnClickListener
 {
   final BioMetrIcsMainActivity activity;



  ConnectionPromptCancelListener(BioMetrIcsMainActivity _activity)
   {
    activity = _activity;
  }



  @Override
  public final void onClick(DialogInterface dialog, int which)
   {
    dialog.cancel();
   }
 }
