/*
 * Models a room activity float label that Gson reads from JSON, with @SerializedName fixing each
 * JSON key. The label has a full and a minimised form, each with an image URL and optional maps of
 * image and text replacements. The skip fields say where a tap leads, and SkipType holds the
 * allowed skipType codes.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * The four replace maps are nullable, so a response without them is still accepted; each text map
 * nests a further string map under every key.
 */
data class RoomActivityFloatLabelResponse(
    @SerializedName("labelUrl")
    val labelUrl: String,
    @SerializedName("labelUrlMin")
    val labelUrlMin: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("replaceMinPic")
    val replaceMinPic: Map<String, String>?,
    @SerializedName("replaceMinText")
    val replaceMinText: Map<String, Map<String, String>>?,
    @SerializedName("replacePic")
    val replacePic: Map<String, String>?,
    @SerializedName("replaceText")
    val replaceText: Map<String, Map<String, String>>?,
    @SkipType
    @SerializedName("skipType")
    val skipType: Int,// 1=解析为app内部二级页，2=解析房间 3=解析为h5页
    @SerializedName("skipUid")
    val skipUid: Long,
    @SerializedName("skipUrl")
    val skipUrl: String
) {
    /**
     * Keys follow the "user-image_2_n" pattern, with n from 1 to 3.
     */
    data class ReplacePic(
        @SerializedName("user-image_2_1")
        val userImage21: String,
        @SerializedName("user-image_2_2")
        val userImage22: String,
        @SerializedName("user-image_2_3")
        val userImage23: String
    )

    /**
     * Id and name keys pair up by the same suffix, 1_1 to 1_3.
     */
    data class ReplaceText(
        @SerializedName("user-id_1_1")
        val userId11: String,
        @SerializedName("user-id_1_2")
        val userId12: String,
        @SerializedName("user-id_1_3")
        val userId13: String,
        @SerializedName("user-name_1_1")
        val userName11: String,
        @SerializedName("user-name_1_2")
        val userName12: String,
        @SerializedName("user-name_1_3")
        val userName13: String
    )

    data class ReplaceMinText(
        @SerializedName("activity-title_1")
        val activityTitle1: String,
        @SerializedName("user-level_1")
        val userLevel1: String
    )

    /**
     * app跳转类型
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class SkipType {
        /**
         * Values 1, 2 and 3 match the skipType codes noted on that field.
         */
        companion object {
            /**
             * 跳转到app内部二级页
             */
            const val SKIP_TYPE_APP = 1

            /**
             * 解析房间
             */
            const val SKIP_TYPE_ROOM = 2

            /**
             * 跳转到h5页面
             */
            const val SKIP_TYPE_WEB = 3
        }
    }
}
