/*
 * Handles step-test protocol messages on the main thread; each message's obj is a String. It holds
 * the activity weakly, so a queued message does not keep the activity alive. It ignores a message
 * if the activity or the STEP_FRAG fragment is gone. An END message marks the test completed. When
 * a rate above 40 and a test type are stored, END halves the rate for the Queens, YMCA and
 * Tecumseh tests and shows it. It then clears the rate. Every handled message ends by resetting
 * the fragment.
 */
package net.lanvevan.biometrics;

import android.os.Handler;
import android.os.Message;
import android.widget.RadioButton;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Handler that updates the StepTestFragment when protocol messages arrive.
 */
final class MainActivityHandler extends Handler
 {
   private final WeakReference<BioMetrIcsMainActivity> activityRef;



  public MainActivityHandler(BioMetrIcsMainActivity activity)
   {
    activityRef = new WeakReference<>(activity);
  }



  @Override
  public final void handleMessage(Message msg)
   {
    BioMetrIcsMainActivity activity = activityRef.get();
    if(activity != null)
     {
      StepTestFragment fragment = (StepTestFragment)activity.getFragmentManager().findFragmentByTag(
              "STEP_FRAG");
      if(fragment != null)
       {
        // A null obj does not equal "END", so it only triggers the reset.
        String protocolMessage = (String)msg.obj;
        if("END".equals(protocolMessage))
         {
          StepTestFragment.testCompleted = true; //Protocol is complete
          if(StepTestFragment.heartRateValue > 40 && StepTestFragment.selectedRadioId >= 0)
           {
            RadioButton selectedRadio
              = (RadioButton)fragment.getActivity()
                                                         .findViewById(StepTestFragment.selectedRadioId);
            if(selectedRadio != null)
             {
              //Halve the recorded heart rate for these protocols
              switch(selectedRadio.getId())
               {
                case R.id.radio_step_test_queens:
                  // Example: a stored 150 becomes 75; integer division drops the half, so 151 also
                  // gives 75.
                  StepTestFragment.heartRateValue /= 2;
                  break;
                case R.id.radio_step_test_ymca:
                case R.id.radio_step_test_tecumseh:
                  StepTestFragment.heartRateValue /= 2;
                  break;
              }

              //Show the result
              ((TextView)fragment.getActivity()
                                 .findViewById(R.id.step_test_heart_rate)).setText(StepTestFragment.heartRateValue
                                                                                   +
                                                                                   "");
             }
           }
          // The rate is cleared on every END message, whether or not it was shown.
          StepTestFragment.heartRateValue = 0;
         }
        // resetTest runs for every message, after testCompleted has been updated for END.
        fragment.resetTest();
       }
     }
  }
 }
