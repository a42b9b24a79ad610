/*
 * Renders one chat-room message carrying a FaceAttachment. It first gathers the sender's badge
 * data (avatar, level, VIP grade, pretty number, medals, member type, family), taken from the
 * message extension maps or, when no extension exists, from the cached login user. For each
 * receive info it then builds a vertical row holding the nick and an optional badge strip,
 * followed by a horizontal strip of result images. All of these views are rebuilt inside the
 * container on every bind. Failed extraction is reported to CrashReport, and binding carries on
 * with whatever values were set before the failure.
 */
package com.pelridor.selnerex.ui.homepartyroom.adapter.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.selnerex.uikit.utils.Dimens
import com.netease.nim.uikit.view.ChatMessageBubbleLayout
import com.netease.nim.uikit.view.ChatMessageBubbleUIModel
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.homepartyroom.adapter.MessageAdapter
import com.pelridor.selnerex.ui.user.FamilyView
import com.pelridor.selnerex.ui.user.LevelView
import com.pelridor.xchat_core.im.custom.bean.FaceAttachment
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.face.IFaceCore
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.util.LocaleUtils
import com.pelridor.xchat_framework.util.util.StringUtils3
import app.ui.DensityUtils
import app.databinding.ItemRoomChatContentPanelFaceBinding

internal class FaceGameMessageViewHolder(
  private val binding: ItemRoomChatContentPanelFaceBinding,
) : BaseMessageViewHolder(binding.root) {
  private val context: Context = binding.root.context
  private val mBubbleLayout: ChatMessageBubbleLayout = binding.chatBubbleLayout

  /**
   * Keeps the first 8 characters and appends "..."; a 10-character nick "abcdefghij" becomes
   * "abcdefgh...", while an exactly 8-character nick is returned unchanged.
   */
  private fun truncateNick(nick: String): String {
    return if (nick.length > 8) {
      nick.substring(0, 8) + "..."
    } else {
      nick
    }
  }

  override fun bind(chatRoomMessage: ChatRoomMessage, messageAdapter: MessageAdapter) {
    mBubbleLayout.setPadding(
      Dimens.dp12,
      Dimens.dp8,
      Dimens.dp12,
      Dimens.dp8
    )
    // An empty value means "not new"; any non-empty value later adds the new-user icon and shows
    // the LevelView seat.
    var isNewUser: String? = ""
    try {
      // If the stored value is not a String, the cast throws, the exception is reported, and
      // isNewUser stays empty.
      if (chatRoomMessage.chatRoomMessageExtension != null && chatRoomMessage.chatRoomMessageExtension.senderExtension != null) {
        isNewUser =
          chatRoomMessage.chatRoomMessageExtension.senderExtension["is_new_user"] as String?
      }
    } catch (e: Exception) {
      CrashReport.postCatchedException(e)
    }
    mBubbleLayout.visibility = View.VISIBLE
    val textContainer = mBubbleLayout.findViewById<LinearLayout>(
      R.id.item_room_chat_content_panel_face_container
    )
    // A recycled holder still has the previous message's rows here, so clearing first prevents
    // rows from stacking up across binds.
    textContainer.removeAllViews()
    textContainer.tag = chatRoomMessage
    val iv = mBubbleLayout.findViewById<ImageView?>(
      R.id.item_room_chat_content_panel_face_user_header
    )
    val attachment = chatRoomMessage.attachment as FaceAttachment
    // Defaults to the attachment's level and is replaced only in the no-extension branch.
    var experLevel = attachment.experLevel
    var vipGrade = 0
    var userPrettyNo = false
    var medals: List<String>? = null
    var chatMemberType = 0
    var familyType = -1
    var familyName: String? = ""
    try {
      // Without an extension the badges come from the cached login user rather than from the
      // message, and the avatar is left unloaded if that cache is null.
      if (chatRoomMessage.chatRoomMessageExtension == null) {
        // 兼容没有扩展信息的消息(直接取用户信息)
        val users = CoreManager.getCore(
          IUserCore::class.java
        ).cacheLoginUserInfo
        if (users != null) {
          ImageLoadUtils.loadAvatar(context, users.avatar, iv)
          experLevel = users.experLevel
          vipGrade = users.realVipGrade
          userPrettyNo = users.isHasPrettySelnerexNo
          medals = users.wear
          isNewUser = if (users.isNewUser) "new" else ""
          // A missing memberType key yields 0, which shows no admin icon.
          if (chatRoomMessage.remoteExtension != null) {
            chatMemberType =
              if (chatRoomMessage.remoteExtension["memberType"] == null) 0 else chatRoomMessage.remoteExtension["memberType"] as Int
          }
          familyType = users.nameplate
          familyName = users.familyName
        }
      } else {
        // The extension branch reads every badge from remoteExtension. If a required key is
        // missing or has the wrong type, the cast throws and the remaining fields keep their
        // defaults.
        ImageLoadUtils.loadAvatar(
          context,
          chatRoomMessage.chatRoomMessageExtension.senderAvatar,
          iv
        )
        // vip等级
        vipGrade =
          if (chatRoomMessage.remoteExtension.containsKey("vipGradeV2")) chatRoomMessage.remoteExtension["vipGradeV2"] as Int else chatRoomMessage.remoteExtension["vipGrade"] as Int
        userPrettyNo = chatRoomMessage.remoteExtension["userPrettyNo"] as Boolean
        medals = chatRoomMessage.remoteExtension["userMedal"] as List<String>?
        chatMemberType =
          if (chatRoomMessage.remoteExtension["memberType"] == null) 0 else chatRoomMessage.remoteExtension["memberType"] as Int
        // Family data is read only when the type key is present; otherwise familyType stays -1 and
        // the family badge is skipped.
        if (chatRoomMessage.remoteExtension.containsKey("user_family_type")) {
          familyType = chatRoomMessage.remoteExtension["user_family_type"] as Int
          familyName = chatRoomMessage.remoteExtension["user_family_name"] as String?
        }
      }
    } catch (e: Exception) {
      CrashReport.postCatchedException(e)
      // Resetting the name guarantees no family badge after a failure, because the check below
      // needs a non-empty name.
      familyName = ""
    }
    // Called after extraction so the bubble gets whichever vipGrade was actually obtained, or 0.
    mBubbleLayout.bind(
      ChatMessageBubbleUIModel.init(
        vipGrade,
        chatRoomMessage,
        R.drawable.new_room_message_bg,
      )
    )
    val receiveInfos = attachment.faceReceiveInfos
    for (index in receiveInfos.indices) {
      val receiveInfo = receiveInfos[index]
      val faceInfo =
        CoreManager.getCore(IFaceCore::class.java).findFaceInfoById(receiveInfo.faceId)
      // Receive infos with no results or an unknown face id produce no rows at all.
      if (receiveInfo.resultIndexes.size <= 0 || faceInfo == null) {
        continue
      }

      val ll = LinearLayout(context)
      val llNickLp = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
      )
      llNickLp.gravity = Gravity.START or Gravity.CENTER_VERTICAL
      val tvNick = TextView(context)
      // 根据vip等级 设置不同昵称颜色
      tvNick.setTextColor(
        ContextCompat.getColor(
          context,
          if (vipGrade > 0) R.color.color_FFFFD82E else R.color.common_color_11_transparent_54
        )
      )
      val titleStr = if (StringUtils3.isEmpty(receiveInfo.nick)) "" else receiveInfo.nick
      val dp5Px = ScreenUtil2.dp5Px
      tvNick.text = truncateNick(titleStr!!)
      tvNick.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
      tvNick.textLocale = LocaleUtils.getUserLocale()
      tvNick.layoutParams = llNickLp
      ll.addView(tvNick)
      ll.orientation = LinearLayout.VERTICAL
      val llLp = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
      )
      llLp.gravity = Gravity.CENTER_VERTICAL
      // Badges appear for type 1 always, never for type 2, and for any other type only when the
      // attachment uid is the local user; for example, type 0 from another user shows only the
      // nick.
      if (attachment.type != 2 && (attachment.type == 1 || AvRoomDataManager.get()
          .isMySelf(attachment.uid))
      ) {
        // 显示家族 等级等信息
        val layLevel = LinearLayout(context)
        layLevel.orientation = LinearLayout.HORIZONTAL
        val layoutParams = LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        ll.addView(layLevel)
        layLevel.layoutParams = layoutParams
        // Needs both a non-negative type and a non-empty name, so the defaults -1 and "" hide it.
        if (familyType >= 0 && !TextUtils.isEmpty(familyName)) {
          val familyView = FamilyView(context)
          layLevel.addView(familyView)
          familyView.visibility = View.VISIBLE
          familyView.setType(familyType)
          familyView.setName(familyName)
        }
        if (chatMemberType > 0) {
          val adminIconView = ImageView(context)
          layLevel.addView(adminIconView)
          // Value 2 shows the administrators icon and 1 the homeowner icon; any other positive
          // value adds an ImageView with no image.
          when (chatMemberType) {
            2 -> {
              adminIconView.visibility = View.VISIBLE
              adminIconView.setImageResource(R.drawable.administrators)
            }
            1 -> {
              adminIconView.visibility = View.VISIBLE
              adminIconView.setImageResource(R.drawable.homeowner)
            }
          }
          // The cast works only because addView ran first and LinearLayout attached its own
          // default LinearLayout.LayoutParams.
          val adminIconLp = (adminIconView.layoutParams as LinearLayout.LayoutParams)
          adminIconLp.marginStart = DensityUtils.dpToPx(context, 3f)
          adminIconLp.topMargin = DensityUtils.dpToPx(
            context,
            2f
          )
          adminIconLp.marginEnd = DensityUtils.dpToPx(
            context,
            1f
          )
          adminIconView.layoutParams = adminIconLp
        }
        val isNew = TextUtils.isEmpty(isNewUser)
        // A LevelView is added only if at least one badge source is present.
        if (experLevel > 0 || vipGrade > 0 || !isNew || !ListUtils.isListEmpty(medals) || userPrettyNo) {
          var levelView: LevelView? = null
          val context = layLevel.context
          levelView = LevelView(context)
          levelView.seat.visibility = if (isNew) View.GONE else View.VISIBLE
          if (!isNew) {
            val newUserIcon = ImageView(context)
            newUserIcon.setImageResource(R.drawable.new_user_msg_icon)
            layLevel.addView(newUserIcon)
          }
          levelView.setExperLevel(experLevel)
          levelView.setVipLevel(vipGrade)
          levelView.visibility = View.VISIBLE
          levelView.setMedal(medals)
          levelView.hideIdText(userPrettyNo, false)
          // llNickLp is the same object used by tvNick, so the 8px end margin set next also
          // applies to the nick.
          levelView.layoutParams = llNickLp
          llNickLp.setMargins(0, 0, ScreenUtil2.dp8Px, 0)
          layLevel.addView(levelView)
        }
      }
      textContainer.addView(ll)
      ll.layoutParams = llLp

      val resultIndexes = receiveInfo.resultIndexes
      val iconLinearLayout = LinearLayout(context)
      iconLinearLayout.orientation = LinearLayout.HORIZONTAL
      iconLinearLayout.gravity = Gravity.START
      iconLinearLayout.setPadding(0, 0, 0, DensityUtils.dpToPx(context, 5f))
      val lp = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
      )
      // llLp is the object already assigned to ll, so this gravity and top margin change that
      // row's layout.
      llLp.gravity = Gravity.START or Gravity.CENTER_VERTICAL
      llLp.setMargins(0, ScreenUtil2.dp8Px, 0, 0)
      iconLinearLayout.layoutParams = lp
      for (i in resultIndexes) {
        val rivIcon = ImageView(context)
        rivIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
        var rivIconLp = LinearLayout.LayoutParams(
          ScreenUtil2.dpToPx(30),
          ScreenUtil2.dpToPx(30))
        rivIconLp.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        // Face 17 with several results uses smaller 22dp cropped icons with 5px margins, face 23
        // is fit to start with vertical margins, and everything else uses 30dp centred icons.
        if (faceInfo.id == 17 && resultIndexes.size > 1) {
          rivIconLp = LinearLayout.LayoutParams(
            ScreenUtil2.dpToPx(22),
            ScreenUtil2.dpToPx(22))
          rivIconLp.setMargins(0, dp5Px, dp5Px, dp5Px)
          rivIcon.scaleType = ImageView.ScaleType.CENTER_CROP
        }else if (faceInfo.id == 23) {
          rivIcon.scaleType = ImageView.ScaleType.FIT_START
          rivIconLp.setMargins(0, dp5Px, 0, dp5Px)
        }
        rivIcon.layoutParams = rivIconLp
        // Each result index picks its own image through getFacePath, so duplicate indexes show the
        // same image twice.
        ImageLoadUtils.loadImage(context, faceInfo.getFacePath(i), rivIcon)
        iconLinearLayout.addView(rivIcon)
      }
      // Each receive info adds two children in order: the nick row, then this icon strip.
      textContainer.addView(iconLinearLayout)
    }
  }
}
