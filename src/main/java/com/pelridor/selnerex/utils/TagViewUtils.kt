package com.pelridor.selnerex.utils

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.user.VersionsCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.LanguageUtils

/**
 * Shows a room tag on a text view: the tag's name for the user's language.
 */
object TagViewUtils {

    /** The room rows of the adapters: the name on the tag's own colour. */
    @JvmStatic
    fun bindTag(textView: TextView, tagId: Int) {
        val roomTag = CoreManager.getCore(VersionsCore::class.java).getRoomTagColor(tagId)
        // Arabic devices get nameA; every other locale gets name.
        textView.text = if (LanguageUtils.isArabic()) roomTag.nameA else roomTag.name
        try {
            textView.background?.mutate()?.setTint(Color.parseColor(roomTag.colour))
        } catch (e: Exception) {
            // A missing or malformed colour keeps the view's own background.
        }
    }

    /** The data-bound room list rows: only positive tag ids are shown; 0 means the room has no tag and the label is hidden. */
    @JvmStatic
    fun bindRoomTag(view: TextView, tagId: Int) {
        if (tagId <= 0) {
            view.visibility = View.GONE
            return
        }
        val roomTag = CoreManager.getCore(VersionsCore::class.java).getRoomTagColor(tagId)
        view.visibility = View.VISIBLE
        view.text = if (LanguageUtils.isArabic()) roomTag.nameA else roomTag.name
        view.background = DrawableUtils.getDrawableScaled(view.resources, R.drawable.shape_hot_room_tag_friend, 0)
    }
}
