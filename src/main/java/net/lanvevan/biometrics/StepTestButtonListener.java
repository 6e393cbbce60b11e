/*
 * Drives the step test from one button whose label holds the state. On Start, with Bluetooth
 * available, it hides the instructions, and the heart rate view when not connected, then prepares
 * the fragment's UI. When a listener exists, it maps the checked test type to a tempo, stepping
 * time, recovery time, reading count and first-reading delay, and asks the listener to start the
 * protocol.
 */
package net.lanvevan.biometrics;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;

/**
 * OnClickListener
 * for the start/stop/reset button of the StepTestFragment.
 */
final class StepTestButtonListener implements View.OnClickListener
 {
   final StepTestFragment fragment;



  StepTestButtonListener(StepTestFragment _fragment)
   {
    fragment = _fragment;
  }



  /**
   * Dispatches on the button's current label, so the label is the test state. Start changes it to
   * Stop; Stop and Reset only toggle testCompleted and let resetTest redraw.
   */
  @Override
  public final void onClick(View view)
   {
    Button button = (Button)view;
    String buttonText = button.getText().toString();
    // These defaults apply only when no test type is checked. Gender is never changed from 2 and
    // is sent as it is.
    int rate   = 96;
    int gender = 2;
    int readingCount = 0;
    int recoverySecs = 0;
    int firstReadingSecs = 0;
    int stepDuration = 0;

    if(buttonText.equalsIgnoreCase(fragment.getString(R.string.step_test_start)))
     {
      //If no Bluetooth, we can't start
      if(BioMetrIcs.bluetoothUnavailable)
       {
        Toast.makeText(fragment.getActivity(), R.string.bluetooth_can_not_start,
                       Toast.LENGTH_LONG)
             .show();
       }
      else
       {
        if(!BioMetrIcs.bluetoothConnected)
         {
          fragment.heartRateView.setVisibility(View.GONE);
         }
        fragment.instructions.setVisibility(View.GONE);
        // The label becomes Stop even when no protocol is started below, for example when no test
        // type is checked.
        button.setText(R.string.step_test_stop);
        fragment.prepareUi();

        //start the protocol...
        if(fragment.listener != null)
         {
          //validate step test type and heart rate
          StepTestFragment.selectedRadioId = fragment.testTypeGroup.getCheckedRadioButtonId();
          RadioButton selectedRadio = (RadioButton)fragment.getActivity()
                                                       .findViewById(StepTestFragment.selectedRadioId);
          // A checked id of -1 means no type is selected, and then no protocol is sent.
          if(selectedRadio != null && StepTestFragment.selectedRadioId >= 0)
           {
            switch(selectedRadio.getId())
             {
              // Harvard: tempo 120, 300 s of stepping, 180 s of recovery, and three readings
              // starting at 60 s.
              case R.id.radio_step_test_harvard:
                rate = 120;
                stepDuration = 300;
                recoverySecs = 180;
                readingCount = 3;
                firstReadingSecs = 60;
                break;
              case R.id.radio_step_test_queens:
                // Queens uses 96 for men, otherwise 88.
                rate = (fragment.isMale ? 96 : 88);
                stepDuration = 180;
                recoverySecs = 20;
                readingCount = 2;
                firstReadingSecs = 5;
                break;
              case R.id.radio_step_test_ymca:
                rate = 96;
                stepDuration = 180;
                recoverySecs = 65;
                readingCount = 2;
                firstReadingSecs = 5;
                break;
              case R.id.radio_step_test_tecumseh:
                rate = 96;
                stepDuration = 180;
                recoverySecs = 60;
                readingCount = 2;
                firstReadingSecs = 30;
                break;
              // An unrecognised button id sets rate 0, which blocks the start call below.
              default:
                rate = 0;
                break;
             }

            //send it only if have a valid rate...
            if(rate > 0)
             {
              // The controls are disabled only when the protocol is actually sent.
              fragment.setControlsEnabled(false);
              // The arguments follow the interface order: tempo, durationSecs, gender,
              // recoverySecs, readingCount, firstReadingSecs.
              fragment.listener.startProtocol(rate,
                                              stepDuration,
                                              gender,
                                              recoverySecs,
                                              readingCount,
                                              firstReadingSecs);
             }
           }
          // testRunning is set whenever a listener exists, even if no protocol was sent.
          StepTestFragment.testRunning = true;
         }
       }
     }
    else if(buttonText.equalsIgnoreCase(fragment.getString(R.string.step_test_reset)))
     {
      StepTestFragment.testCompleted = false;
      fragment.resetTest();
     }
    else if(buttonText.equalsIgnoreCase(fragment.getString(R.string.step_test_stop)))
     {
      StepTestFragment.testCompleted = true;
      fragment.resetTest();
     }
  }
 }
