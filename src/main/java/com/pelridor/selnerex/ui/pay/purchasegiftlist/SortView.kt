/*
 * Text view that serves as one gift type tab; GiftTabListAdapter sets its text and selection and
 * steps its Status on repeated taps.
 */
package com.pelridor.selnerex.ui.pay.purchasegiftlist

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 礼物列表排序按钮，Status 为当前排序方式
 */
class SortView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    enum class Status {
        SORT_BY_NONE,
        SORT_BY_DESC,
        SORT_BY_ASC
    }
}
