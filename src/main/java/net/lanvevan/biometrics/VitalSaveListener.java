/*
 * Handles the edit dialog's positive button by reading the visible input according to typeCode and
 * applying the unit conversion chosen by VitalEditOpener to measurements. The text is checked with
 * PreferenceHelper; a valid value is written into the host dialog's shared VitalRecord, applied,
 * and reported once to the static InfoAndSetDialog listener. Any non-zero response code selects an
 * errorMessages entry to show as a toast.
 */
package net.lanvevan.biometrics;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.List;

final class VitalSaveListener implements DialogInterface.OnClickListener {
        final VitalEditOpener owner;
        final CheckBox checkBox;
        final int typeCode;
        final Spinner unitSpinner;
        final List<String> unitValues;
        final List<String> unitCodes;
        final Spinner stoneSpinner;
        final EditText stoneEdit;
        final EditText valueEdit;
        /**
         * Unit shown in the editor; an empty string means the entered number is stored without
         * conversion.
         */
        final String previousUnit;
        final double conversionFactor;
        final List<String> errorMessages;

        VitalSaveListener(final VitalEditOpener editOpener,
            final int dataType, final Spinner unitSpinner, final List<String> values,
            final List<String> units, final Spinner stoneSpinner, final EditText stoneEdit,
            final EditText isUpdatedEdit, final String fromUnit, final double factor,
            final CheckBox checkBox, final List<String> errorMessages) {
            owner = editOpener;
            typeCode = dataType;
            this.unitSpinner = unitSpinner;
            this.unitValues = values;
            this.unitCodes = units;
            this.stoneSpinner = stoneSpinner;
            this.stoneEdit = stoneEdit;
            this.valueEdit = isUpdatedEdit;
            this.previousUnit = fromUnit;
            conversionFactor = factor;
            this.checkBox = checkBox;
            this.errorMessages = errorMessages;
        }

        @Override public final void onClick(final DialogInterface dialog, final int which) {
            int optionAlt = -1; // override string with integer or enum setting
            String text;
            switch (typeCode) {
                case 1: // list
                    // The same position indexes both parallel lists, so they must keep the order
                    // in which VitalEditOpener filled them.
                    final int position = unitSpinner.getSelectedItemPosition();
                    text = unitValues.get(position);
                    optionAlt = Integer.parseInt(unitCodes.get(position));
                    break;
                case 2: // decimal measurement
                    if (MeasurementHelper.weightUnit.intValue() == 2
                        && owner.prefKey.endsWith("KG")) { // weight entered in stone and pounds
                        // Here the spinner position is the pound count, and it also becomes
                        // optionAlt for applyVitalChange.
                        optionAlt = stoneSpinner.getSelectedItemPosition();
                        // pounds as a fraction of a stone
                        final Double lbsValue = optionAlt / 14.0;
                        assert stoneEdit != null;
                        text = stoneEdit.getText().toString() + '.'
                            + lbsValue.toString().substring(2);
                    } else { // standard measurement boxes
                        text = valueEdit.getText().toString();
                    }
                    // Converts only plain unsigned decimals with at most one point; a negative or
                    // malformed entry is passed to validation unchanged.
                    if (!"".equals(previousUnit) && text.matches(MeasurementHelper.PLAIN_NUMBER)) { // optional conversion
                        // Double.toString reformats the result, so "70" with factor 1 and a
                        // non-Fahrenheit unit still becomes "70.0".
                        Double number = Double.parseDouble(text);
                        if (conversionFactor != 1) {
                            number *= conversionFactor;
                        } else if (previousUnit.equals("F")) {
                            // For example, 212 F gives (212 - 32) * 0.5555555555555556, which is
                            // 100 within floating-point rounding.
                            number = (number - 32 ) * 0.5555555555555556;
                        }
                        text = number.toString();
                    }
                    break;
                case 3: // boolean
                    text = Boolean.valueOf(checkBox.isChecked()).toString();
                    break;
                default:
                    text = valueEdit.getText().toString();
            }
            // Runs before the record's value is replaced, so the record still holds the starting
            // value set by VitalEditOpener.
            int response = PreferenceHelper.validateVitalValue(owner.dialog.item, text);
            if (response == 0) { // save is probably valid
                owner.dialog.item.value = text;
                // optionAlt stays -1 except for list entries and stone weights, where it carries
                // the stored code or the pound count.
                if (!PreferenceHelper.applyVitalChange(owner.context, owner.dialog.item, optionAlt)) {
                    response = 7; // update failed
                } else {
                    if (InfoAndSetDialog.listener != null) {
                        InfoAndSetDialog.listener.onVitalChanged(owner.dialog.item.key);
                        // The static listener is cleared after one use, so a second save without a
                        // newly set listener reports code 8 even though the change was applied.
                        InfoAndSetDialog.listener = null;
                    } else {
                        response = 8; // no listener to refresh the vital view
                    }
                    dialog.dismiss(); // try to return to the main view
                }
            } // else validation failed, stay on same dialog
            // Code 0 means saved and notified, so no toast appears; any other code indexes
            // errorMessages, whose order VitalEditOpener fixes.
            if (response > 0) {
                Toast.makeText(owner.context, errorMessages.get(response), Toast.LENGTH_LONG).show();
            }
        }}
