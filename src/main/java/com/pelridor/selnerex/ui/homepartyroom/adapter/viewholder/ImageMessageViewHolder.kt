/*
 * Shows an image sent in a chat room as a 90dp square inside the message bubble from
 * UserMessageViewHolder, and opens a preview when it is tapped. The image view is built and
 * attached once per holder. Each bind reloads the image and replaces the click listener for the
 * new message.
 */
package com.pelridor.selnerex.ui.homepartyroom.adapter.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.request.RequestOptions
import com.selnerex.uikit.utils.Dimens
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.pelridor.selnerex.ui.homepartyroom.adapter.MessageAdapter
import com.pelridor.selnerex.ui.user.ShowPhotoActivity
import com.pelridor.xchat_core.user.bean.UserPhoto
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.util.StringUtils3

class ImageMessageViewHolder(parent: ViewGroup) : UserMessageViewHolder(parent) {

    /**
     * The view is built in code: 90dp square, with the default margin above and below, and
     * center-cropped to fill the square.
     */
    private val imageView: AppCompatImageView = AppCompatImageView(parent.context).apply {
        this.layoutParams = RelativeLayout.LayoutParams(Dimens.dpToPx(90), Dimens.dpToPx(90)).apply {
            setMargins(0, Dimens.defaultMargin(), 0, Dimens.defaultMargin())
        }
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    init {
        // It is added only once, so rebinding a reused holder keeps a single image view instead of
        // stacking new ones.
        messageBubbleLayout.addView(imageView)
    }

    private fun showPhotoPreview(userPhoto: UserPhoto, context: Context, v: View) {
        // The preview receives a one-item list and opens at index 0.
        val photos = ArrayList<UserPhoto>(1)
        photos.add(userPhoto)
        ShowPhotoActivity.startPreview(context, 0, photos)
    }

    override fun bind(chatRoomMessage: ChatRoomMessage, messageAdapter: MessageAdapter) {
        // The parent binds its shared parts before the image is set.
        super.bind(chatRoomMessage, messageAdapter)
        val context = binding.root.context
        val attachment = chatRoomMessage.attachment as ImageAttachment
        var url = attachment.url
        // An empty URL falls back to the attachment's local thumbnail path.
        if (StringUtils3.isEmpty(url)) {
            url = attachment.thumbPath
        }
        // Id 0 is used only to wrap the URL for the preview.
        val userPhoto = UserPhoto(0L, url)
        ImageLoadUtils.loadSmallRoundBackground(
            context,
            url,
            imageView,
            RequestOptions().override(Dimens.thumbnailSize(), Dimens.thumbnailSize())
        )
        imageView.setOnClickListener { v: View ->
            showPhotoPreview(
                userPhoto,
                context,
                v
            )
        }
    }
}
