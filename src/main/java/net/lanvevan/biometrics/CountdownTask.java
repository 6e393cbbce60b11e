/*
 * Runs the step-test countdown on a background thread, sleeping one second per tick for
 * activity.countdown ticks and publishing progress after each one. Each progress update on the UI
 * thread counts elapsed seconds and refreshes the countdown display. It records a heart rate on
 * every interval boundary. When the loop finishes, the test is ended.
 */
package net.lanvevan.biometrics;

import android.os.AsyncTask;

/**
 * Background task that counts down once per second and triggers the metronome beat.
 */
final class CountdownTask extends AsyncTask<Void, Void, Void>
 {
  final BioMetrIcsMainActivity activity;
    private int elapsedSeconds = 0;
     private int intervalSeconds = 0;

  public CountdownTask(BioMetrIcsMainActivity _activity)
   {
    super();
    activity = _activity;
    // Example: countdown 180, metronomeExtra 30 and metronomeSecond 4 give (180 - 30) / 3 = 50
    // seconds between readings. Integer division drops any remainder.
    intervalSeconds = (activity.countdown - activity.metronomeExtra) / (activity.metronomeSecond - 1);
   }

  @Override
  protected final void onPreExecute()
   {
    BioMetrIcsMainActivity.refreshStepTestControls(activity);
   }

  private Void runCountdown()
   {
    try
     {
      Integer ticks = activity.countdown;
      // Post-decrement runs the loop exactly countdown times; zero or a negative count means no
      // ticks.
      while((ticks--) > 0)
       {
        Thread.sleep(1000);
        publishProgress();
       }
     }
    catch(InterruptedException e)
     {
      e.printStackTrace();
     }
    return null;
    }

  @Override
  protected final Void doInBackground(Void... voids)
    {
    return runCountdown();
  }

  @Override
  protected final void onProgressUpdate(Void... voids)
    {
    elapsedSeconds++;
    BioMetrIcsMainActivity.updateHeartRateCountdown(activity);
    // With interval 50 and extra 30, readings fall at elapsed seconds 30, 80, 130 and 180. Earlier
    // seconds give a negative nonzero remainder.
    if((elapsedSeconds - activity.metronomeExtra) % intervalSeconds == 0)
     {
      BioMetrIcsMainActivity.recordStepTestHeartRate(activity);
     }
   }
  @Override
  protected final void onPostExecute(Void aVoid)
    {
      super.onPostExecute(aVoid);
    BioMetrIcsMainActivity.endStepTest(activity);
   }
}
