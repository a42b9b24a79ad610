package com.pelridor.selnerex.utils

import android.graphics.Color
import android.widget.TextView
import com.pelridor.xchat_core.user.VersionsCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.LanguageUtils

/**
 * Shows a room tag on a text view: the tag's name for the user's language, on its colour.
 */
object TagViewUtils {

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
}
