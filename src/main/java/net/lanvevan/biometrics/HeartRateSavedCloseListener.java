/*
 * Dialog button listener that closes its dialog by cancelling it, so any cancel listener on that
 * dialog also runs.
 */
package net.lanvevan.biometrics;

import android.content.DialogInterface;

final class HeartRateSavedCloseListener implements DialogInterface.OnClickListener
 {
   final BioMetrIcsMainActivity activity;



  HeartRateSavedCloseListener(BioMetrIcsMainActivity _activity)
   {
    activity = _activity;
  }



  @Override
  public final void onClick(DialogInterface dialog, @SuppressWarnings("UnusedParameters") int which)
   {
    dialog.cancel();
   }
 }
