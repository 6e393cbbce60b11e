/*
 * Saves the edited value of a vital from VitalHistoryEditDialog; the input read depends on type.
 * Type 1 takes the selected spinner choice. Type 2 reads a number, as stone plus fraction when
 * weightUnit is 2 and the key ends in KG, and scales it by factor or converts it from Fahrenheit.
 * Type 3 stores the checkbox state as "true" or "false". Any other type takes the text field. A
 * valid value is written to the database and reported to the dialog's listener; otherwise the
 * error message at the validation code's index is shown in a toast.
 */
package net.lanvevan.biometrics;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.List;

/**
 * On-click listener to save the user's changes in the <code>VitalHistoryEditDialog</code>.
 */
final class SaveVitalClickListener implements DialogInterface.OnClickListener
 {
   final VitalHistoryEditDialog dialog;
    final int type;
     final Spinner spinner;
      final List choices;
       final Spinner stoneSpinner;
        final EditText stoneEdit;
         final EditText valueInput;
          final String unitCode;
           final double factor;
            final CheckBox checkBox;
             final List errorMessages;



  SaveVitalClickListener(VitalHistoryEditDialog _dialog, int _type, Spinner _spinner, List _choices, Spinner _stoneSpinner, EditText _stoneEdit, EditText _valueInput, String _unitCode, double _factor, CheckBox _checkBox, List _errorMessages)
   {
    dialog = _dialog;
    type = _type;
    spinner = _spinner;
    choices = _choices;
    stoneSpinner = _stoneSpinner;
    stoneEdit = _stoneEdit;
    valueInput = _valueInput;
    unitCode = _unitCode;
    factor = _factor;
    checkBox = _checkBox;
    errorMessages = _errorMessages;
  }



  @Override
  public final void onClick(DialogInterface dialogInterface, @SuppressWarnings("UnusedParameters") int j)
   {
    String updateValue;
    int errorCode;

    switch(type)
     {
      case 1:
        int i = spinner.getSelectedItemPosition();
        // With no selection the position is -1, and get throws IndexOutOfBoundsException.
        updateValue = (String)choices.get(i);
        break;
      case 2:
        if(MeasurementHelper.weightUnit == 2 && dialog.vital.key.endsWith("KG"))
         {
          //Whole part from the text field, fraction from the spinner position in fourteenths
          double fraction = 1.0 * stoneSpinner.getSelectedItemPosition() / 14;
          String fVal = fraction + "";
          // Example: whole part 10 and position 7 give fraction 0.5, text "0.5", substring "5" and
          // the value "10.5". Position 0 gives "0.0" and therefore "10.0".
          updateValue = stoneEdit.getText().toString() + "." + fVal.substring(2);
         }
        else
         {
          updateValue = valueInput.getText().toString();
         }
        //If a unit code is present, convert the numeric value (digits with at most one point)
        if(!"".equals(unitCode) && updateValue != null && updateValue.matches(MeasurementHelper.PLAIN_NUMBER))
         {
          Double rawValue = Double.parseDouble(updateValue);
          // A factor of exactly 1.0 means no scaling, and only then can the Fahrenheit branch run.
          if(factor != 1.0)
           {
            rawValue *= factor;
           }
          else if(unitCode.equals("F"))
           {
            // Example: 98.6 F gives (98.6 - 32) * 5/9, about 37.0 C.
            rawValue = (rawValue - 32) * (5.0 / 9);
           }
          // Double concatenation always adds a decimal part, so 37 becomes "37.0". Magnitudes of
          // at least 10^7 or below 10^-3 come out in E notation.
          updateValue = rawValue + "";
         }
        break;
      case 3:
        // Boolean concatenation gives "true" or "false".
        updateValue = checkBox.isChecked() + "";
        break;
      default:
        updateValue = valueInput.getText().toString();
     }

    // Code 0 means the value is valid; any other code is used as an index into errorMessages.
    errorCode = PreferenceHelper.validateVitalValue(dialog.vital, updateValue);
    if(errorCode == 0)
     {
      // The helper is fetched lazily, in the same way as on the delete path.
      if(dialog.dbHelper == null)
       {
        dialog.dbHelper = DatabaseManager.getHelper();
       }
      dialog.vital.value = updateValue;
      BiometricsDbHelper.updateVital(dialog.vital);
      // The listener runs only after the row has been updated, and the dialog is dismissed last.
      dialog.listener.onComplete();
      dialogInterface.dismiss();
     }
    else
     {
      Toast.makeText(dialog.getActivity(), (CharSequence)errorMessages.get(errorCode), Toast.LENGTH_LONG).show();
     }
  }
 }
