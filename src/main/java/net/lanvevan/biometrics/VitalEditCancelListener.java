/*
 * Cancel-button listener for VitalHistoryEditDialog. It closes the dialog without writing
 * anything, so neither the database nor the dialog's listener is called.
 */
package net.lanvevan.biometrics;

import android.content.DialogInterface;

final class VitalEditCancelListener implements DialogInterface.OnClickListener
 {
  final VitalHistoryEditDialog dialog;



  VitalEditCancelListener(VitalHistoryEditDialog _dialog)
   {
    dialog = _dialog;
   }



  @Override
  public final void onClick(DialogInterface dialogInterface, @SuppressWarnings("UnusedParameters") int j)
   {
    //Cancel the dialog.
    dialogInterface.cancel();
   }
 }
