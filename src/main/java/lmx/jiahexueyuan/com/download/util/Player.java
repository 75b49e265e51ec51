/*
 * Streams audio from a URL through one MediaPlayer and keeps a SeekBar in step with it. A Timer
 * task runs every 1000 ms and, while audio plays and the bar isn't pressed, posts to a main-thread
 * Handler that converts the play position to bar units; buffering callbacks set the secondary
 * progress. playUrl prepares asynchronously, onPrepared starts playback only if no pause came in
 * between, and stop ends the timer and releases the player for good.
 */
package lmx.jiahexueyuan.com.download.util;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.SeekBar;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 在线音频播放：播放 / 暂停 / 停止，并用进度条显示播放进度（第二进度为缓冲进度）。
 */
public class Player implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener {
    public MediaPlayer mediaPlayer;
    private SeekBar skbProgress;
    private Timer mTimer = new Timer();
    /**
     * Set by playUrl, cleared by pause and read in onPrepared, so a pause issued during
     * preparation keeps the track from starting.
     */
    private volatile boolean startWhenPrepared;

    private Handler handleProgress = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (mediaPlayer == null) {
                return;
            }
            int position = mediaPlayer.getCurrentPosition();
            int duration = mediaPlayer.getDuration();
            if (duration > 0) {
                // Computed in long because max times position can pass int range for long tracks,
                // e.g. max 1000 at 3,000,000 ms; with max 100, position 30,000 of duration 120,000
                // gives 25.
                long pos = (long) skbProgress.getMax() * position / duration;
                skbProgress.setProgress((int) pos);
            }
        }
    };

    public Player(SeekBar skbProgress) {
        this.skbProgress = skbProgress;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Read once into a local because stop may set the field to null while this task
                // runs.
                MediaPlayer player = mediaPlayer;
                // Skipping while the bar is pressed leaves the thumb where the user is dragging
                // it.
                if (player != null && !skbProgress.isPressed()) {
                    try {
                        if (player.isPlaying()) {
                            handleProgress.sendEmptyMessage(0);
                        }
                    } catch (IllegalStateException e) {
                        cancel();
                    }
                }
            }
        }, 0, 1000);
    }

    public void playUrl(String url) {
        try {
            startWhenPrepared = true;
            // reset returns the player to idle, so setDataSource is allowed even after an earlier
            // track.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void stop() {
        mTimer.cancel();
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            // The field is cleared before release so the timer task and handler see null rather
            // than a released player; after stop this Player can't play again.
            mediaPlayer = null;
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (startWhenPrepared) {
            mp.start();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int bufferingProgress) {
        // bufferingProgress is a percentage from 0 to 100: with max 1000, a value of 40 gives 400.
        skbProgress.setSecondaryProgress(skbProgress.getMax() * bufferingProgress / 100);
    }
}
