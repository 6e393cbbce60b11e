/*
 * Negative-button listener of the delete confirmation. Its click cancels the confirmation dialog
 * and leaves the stored vital untouched.
 */
package net.lanvevan.biometrics;

import android.content.DialogInterface;

/**
 * OnClickListener for the user Cancel delete button.
 */
final class DeleteCancelListener implements DialogInterface.OnClickListener
 {
  final DeleteConfirmDialogListener parent;



  DeleteCancelListener(DeleteConfirmDialogListener _parent)
   {
    parent = _parent;
   }



  @Override
  public final void onClick(DialogInterface dialogInterface, @SuppressWarnings("UnusedParameters") int j)
   {
    dialogInterface.cancel();
   }
 }
