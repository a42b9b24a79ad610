package com.pelridor.selnerex.utils

import android.view.View
import android.widget.TextView
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.user.VersionsCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.LanguageUtils

/** Shows a room's tag name on a label view, for the data-bound room list rows. */
object TagViewUtils {

    /** Only positive tag ids are shown; 0 means the room has no tag and the label is hidden. */
    @JvmStatic
    fun bindRoomTag(view: TextView, tagId: Int) {
        if (tagId <= 0) {
            view.visibility = View.GONE
            return
        }
        val roomTag = CoreManager.getCore(VersionsCore::class.java).getRoomTagColor(tagId)
        view.visibility = View.VISIBLE
        // Arabic locales use the nameA field of the tag.
        view.text = if (LanguageUtils.isArabic()) roomTag.nameA else roomTag.name
        view.background = DrawableUtils.getDrawableScaled(view.resources, R.drawable.shape_hot_room_tag_friend, 0)
    }
}
