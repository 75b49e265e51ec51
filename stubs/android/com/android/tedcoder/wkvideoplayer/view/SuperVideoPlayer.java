package com.android.tedcoder.wkvideoplayer.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

/**
 * Stand-in for wkvideoplayer's SuperVideoPlayer: a VideoView that plays the given Uri, under a
 * small controller bar (close, full-screen switch) reporting to the VideoPlayCallbackImpl.
 */
public class SuperVideoPlayer extends RelativeLayout {

    public interface VideoPlayCallbackImpl {
        void onCloseVideo();

        void onSwitchPageType();

        void onPlayFinish();
    }

    private static final long HIDE_DELAY = 3000;

    private final VideoView videoView;
    private final MediaController controller;
    private VideoPlayCallbackImpl callback;
    private boolean autoHideController = true;

    private final Runnable hideController = new Runnable() {
        @Override
        public void run() {
            controller.setVisibility(View.GONE);
        }
    };

    public SuperVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);

        videoView = new VideoView(context);
        LayoutParams videoParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        videoParams.addRule(CENTER_IN_PARENT);
        addView(videoView, videoParams);

        controller = new MediaController(context);
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(controller, barParams);

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (callback != null) {
                    callback.onPlayFinish();
                }
            }
        });
        controller.close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCloseVideo();
                }
            }
        });
        controller.switchPage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onSwitchPageType();
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showController();
            }
        });
    }

    public void setVideoPlayCallback(VideoPlayCallbackImpl callback) {
        this.callback = callback;
    }

    public void setAutoHideController(boolean autoHide) {
        autoHideController = autoHide;
        showController();
    }

    public void loadAndPlay(Uri uri, int seekTime) {
        videoView.setVideoURI(uri);
        if (seekTime > 0) {
            videoView.seekTo(seekTime);
        }
        videoView.start();
        showController();
    }

    public void close() {
        removeCallbacks(hideController);
        videoView.stopPlayback();
    }

    public void setPageType(MediaController.PageType pageType) {
        controller.setPageType(pageType);
    }

    private void showController() {
        removeCallbacks(hideController);
        controller.setVisibility(View.VISIBLE);
        if (autoHideController) {
            postDelayed(hideController, HIDE_DELAY);
        }
    }
}
