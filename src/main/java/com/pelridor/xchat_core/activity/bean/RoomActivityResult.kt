/*
 * Gson-mapped room activity record with helpers that judge its timing against the device clock and
 * track a once-per-day check-in in the default MMKV store. beginDate and endDate are compared as
 * epoch milliseconds with System.currentTimeMillis. The check-in key combines room, activity and
 * local date, so each helper can be called at any time without setup.
 */
package com.pelridor.xchat_core.activity.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Keep
data class RoomActivityResult(
    @SerializedName("actGift")
    val actGift: String?,
    @SerializedName("actName")
    val actName: String?,
    @SerializedName("actPic")
    val actPic: String?,
    @SerializedName("beginDate")
    val beginDate: Long,
    @SerializedName("briefing")
    val briefing: String?,
    @SerializedName("briefingPic")
    val briefingPic: Int?,
    @SerializedName("briefingText")
    val briefingText: Int?,
    @SerializedName("createTime")
    val createTime: Long?,
    @SerializedName("endDate")
    val endDate: Long,
    @SerializedName("id")
    val id: Int,
    @SerializedName("intro")
    val intro: String?,
    @SerializedName("rankTimeType")
    val rankTimeType: Int?,
    @SerializedName("region")
    val region: Int?,
    @SerializedName("roomUid")
    val roomId: Int,
    @SerializedName("roomPic")
    val roomPic: String?,
    @SerializedName("sharePic")
    val sharePic: String?,
    @SerializedName("status")
    var status: Int = -10,
    @SerializedName("userType")
    val userType: Int?,
    @SerializedName("actLink")
    val actLink: String?,
    @SerializedName("countdown")
    var countdownInMills: Long = 0L,
    @SerializedName("isBegin")
    val isBegin: Boolean = false,
) {

    /**
     * Appends the numeric id straight onto actLink, so a link ending in '=' with id 7 yields one
     * ending in '=7'.
     */
    fun getRealActLink() = actLink + id

    /**
     * 是否在举办中
     */
    fun isBeginning(): Boolean {
        val beginCal = Calendar.getInstance()
        beginCal.timeInMillis = beginDate

        val endCal = Calendar.getInstance()
        endCal.timeInMillis = endDate

        val curCal = Calendar.getInstance()
        curCal.timeInMillis = System.currentTimeMillis()

        // Both bounds are exclusive: at exactly beginDate or endDate this returns false.
        return curCal.after(beginCal) && curCal.before(endCal)
    }

    /**
     * 是否过期
     */
    fun isOver(): Boolean {
        val endCal = Calendar.getInstance()
        endCal.timeInMillis = endDate

        val curCal = Calendar.getInstance()
        curCal.timeInMillis = System.currentTimeMillis()

        // True only once the current time is strictly after endDate.
        return curCal.after(endCal)
    }

    /**
     * 今天进房签到
     */
    fun isCheckupInToday(): Boolean {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(System.currentTimeMillis()))
        val suffix = "first"
        // Example: room 12 and activity 3 give the key '12_3_<yyyy-MM-dd>_first', and a new local
        // date gives a fresh key.
        val key = "${roomId}_${id}_${format}_${suffix}"

        // The first call for a key stores true and reports true. Every later call that day finds
        // the key, writes true again and reports false.
        if (!MMKV.defaultMMKV().contains(key)) {
            MMKV.defaultMMKV().putBoolean(key, true)
            return true
        } else {
            val beFirst = MMKV.defaultMMKV().getBoolean(key, false)
            if (beFirst) {
                // 已经不是第一次登录了
                MMKV.defaultMMKV().putBoolean(key, true)
                return false
            } else {
                return if (MMKV.defaultMMKV().contains(key)) {
                    MMKV.defaultMMKV().putBoolean(key, true)
                    false
                } else {
                    true
                }
            }
        }
    }
}
