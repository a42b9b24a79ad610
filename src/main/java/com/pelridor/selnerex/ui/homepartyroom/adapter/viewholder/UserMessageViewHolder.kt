/*
 * A chat-room row for an ordinary user text message: bind fills in the sender picture, nickname,
 * role badge, family tag, new-user icon, level row and message bubble. When the message has a
 * chat-room extension, values come from its sender extension and then from the message's remote
 * extension. Without one, they come from the cached login user. Each value starts at a default
 * that hides its view, so keys that are missing leave those parts hidden. An exception while
 * reading the maps is reported to CrashReport, and binding goes on with whatever values were read
 * before it.
 */
package com.pelridor.selnerex.ui.homepartyroom.adapter.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.netease.nim.uikit.view.ChatMessageBubbleLayout
import com.netease.nim.uikit.view.ChatMessageBubbleUIModel
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.homepartyroom.adapter.MessageAdapter
import com.pelridor.selnerex.ui.user.FamilyView
import com.pelridor.selnerex.ui.user.LevelView
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.ScreenUtil2
import rankinglayout.AppConfig
import app.databinding.RoomChatMessageUserBinding

/**
 * By default the binding is inflated against parent without attaching to it, so the parent's
 * layout params apply while the adapter still adds the view itself.
 */
open class UserMessageViewHolder(private val parent: ViewGroup, val binding: RoomChatMessageUserBinding = RoomChatMessageUserBinding.inflate(
    LayoutInflater.from(parent.context), parent, false
)) : BaseMessageViewHolder(binding.root) {
    protected val messageBubbleLayout: ChatMessageBubbleLayout = binding.bubbleLayout
    /**
     * 获取Context
     */
    val context: Context = parent.context
    // 有关用户信息区域的部分
    private val assistantImageView: ImageView = binding.senderAvatarImage
    private val rightContainer: View = binding.rightContainer
    private val levelView: LevelView = binding.levelView
    private val newUserImageView: View = binding.bubbleIconImage
    /**
     * Points to the same binding view as messageBubbleLayout; bind works through this field.
     */
    protected val bubbleLayout: ChatMessageBubbleLayout = binding.bubbleLayout
    private val mNickView: VipExclusiveTextView = binding.vipNameText
    private val mSpecialImageView: ImageView = binding.vipFrameImage
    /**
     * Despite the binding name, this view shows the sender avatar, and its tag and click listener
     * let the adapter know which message was tapped.
     */
    private val mAvatarImageView: AppCompatImageView = binding.levelIconImage
    private val mFamilyView: FamilyView = binding.familyView

    override fun bind(
        chatRoomMessage: ChatRoomMessage,
        messageAdapter: MessageAdapter
    ) {
        val context = parent.context
        // Padding is set again on every bind because holders are reused for other messages.
        bubbleLayout.setPadding(ScreenUtil2.dp12Px, ScreenUtil2.dp8Px, ScreenUtil2.dp12Px, ScreenUtil2.dp8Px)
        val url = AppConfig.getAvatarUrl(chatRoomMessage.fromAccount)
        // When the URL is empty the view is set to GONE, so a reused holder does not keep the
        // previous sender's image.
        if (!TextUtils.isEmpty(url)) {
            assistantImageView.visibility = View.VISIBLE
            ImageLoadUtils.loadImage(context, url, ResizeMode.FILL, ScreenUtil2.dp58Px, ScreenUtil2.dp58Px, assistantImageView)
        } else {
            assistantImageView.visibility = View.GONE
        }
        rightContainer.visibility = View.VISIBLE
        val nickName = context.resources.getString(R.string.room_me)
        mAvatarImageView.tag = chatRoomMessage
        mAvatarImageView.visibility = View.VISIBLE
        mAvatarImageView.setOnClickListener(messageAdapter)
        var userNick: String? = nickName
        // -1 for experLevel and familyId stands for absent; with these defaults the level row and
        // the family view stay hidden.
        var experLevel = -1
        var isBirthday = false
        var vipLevel = 0
        var userMedal: List<*>? = null
        var isHasPrettySelnerexNo = false
        var familyId = -1
        var familyName: String? = ""
        var memberType = 0
        var isNewUser: String? = ""
        var gameLevelIcon: String? = null
        if (chatRoomMessage.chatRoomMessageExtension != null) {
            try {
                val extension = chatRoomMessage.chatRoomMessageExtension
                if (extension != null) {
                    userNick = extension.senderNick
                    // 头像
                    ImageLoadUtils.loadAvatar(
                        context,
                        extension.senderAvatar,
                        mAvatarImageView,
                        ScreenUtil2.dp38Px,
                        ScreenUtil2.dp38Px,
                        true
                    )
                    if (extension.senderExtension != null) {
                        // Safe casts fall back to defaults when a key is missing or has another
                        // type; birthday counts only when the value is the Int 1.
                        experLevel = extension.senderExtension["experLevel"] as? Int ?: -1
                        isNewUser = extension.senderExtension["is_new_user"] as? String ?: ""
                        // These hard casts throw on a value of another type, which jumps to the
                        // catch and keeps only the values read so far.
                        userMedal = extension.senderExtension["userMedal"] as List<*>?
                        isBirthday = (extension.senderExtension["birthday"] as? Int) == 1
                        gameLevelIcon = extension.senderExtension["gameLeveIcon"] as String?
                    }
                    // Remote-extension values are read after the sender extension: userMedal is
                    // replaced only when its key exists, while gameLevelIcon is replaced whenever
                    // clientData is present.
                    val clientData = chatRoomMessage.remoteExtension
                    if (clientData != null) {
                        isHasPrettySelnerexNo = if (clientData.containsKey("userPrettyNo")) clientData["userPrettyNo"] as Boolean else false
                        // vipGradeV2 wins over vipGrade, e.g. {vipGrade: 3, vipGradeV2: 5} gives
                        // 5; with neither key the level is 0.
                        vipLevel = if (clientData.containsKey("vipGradeV2")) {
                            clientData["vipGradeV2"] as Int
                        } else if (clientData.containsKey("vipGrade")) {
                            clientData["vipGrade"] as Int
                        } else {
                            0
                        }
                        if (clientData.containsKey("userPrettyNo")) isHasPrettySelnerexNo = clientData["userPrettyNo"] as Boolean
                        if (clientData.containsKey("userMedal")) userMedal = clientData["userMedal"] as List<*>?
                        if (clientData.containsKey("user_family_type")) familyId = clientData["user_family_type"] as Int
                        if (clientData.containsKey("user_family_name")) familyName = clientData["user_family_name"] as String?
                        memberType = clientData["memberType"] as? Int ?: 0
                        gameLevelIcon = clientData["gameLeveIcon"] as String?
                    }
                }
            } catch (e: Exception) {
                // Only reported, so the row still renders with partial data.
                CrashReport.postCatchedException(e)
            }
        } else {
            // 没有聊天室扩展时使用当前登录用户的缓存信息
            val userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
            if (userInfo != null) {
                userNick = userInfo.nick
                ImageLoadUtils.loadAvatar(context, userInfo.avatar, mAvatarImageView, ScreenUtil2.dp38Px, ScreenUtil2.dp38Px, true)
                if (TextUtils.isEmpty(userNick)) userNick = context.resources.getString(R.string.room_me)
                experLevel = userInfo.experLevel
                gameLevelIcon = userInfo.gameLevelIcon
                vipLevel = userInfo.realVipGrade
                userMedal = userInfo.wear
                // Keeps the previous value unless the cached user says true.
                isHasPrettySelnerexNo = if (userInfo.isHasPrettySelnerexNo) true else isHasPrettySelnerexNo
                isNewUser = if (userInfo.isNewUser) "new" else ""
                // Even in this branch, memberType still comes from the message's own remote
                // extension.
                memberType = chatRoomMessage.remoteExtension?.get("memberType") as Int? ?: 0

                isBirthday = userInfo.isBirthday
                familyId = userInfo.nameplate
                familyName = userInfo.familyName
            }
        }
        // Hidden first, so any memberType other than 1 or 2 leaves no badge on a reused holder.
        mSpecialImageView.visibility = View.GONE
        when (memberType) {
            1 -> {
                mSpecialImageView.visibility = View.VISIBLE
                mSpecialImageView.setImageResource(R.drawable.homeowner)
            }
            2 -> {
                mSpecialImageView.visibility = View.VISIBLE
                mSpecialImageView.setImageResource(R.drawable.administrators)
            }
        }
        mFamilyView.visibility = View.GONE
        // The family tag is shown only when both the type and the name are usable, e.g. the
        // default familyId of -1 hides it.
        if (familyId >= 0 && !TextUtils.isEmpty(familyName)) {
            mFamilyView.visibility = View.VISIBLE
            mFamilyView.type = familyId
            mFamilyView.name = familyName
        }
        // Any non-empty value, such as "new" from the cached user, shows the new-user icon.
        newUserImageView.visibility = if (TextUtils.isEmpty(isNewUser)) View.GONE else View.VISIBLE
        levelView.setBirthdayMedal(isBirthday)
        // The level row is hidden only when all four indicators are empty; otherwise every setter
        // runs so that reused views are refreshed.
        if (experLevel <= 0 && vipLevel <= 0 && ListUtils.isListEmpty(userMedal) && !isHasPrettySelnerexNo) {
            levelView.visibility = View.GONE
        } else {
            levelView.visibility = View.VISIBLE
            levelView.setExperLevel(experLevel)
            levelView.setMedal(userMedal as List<String>?)
            levelView.setVipLevel(vipLevel)
            levelView.hideIdText(isHasPrettySelnerexNo, false)
            levelView.setGameLevelIcon(gameLevelIcon)
        }
        // The nickname colour depends on vipLevel, with the given colour as the fallback.
        mNickView.setVipNick(vipLevel, userNick, context.resources.getColor(R.color.common_color_11_transparent_54))
        mNickView.visibility = View.VISIBLE
        // The tag lets the adapter's click handling get back to the message behind this bubble.
        bubbleLayout.tag = chatRoomMessage
        bubbleLayout.bind(
            ChatMessageBubbleUIModel.init(
                vipLevel,
                chatRoomMessage,
                R.drawable.new_room_message_bg
            )
        )
    }
}
