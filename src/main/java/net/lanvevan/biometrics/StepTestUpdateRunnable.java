/*
 * Asks the STEP_FRAG step test fragment to refresh its heart rate view. The call is skipped when
 * the fragment is absent or not visible.
 */
package net.lanvevan.biometrics;

/**
 * Runnable to update the displayed value in the StepTestFragment.
 */
final class StepTestUpdateRunnable implements Runnable
 {
  final BioMetrIcsMainActivity activity;



  StepTestUpdateRunnable(BioMetrIcsMainActivity _activity)
   {
    activity = _activity;
  }



  @Override
  public final void run()
   {
    StepTestFragment fragment = (StepTestFragment)activity.getFragmentManager().findFragmentByTag("STEP_FRAG");
    if(fragment != null && fragment.isVisible())
     {
      fragment.updateHeartRateView();
     }
   }
 }
