/*
 * Immutable data holder for one float view item: days, goldPrice, hornType, status and the other
 * numbers are plain Ints, and its three strings are non-null.
 */
package com.pelridor.xchat_core.user

data class FloatViewBean(
    val days: Int,
    val daysRemaining: Int,//剩余天数
    val effectiveTime: Int,
    val goldPrice: Int,
    val grade: Int,
    val hornType: Int,
    val id: Int,
    val isPurse: Int,
    val name: String,
    val picUrl: String,
    val vggUrl: String,
    val status: Int,//当前状态
)
