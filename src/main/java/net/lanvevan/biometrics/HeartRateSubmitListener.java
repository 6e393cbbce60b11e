/*
 * Sends a submitted heart rate from the step test screen to the fragment's listener. Before the
 * test is completed, it uses the typed rate or falls back to the live
 * BioMetrIcsMainActivity.heartRate, and sends test type 0. After completion, it needs a checked
 * test type and sends that type's index with the rate. Rates outside 40 to 250 are dropped without
 * a message.
 */
package net.lanvevan.biometrics;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

/**
 * ClickListener for the Heart Rate 'Submit' button.
 */
final class HeartRateSubmitListener implements View.OnClickListener
 {
   final StepTestFragment fragment;



  HeartRateSubmitListener(StepTestFragment _fragment)
   {
    fragment = _fragment;
  }



  @Override
  public final void onClick(View view)
   {
    //If no Bluetooth, we can't get HR
    if(BioMetrIcs.bluetoothUnavailable)
     {
      Toast.makeText(fragment.getActivity(), R.string.bluetooth_can_not_start, Toast.LENGTH_LONG).show();
     }
    else
     {
      int targetRadio = fragment.testTypeGroup.getCheckedRadioButtonId();
      RadioButton selectedRadio
        = (RadioButton)fragment.getActivity().findViewById(targetRadio);
      TextView heartRateText =
        (TextView)fragment.getActivity().findViewById(R.id.step_test_heart_rate);
      // Empty text counts as 0, the live heart rate.
      int heartRateValue = heartRateText.getText().length() == 0 ? 0 : Integer.parseInt(heartRateText.getText().toString());

      if(!StepTestFragment.testCompleted)
       {
        //Not in recovery--so no rate needed, just a HR value
        if(heartRateValue == 0)
         {
          heartRateValue = BioMetrIcsMainActivity.heartRate;
         }
        // Example: a blank field while the live rate is 72 sends 72; a live rate of 0 stays 0 and
        // is dropped.
        if(heartRateValue >= 40 && heartRateValue <= 250)
         {
          fragment.listener.onHeartRate(heartRateValue, 0);
         }
       }
      else
       {
        // getCheckedRadioButtonId returns -1 when nothing is checked, and then nothing is sent.
        if(selectedRadio != null && targetRadio >= 0)
         {
          if(fragment.listener != null &&
             heartRateValue >= 40 &&
             heartRateValue <= 250)
           {
            // radioIdToTestType maps the checked button to the vital key index that is sent with
            // the rate.
            fragment.listener.onHeartRate(heartRateValue, StepTestFragment.radioIdToTestType(targetRadio));
           }
         }
       }
     }
  }
 }
