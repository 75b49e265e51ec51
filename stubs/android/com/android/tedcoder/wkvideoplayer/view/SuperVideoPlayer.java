package com.android.tedcoder.wkvideoplayer.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Stand-in for wkvideoplayer's SuperVideoPlayer: hands on to Android's VideoView, and reports the
 * end of playback to the VideoPlayCallbackImpl.
 */
public class SuperVideoPlayer extends FrameLayout {

    public interface VideoPlayCallbackImpl {
        void onCloseVideo();

        void onSwitchPageType();

        void onPlayFinish();
    }

    private final VideoView videoView;
    private VideoPlayCallbackImpl callback;

    public SuperVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (callback != null) {
                    callback.onPlayFinish();
                }
            }
        });
    }

    public void setVideoPlayCallback(VideoPlayCallbackImpl callback) {
        this.callback = callback;
    }

    /**
     * Ignored: no controller exists here, so onCloseVideo and onSwitchPageType are never called,
     * unlike the library's player with its own controls.
     */
    public void setAutoHideController(boolean autoHide) {
        // no controller in the stand-in
    }

    public void loadAndPlay(Uri uri, int seekTime) {
        videoView.setVideoURI(uri);
        if (seekTime > 0) {
            videoView.seekTo(seekTime);
        }
        videoView.start();
    }

    public void close() {
        videoView.stopPlayback();
    }

    public void setPageType(MediaController.PageType pageType) {
        // one page type only in the stand-in
    }
}
