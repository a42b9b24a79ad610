package com.pelridor.xchat_core.gift

import com.google.gson.annotations.SerializedName

/**
 *
 * @Description:     包裹礼物
 *
 */
data class PackageGiftInfo(
	@SerializedName("discountFlag")
	val discountFlag: Int,
	@SerializedName("giftId")
	val giftId: Int,
	@SerializedName("giftName")
	val giftName: String,
	@SerializedName("giftType")
	val giftType: Int,
	@SerializedName("giftUrl")
	val giftUrl: String,
	@SerializedName("goldPrice")
	val goldPrice: Int,
	@SerializedName("hasEffect")
	val hasEffect: Boolean,
	@SerializedName("hasLatest")
	val hasLatest: Boolean,
	@SerializedName("hasTimeLimit")
	val hasTimeLimit: Boolean,
	@SerializedName("hasVggPic")
	val hasVggPic: Boolean,
	@SerializedName("isComboGift")
	val isComboGift: Boolean,
	@SerializedName("isNobleGift")
	val isNobleGift: Boolean,
	@SerializedName("isVoice")
	val isVoice: Boolean,
	@SerializedName("isWeekStar")
	val isWeekStar: Boolean,
	@SerializedName("nobleId")
	val nobleId: Int,
	@SerializedName("nobleName")
	val nobleName: String,
	@SerializedName("seqNo")
	val seqNo: Int,
	@SerializedName("userGiftPurseNum")
	val userGiftPurseNum: Int,
	@SerializedName("vggUrl")
	val vggUrl: String
)
