/*
 * Keeps one static media player for voice playback. Each playSound call resets it, so a new
 * message stops the one playing. release frees it until the next call creates another.
 */
package com.qn.millennium.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays one voice message at a time.
 */
public class MediaManager {

    private static MediaPlayer sMediaPlayer;

    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        try {
            if (sMediaPlayer == null) {
                sMediaPlayer = new MediaPlayer();
            } else {
                // reset returns a used player to its idle state, which setDataSource requires.
                sMediaPlayer.reset();
            }
            sMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            sMediaPlayer.setOnCompletionListener(onCompletionListener);
            sMediaPlayer.setDataSource(filePath);
            sMediaPlayer.prepare();
            sMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void release() {
        if (sMediaPlayer != null) {
            sMediaPlayer.release();
            sMediaPlayer = null;
        }
    }
}
