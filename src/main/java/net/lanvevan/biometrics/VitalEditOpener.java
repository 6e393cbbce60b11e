/*
 * Builds and shows the edit dialog for one vital preference key when its button is clicked. It
 * reads the key's type code from PreferenceHelper, reveals one of the text, list, checkbox or
 * stone-and-pounds layouts, and preloads it from newValue or currentValue. It also seeds the host
 * dialog's shared VitalRecord with the key and starting value, which VitalSaveListener later
 * validates, fills and applies. The views, unit lists, conversion data and error messages are
 * handed to VitalSaveListener for the positive button, while CancelClickListener backs the
 * negative one.
 */
package net.lanvevan.biometrics;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.lanvevan.biometrics.core.BioMetricsCalc;

final class VitalEditOpener implements DialogInterface.OnClickListener {
    final Context context;
    /**
     * Value shown in the text field, and the fallback for the record and checkbox whenever
     * newValue is empty or not usable.
     */
    final String currentValue;
    final InfoAndSetDialog dialog;
    /**
     * Pending value from the caller; an empty string means none, so currentValue becomes the
     * record's starting value instead.
     */
    final String newValue;
    final String prefKey;

    VitalEditOpener(final InfoAndSetDialog dialog, final String prefKey,
        final String newValue, final String currentValue, final Context context) {
        this.dialog = dialog;
        this.prefKey = prefKey;
        this.newValue = newValue;
        this.currentValue = currentValue;
        this.context = context;
    }

    /**
     * Drill down a number of UI dialogs and listeners to select, confirm and update vital.
     * @param dialog Vital value change confirmation dialog
     * @param which unused button code
     */
    @Override public final void onClick(final DialogInterface dialog, final int which) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.dialog.getActivity());
        final LayoutInflater inflater = this.dialog.getActivity().getLayoutInflater();
        // The whole edit view comes from one inflated layout; inputs not needed for a type are
        // hidden, never removed, so all of them can still be passed to VitalSaveListener.
        final View subView = inflater.inflate(R.layout.dialog_vital_edit, null);
        final TextView keyText = (TextView) subView.findViewById(R.id.vitalEditKey);
        final TextView unitText = (TextView) subView.findViewById(R.id.vitalEditUnit);
        final EditText valueEdit = (EditText) subView.findViewById(R.id.vitalEditValue);
        final EditText stoneEdit = (EditText) subView.findViewById(R.id.vitalEditStone);
        final CheckBox checkBox = (CheckBox) subView.findViewById(R.id.vitalEditCheckBox);
        final Spinner unitSpinner = (Spinner) subView.findViewById(R.id.vitalEditSpinner);
        final Spinner stoneSpinner = (Spinner) subView.findViewById(R.id.vitalEditLbsSpinner);
        final RelativeLayout textLineLayout =
            (RelativeLayout) subView.findViewById(R.id.vitalEditTextLineLayout);
        final RelativeLayout booleanLayout =
            (RelativeLayout) subView.findViewById(R.id.vitalEditBooleanLayout);
        final RelativeLayout listLayout =
            (RelativeLayout) subView.findViewById(R.id.vitalEditListLayout);
        final LinearLayout stoneLayout =
            (LinearLayout) subView.findViewById(R.id.vitalEditStoneLayout);
        // Each index equals a response code that VitalSaveListener shows: 0 is success and gets no
        // toast, 7 and 8 are set by the save listener itself, and other codes can only come from
        // validateVitalValue.
        final List<String> errorMessages = new ArrayList<>(9);
        errorMessages.add(0, "Ok");
        errorMessages.add(1, this.dialog.getString(R.string.error_vital_empty));
        errorMessages.add(2, this.dialog.getString(R.string.error_vital_unchanged));
        errorMessages.add(3, this.dialog.getString(R.string.error_vital_non_numeric));
        // Message 4 is suffixed with the key's stored unit from unitOf, not the converted unit the
        // user sees.
        errorMessages.add(4, this.dialog.getString(R.string.error_vital_value_to_precise)
            + BioMetricsCalc.unitOf(prefKey));
        errorMessages.add(5, this.dialog.getString(R.string.error_vital_non_boolean));
        errorMessages.add(6, this.dialog.getString(R.string.error_vital_too_long));
        errorMessages.add(7, this.dialog.getString(R.string.error_update_failed));
        errorMessages.add(8, this.dialog.getString(R.string.error_vital_refresh_failed));
        // Parallel lists, filled only for list keys: one spinner position indexes both the visible
        // title and its stored code.
        final List<String> unitValues = new ArrayList<>();
        final List<String> unitCodes = new ArrayList<>();
        final String rawUnit = BioMetricsCalc.unitOf(prefKey);
        // Unit shown to the user, derived from the raw unit and the current weight, length,
        // temperature and blood settings; an empty result makes the label fall back to the raw
        // unit and makes VitalSaveListener skip conversion.
        final String fromUnit = BioMetricsCalc.convertUnit(rawUnit,
                MeasurementHelper.weightUnit.intValue(), MeasurementHelper.metricLength,
                MeasurementHelper.temperatureCelsius, MeasurementHelper.bloodUnitMmol);
        final int typeCode = PreferenceHelper.typeCodeForKey(prefKey);
        // Multiplier that VitalSaveListener applies to an entered number; when it is 1 and the
        // shown unit is "F", a Fahrenheit formula is used instead.
        final double conversionFactor = BioMetricsCalc.conversionFactor(fromUnit, prefKey);
        final String numberTitle = MeasurementHelper.getPrefTitle(this.dialog.getActivity(), prefKey);
        // A fresh record replaces any earlier one on each open, so a previous edit's value cannot
        // carry into this save.
        this.dialog.item = new VitalRecord();
        this.dialog.item.key = prefKey;
        // For example, newValue "" with currentValue "72" starts the record at "72"; any non-empty
        // newValue takes precedence.
        this.dialog.item.value = "".equals(newValue) ? currentValue : newValue;
        // Each case shows exactly one input layout and hides the rest; an unknown type code
        // changes no visibility and leaves the layout defaults.
        switch (typeCode) {
            case 0: // integer
                textLineLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
                booleanLayout.setVisibility(View.GONE);
                stoneLayout.setVisibility(View.GONE);
                // Integers get digits only, because neither a sign flag nor a decimal flag is set.
                valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 1: // list
                textLineLayout.setVisibility(View.GONE);
                booleanLayout.setVisibility(View.GONE);
                stoneLayout.setVisibility(View.GONE);
                unitSpinner.setPrompt(MeasurementHelper.getPrefTitle(this.dialog.getActivity(), prefKey));
                unitValues.addAll(PreferenceHelper.getPrefTitles(prefKey, this.dialog.getActivity()));
                unitCodes.addAll(PreferenceHelper.getPrefValues(prefKey, this.dialog.getActivity()));
                listLayout.setVisibility(View.VISIBLE);
                final ArrayAdapter<String> adapter =
                    new ArrayAdapter<>(this.dialog.getActivity(),
                        android.R.layout.simple_spinner_item, unitValues);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                unitSpinner.setAdapter(adapter);
                // A purely numeric newValue is used as an index into unitCodes, and the code found
                // there is parsed as the spinner position; any other newValue is matched against
                // the titles.
                if (newValue.matches("^[0-9]+$")) { // pref stored value
                    unitSpinner.setSelection(Integer.parseInt(
                        unitCodes.get(Integer.parseInt(newValue))));
                } else { // if match fails unitSpinner maintains current position
                    // Titles are compared exactly, so a currentValue that differs only in case is
                    // not found.
                    final int indexOf = unitValues.indexOf(currentValue);
                    if (indexOf >= 0) {
                        unitSpinner.setSelection(indexOf);
                    }
                }
                break;
            case 2: // decimal measurement
                listLayout.setVisibility(View.GONE);
                booleanLayout.setVisibility(View.GONE);
                // Stone entry applies only when the weight setting is 2 and the key ends in "KG";
                // the same test appears again below and in VitalSaveListener, and all three must
                // stay in step.
                if (MeasurementHelper.weightUnit.intValue() == 2 && prefKey.endsWith("KG")) {
                    // weight entered in stone and pounds
                    stoneLayout.setVisibility(View.VISIBLE);
                    textLineLayout.setVisibility(View.GONE);
                    // The pounds spinner is reset to position 0 before parsing, which the save
                    // listener reads as 0 pounds if nothing parses.
                    stoneSpinner.setSelection(0);
                    if (!currentValue.isEmpty()) {
                        if (currentValue.indexOf("lbs") > 0) {
                            // Expects "<stone>st <pounds>lbs" with one separator character: for
                            // "11st 5lbs" the pounds start at 2 + 2 + 1 = 5 and end before "lbs"
                            // at 6, giving "5".
                            final int lbsStart = currentValue.indexOf("st") + 2 + 1;
                            final String lbs = currentValue.substring(lbsStart, currentValue.indexOf("lbs"));
                            // Only a digits-only slice sets the spinner, and its number is used
                            // directly as the position.
                            if (lbs.matches("^\\d+$")) {
                                stoneSpinner.setSelection(Integer.parseInt(lbs));
                            }
                        }
                        if (currentValue.indexOf("st") > 0) {
                            // Parsing and re-printing drops leading zeros, so "011" is shown as
                            // "11".
                            final String stone = currentValue.substring(0, currentValue.indexOf("st"));
                            if (stoneEdit != null && stone.matches("^\\d+$")) {
                                stoneEdit.setText(Integer.valueOf(Integer.parseInt(stone)).toString());
                            }
                        }
                    }
                    break;
                }
                stoneLayout.setVisibility(View.GONE);
                textLineLayout.setVisibility(View.VISIBLE);
                // Only this score may be entered as a negative number; every other decimal
                // measurement gets an unsigned keyboard.
                if (prefKey.contains("prefTownsendDeprivationScore")) {
                    valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER
                        | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    break;
                }
                valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case 3: // boolean
                textLineLayout.setVisibility(View.GONE);
                listLayout.setVisibility(View.GONE);
                stoneLayout.setVisibility(View.GONE);
                booleanLayout.setVisibility(View.VISIBLE);
                checkBox.setText(MeasurementHelper.getPrefTitle(this.dialog.getActivity(), prefKey));
                // A newValue other than exactly "true" or "false" falls back to currentValue;
                // parseBoolean turns any other text, such as "", into unchecked.
                final String isChecked = newValue.matches("true|false") ? newValue : currentValue;
                checkBox.setChecked(Boolean.parseBoolean(isChecked));
                break;
            case 4: // alphanumeric text
                textLineLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
                booleanLayout.setVisibility(View.GONE);
                stoneLayout.setVisibility(View.GONE);
                valueEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                // Filters run in array order: the length limit caps input at 16 characters before
                // AlphanumericFilter rejects any insertion containing other characters.
                valueEdit.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(16),
                    new AlphanumericFilter(this)
                });
                break;
            case 5: // DNA letter
                textLineLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
                booleanLayout.setVisibility(View.GONE);
                stoneLayout.setVisibility(View.GONE);
                valueEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                // Length 1 and AllCaps run before DnaSequenceFilter, so a single lower-case base
                // is upper-cased first and then accepted.
                valueEdit.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(1),
                    new InputFilter.AllCaps(),
                    new DnaSequenceFilter(this)
                });
                break;
            default:
                break;
        }
        // This is the stone test from the decimal case, negated; only the text-line views receive
        // a title, value and unit here.
        if (typeCode != 1 && typeCode != 3 && (MeasurementHelper.weightUnit.intValue() != 2
            || !this.prefKey.endsWith("KG"))) { // editing a single text value, rather than list, boolean or stone
            keyText.setText(numberTitle);
            // The field shows currentValue even when a non-empty newValue seeded the record.
            valueEdit.setText(this.currentValue);
            // display either previously converted unit or maintain same
            unitText.setText(!"".equals(fromUnit) ? fromUnit : rawUnit);
            // Shorter titles get larger text: a 10-character title gets 24, 15 characters get 20,
            // 20 get 18, and 22 or more keep the layout's size.
            if (numberTitle.length() < 14) {
                keyText.setTextSize(24);
            } else if (numberTitle.length() < 18) {
                keyText.setTextSize(20);
            } else if (numberTitle.length() < 22) {
                keyText.setTextSize(18);
            }
            // Unit label sizing follows the same pattern: "kg" gets 24, a 5-character unit 19, 7
            // characters 16, and 8 or more keep the default.
            if (unitText.getText().length() < 4) {
                unitText.setTextSize(24);
            } else if (unitText.getText().length() < 6) {
                unitText.setTextSize(19);
            } else if (unitText.getText().length() < 8) {
                unitText.setTextSize(16);
            }
        }
        builder.setView(subView);
        builder.setTitle(this.dialog.getString(R.string.edit_title));
        // The save listener receives every input view, whichever one is visible, and uses typeCode
        // to choose which one to read.
        builder.setPositiveButton(this.dialog.getString(R.string.history_update), new VitalSaveListener
            (this, typeCode, unitSpinner, unitValues, unitCodes, stoneSpinner, stoneEdit, valueEdit,
                fromUnit, conversionFactor, checkBox, errorMessages));
        builder.setNegativeButton(this.dialog.getString(R.string.dialog_negative), new CancelClickListener(this));
        builder.create();
        builder.show();
    }

}
