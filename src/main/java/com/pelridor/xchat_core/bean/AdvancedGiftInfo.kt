/*
 * Gson-mapped gift level entry holding points, a picture URL and an optional VGG asset URL. The
 * class is open so it can be subclassed.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName

/**
 * 进阶礼物model
 *
 */

open class AdvancedGiftInfo(
    @SerializedName("giftId")
    val giftId: Int,
    @SerializedName("hasVggPic")
    val hasVggPic: Boolean,
    @SerializedName("level")
    val level: Int,
    @SerializedName("needPoints")
    val needPoints: Int,
    @SerializedName("nextPoints")
    val nextPoints: Int,
    @SerializedName("picUrl")
    val picUrl: String,
    @SerializedName("vggUrl")
    val vggUrl: String
) {
    /**
     * It is not a data class, so this toString is written by hand. It wraps the two URL fields in
     * single quotes.
     */
    override fun toString(): String {
        return "AdvancedGiftInfo(giftId=$giftId, hasVggPic=$hasVggPic, level=$level, needPoints=$needPoints, nextPoints=$nextPoints, picUrl='$picUrl', vggUrl='$vggUrl')"
    }
}
