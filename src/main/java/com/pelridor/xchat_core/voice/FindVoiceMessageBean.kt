/*
 * Gson-mapped record of one voice-message notice. Each field is filled from the JSON key named in
 * its SerializedName, covering the sender, the creation time, the linked moment and the like
 * state.
 */
package com.pelridor.xchat_core.voice

import com.google.gson.annotations.SerializedName

data class FindVoiceMessageBean (
    @SerializedName("context")
    val context: String,
    @SerializedName("createDate")
    val createDate: Long,
    @SerializedName("fromAvatar")
    val fromAvatar: String,
    @SerializedName("fromNick")
    val fromNick: String,
    @SerializedName("fromUid")
    val fromUid: Long,
    @SerializedName("momentInfo")
    val momentInfo: String,
    @SerializedName("momentType")
    val momentType: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("isLike")
    val isLike: Boolean,
    @SerializedName("momentId")
    val momentId: String


)
