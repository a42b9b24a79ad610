/*
 * Shows a user's avatar, signature, ID and online indicator in an inflated layout, with an
 * attention button and a click on the whole view. A setupAttentionView call that takes a UserInfo
 * stores it and fills the views; the one-argument variant later reuses that stored user to decide
 * visibility. Clicks go to the registered OnAttentionClickListener: the button reports
 * onAttention, while tapping the view enters a room only for an online user.
 */
package com.netease.nim.uikit.session.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.qualerix.androidx.widget.DrawableTextView
import com.netease.nim.uikit.R
import com.pelridor.selnerex.res.widget.IDTextView
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.util.StringUtils3

/**
 * 关注View
 *
 */
class AttentionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var avatarImageView: ImageView
    private lateinit var signatureTextView: TextView
    /**
     * This field is nullable, so the ID line is skipped if the layout has no such view.
     */
    private var useridTextView: IDTextView? = null
    private lateinit var dynamicLiveView: DynamicLiveView
    private lateinit var attentionUserDrawableTextView: DrawableTextView

    private var userInfo: UserInfo? = null
    private var listener: OnAttentionClickListener? = null

    init {
        inflate(context, R.layout.layout_widget_attetion, this)
        avatarImageView = findViewById(R.id.avatar_image_view)
        signatureTextView = findViewById(R.id.signature_text_view)
        useridTextView = findViewById(R.id.userid_text_view)
        dynamicLiveView = findViewById(R.id.dynamic_live_view)
        attentionUserDrawableTextView = findViewById(R.id.attention_user_drawable_text_view)
        attentionUserDrawableTextView.setOnClickListener {
            listener?.onAttention()
        }
        // The stored user is read at click time, so an offline or missing user makes the tap do
        // nothing.
        setOnClickListener {
            userInfo?.takeIf { it.isOnLine }?.let {
                listener?.onEnterRoom(it.uid)
            }
        }
    }

    private fun buildUserDesc(userDesc: String): String {
        return resources.getString(R.string.signature_attention, userDesc)
    }

    fun setOnAttentionClickListener(listener: OnAttentionClickListener?) {
        this.listener = listener
    }

    /**
     * The two-argument form hides the attention button by default.
     */
    fun setupAttentionView(info: UserInfo?, visible: Boolean) {
        setupAttentionView(info, visible, true)
    }

    @SuppressLint("SetTextI18n")
    fun setupAttentionView(info: UserInfo?, visible: Boolean, hideAttentionText: Boolean) {
        userInfo = info
        visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        attentionUserDrawableTextView.visibility = if (hideAttentionText) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // With null info only visibility changes; the text, avatar and indicators keep what they
        // showed before.
        info ?: return
        // An empty userDesc falls back to other_signature_text; otherwise it is formatted into
        // signature_attention.
        signatureTextView.text = if (StringUtils3.isNotEmpty(info.userDesc)) {
            buildUserDesc(info.userDesc)
        } else {
            resources.getString(R.string.other_signature_text)
        }
        ImageLoadUtils.loadAvatar(context, info.avatar, avatarImageView, true)
        dynamicLiveView.visibility = if (info.isOnLine) {
            View.VISIBLE
        } else {
            View.GONE
        }
        dynamicLiveView.setupDynamicView(info.isOnLine)
        useridTextView?.updateDisplay(info.selnerexNo, info.isHasPrettySelnerexNo, true)
    }

    /**
     * 在线才显示
     */
    fun setupAttentionView(visible: Boolean) {
        // This needs an earlier call that stored a user: with no user or an offline one the whole
        // view is hidden, and visible only controls the attention button.
        userInfo?.takeIf { it.isOnLine }?.let {
            attentionUserDrawableTextView.visibility = if (visible) View.VISIBLE else View.GONE
            visibility = View.VISIBLE
            return
        }
        visibility = View.GONE
    }

    interface OnAttentionClickListener {

        fun onAttention()

        fun onEnterRoom(uid: Long)
    }
}
