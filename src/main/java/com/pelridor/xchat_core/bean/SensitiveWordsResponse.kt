/*
 * Parcelable holder for a sensitive-word list, which is null when not supplied.
 */
package com.pelridor.xchat_core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SensitiveWordsResponse(val sensitiveWords: List<String>? = null) : Parcelable
