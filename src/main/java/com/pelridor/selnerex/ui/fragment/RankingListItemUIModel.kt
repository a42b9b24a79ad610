/*
 * Turns one ranking entry from BankingListInfo.RankVoListBean into a ready-to-show row. create
 * copies the plain fields, formats the total, loads the level and value icons from the application
 * context's resources and derives an age from the birth value. RankListHeaderUserSummaryInfoView
 * reads these rows, and Top3RankingListItemUIModel holds them, filling unused slots with empty().
 */
package com.pelridor.selnerex.ui.fragment

import android.graphics.drawable.Drawable
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.find.BankingListInfo
import com.pelridor.xchat_framework.util.ColorUtils
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.DateTimeUtils
import com.pelridor.xchat_framework.util.util.StringUtils3 as StringUtils2
import androidx.core.content.res.ResourcesCompat as ResourceDrawables
import java.util.Date

/**
 * The defaults give a row of zeros, nulls and an empty totalNum. Every field takes part in
 * data-class equality, so two empty() rows compare equal.
 */
data class RankingListItemUIModel(
        var uid: Long = 0,
        val selnerexNo: Int = 0,
        val avatar: String? = null,
        val nick: String? = null,
        val gender: Int = 0,
        val totalNum: String = "",
        val valueDrawable: Drawable? = null,
        val charmLevel: Int = 0,
        val vipGrade: Int = 0,
        val country: String? = null,
        val birth: Long = 0,
        val level: Int = 0,
        val rankStealth: Byte = 0,
        val experLevelDrawable: Drawable? = null,
        val age: Int = 0
) : LongHolder() {

    /**
     * Only the byte value 1 counts as stealth; 0 or any other value leaves the user shown.
     */
    val isRankStealth: Boolean
        get() = rankStealth.toInt() == 1

    companion object {

        fun empty(): RankingListItemUIModel {
            return RankingListItemUIModel()
        }

        /**
         * dataType 1 picks the heart icon for valueDrawable, and any other value picks the coin
         * icon. nick falls back to name only when nick is null, so an empty nick is kept. birth
         * goes into Date as milliseconds since the epoch for getAge, and the raw value is also
         * kept.
         */
        fun create(rankVoListBean: BankingListInfo.RankVoListBean, dataType: Int): RankingListItemUIModel {
            return RankingListItemUIModel(
                    uid = rankVoListBean.uid,
                    selnerexNo =  rankVoListBean.selnerexNo,
                    avatar = rankVoListBean.avatar,
                    nick = rankVoListBean.nick ?: rankVoListBean.name,
                    gender = rankVoListBean.gender,
                    totalNum = StringUtils2.numToString(rankVoListBean.totalNum),
                    experLevelDrawable = ResourceDrawables.getDrawable(BasicConfig.INSTANCE.appContext.resources, ColorUtils.getExperLevelRes(rankVoListBean.experLevel), null),
                    charmLevel = rankVoListBean.charmLevel,
                    vipGrade = rankVoListBean.vipGrade,
                    country = rankVoListBean.country,
                    birth = rankVoListBean.birth,
                    level = rankVoListBean.level,
                    rankStealth = rankVoListBean.rankStealth,
                    age = DateTimeUtils.getAge(Date(rankVoListBean.birth)),
                    valueDrawable = if (dataType == 1) ResourceDrawables.getDrawable(BasicConfig.INSTANCE.appContext.resources, R.drawable.icon_ranking_list_heart, null)
                    else ResourceDrawables.getDrawable(BasicConfig.INSTANCE.appContext.resources, R.drawable.ic_profile_ic_coin, null)
            )
        }
    }
}
