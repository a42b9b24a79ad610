/*
 * Holds a fixed gold value with a name and type that can change.
 */
package com.pelridor.xchat_core.bean

data class DateTimeConfigBean(val gold: Int, var name: String, var type: Int)
