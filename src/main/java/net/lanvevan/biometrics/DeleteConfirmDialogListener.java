/*
 * Opens a confirmation dialog when the edit dialog's delete button is clicked. The confirmation's
 * Delete button runs DeleteConfirmListener, which removes the vital, and its Cancel button runs
 * DeleteCancelListener.
 */
package net.lanvevan.biometrics;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class DeleteConfirmDialogListener implements DialogInterface.OnClickListener
 {
  final VitalHistoryEditDialog dialog;



  DeleteConfirmDialogListener(VitalHistoryEditDialog _dialog)
   {
    dialog = _dialog;
   }



  @Override
  public final void onClick(@SuppressWarnings("UnusedParameters") DialogInterface dialogInterface,
                            @SuppressWarnings("UnusedParameters") int j)
   {
    AlertDialog.Builder confirmDialogBuilder = new AlertDialog.Builder(dialog.getActivity());
    confirmDialogBuilder.setMessage(R.string.dialog_confirm_delete)
                        .setPositiveButton(R.string.dialog_delete, new DeleteConfirmListener(this))
                        .setNegativeButton(R.string.dialog_cancel, new DeleteCancelListener(this))
                        .create();
    // The builder's show() creates the dialog it displays, using the message and buttons set
    // above.
    confirmDialogBuilder.show();
   }
 }
