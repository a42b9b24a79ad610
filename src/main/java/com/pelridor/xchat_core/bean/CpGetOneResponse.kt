package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName

/**
 * 用来指定CP 的返回
 *
 * @property cpInfo CpClosestItemResponse 指定的CP 对象
 * @property ifClear Boolean 是否需要清理CP 对象，
 * @property likeNum Int 今天已经点亮爱心的次数
 * @property togetherOnMicTime Int 今天和CP 在麦上的总时长
 * @property weekExe Int 本周成功执行CP 次数
 * @property isLikesCountOverLimited Boolean 点亮次数是否已达上限
 */
data class CpGetOneResponse(
    @SerializedName("cpInfo")
    val cpInfo: CpClosestItemResponse,
    @SerializedName("ifClear")
    val ifClear: Boolean,
    @SerializedName("likeNum")
    val likeNum: Int,
    @SerializedName("togetherOnMicTime")
    val togetherOnMicTime: Int,
    @SerializedName("weekExe")
    val weekExe: Int,
    @SerializedName("ifLike")
    val isLikesCountOverLimited: Boolean,
){
    /**
     * isLikesCountOverLimited is read from the JSON key ifLike, so renaming the property does not
     * change the wire name.
     */
    override fun toString(): String {
        return "CpGetOneResponse(cpInfo=$cpInfo, ifClear=$ifClear, likeNum=$likeNum, togetherOnMicTime=$togetherOnMicTime, weekExe=$weekExe, isLikesCountOverLimited=$isLikesCountOverLimited)"
    }
}
