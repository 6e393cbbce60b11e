package net.lanvevan.biometrics;

import metronome.sound.engine.BeatSampler;
import android.os.AsyncTask;
import android.os.Message;

/**
 * Plays a metronome in the background with a BeatSampler, then starts a CountdownTask when it
 * finishes, unless stopped is set.
 */
final class SamplingTask extends AsyncTask {

    Boolean stopped = Boolean.valueOf(false);
    BeatSampler sampler;
    final BioMetrIcsMainActivity activity;

    @Override
    protected final Object doInBackground(Object... params) {
        // The sampler takes every setting from the activity before start(), so changes made after
        // launch have no effect on this run.
        sampler.beatsPerBar = activity.stepRateB;
        sampler.stepRate = activity.stepRateA;
        sampler.tempo = activity.metronomeTarget;
        sampler.accentedBeats = activity.metronomeBeats;
        sampler.durationSecs = activity.metronomeBeats;
        sampler.lowThreshold = activity.lowThreshold;
        sampler.highThreshold = activity.highThreshold;
        sampler.start();
        do
        {
            // A new Message is built every beat because a Message that has been sent can't be sent
            // again.
            sampler.message = new Message();
            sampler.message.obj = (new StringBuilder()).append(sampler.beat).append("").toString();
            // the first beat and, if set, the leading accented beats get the accent sound
            if (sampler.accentedBeats > 0 && sampler.beat <= sampler.accentedBeats || sampler.beat == 1)
                sampler.player.play(sampler.accentSound);
            else
                sampler.player.play(sampler.tickSound);
            // at slow tempos the UI is notified before the pause, at fast ones after it
            if (sampler.tempo <= 120D)
                sampler.handler.sendMessage(sampler.message);
            sampler.player.play(sampler.silence);
            if (sampler.tempo > 120D)
                sampler.handler.sendMessage(sampler.message);
            // beat cycles through 1..beatsPerBar, while beatCount keeps growing for the duration
            // check.
            sampler.beat++;
            sampler.beatCount++;
            if (sampler.beat > sampler.beatsPerBar)
                sampler.beat = 1;
            // stop once the configured duration (in seconds) has been played
            if (sampler.durationSecs > 0 && (double)sampler.beatCount > ((double)sampler.tempo * (double)sampler.durationSecs) / 60D)
                sampler.stop();
        } while (sampler.running);
        // Always null, so onPostExecute always gets null.
        return null;
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        super.onPostExecute(obj);
        // stopped has to be set before the task finishes, or the countdown starts anyway.
        if (!stopped.booleanValue())
            activity.metronomeWorker = (CountdownTask)(new CountdownTask(activity)).execute(new Void[0]);
    }

    /**
     * Stops the metronome from outside the loop; unlike the loop's own sampler.stop() at the end
     * of the exercise, it also keeps the countdown from starting.
     */
    final void stop()
    {
        stopped = Boolean.valueOf(true);
        sampler.stop();
    }

    final void setTempo(short tempo)
    {
        sampler.tempo = tempo;
    }

    final void setStepRate(short stepRate)
    {
        sampler.stepRate = stepRate;
    }

    final void setDuration(short durationSecs)
    {
        sampler.durationSecs = durationSecs;
    }

    final void setBeatsPerBar(short beatsPerBar)
    {
        sampler.beatsPerBar = beatsPerBar;
    }

    SamplingTask(BioMetrIcsMainActivity activity)
    {
        super();
        this.activity = activity;
        this.sampler = new BeatSampler(BioMetrIcsMainActivity.uiHandler);
    }
}
