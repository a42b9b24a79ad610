/*
 * Room music player overlay that switches between a small floating button and a full control card,
 * and mirrors the player core's state. Construction inflates the layout, registers the view with
 * CoreManager so the @CoreEvent methods receive player callbacks, and pushes the stored play mode
 * to the core. Tapping the floating button runs showFloatView, which slides the button away and
 * the card in. Tapping the root while expanded runs showMusicBox, which reverses that. Buttons and
 * the volume bar call straight into IPlayerCore, and every player event ends in refreshMusicState,
 * which redraws the song name and play icon.
 */
package com.pelridor.selnerex.ui.audio.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.blankj.utilcode.util.ViewUtils
import com.qualerix.library_utils.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.selnerex.ui.audio.activity.AddMusicListActivity
import com.pelridor.selnerex.ui.audio.widget.musicplayerview.SongProgressLayout
import com.pelridor.selnerex.utils.dpToPx
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.player.IPlayerCore
import com.pelridor.xchat_core.player.IPlayerCoreClient
import com.pelridor.xchat_core.player.bean.LocalMusicInfo
import com.pelridor.xchat_core.player.bean.PlayMode
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.util.LanguageUtils
import com.pelridor.xchat_framework.util.util.ToastUtils2

/**
 * Requires a non-null context: the null-asserted context passed to FrameLayout throws during
 * construction otherwise.
 */
class MusicPlayerView(context: Context?, attributeSet: AttributeSet?) : FrameLayout(context!!, attributeSet),
    View.OnClickListener, SeekBar.OnSeekBarChangeListener, PlayModeViewDelegate {

    /**
     * The fl_root container; its clickable flag is true only while the control card is expanded,
     * so a tap on it collapses the card through onClick.
     */
    private var rootView: View? = null
    private var songProgressLayout: SongProgressLayout? = null
    private var minimizeFloatView: MusicPlayMinimizeFloatView? = null
    private var musicBoxLayout: CardView? = null
    private var musicListMoreImageView: ImageView? = null
    private var playPauseImageView: ImageView? = null
    private lateinit var musicPlayPreviousImageView: ImageView
    private var nextImageView: ImageView? = null
    private var volumeSeekBar: SeekBar? = null
    private var musicNameTextView: TextView? = null
    private var playModeView: PlayModeView? = null

    init {
        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {

        // Registers before inflation so the @CoreEvent handlers below receive player callbacks;
        // CoreManager.removeClient in unregisterCore or onDetachedFromWindow undoes it.
        CoreManager.bindClient(this)
        // Any failure while inflating or looking up views is logged and reported through
        // CrashReport instead of propagating, and fields after the failing step stay unassigned.
        try {
            LayoutInflater.from(context).inflate(R.layout.layout_music_player_view, this, true)
            rootView = findViewById(R.id.fl_root)

            rootView?.setOnClickListener(this)
            // setOnClickListener makes a view clickable, so this must come after it to leave the
            // root inert until the card is expanded.
            rootView?.isClickable = false
            //progress
            songProgressLayout = findViewById(R.id.song_progress_layout)

            minimizeFloatView = findViewById<View>(R.id.music_flag_layout) as MusicPlayMinimizeFloatView
            musicBoxLayout = findViewById<View>(R.id.music_box_layout) as CardView

            musicListMoreImageView = findViewById<View>(R.id.music_list_more_image_view) as ImageView
            playModeView = findViewById<View>(R.id.play_mode_view) as PlayModeView
            playPauseImageView = findViewById<View>(R.id.music_play_pause_image_view) as ImageView

            volumeSeekBar = findViewById<View>(R.id.volume_seek_bar) as SeekBar
            musicNameTextView = findViewById<View>(R.id.music_name_text_view) as TextView


            nextImageView = findViewById<View>(R.id.music_play_next_image_view) as ImageView
            musicPlayPreviousImageView = findViewById(R.id.music_play_previous_image_view)

            // The play mode button reports taps back through onPlayModeChanged.
            playModeView!!.delegate = this

            // The floating button expands the card through this completion callback rather than
            // through onClick.
            minimizeFloatView?.completion = {
                onFloatViewClick()
            }


            // onClick has no branch for these two ids, so their clicks do nothing there.
            minimizeFloatView?.setOnClickListener(this)
            musicBoxLayout?.setOnClickListener(this)
            musicListMoreImageView!!.setOnClickListener(this)
            playPauseImageView!!.setOnClickListener(this)
            nextImageView!!.setOnClickListener(this)
            musicPlayPreviousImageView.setOnClickListener(this)

            // Progress is seeded before the listener is attached, so this initial value is not
            // sent back to seekVolume.
            volumeSeekBar!!.progress = CoreManager.getCore(IPlayerCore::class.java).currentVolume
            volumeSeekBar!!.setOnSeekBarChangeListener(this)

            val playerCore = CoreManager.getCore(IPlayerCore::class.java)
            // currentPlayMode reads the persisted mode, so the core starts with the mode last
            // saved, or list loop if nothing was saved.
            playerCore.playMode = playModeView!!.currentPlayMode
            refreshMusicState()
        } catch (e: Exception) {
            LogUtil.e("MusicPlayerView", e.message)
            CrashReport.postCatchedException(e)
        }
    }

    private fun onFloatViewClick() {
        StatisticManager.get().onEvent("click_room_music")
        // Makes the root clickable so a later tap on it collapses the card.
        rootView?.isClickable = true
        showFloatView()
    }

    /**
     * Negates the offset when ViewUtils.isLayoutRtl() returns true, so the translations below run the other way.
     */
    private fun adjustForRtl(value: Int) = if (ViewUtils.isLayoutRtl()) -value else value

    /**
     * Redraws from the player core. State 1 with a loaded song shows the stop icon; any other
     * state shows the play icon; with no song the placeholder string and play icon are shown
     * whatever the state. The floating button's flag is true only when a song is loaded and the
     * state is 1.
     */
    private fun refreshMusicState() {
        val localMusicInfo = CoreManager.getCore(IPlayerCore::class.java).currentLocalMusicInfo
        val playerState = CoreManager.getCore(IPlayerCore::class.java).currentState
        if (localMusicInfo != null) {
            musicNameTextView!!.text = localMusicInfo.songName
            if (playerState == 1) {
                playPauseImageView!!.setImageResource(R.drawable.ic_room_music_stop)
            } else {
                playPauseImageView!!.setImageResource(R.drawable.ic_room_music_play)
            }
        } else {
            musicNameTextView!!.text = context.getString(R.string.music_no_play)
            playPauseImageView!!.setImageResource(R.drawable.ic_room_music_play)
        }
        LogUtil.d("MusicPlayerView",
            "taohui " + (playerState == 1) + ", " + (localMusicInfo != null))
        minimizeFloatView?.updatePlayState(
            playerState == 1 && localMusicInfo != null,
            localMusicInfo != null && playerState == 1
        )
    }

    /**
     * Toasts the name of the three known modes; any other mode is still forwarded to the core,
     * just without a toast.
     */
    override fun onPlayModeChanged(playMode: PlayMode) {
        if (playMode == PlayMode.LIST_LOOP) {
            ToastUtils2.showLongRes(R.string.s_1870_list_loop)
        } else if (playMode == PlayMode.LIST_RANDOM) {
            ToastUtils2.showLongRes(R.string.s_1870_shuffle_playback)
        } else if (playMode == PlayMode.SINGLE_LOOP) {
            ToastUtils2.showLongRes(R.string.s_1870_single_cycle)
        }
        CoreManager.getCore(IPlayerCore::class.java).playMode = (playMode)
    }

    fun unregisterCore() {
        CoreManager.removeClient(this)
    }

    /**
     * The floating button slides sideways by sw_dp_90 (negated in RTL) over 150 ms, then after a
     * 150 ms delay the card slides in. Visibility flips only when the card's animation starts, so
     * the card and button are not visible together.
     */
    fun showFloatView() {
        rootView?.isClickable = true
        val minimizeViewAnimator: ObjectAnimator?
        minimizeViewAnimator = ObjectAnimator.ofFloat(minimizeFloatView!!, "translationX", 0f,
            adjustForRtl(resources.getDimension(R.dimen.sw_dp_90).toInt()).toFloat()).setDuration(150)
        minimizeViewAnimator.interpolator = AccelerateDecelerateInterpolator()
        minimizeViewAnimator.start()

        // The target is half of (screen width − sw_dp_310): e.g. a 1080 px screen and a 930 px
        // dimension give (1080 − 930) / 2 = 75 px, or −75 px under RTL.
        val animatorSet: ObjectAnimator = ObjectAnimator.ofFloat(musicBoxLayout!!, "translationX", 0F,
            (adjustForRtl(ScreenUtil2.screenWidth - resources.getDimension(R.dimen.sw_dp_310).toInt()) / 2).toFloat())
            .setDuration(150)
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.startDelay = 150
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                musicBoxLayout?.visibility = View.VISIBLE
                minimizeFloatView?.visibility = View.GONE
            }
        })
        animatorSet.start()
    }

    /**
     * The card slides from 0.5 px to the full screen width, then after a 150 ms delay the floating
     * button slides back from its sw_dp_90 offset to 0.
     */
    fun showMusicBox() {
        musicBoxLayout?.let {
            val animatorSet = ObjectAnimator.ofFloat(it,
                "translationX",
                0.5f,
                ScreenUtil2.screenWidth.toFloat()).setDuration(150)
            animatorSet.interpolator = AccelerateDecelerateInterpolator()
            animatorSet.start()
        }


        minimizeFloatView?.let {
            val minimizeViewAnimator: ObjectAnimator = ObjectAnimator.ofFloat(it,
                "translationX",
                adjustForRtl(resources.getDimension(R.dimen.sw_dp_90).toInt()).toFloat(),
                0f).setDuration(150)
            minimizeViewAnimator.interpolator = AccelerateDecelerateInterpolator()
            minimizeViewAnimator.startDelay = 150
            // On start the card is hidden and the button's playing flag is re-read from the core,
            // since playback may have changed while the card was open.
            minimizeViewAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    musicBoxLayout?.visibility = View.GONE
                    val localMusicInfo =
                        CoreManager.getCore(IPlayerCore::class.java).currentLocalMusicInfo
                    val playerState =
                        CoreManager.getCore(IPlayerCore::class.java).currentState

                    LogUtil.d("MusicPlayerView",
                        "taohui " + (playerState == 1) + ", " + (localMusicInfo != null))
                    minimizeFloatView?.updatePlayState(
                        playerState == 1 && localMusicInfo != null,
                        localMusicInfo != null && playerState == 1
                    )
                }
            })
            minimizeViewAnimator.start()
        }

    }


    /**
     * Places the floating button 5 dp from the bottom and from the end side of an area of the
     * given height. E.g. with a 1080 px screen, a 150 px wide button and dpToPx(5) = 15, x = 1080
     * − 150 − 15 = 915 in LTR and 15 in RTL. Reads layoutParams sizes, so they must be set before
     * the call.
     */
    fun updateFloatPosition(height: Int) {
        minimizeFloatView?.let {
            val x = if (LanguageUtils.isRtl()) {
                dpToPx(5)
            } else {
                ScreenUtil2.screenWidth - it.layoutParams.width - dpToPx(5)
            }
            val y = height - it.layoutParams.height - dpToPx(5)
            it.updatePosition(x, y)
        }
    }

    /**
     * Re-reads the core volume; the seek bar listener is attached by now, so a changed value
     * reaches onProgressChanged and is passed to seekVolume again.
     */
    fun syncVolumeProgress() {
        if (CoreManager.getCore(IPlayerCore::class.java) != null) {
            if (volumeSeekBar != null) {
                volumeSeekBar!!.progress =
                    CoreManager.getCore(IPlayerCore::class.java).currentVolume
            }
        }
    }

    /**
     * Handles the root and the three playback buttons; the root branch clears clickability so
     * further root taps do nothing until the card is expanded again.
     */
    override fun onClick(v: View) {

        when (v.id) {
            R.id.fl_root -> {
                rootView!!.isClickable = false
                showMusicBox()
            }
            R.id.music_list_more_image_view -> {
                AddMusicListActivity.start(context)
            }
            // Each playback branch first clears isHappyBirthdayPlaying, and with a null or empty
            // play list opens AddMusicListActivity instead of playing.
            R.id.music_play_pause_image_view -> {
                CoreManager.getCore(IPlayerCore::class.java).isHappyBirthdayPlaying = false
                if (CoreManager.getCore(IPlayerCore::class.java).playerListMusicInfos != null && CoreManager.getCore(
                        IPlayerCore::class.java).playerListMusicInfos.size > 0) {
                    //播放状态，1为正常，2为暂停
                    val playerState =
                        CoreManager.getCore(IPlayerCore::class.java).currentState
                    // State 1 pauses, state 2 resumes and toasts on a negative result, and any
                    // other state starts the next track.
                    when (playerState) {
                        1 -> {
                            CoreManager.getCore(IPlayerCore::class.java).pause()
                        }
                        2 -> {
                            val result = CoreManager.getCore(IPlayerCore::class.java).playResume()
                            if (result < 0) {
                                ToastUtils2.showLong(context.resources.getString(R.string.music_play_failed_text))
                            }
                        }
                        else -> {
                            val index = CoreManager.getCore(IPlayerCore::class.java).playNext()
                            // -3 gives the empty list toast and any other negative gives the
                            // failure toast; both casts require the view's context to be a
                            // BaseMvpActivity, otherwise a ClassCastException is thrown.
                            if (index < 0) {
                                if (index == -3) {
                                    (context as BaseMvpActivity<*, *>).toast(context.resources.getString(R.string.music_play_list_empty))
                                } else {
                                    (context as BaseMvpActivity<*, *>).toast(context.resources.getString(R.string.music_play_failed_text))
                                }

                            }
                        }
                    }
                } else {
                    AddMusicListActivity.start(context)
                }
            }
            R.id.music_play_next_image_view -> {
                CoreManager.getCore(IPlayerCore::class.java).isHappyBirthdayPlaying = false
                if (CoreManager.getCore(IPlayerCore::class.java).playerListMusicInfos != null && CoreManager.getCore(
                        IPlayerCore::class.java).playerListMusicInfos.size > 0) {
                    // Same result codes and toasts as in the play/pause branch.
                    val index = CoreManager.getCore(IPlayerCore::class.java).playNext()
                    if (index < 0) {
                        if (index == -3) {
                            (context as BaseMvpActivity<*, *>).toast(context.resources.getString(R.string.music_play_list_empty))
                        } else {
                            (context as BaseMvpActivity<*, *>).toast(context.resources.getString(R.string.music_play_failed_text))
                        }

                    }
                } else {
                    AddMusicListActivity.start(context)
                }

            }
            R.id.music_play_previous_image_view -> {
                CoreManager.getCore(IPlayerCore::class.java).isHappyBirthdayPlaying = false
                if (CoreManager.getCore(IPlayerCore::class.java).playerListMusicInfos != null && CoreManager.getCore(
                        IPlayerCore::class.java).playerListMusicInfos.size > 0) {
                    // playPrevious results are read with the same negative codes as playNext.
                    val index = CoreManager.getCore(IPlayerCore::class.java).playPrevious()
                    if (index < 0) {
                        if (index == -3) {
                            (context as BaseMvpActivity<*, *>).toast(context.resources.getString(R.string.music_play_list_empty))
                        } else {
                            (context as BaseMvpActivity<*, *>).toast(context.resources.getString(R.string.music_play_failed_text))
                        }
                    }
                } else {
                    AddMusicListActivity.start(context)
                }

            }
        }
    }

    @CoreEvent(coreClientClass = IPlayerCoreClient::class)
    fun onCurrentMusicUpdate(localMusicInfo: LocalMusicInfo?) {
        refreshMusicState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Binding happens only in initView, so once detached the view receives no player events
        // even if it is attached again.
        CoreManager.removeClient(this)
    }

    @CoreEvent(coreClientClass = IPlayerCoreClient::class)
    fun onMusicPause(localMusicInfo: LocalMusicInfo?) {
        refreshMusicState()
    }

    @CoreEvent(coreClientClass = IPlayerCoreClient::class)
    fun onMusicPlaying(localMusicInfo: LocalMusicInfo?) {
        refreshMusicState()
    }

    @CoreEvent(coreClientClass = IPlayerCoreClient::class)
    fun onMusicStop() {
        refreshMusicState()
    }

    /**
     * Fires for user drags and for programmatic setProgress changes alike; both are sent to the
     * core as the new volume.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (seekBar.id) {
            R.id.volume_seek_bar -> {
                CoreManager.getCore(IPlayerCore::class.java).seekVolume(progress)
                LogUtil.d("MusicPlayerView", progress.toString() + "")
            }
        }
    }

    /**
     * No work on touch start or stop; volume is applied on every change in onProgressChanged.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {

    }

}
