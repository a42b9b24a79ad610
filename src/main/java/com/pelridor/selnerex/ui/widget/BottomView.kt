/*
 * Builds a room's bottom action bar from layout_bottom_view, keeps the mic, remote-mute and
 * message button states, and draws each button icon for the current skin. Callers push state
 * through setMsgState, setMicBtnOpen and setRemoteMuteOpen. Each of these stores its flag and then
 * redraws one icon. setSkin later redraws all icons from those stored flags, so a skin change
 * keeps each button's state. Taps go through onClick, which maps each button id to one
 * ActionCallback method on the listener given to setBottomViewListener. The menu, gift and
 * remote-mute taps also report statistics or save prefs first.
 */
package com.pelridor.selnerex.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.UserOperateReporter
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import rankinglayout.AppConfig
import app.voice.RestrictionChecker

class BottomView : RelativeLayout, View.OnClickListener {
    private lateinit var openMic: ImageView//麦克风
    private lateinit var sendFace: ImageView//表情
    private lateinit var iconRoomGame: ImageView//娱乐
    private lateinit var iconRoomMenu: ImageView//更多
    private lateinit var sendGift: ImageView//礼物
    private lateinit var remoteMute: ImageView//远麦静音
    private lateinit var iconRoomMsg: ImageView//消息
    private lateinit var redDotMessage: ImageView//未读消息

    constructor(context: Context?, set: AttributeSet?) : super(context, set)

    /**
     * Skin ids 2, 3 and 4 pick themed icons in the *IconRes helpers. 1 and any other value fall
     * back to the base icons.
     */
    private var skinType = 1
    /**
     * Set to true when initViews makes the menu button visible. A later menu tap then also reports
     * the operation and clears AppConfig.showMenuNewTip.
     */
    private var pkShown = false
    private var msgBlocked = false
    /**
     * These fields are declared above init, so their initial values are already in place when
     * initViews calls setMicBtnOpen. That call reads skinType and writes micOpen.
     */
    private var micOpen = false
    private var remoteMuteOpen = false
    private var messageEnabled = true

    init {
        initViews()
    }

    private fun faceIconRes(skin: Int) = when (skin) {
        2 -> R.drawable.icon_face_btn_mystery
        3 -> R.drawable.icon_face_btn_luxury_car
        4 -> R.drawable.icon_face_btn_oil_tycoon
        else -> R.drawable.icon_face_btn
    }

    private fun gameIconRes(skin: Int) = when (skin) {
        2 -> R.drawable.icon_room_game_btn_mystery
        3 -> R.drawable.icon_room_game_btn_luxury_car
        4 -> R.drawable.icon_room_game_btn_oil_tycoon
        else -> R.drawable.icon_room_game_btn
    }

    private fun giftIconRes(skin: Int) = when (skin) {
        2 -> R.drawable.icon_room_send_gift_mystery
        3 -> R.drawable.icon_room_send_gift_luxury_car
        4 -> R.drawable.icon_room_send_gift_oil_tycoon
        else -> R.drawable.icon_room_send_gift
    }

    private fun menuIconRes(skin: Int) = when (skin) {
        2 -> R.drawable.icon_more_btn_mystery
        3 -> R.drawable.icon_more_btn_luxury_car
        4 -> R.drawable.icon_more_btn_oil_tycoon
        else -> R.drawable.icon_more_btn
    }

    private fun micIconRes(opened: Boolean, skin: Int) = when (skin) {
        2 -> if (opened) R.drawable.icon_room_open_mic_mystery else R.drawable.icon_room_close_mic_mystery
        3 -> if (opened) R.drawable.icon_room_open_mic_luxury_car else R.drawable.icon_room_close_mic_luxury_car
        4 -> if (opened) R.drawable.icon_room_open_mic_oil_tycoon else R.drawable.icon_room_close_mic_oil_tycoon
        else -> if (opened) R.drawable.icon_room_open_mic else R.drawable.icon_room_close_mic
    }

    /**
     * Blocked wins over enabled. For example, enabled = true, blocked = true and skin 3 give
     * ic_bottom_block_send_msg_luxury_car. Only when not blocked does enabled choose between the
     * send and close icons.
     */
    private fun msgIconRes(enabled: Boolean, blocked: Boolean, skin: Int) = when (skin) {
        2 -> when {
            blocked -> R.drawable.ic_bottom_block_send_msg_mystery
            enabled -> R.drawable.icon_bottom_send_msg_mystery
            else -> R.drawable.icon_bottom_send_msg_close_mystery
        }
        3 -> when {
            blocked -> R.drawable.ic_bottom_block_send_msg_luxury_car
            enabled -> R.drawable.icon_bottom_send_msg_luxury_car
            else -> R.drawable.icon_bottom_send_msg_close_luxury_car
        }
        4 -> when {
            blocked -> R.drawable.ic_bottom_block_send_msg_oil_tycoon
            enabled -> R.drawable.icon_bottom_send_msg_oil_tycoon
            else -> R.drawable.icon_bottom_send_msg_close_oil_tycoon
        }
        else -> when {
            blocked -> R.drawable.ic_bottom_block_send_msg
            enabled -> R.drawable.icon_bottom_send_msg
            else -> R.drawable.icon_bottom_send_msg_close
        }
    }

    /**
     * A true muted flag draws the remote_mute_close icon and false draws the open icon.
     * setRemoteMuteOpen passes its isOpen argument straight in as muted.
     */
    private fun remoteMuteIconRes(muted: Boolean, skin: Int) = when (skin) {
        2 -> if (muted) R.drawable.icon_remote_mute_close_mystery else R.drawable.icon_remote_mute_open_mystery
        3 -> if (muted) R.drawable.icon_remote_mute_close_luxury_car else R.drawable.icon_remote_mute_open_luxury_car
        4 -> if (muted) R.drawable.icon_remote_mute_close_oil_tycoon else R.drawable.icon_remote_mute_open_oil_tycoon
        else -> if (muted) R.drawable.icon_remote_mute_close else R.drawable.icon_remote_mute_open
    }

    private fun initViews() {
        // Inflating with this view as root attaches the layout's children directly, so the
        // findViewById calls below find them.
        inflate(context, R.layout.layout_bottom_view, this)

        openMic = this.findViewById(R.id.icon_room_open_mic)
        sendFace = this.findViewById(R.id.icon_room_face)
        iconRoomGame = this.findViewById(R.id.iconRoomGame)
        iconRoomMenu = this.findViewById(R.id.iconRoomMenu)
        sendGift = this.findViewById(R.id.icon_room_send_gift)
        remoteMute = this.findViewById(R.id.icon_room_open_remote_mic)
        iconRoomMsg = this.findViewById(R.id.icon_room_msg)
        redDotMessage = this.findViewById(R.id.redDotMessage)

        openMic.setOnClickListener(this)
        sendFace.setOnClickListener(this)
        sendGift.setOnClickListener(this)
        remoteMute.setOnClickListener(this)
        iconRoomMsg.setOnClickListener(this)
        iconRoomMenu.setOnClickListener(this)

        // The mic starts unclickable, which removes the listener just set on it. It also shows the
        // closed-mic icon until callers call setMicBtnEnable(true) and setMicBtnOpen.
        setMicBtnEnable(false)
        setMicBtnOpen(false)

        // The game button is made visible and given a click listener only when
        // RestrictionChecker.isLimited() is false. Otherwise it keeps the visibility the layout
        // gives it.
        if (!RestrictionChecker.isLimited()) {
            iconRoomGame.visibility = View.VISIBLE
            iconRoomGame.setOnClickListener(this)
        }

        // 任一入口尚未展示过时显示更多按钮
        val isOpenPk = MmkvPrefs.get("pk_show", 0)
        val isOpenPkTb = MmkvPrefs.get("tb_show", 0)
        // Both keys default to 0, and a menu tap in onClick writes 1 to both. Later BottomView
        // instances therefore show the menu here only while at least one key is still 0.
        if (isOpenPk == 0 || isOpenPkTb == 0) {
            pkShown = true
            iconRoomMenu.visibility = View.VISIBLE
        }
    }

    /**
     * 设置消息按钮的状态
     */
    fun setMsgState(msgEnable: Boolean, isBlock: Boolean) {
        msgBlocked = isBlock
        messageEnabled = msgEnable
        iconRoomMsg.setImageResource(msgIconRes(msgEnable, isBlock, skinType))
    }

    fun hideMicAndFace() {
        sendFace.visibility = View.GONE
        openMic.visibility = View.GONE
    }

    fun showMicAndFace() {
        sendFace.visibility = View.VISIBLE
        openMic.visibility = View.VISIBLE
    }

    fun setRedDotVisible(visible: Boolean) {
        redDotMessage.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Unknown type values are stored as they are and draw the base icons. The red dot is not
     * touched.
     */
    fun setSkin(type: Int) {
        skinType = type
        sendFace.setImageResource(faceIconRes(type))
        // The game icon is set even when initViews left that button without a click listener.
        iconRoomGame.setImageResource(gameIconRes(type))
        iconRoomMenu.setImageResource(menuIconRes(type))
        sendGift.setImageResource(giftIconRes(type))
        openMic.setImageResource(micIconRes(micOpen, type))
        remoteMute.setImageResource(remoteMuteIconRes(remoteMuteOpen, type))
        iconRoomMsg.setImageResource(msgIconRes(messageEnabled, msgBlocked, type))
    }

    private var listener: ActionCallback? = null

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        // Face, game, message, mic, gift and remote-mute taps each call a single callback method.
        // With a null listener these taps do nothing beyond the statistics events and saved prefs.
        when (v.id) {
            R.id.icon_room_face -> listener?.onStop()
            R.id.iconRoomGame -> listener?.onStart()
            R.id.icon_room_msg -> listener?.onDismiss()
            // Writing both keys here means later BottomView instances see both as 1 and leave the
            // menu at its layout visibility.
            R.id.iconRoomMenu -> {
                listener?.onPause()
                if (pkShown) {
                    UserOperateReporter.reportUserOperate(13, 1)
                    AppConfig.showMenuNewTip = false
                }
                MmkvPrefs.put(context, "pk_show", 1)
                MmkvPrefs.put(context, "tb_show", 1)
            }
            // This branch runs only while setMicBtnEnable(true) has left this view as the mic's
            // click listener.
            R.id.icon_room_open_mic -> {
                LogUtil.d("mic_btn", "wrapper$listener")
                listener?.onClick()
            }
            R.id.icon_room_send_gift -> {
                StatisticManager.get().onEvent("click_room_gift")
                listener?.onReset()
            }
            R.id.icon_room_open_remote_mic -> {
                StatisticManager.get().onEvent("click_room_mute")
                listener?.onRelease()
            }
        }
    }

    fun setBottomViewListener(listener: ActionCallback?) {
        this.listener = listener
    }

    /**
     * Enabling reattaches this view as the mic's click listener. Disabling clears it, so mic taps
     * never reach onClick.
     */
    fun setMicBtnEnable(enable: Boolean) {
        if (enable) {
            openMic.isClickable = true
            openMic.setOnClickListener(this)
        } else {
            openMic.isClickable = false
            openMic.setOnClickListener(null)
        }
    }

    fun setMicBtnOpen(isOpen: Boolean) {
        micOpen = isOpen
        openMic.setImageResource(micIconRes(isOpen, skinType))
    }

    fun setRemoteMuteOpen(isOpen: Boolean) {
        LogUtil.d("remote_mic_btn", "isOpen = $isOpen")
        remoteMuteOpen = isOpen
        remoteMute.setImageResource(remoteMuteIconRes(isOpen, skinType))
    }

}
