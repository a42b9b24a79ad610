/*
 * Two ways a bar can sit relative to its anchor.
 */
package com.pelridor.selnerex.ui.widget

enum class BarGravity {
    ANCHOR_CENTER,  //锚点居中，在控件开始字段也需要约束，才能布局居中
    ANCHOR_BOTTOM //锚点垂直贴边
}
