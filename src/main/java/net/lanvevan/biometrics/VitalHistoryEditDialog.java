package net.lanvevan.biometrics;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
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

import net.lanvevan.biometrics.core.BioMetricsCalc;
import net.lanvevan.biometrics.core.BodyMetricsCalculator;

import java.util.ArrayList;
import java.util.List;

/* Extension class for Biometrics,
 * shows AlertDialog to edit a Biometrics Vital.
 * dialog elements are contained in resource layout/dialog_vital_edit.xml
 */
@SuppressWarnings("deprecation")
public class VitalHistoryEditDialog extends DialogFragment {

    /**
     * Set in onAttach from the host activity, which must implement Callback.
     */
    Callback listener;
	VitalRecord vital;
	BiometricsDbHelper dbHelper;

	public static VitalHistoryEditDialog newInstance(Integer vitalId) {
		VitalHistoryEditDialog f = new VitalHistoryEditDialog();
		Bundle args = new Bundle();
		args.putInt("vitalId", vitalId);
		f.setArguments(args);
		return f;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
        dbHelper = DatabaseManager.getHelper();
        // The id comes from the arguments bundle, so it survives the fragment being recreated.
        final int vitalId = getArguments().getInt("vitalId");
		vital = BiometricsDbHelper.getVitalById(vitalId);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View view = inflater.inflate(R.layout.dialog_vital_edit, null);
		final TextView vitalKey = (TextView) view.findViewById(R.id.vitalEditKey);
		final TextView unitText = (TextView) view.findViewById(R.id.vitalEditUnit);
		final EditText vitalsValueInput = (EditText) view.findViewById(R.id.vitalEditValue);
		final EditText vitalValueStoneInput = (EditText) view.findViewById(R.id.vitalEditStone);
		final CheckBox checkBox = (CheckBox) view.findViewById(R.id.vitalEditCheckBox);
		final Spinner listSpinner = (Spinner) view.findViewById(R.id.vitalEditSpinner);
		final Spinner listStoneLbsSpinner = (Spinner) view.findViewById(R.id.vitalEditLbsSpinner);
		final RelativeLayout textLineLayout = (RelativeLayout) view.findViewById(R.id.vitalEditTextLineLayout);
		final RelativeLayout booleanLayout = (RelativeLayout) view.findViewById(R.id.vitalEditBooleanLayout);
		final RelativeLayout listLayout = (RelativeLayout) view.findViewById(R.id.vitalEditListLayout);
		final LinearLayout listStoneLbsLayout = (LinearLayout) view.findViewById(R.id.vitalEditStoneLayout);

		// Index is the result code reported by the save listener; order must match those codes, 0
		// meaning success.
		final List<String> editVitalResultCodes = new ArrayList<String>(9);
		editVitalResultCodes.add(0, "Ok");
		editVitalResultCodes.add(1, getString(R.string.error_vital_empty));
		editVitalResultCodes.add(2, getString(R.string.error_vital_unchanged));
		editVitalResultCodes.add(3, getString(R.string.error_vital_non_numeric));
		// The precision message ends with the stored unit, for example "... kg".
		editVitalResultCodes.add(4, getString(R.string.error_vital_value_to_precise) + BioMetricsCalc.unitOf(vital.key));
		editVitalResultCodes.add(5, getString(R.string.error_vital_non_boolean));
		editVitalResultCodes.add(6, getString(R.string.error_vital_too_long));
		editVitalResultCodes.add(7, getString(R.string.error_update_failed));
		editVitalResultCodes.add(8, getString(R.string.error_vital_refresh_failed));

		final List<CharSequence> prefsListTitles = new ArrayList<CharSequence>();
		final List<CharSequence> prefsListValues = new ArrayList<CharSequence>();
		String unitName = BioMetricsCalc.unitOf(vital.key);
		// weightUnit 2 means stone and pounds here, matching the checks further down.
		String vitalUnit = BioMetricsCalc.convertUnit(unitName, MeasurementHelper.weightUnit.intValue(),
				MeasurementHelper.metricLength, MeasurementHelper.temperatureCelsius, MeasurementHelper.bloodUnitMmol);
		int type = PreferenceHelper.typeCodeForKey(vital.key);
		// Factor from the stored unit to the display unit; 1.0 means no scaling, which is also the
		// case for temperature.
		double unitFactor = BioMetricsCalc.conversionFactor(vitalUnit, vital.key);
		String vitalTitle = MeasurementHelper.getPrefTitle(getActivity(), vital.key);
		String vitalValue = vital.value;
		switch (type) {
		case 0: // TYPE_CODE_LONG:
			textLineLayout.setVisibility(View.VISIBLE);
			listLayout.setVisibility(View.GONE);
			booleanLayout.setVisibility(View.GONE);
			listStoneLbsLayout.setVisibility(View.GONE);
			vitalsValueInput.setInputType(InputType.TYPE_CLASS_NUMBER);
			break;
		case 1: // TYPE_CODE_LIST:
			textLineLayout.setVisibility(View.GONE);
			booleanLayout.setVisibility(View.GONE);
			listStoneLbsLayout.setVisibility(View.GONE);
			listLayout.setVisibility(View.VISIBLE);
			listSpinner.setPrompt(MeasurementHelper.getPrefTitle(getActivity(), vital.key));
			prefsListTitles.addAll(PreferenceHelper.getPrefTitles(vital.key, getActivity()));
			prefsListValues.addAll(PreferenceHelper.getPrefValues(vital.key, getActivity()));
			ArrayAdapter<CharSequence> vitalsListAdapter = new ArrayAdapter<CharSequence>(getActivity(),
					android.R.layout.simple_spinner_item, prefsListTitles);
			vitalsListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			listSpinner.setAdapter(vitalsListAdapter);
			// now match the current value against spinner entries
			if (vitalValue.matches("^[0-9]+$")) {
				// numeric value: look up the selection index from the list values; a code that is
				// not in the list leaves the spinner at its default.
				int index = prefsListValues.indexOf(vitalValue);
				if (index >= 0) {
					listSpinner.setSelection(index);
				}
			} else { // otherwise match the value against the list titles
				// indexOf gives -1 when the title is missing, leaving the spinner at its default.
				int index = prefsListTitles.indexOf(vitalValue);
				if (index >= 0) {
					listSpinner.setSelection(index);
				}
			}
			break;
		case 2: // TYPE_CODE_DOUBLE:
			listLayout.setVisibility(View.GONE);
			booleanLayout.setVisibility(View.GONE);
			Double convertedValue = 0.0;
			// Only plain unsigned decimals with at most one point are converted; otherwise
			// convertedValue stays 0.0 and the raw text is shown.
			if (!"".equals(vitalUnit) && vitalValue != null && vitalValue.matches(MeasurementHelper.PLAIN_NUMBER)) {
				// convert the stored value to the display unit
				convertedValue = Double.parseDouble(vitalValue);
				if (unitFactor != 1.0) {
					// Dividing by the factor turns the stored value into display units; with
					// factor 0.5, 10 shows as 20.
					convertedValue = convertedValue * (1.0 / unitFactor);
				} else if (vitalUnit.equals("F")) {
					// Celsius to Fahrenheit only when no factor applies: 37 gives 98.6.
					convertedValue = convertedValue * 9.0 / 5.0 + 32.0;
				}
				vitalValue = convertedValue.toString();
			}
			if (MeasurementHelper.weightUnit.intValue() == 2 && vital.key.endsWith("KG")) {
				// weight shown as stone and pounds
				vitalValue = BodyMetricsCalculator.formatStoneWeight(convertedValue);
				listStoneLbsLayout.setVisibility(View.VISIBLE);
				textLineLayout.setVisibility(View.GONE);
				listStoneLbsSpinner.setSelection(0);
				if (!vitalValue.isEmpty()) {
					if (vitalValue.indexOf("lbs") > 0) {
						// Pounds are read from 3 characters after "st", taking "st" and one
						// separator, up to "lbs"; e.g. "11st 4lbs" gives "4".
						String pounds = vitalValue.substring(vitalValue.indexOf("st") + 2 + 1, vitalValue.indexOf("lbs"));
						if (pounds.matches("^\\d+$")) {
							// The pounds number is used directly as the spinner position, so the
							// spinner entries must start at 0 and go up one pound at a time.
							listStoneLbsSpinner.setSelection(Integer.parseInt(pounds));
						}
					}
					if (vitalValue.indexOf("st") > 0) {
						String stones = vitalValue.substring(0, vitalValue.indexOf("st"));
						if (vitalValueStoneInput != null && stones.matches("^\\d+$")) {
							vitalValueStoneInput.setText(String.valueOf(Integer.parseInt(stones)));
						}
					}
				}
				// Leaves early so the text line layout stays hidden for stone entry.
				break;
			}
			listStoneLbsLayout.setVisibility(View.GONE);
			textLineLayout.setVisibility(View.VISIBLE);
			vitalsValueInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			break;
		case 3: // TYPE_CODE_BOOLEAN:
			listLayout.setVisibility(View.GONE);
			textLineLayout.setVisibility(View.GONE);
			listStoneLbsLayout.setVisibility(View.GONE);
			booleanLayout.setVisibility(View.VISIBLE);
			checkBox.setText(MeasurementHelper.getPrefTitle(getActivity(), vital.key));
			checkBox.setChecked(Boolean.parseBoolean(vitalValue));
			break;
		case 4: // TYPE_CODE_STRING:
			vitalsValueInput.setInputType(InputType.TYPE_CLASS_TEXT);
			textLineLayout.setVisibility(View.VISIBLE);
			listLayout.setVisibility(View.GONE);
			booleanLayout.setVisibility(View.GONE);
			listStoneLbsLayout.setVisibility(View.GONE);
			// ensure field not tampered with or overloaded
			vitalsValueInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16),
					new AlphanumericInputFilter(this) });
			break;
		case 5: // TYPE_CODE_BLOODTYPE:
			textLineLayout.setVisibility(View.VISIBLE);
			listLayout.setVisibility(View.GONE);
			booleanLayout.setVisibility(View.GONE);
			listStoneLbsLayout.setVisibility(View.GONE);
			vitalsValueInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
			// single upper case character only
			vitalsValueInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(1), new InputFilter.AllCaps(),
					new BaseSequenceInputFilter(this) });
			break;
		default:
			break;
		}
		// Lists, booleans and stone weight have their own widgets, so the shared text line is
		// skipped for them.
		if (type != 1 && type != 3
				&& !(MeasurementHelper.weightUnit.intValue() == 2
					&& vital.key.endsWith("KG"))) {
            // note: the stone unit case uses its own layout, set up in the switch above
			vitalKey.setText(vitalTitle);
			vitalsValueInput.setText(vitalValue);
			if (!"".equals(vitalUnit)) { // show the converted unit when there is one
				unitName = vitalUnit;
			}
			unitText.setText(unitName);

			// resize text fields to ensure no overflow
			if (vitalTitle.length() < 14) {
				vitalKey.setTextSize(24);
			} else if (vitalTitle.length() < 18) {
				vitalKey.setTextSize(20);
			} else if (vitalTitle.length() < 22) {
				vitalKey.setTextSize(18);
			} // else leave at small text size

			// The unit label shrinks in the same way: under 4 chars 24sp, under 6 20sp, under 8
			// 16sp.
			if (unitName.length() < 4) {
				unitText.setTextSize(24);
			} else if (unitName.length() < 6) {
				unitText.setTextSize(20);
			} else if (unitName.length() < 8) {
				unitText.setTextSize(16);
			} // else leave at small text size
		}
		// Inflate and set the layout for the dialog
		// Pass null as the parent view because its going in the dialog layout
		builder.setView(view);
		// set title
		builder.setTitle(getString(R.string.history_title));
		// Add action buttons
		builder //    
				.setPositiveButton(getString(R.string.history_update), 
						new SaveVitalClickListener(
								VitalHistoryEditDialog.this, type, listSpinner,
								prefsListTitles, listStoneLbsSpinner, vitalValueStoneInput,
								vitalsValueInput, vitalUnit, unitFactor,
								checkBox, editVitalResultCodes))
				.setNeutralButton(getString(R.string.history_delete),
						new DeleteConfirmDialogListener(VitalHistoryEditDialog.this))
				.setNegativeButton(getString(R.string.export_negative),
						new VitalEditCancelListener(VitalHistoryEditDialog.this));
		// The buttons hold the widgets and the unit factor, so saving converts back using the same
		// values used for display.
		return builder.create();
	}

	@Override
    public void onAttach(Activity activity) {
        // A host that is not a Callback fails right away with a clear message, before the dialog
        // is used.
        super.onAttach(activity);
        // Verify that the host activity implements the callback interface
        try {
            // Keep the host as listener so we can send events to it
            listener = (Callback) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString()
                    + " must implement VitalEditDialogListener");
        }
    }
}
