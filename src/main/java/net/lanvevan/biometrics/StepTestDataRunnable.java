/*
 * Sets the step test fragment's heart rate text to the given string. Nothing happens when no
 * STEP_FRAG fragment exists or when it is not visible.
 */
package net.lanvevan.biometrics;

/**
 * Runnable to update the displayed value in the StepTestFragment.
 */
final class StepTestDataRunnable implements Runnable
 {
   final String value;
    final BioMetrIcsMainActivity activity;



  StepTestDataRunnable(BioMetrIcsMainActivity _activity, String data)
   {
    activity = _activity;
    value = data;
  }



  @Override
  public final void run()
   {
    StepTestFragment fragment = (StepTestFragment)activity.getFragmentManager().findFragmentByTag("STEP_FRAG");
    if(fragment != null && fragment.isVisible())
     {
      fragment.setHeartRateText(value);
     }
   }
 }
