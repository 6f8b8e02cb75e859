/*
 * Drives one MediaRecorder at a time. startRecord builds and starts the recorder and posts a
 * main-thread ticker; stopRecord and cancelRecord both go through release, which stops the ticker
 * before it frees the recorder. The recorder field also serves as the busy flag, so a second start
 * while recording is ignored and a stop on an idle object does nothing. The listener may be set or
 * replaced at any time and is read again on each event.
 */
package com.qn.millennium.utils;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Records a voice message (AMR) into the app's folder of taken media. While recording, the level
 * in dB (0..90) and the elapsed time are reported every 100 ms; stopRecord reports the length and
 * the file; cancelRecord deletes it.
 */
public class AudioRecoderUtils {

    public interface OnAudioStatusUpdateListener {
        /**
         * Called on the main thread by the ticker, with the elapsed time in ms since recording
         * started.
         */
        void onUpdate(double db, long time);

        /**
         * Called on whichever thread calls stopRecord, after the recorder is already released.
         */
        void onStop(long time, String filePath);

        void onError();
    }

    private static final int UPDATE_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private String filePath;
    private long startTime;
    private OnAudioStatusUpdateListener listener;

    private final Runnable updateStatus = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) return;
            int amplitude = recorder.getMaxAmplitude();
            // getMaxAmplitude gives the peak since the previous call, at most 32767, so 20·log10
            // tops out near 90; an amplitude of 1000 gives 60. An amplitude of 1 or less gives 0,
            // which keeps log10(0) out.
            double db = amplitude > 1 ? 20 * Math.log10(amplitude) : 0;
            if (listener != null) listener.onUpdate(db, System.currentTimeMillis() - startTime);
            // Reposts itself each time; the chain ends when release removes the callback or when
            // the null check above finds no recorder.
            handler.postDelayed(this, UPDATE_MS);
        }
    };

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener listener) {
        this.listener = listener;
    }

    public void startRecord(Context context) {
        // A running recording is left untouched, so a repeated tap does not open a second
        // recorder.
        if (recorder != null) return;
        filePath = FileUtil.getFile(System.currentTimeMillis() + ".amr", 0).getAbsolutePath();
        try {
            recorder = new MediaRecorder();
            // MediaRecorder needs the source, format, encoder and file set in this order before
            // prepare and start; any other order throws IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
            // Taken after start so the reported times count only real recording.
            startTime = System.currentTimeMillis();
            handler.post(updateStatus);
        } catch (Exception e) {
            e.printStackTrace();
            // Frees a half-built recorder and clears the field, so the busy guard does not block a
            // later startRecord.
            release();
            if (listener != null) listener.onError();
        }
    }

    public void stopRecord() {
        if (recorder == null) return;
        // Measured before release so the time spent stopping is not counted.
        long time = System.currentTimeMillis() - startTime;
        release();
        if (listener != null) listener.onStop(time, filePath);
    }

    public void cancelRecord() {
        release();
        if (filePath != null) {
            // Removes the partial or finished file, and clearing the path makes a second cancel do
            // nothing; the listener hears nothing about a cancel.
            new File(filePath).delete();
            filePath = null;
        }
    }

    private void release() {
        // Removed first so no level update runs against a released recorder.
        handler.removeCallbacks(updateStatus);
        if (recorder == null) return;
        try {
            recorder.stop();
        } catch (Exception ignored) {
            // stop throws when nothing was recorded yet
        }
        recorder.release();
        // Cleared so that startRecord can run again.
        recorder = null;
    }
}
