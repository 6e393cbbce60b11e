/*
 * Stand-in for the metronome engine library (no registry serves it), with only the members that
 * SamplingTask uses. start() builds two short click tones, the accent at highThreshold Hz and the
 * tick at lowThreshold Hz, and the silence that fills the rest of a beat at the given tempo; the
 * caller's loop plays them through the player, an AudioTrack stream whose blocking writes pace the
 * beats. Samples are 16-bit PCM written as byte[]: Robolectric's ShadowAudioTrack passes byte
 * and ByteBuffer writes to its listeners, so a test can count the beats played.
 */
package metronome.sound.engine;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Message;

public class BeatSampler {
    static final int SAMPLE_RATE = 44100;
    static final int CLICK_MILLIS = 30;

    public Handler handler;
    public Message message;
    public int beatsPerBar;
    public int stepRate;
    public double tempo;
    public int accentedBeats;
    public int durationSecs;
    public double lowThreshold;
    public double highThreshold;
    public int beat;
    public long beatCount;
    public Player player;
    public byte[] accentSound;
    public byte[] tickSound;
    public byte[] silence;
    public volatile boolean running;

    public BeatSampler(Handler handler) {
        this.handler = handler;
    }

    /** Builds the sounds and opens the audio stream; the beat loop is the caller's. */
    public void start() {
        int samplesPerBeat = (int) (SAMPLE_RATE * 60 / tempo);
        int clickLength = Math.min(SAMPLE_RATE * CLICK_MILLIS / 1000, samplesPerBeat);
        accentSound = tone(highThreshold, clickLength);
        tickSound = tone(lowThreshold, clickLength);
        silence = new byte[2 * (samplesPerBeat - clickLength)];
        player = new Player();
        beat = 1;
        beatCount = 0;
        running = true;
    }

    /** Ends the loop and releases the stream; safe to call again or from another thread. */
    public void stop() {
        running = false;
        if (player != null) {
            player.track.release();
        }
    }

    /** A sine burst with a linear fade-out, as 16-bit little-endian PCM. */
    static byte[] tone(double frequency, int samples) {
        byte[] pcm = new byte[2 * samples];
        for (int i = 0; i < samples; i++) {
            double fade = 1.0 - (double) i / samples;
            short value = (short) (Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE) * fade * Short.MAX_VALUE);
            pcm[2 * i] = (byte) value;
            pcm[2 * i + 1] = (byte) (value >> 8);
        }
        return pcm;
    }

    /** A mono 16-bit AudioTrack stream; play writes a buffer and blocks until it is queued. */
    public static class Player {
        final AudioTrack track;

        Player() {
            int bufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE,
                    AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
                    Math.max(bufferSize, 2 * SAMPLE_RATE / 10), AudioTrack.MODE_STREAM);
            track.play();
        }

        /** After stop() the write returns an error code and nothing is played. */
        public void play(byte[] samples) {
            track.write(samples, 0, samples.length);
        }
    }
}
