/*
 * Compact voice-clip player: setData stores the clip length and URL and hands the URL to an
 * AudioPlayer from AudioPlayAndRecordManager, a tap toggles playback, and the player's
 * OnPlayListener callbacks drive the icon and the SecondTimeView. While playing, the time view
 * counts down from the clip length; on completion, interruption or error it stops and shows the
 * full length again. The preparing flag is set by startPlay and cleared by every listener
 * callback, and while it is set taps do nothing. release hands the player back to the manager when
 * the owner is done with the view.
 */
package com.pelridor.selnerex.ui.voice.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.audio.AudioPlayAndRecordManager;

/**
 * 用于语音播放的UI
 */

public class AudioPlayView extends RelativeLayout {

    private SecondTimeView timeView;
    private ImageView playStateIcon;

    private int playedSeconds;
    private String audioUrl;

    private AudioPlayer audioPlayer;
    private boolean preparing;

    private int playIconRes;
    private int pauseIconRes;

    public AudioPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AudioPlayView);
        int theme = ta.getInteger(0, 0);
        ta.recycle();
        // Theme 1 picks the transparent layout and theme 2 the orange one with orange icons; any
        // other value, including the default 0, picks the white layout.
        if (theme == 1) {
            View.inflate(context, R.layout.layout_audio_play_transparent, this);
            playIconRes = R.drawable.ic_audio_card_play_small;
            pauseIconRes = R.drawable.ic_audio_card_pause_small;
        } else if (theme == 2) {
            View.inflate(context, R.layout.layout_audio_play_orange, this);
            playIconRes = R.drawable.ic_audio_card_play_small_orange;
            pauseIconRes = R.drawable.ic_audio_card_pause_small_orange;
        } else {
            View.inflate(context, R.layout.layout_audio_play_white, this);
            playIconRes = R.drawable.ic_audio_card_play_small;
            pauseIconRes = R.drawable.ic_audio_card_pause_small;
        }

        // Every layout variant needs second_time and iv_play views, as both are looked up here
        // whatever the theme.
        timeView = findViewById(R.id.second_time);
        playStateIcon = findViewById(R.id.iv_play);
        setOnClickListener(this::onPlayClick);

        // One player is created per view, and it reports back only through playListener; release
        // is the counterpart of this call.
        audioPlayer = AudioPlayAndRecordManager.getInstance().createAudioPlayer(
                context.getApplicationContext(), playListener);
    }

    private void onPlayClick(View view) {
        // Taps between startPlay and the first listener callback are ignored, so a second tap
        // cannot start or stop a player that is still preparing.
        if (this.preparing) {
            return;
        }
        if (audioPlayer.isPlaying()) {
            stopPlay();
        } else {
            startPlay();
        }
    }

    private void showPlayingState() {
        playStateIcon.setImageResource(pauseIconRes);
        // mode 0: count down from playedSeconds
        timeView.startCount(playedSeconds, 0);
    }

    private void showStoppedState() {
        playStateIcon.setImageResource(playIconRes);
        timeView.stopCount();
        // Resets the label to the full length, e.g. a 15 s clip stopped at 7s shows 15s again.
        timeView.setCurrCount(playedSeconds);
    }

    /**
     * Every outcome clears preparing, and the UI switches to the playing state only once the
     * player reports it is prepared, not when start is called.
     */
    private OnPlayListener playListener = new OnPlayListener() {

        @Override
        public void onPrepared() {
            setPreparing(false);
            onPlayPrepared();
        }

        @Override
        public void onCompletion() {
            onPlayStopped();
            setPreparing(false);
        }

        @Override
        public void onInterrupt() {
            onPlayStopped();
            setPreparing(false);
        }

        @Override
        public void onError(String s) {
            onPlayStopped();
            setPreparing(false);
        }

        @Override
        public void onPlaying(long l) {
        }
    };

    private void setPreparing(boolean preparing) {
        this.preparing = preparing;
    }

    private void onPlayPrepared() {
        showPlayingState();
    }

    private void onPlayStopped() {
        showStoppedState();
    }

    public void release() {
        AudioPlayAndRecordManager.getInstance().releaseAudioPlayer(audioPlayer);
        playListener = null;
    }

    /**
     * Call this before startPlay: until then audioUrl is null and startPlay does nothing. The
     * label shows the full length at once, e.g. setData(15, url) shows 15s.
     */
    public void setData(int playedSeconds, String audioUrl) {
        audioUrl = UriProvider.replaceHostUrl(audioUrl);
        this.playedSeconds = playedSeconds;
        this.audioUrl = audioUrl;
        timeView.setCurrCount(playedSeconds);
        audioPlayer.setDataSource(audioUrl);
    }

    public void startPlay() {
        if (audioUrl == null) {
            return;
        }
        preparing = true;
        audioPlayer.start(3);
    }

    public void stopPlay() {
        if (audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }
    }
}
