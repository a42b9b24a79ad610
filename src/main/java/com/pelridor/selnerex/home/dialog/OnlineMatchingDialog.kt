/*
 * Shows a dialog at the bottom of the screen that pairs the logged-in user's avatar with a target
 * user's avatar, plus a chat button and a close button that both log statistics. handleArguments
 * reads the target's id, nickname, gender and avatar, and initView binds the views. initData3
 * checks the login and target data and then loads the avatars, and initEvents wires up the clicks.
 * initData3 uses both the arguments and the lateinit views, so it needs handleArguments and
 * initView to run first. An unbound lateinit view throws when it is read.
 */
package com.pelridor.selnerex.home.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.makeramen.roundedimageview.RoundedImageView
import com.netease.nim.uikit.NimUIKit
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseDialogFragment
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.StringUtils3

class OnlineMatchingDialog : BaseDialogFragment() {

    companion object {

    }

    /**
     * A value of 0 counts as "no target supplied", and initData3 then dismisses the dialog.
     */
    private var targetUid: Long = 0
    private var targetNick: String? = ""
    /**
     * A value of 0 counts as missing, the same as targetUid.
     */
    private var targetGender: Int = 0
    private var targetAvatar: String? = ""

    private lateinit var rivLeftAvatar: RoundedImageView
    private lateinit var rivRightAvatar: RoundedImageView
    private lateinit var tvChat: TextView
    private lateinit var ivClose: ImageView

    override fun initData3() {
        val loginUserInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo

        if (loginUserInfo == null) {
            dismiss()
            return
        }

        // If any one of uid 0, gender 0 or an empty avatar is present, the dialog closes before
        // any image loads. The nickname is not checked.
        if (targetUid == 0L || targetGender == 0 || StringUtils3.isEmpty(targetAvatar)) {
            dismiss()
            return
        }

        // Login gender 1 puts the user on the left and the target on the right, and any other
        // value swaps them. For example, login gender 2 loads targetAvatar into rivLeftAvatar.
        if (loginUserInfo.gender == 1) {
            ImageLoadUtils.loadAvatar(context, loginUserInfo.avatar, rivLeftAvatar, true)
            ImageLoadUtils.loadAvatar(context, targetAvatar, rivRightAvatar, true)
        } else {
            ImageLoadUtils.loadAvatar(context, targetAvatar, rivLeftAvatar, true)
            ImageLoadUtils.loadAvatar(context, loginUserInfo.avatar, rivRightAvatar, true)
        }

    }

    override fun handleArguments(bundle: Bundle?) {

        // A null bundle leaves every default in place, so initData3 dismisses. A missing key reads
        // as 0 from getLong and getInt, and as null from getString.
        bundle?.apply {
            targetUid = getLong("TARGET_UID")
            targetNick = getString("TARGET_NICK")
            targetGender = getInt("TARGET_GENDER")
            targetAvatar = getString("TARGET_AVATAR")
        }

    }

    override fun initView(view: View) {
        // requireViewById throws if the layout lacks an id, where findViewById would return null.
        rivLeftAvatar = view.requireViewById(R.id.riv_left_avatar)
        rivRightAvatar = view.requireViewById(R.id.riv_right_avatar)
        tvChat = view.requireViewById(R.id.tv_chat)
        ivClose = view.requireViewById(R.id.iv_close)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_dialog_online_matching
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initEvents() {
        tvChat.setOnClickListener {
            // The statistic is logged before the session opens. targetNick may be null if its
            // argument was absent.
            StatisticManager.get().putParams("uid", targetUid.toString())
                .putParams("nick", targetNick)
                .onEventWithParams("main_recommend_user_chat")
            NimUIKit.startP2PSession(context, targetUid.toString(), targetNick);
            dismiss()
        }

        ivClose.setOnClickListener {
            StatisticManager.get().putParams("uid", targetUid.toString())
                .putParams("nick", targetNick)
                .onEventWithParams("main_recommend_user_cancel")
            dismiss()
        }
    }

    override fun getWindowAnimationStyle(): Int {
        return R.style.WindowScaleAnimationStyle
    }

    /**
     * The window fills the full width, and its height follows the content.
     */
    override fun setDialogLayout(window: Window?) {
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

}
