/*
 * Performs a confirmed delete. It makes sure the edit dialog holds a database helper, deletes that
 * dialog's vital, and notifies the dialog's listener. It then dismisses the confirmation.
 */
package net.lanvevan.biometrics;

import android.content.DialogInterface;

final class DeleteConfirmListener implements DialogInterface.OnClickListener
 {
  final DeleteConfirmDialogListener parent;



  DeleteConfirmListener(DeleteConfirmDialogListener _parent)
   {
    parent = _parent;
   }



  @Override
  public final void onClick(DialogInterface dialogInterface, @SuppressWarnings("UnusedParameters") int j)
   {
    if(parent.dialog.dbHelper == null)
     {
      parent.dialog.dbHelper = DatabaseManager.getHelper();
     }
    //Do the delete and refresh the parent.
    BiometricsDbHelper.deleteVital(parent.dialog.vital);
    // The listener is told only after deleteVital has run.
    parent.dialog.listener.onComplete();
    dialogInterface.dismiss();
   }
 }
