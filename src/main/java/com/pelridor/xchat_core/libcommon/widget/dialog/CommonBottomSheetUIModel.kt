/*
 * Holds the values a CommonBottomSheetDialog is built from. The init factory lets Kotlin callers
 * omit any argument except context. Java callers get no overloads, so they must pass all five. The
 * properties are open so subclasses can supply their own values.
 */
package com.pelridor.xchat_core.libcommon.widget.dialog

import android.content.Context
import com.pelridor.xchat_core.libcommon.widget.ButtonItem

open class CommonBottomSheetUIModel(
        open val context: Context,
        open val title: String?,
        open val buttons: List<ButtonItem>?,
        open val bottomButton: ButtonItem?,
        open val cancelBtnText: String?
) {

    companion object {
        @JvmStatic
        fun init(
                context: Context,
                title: String? = null,
                buttons: List<ButtonItem>? = null,
                bottomButton: ButtonItem? = null,
                cancelBtnText: String? = null
        ): CommonBottomSheetUIModel {
            return CommonBottomSheetUIModel(context, title, buttons, bottomButton, cancelBtnText)
        }
    }
}
