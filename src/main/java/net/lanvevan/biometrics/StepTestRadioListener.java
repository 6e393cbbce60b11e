/*
 * Shows the description of the chosen step test in the activity's step_test_text_detail view
 * whenever the radio selection changes, using the fragment for the activity and the strings.
 */
package net.lanvevan.biometrics;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/** dynamic change radio listener that updates description text for step type */
final class StepTestRadioListener implements RadioGroup.OnCheckedChangeListener {

    /** parent class should be StepTestFragment */
    final StepTestFragment fragment;

    /** instance initializer
     *
     * @param fragment parent class instance (StepTestFragment)
     */
    StepTestRadioListener(StepTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton selected = group.findViewById(checkedId);
        // checkedId is -1 when the group's selection is cleared, and the lookup may then return
        // null; both guards skip the update, leaving the previous text in place.
        if (selected != null && checkedId >= 0) {
            TextView textOut = fragment.getActivity().findViewById(R.id.step_test_text_detail);
            // Each of the four buttons maps to its own summary string, and any other id leaves the
            // text unchanged. The isChecked test skips the update when the button is not the
            // checked one.
            switch (selected.getId()) {
                case R.id.radio_step_test_queens:
                    if (selected.isChecked()) textOut.setText(fragment.getString(R.string.postQueensHeartRateBPM_summary));
                    break;
                case R.id.radio_step_test_harvard:
                    if (selected.isChecked()) textOut.setText(fragment.getString(R.string.postHarvardHeartRateBeats_summary));
                    break;
                case R.id.radio_step_test_ymca:
                    if (selected.isChecked()) textOut.setText(fragment.getString(R.string.postYMCA3HeartRateBPM_summary));
                    break;
                case R.id.radio_step_test_tecumseh:
                    if (selected.isChecked()) textOut.setText(fragment.getString(R.string.postTecumseh3HeartRateBPM_summary));
                    break;
                default:
                    break;
            }
        }
    }

}
