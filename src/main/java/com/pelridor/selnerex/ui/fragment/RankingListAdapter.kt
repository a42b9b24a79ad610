/*
 * Shows a ranking list in a RecyclerView. Position 0 is a header with up to three top users, a
 * week-rank strip and a countdown, and every later position is a plain ranking row.
 * onCreateViewHolder inflates either the header layout or the row layout; for the header it also
 * sizes the root container and may add a countdown text view built in code. onBindViewHolder then
 * fills the views from the item at that position. Avatar and row taps go through itemClickEvent to
 * the listener set with setRankingListClick, except for entries flagged isRankStealth, which show
 * a toast and highlight the avatar instead.
 */
package com.pelridor.selnerex.ui.fragment

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.countdownview.CountdownView
import cn.iwgang.countdownview.DynamicConfig
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.selnerex.common.widget.CircleImageView
import com.pelridor.selnerex.ui.fragment.view.RankListHeaderUserSummaryInfoView
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView
import com.pelridor.selnerex.ui.user.LevelView
import com.pelridor.selnerex.ui.user.UserGenderView
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView
import com.pelridor.selnerex.ui.widget.VipLevelMedalView
import com.pelridor.selnerex.ui.widget.WeekRankTop3UsersLayout
import com.pelridor.selnerex.utils.CountryLookup
import com.pelridor.selnerex.utils.ViewHelper
import com.pelridor.selnerex.utils.dpToPx
import com.pelridor.xchat_core.libcommon.utils.TextViewDrawableUtils
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.util.ToastUtils2
import rankinglayout.AppConfig
/**
 * Element 0 of rankingItems feeds the header and should be a Top3RankingListItemUIModel; later
 * elements feed the rows. rankType 4 is treated as a guild ranking and 5 as a city ranking.
 */
class RankingListAdapter(
    private val fragment: RankingListRoomFragment?,
    private val rankingItems: List<LongHolder?>?,
    rankType: Int,
    private val itemLayoutRes: Int,
    private val headerLayoutRes: Int,
    selectedGroupPair: Pair<String, String>,
    showCountdown: Boolean
) :
    RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Receives the tapped view and its model. Most taps reach it through itemClickEvent, but the
     * header countdown text calls it directly.
     */
    interface RankingListClickListener {
        fun onItemClick(view: View?, item: RankingListItemUIModel?)
    }

    /**
     * Stays null until setRankingListClick is called, and while null every tap is dropped.
     */
    private var rankingListClick: RankingListClickListener? = null
    /**
     * Its second value is the text shown in the header countdown view, read on each header bind.
     */
    var selectedGroup: Pair<String, String> = selectedGroupPair
    /**
     * Guild rankings hide gender and country in rows and show the "LV." text instead of the
     * LevelView.
     */
    private val isGuildRankType = rankType == 4
    private val isRoomRankType = rankType == 1
    /**
     * City rankings take more height off the header in onCreateViewHolder.
     */
    private val isCityRankType = rankType == 5
    /**
     * Returned by getItemViewType for position 0 only; every other position uses the default view
     * type.
     */
    private val headerViewType = 1
    /**
     * Read twice: at header creation, to decide whether the countdown text view exists at all, and
     * at bind, to decide its visibility.
     */
    var showCountdown = showCountdown
    fun setRankingListClick(rankingListClick: RankingListClickListener) {
        this.rankingListClick = rankingListClick
    }

    // View id of the countdown text view that is created in code for the header
    val countdownTextId = 1000
    /**
     * The value "2" marks the week contribute tab, but only when a week model exists and is not
     * Middle East.
     */
    var tabType: String = ""
    /**
     * The header branch first resets every top slot to an empty circle, alpha 0, no click listener
     * and VIP grade 0. This stops a slot that is missing from the new data from keeping the
     * previous user's content.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder.itemViewType == headerViewType) {
            val top1CircleImageView = holder.getView<CircleImageView>(R.id.top1_circle_image_view)
            val top2CircleImageView = holder.getView<CircleImageView>(R.id.top2_circle_image_view)
            val top3CircleImageView = holder.getView<CircleImageView>(R.id.top3_circle_image_view)
            top1CircleImageView.setImageResource(R.drawable.ic_circle_empty)
            top2CircleImageView.setImageResource(R.drawable.ic_circle_empty)
            top3CircleImageView.setImageResource(R.drawable.ic_circle_empty)

            val top1View =
                holder.getView<RankListHeaderUserSummaryInfoView>(R.id.top1_rank_list_header_user_summary_info_view)
            val top2View =
                holder.getView<RankListHeaderUserSummaryInfoView>(R.id.top2_rank_list_header_user_summary_info_view)
            val top3View =
                holder.getView<RankListHeaderUserSummaryInfoView>(R.id.top3_rank_list_header_user_summary_info_view)

            val top1VipLevelMedalView =
                holder.getView<VipLevelMedalView>(R.id.top1_vip_level_medal_view)
            val top2VipLevelMedalView =
                holder.getView<VipLevelMedalView>(R.id.top2_vip_level_medal_view)
            val top3VipLevelMedalView =
                holder.getView<VipLevelMedalView>(R.id.top3_vip_level_medal_view)

            top1View.setAlpha(0F)
            top2View.setAlpha(0F)
            top3View.setAlpha(0F)
            top1CircleImageView.setOnClickListener(null)
            top2CircleImageView.setOnClickListener(null)
            top3CircleImageView.setOnClickListener(null)
            top1VipLevelMedalView.setVipGrade(0)
            top2VipLevelMedalView.setVipGrade(0)
            top3VipLevelMedalView.setVipGrade(0)

            // If element 0 is missing or is not a Top3RankingListItemUIModel, all three slots stay
            // in the reset state and the countdown is not started.
            val top3RankingListItemUiModel = rankingItems?.getOrNull(0) as? Top3RankingListItemUIModel
            val countdownView = holder.getView<CountdownView>(R.id.cvCountdownView)
            val top3User1 = top3RankingListItemUiModel?.top3ItemUIModel?.getOrNull(0)
            val top3User2 = top3RankingListItemUiModel?.top3ItemUIModel?.getOrNull(1)
            val top3User3 = top3RankingListItemUiModel?.top3ItemUIModel?.getOrNull(2)

            // Both lookups return the same code-built view, so they are null when showCountdown
            // was false when the header was created.
            val countdownTextView = holder.getView<AppCompatTextView?>(countdownTextId)
            val tvCountdown = holder.getView<TextView>(countdownTextId)
            val weekRankTop3Users = holder.getView<WeekRankTop3UsersLayout>(R.id.week_rank_top3_users_view)
            val weekTop3Model = top3RankingListItemUiModel?.weekRankTop3UsersUIModel
            val isWeekRankTop3ContributeTab =
                tabType == "2" && weekTop3Model != null && !weekTop3Model.isMiddleEast
            weekRankTop3Users.bindTop3(weekTop3Model, isWeekRankTop3ContributeTab)


            if (top3User1 != null) {
                // Each later top-user block replaces this listener, so a countdown tap reports the
                // last present of users 1 to 3. It bypasses the uid check in itemClickEvent.
                countdownTextView?.setOnClickListener{
                    rankingListClick?.onItemClick(it, top3User1)
                }
                top1View.bindUserSummary(top3User1, isGuildRankType)
                // A uid of 0 leaves the bound summary transparent, so a placeholder entry takes up
                // its slot without showing.
                if (top3User1.uid != 0L) {
                    top1View.setAlpha(1F)
                }
                top1CircleImageView.setOnClickListener {
                    if (top3User1.isRankStealth) {
                        ToastUtils2.showShortRes(R.string.s_1790_this_user_has_hidden_his_profile)
                        ViewHelper.highlightView(top1CircleImageView)
                    } else {
                        itemClickEvent(it, top3User1)
                    }
                }
                // A null or empty avatar keeps the empty-circle image set during the reset.
                if (top3User1.avatar != null && top3User1.avatar!!.isNotEmpty()) {
                    ImageLoadUtils.loadImage(
                        holder.itemView.context,
                        top3User1.avatar, ScreenUtil2.dp58Px, ScreenUtil2.dp58Px,
                        top1CircleImageView, R.drawable.ic_no_avatar
                    )
                }

                // Replaces the grade 0 set during the reset.
                top1VipLevelMedalView.setVipGrade(top3User1.vipGrade)
            }
            // Same steps as the first slot, for the second top user.
            if (top3User2 != null) {
                countdownTextView?.setOnClickListener{
                    rankingListClick?.onItemClick(it, top3User2)
                }
                top2View.bindUserSummary(top3User2, isGuildRankType)
                if (top3User2.uid != 0L) {
                    top2View.setAlpha(1F)
                }
                top2CircleImageView.setOnClickListener {
                    if (top3User2.isRankStealth) {
                        ToastUtils2.showShortRes(R.string.s_1790_this_user_has_hidden_his_profile)
                        ViewHelper.highlightView(top2CircleImageView)
                    } else {
                        itemClickEvent(it, top3User2)
                    }
                }
                if (top3User2.avatar != null && top3User2.avatar!!.isNotEmpty()) {
                    ImageLoadUtils.loadImage(
                        holder.itemView.context,
                        top3User2.avatar, ScreenUtil2.dp58Px, ScreenUtil2.dp58Px,
                        top2CircleImageView, R.drawable.ic_no_avatar
                    )
                }

                top2VipLevelMedalView.setVipGrade(top3User2.vipGrade)
            }
            // Same steps again for the third top user, whose countdown listener is the one that
            // finally stays.
            if (top3User3 != null) {
                countdownTextView?.setOnClickListener{
                    rankingListClick?.onItemClick(it, top3User3)
                }
                top3View.bindUserSummary(top3User3, isGuildRankType)
                if (top3User3.uid != 0L) {
                    top3View.setAlpha(1F)
                }
                top3CircleImageView.setOnClickListener {
                    if (top3User3.isRankStealth) {
                        ToastUtils2.showShortRes(R.string.s_1790_this_user_has_hidden_his_profile)
                        ViewHelper.highlightView(top3CircleImageView)
                    } else {
                        itemClickEvent(it, top3User3)
                    }
                }
                if (top3User3.avatar != null && top3User3.avatar!!.isNotEmpty()) {
                    ImageLoadUtils.loadImage(
                        holder.itemView.context,
                        top3User3.avatar, ScreenUtil2.dp58Px, ScreenUtil2.dp58Px,
                        top3CircleImageView, R.drawable.ic_no_avatar
                    )
                }

                top3VipLevelMedalView.setVipGrade(top3User3.vipGrade)
            }
            // The text must be set before the visibility check below, because a blank group name
            // hides the view.
            tvCountdown?.text = selectedGroup.second
            val dynamicShow = DynamicConfig.Builder()

            if (top3RankingListItemUiModel != null) {
                // The threshold is 86,400,000 ms, one day. For example, 90,000,000 ms remaining
                // turns on the day field, while 3,600,000 ms shows hours only.
                if (top3RankingListItemUiModel.itemCountdown > 1000 * 60 * 60 * 24) {
                    dynamicShow.setShowDay(true)
                }
                countdownView.dynamicShow(dynamicShow.build())
                // Starts counting down from itemCountdown milliseconds.
                countdownView.start(top3RankingListItemUiModel.itemCountdown)
            }
            if (countdownTextView != null) {
                // Shown only when the flag is on and the group text is not blank, for example an
                // empty second value hides it.
                val shouldShow = showCountdown && !countdownTextView.text.isNullOrBlank()
                countdownTextView.visibility = if (shouldShow) View.VISIBLE else View.GONE
            }
            tvCountdown?.text = selectedGroup.second

        } else {
            // Rows that are not RankingListItemUIModel are left unbound.
            val rankingListItemUiModel = rankingItems?.get(position) as? RankingListItemUIModel
            if (rankingListItemUiModel != null) {
                val avatar = holder.getView<View>(R.id.riv_head) as ImageView
                val iv = holder.getView<ImageView?>(R.id.iv_ranking)
                val tv = holder.getView<AppCompatTextView?>(R.id.tv_ranking)
                // Stealth rows show a toast and highlight the avatar instead of reporting the
                // click.
                holder.itemView.setOnClickListener {
                    if (rankingListItemUiModel.isRankStealth) {
                        ToastUtils2.showShortRes(R.string.s_1790_this_user_has_hidden_his_profile)
                        ViewHelper.highlightView(avatar)
                    } else {
                        itemClickEvent(it, rankingListItemUiModel)
                    }
                }
                tv?.visibility = View.VISIBLE
                iv?.visibility = View.GONE
                tv?.setCompoundDrawables(null, null, null, null)
                // Position 0 is the header holding ranks 1 to 3, so the row at position 1 shows
                // "4".
                tv?.text = (position + 3).toString()
                val vipLevelMedalView = holder.getView<VipLevelMedalView>(R.id.vip_level_medal_view)
                vipLevelMedalView.setVipGrade(rankingListItemUiModel.vipGrade)
                val nick = holder.getView<VipExclusiveTextView?>(R.id.nick_name_text_view)
                nick?.text = rankingListItemUiModel.nick
                if (nick != null) {
                    val vipGrade = if (position == 0) 0 else rankingListItemUiModel.vipGrade
                    val color = fragment?.resources?.getColor(
                        if (position == 0) R.color.white else R.color.color_2B3945
                    ) ?: Color.BLACK
                    nick.setVipStyle(vipGrade, color)
                }
                val tvGuildLevel = holder.getView<AppCompatTextView>(R.id.tv_guild_level)
                val rankLevel = holder.getView<LevelView>(R.id.lv)
                // This sets the first choice between the guild level text and the LevelView.
                if (isGuildRankType) {
                    tvGuildLevel.visibility = View.VISIBLE
                    rankLevel.visibility = View.GONE
                } else {
                    tvGuildLevel.visibility = View.GONE
                    rankLevel.visibility = View.VISIBLE
                }
                // This runs after the guild check, so a non-null drawable shows the LevelView even
                // for guild ranks, and a null one hides it for any rank.
                if (rankingListItemUiModel.experLevelDrawable != null) {
                    rankLevel?.visibility = View.VISIBLE
                    rankLevel?.setExperLevel(rankingListItemUiModel.experLevelDrawable)
                } else {
                    rankLevel?.visibility = View.GONE
                }
                // For example, level 7 is shown as "LV.7".
                tvGuildLevel.text = "LV." + rankingListItemUiModel.level
                val userGenderView = holder.getView<UserGenderView>(R.id.user_gender_view)
                // Gender is hidden for guild ranks and for stealth users; the values are only set
                // when it is not a guild rank.
                userGenderView.visibility =
                    if (isGuildRankType || rankingListItemUiModel.isRankStealth) View.GONE else View.VISIBLE
                if (!isGuildRankType) {
                    userGenderView.userGender = rankingListItemUiModel.gender
                    userGenderView.userAge = rankingListItemUiModel.age
                }
                val countryIconTextView = holder.getView<CountryIconTextView>(R.id.iv_country)
                countryIconTextView.visibility =
                    if (isGuildRankType || rankingListItemUiModel.isRankStealth) View.GONE else View.VISIBLE
                if (!isGuildRankType) {
                    // An empty country code falls back to "SA" before the lookup.
                    val country = CountryLookup.getCountryByCode(
                        if (TextUtils.isEmpty(rankingListItemUiModel.country)) {
                            "SA"
                        } else {
                            rankingListItemUiModel.country
                        }
                    )
                    // If the lookup fails, the flag view is hidden.
                    if (country != null) {
                        // Passes an empty name, so only the flag is shown.
                        countryIconTextView.showNameAndIcon("", country.nationFlagStr)
                    } else {
                        countryIconTextView.visibility = View.GONE
                    }
                }
                holder.setText(R.id.tv_heart_num, rankingListItemUiModel.totalNum)
                // Only the charm header layout gives the count a leading heart icon.
                if (headerLayoutRes == R.layout.item_head_ranking_list_charm) {
                    holder.getView<AppCompatTextView>(R.id.tv_heart_num)?.setCompoundDrawables(
                        TextViewDrawableUtils.getCompoundDrawables(
                            fragment?.context, R.drawable.icon_ranking_list_heart
                        ), null, null, null
                    )
                }

                // Loads the avatar without a placeholder resource, unlike the header avatars.
                ImageLoadUtils.loadImage(
                    fragment?.context,
                    rankingListItemUiModel.avatar, ScreenUtil2.dp58Px, ScreenUtil2.dp58Px,
                    avatar
                )
                // Stealth rows get a 60dp avatar and hide gender, country and level again,
                // overriding the earlier visibility choices. Other rows get 50dp. Both branches
                // set the size because a recycled row keeps its previous layout params.
                if (rankingListItemUiModel.isRankStealth) {
                    val size = ScreenUtil2.dpToPx(60)
                    avatar.layoutParams.width = size
                    avatar.layoutParams.height = size
                    holder.getView<UserGenderView>(R.id.user_gender_view).visibility = View.GONE
                    holder.getView<CountryIconTextView>(R.id.iv_country).visibility = View.GONE
                    holder.getView<LevelView>(R.id.lv).visibility = View.GONE
                } else {
                    val size = ScreenUtil2.dpToPx(50)
                    avatar.layoutParams.width = size
                    avatar.layoutParams.height = size
                }

            }
        }
    }

    /**
     * The header layout must contain headRootContainer, and also count_down_container when
     * showCountdown is true. Both are used without null checks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = if (viewType == headerViewType) {
            LayoutInflater.from(parent.context).inflate(
                headerLayoutRes, parent, false
            ).also {
                val headRootLayout = it.findViewById<View>(R.id.headRootContainer)
                val headRootLayoutParams = headRootLayout.layoutParams as ViewGroup.MarginLayoutParams
                // Header fills what is left of 498dp after the tab bar and the fixed spacing
                headRootLayoutParams.height =
                    (dpToPx(148 + 350) - AppConfig.tabBarHeight - dpToPx(48) - if (isCityRankType) {
                        // With tab bar height T, city ranks subtract 100dp here plus 32dp at the
                        // end, giving about 318dp − T. Other ranks subtract 48dp and then 8dp,
                        // giving about 394dp − T.
                        dpToPx(28) +
                                dpToPx(8) +
                                dpToPx(32) +
                                dpToPx(32)
                    } else {
                        dpToPx(16) +
                                dpToPx(32)
                    }) - if (isCityRankType) dpToPx(32) else dpToPx(8)
                headRootLayout.layoutParams = headRootLayoutParams
                // The view is only added at creation, so turning showCountdown on later does not
                // add it to a header holder that already exists.
                if (showCountdown) {
                    val tvCountdown = AppCompatTextView(it.context)
                    // This fixed id is how onBindViewHolder finds the view with
                    // getView(countdownTextId).
                    tvCountdown.id = countdownTextId
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(ScreenUtil2.dp24Px, 0, 0, 0)
                    // LinearLayout params are used because the view is added to the LinearLayout
                    // count_down_container.
                    params.gravity = Gravity.CENTER
                    tvCountdown.layoutParams = params
                    tvCountdown.compoundDrawablePadding = ScreenUtil2.dp5Px
                    tvCountdown.gravity = Gravity.CENTER
                    tvCountdown.textSize = 10f
                    tvCountdown.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, R.drawable.ic_white_arrow_down, 0
                    )
                    tvCountdown.setBackgroundResource(R.drawable.shape_overlay_white_conner_25dp)
                    tvCountdown.setPadding(
                        ScreenUtil2.dp12Px, ScreenUtil2.dp2Px,
                        ScreenUtil2.dp12Px, ScreenUtil2.dp2Px
                    )
                    tvCountdown.setTextColor(Color.WHITE)
                    val container =
                        it.findViewById<LinearLayout>(R.id.count_down_container)
                    container.addView(tvCountdown)
                }
            }
        } else {
            LayoutInflater.from(parent.context).inflate(
                itemLayoutRes, parent, false
            )
        }
        return BaseViewHolder(view)
    }

    /**
     * The count includes the header element at index 0. A null list throws here.
     */
    override fun getItemCount(): Int {
        return rankingItems!!.size
    }

    /**
     * Only position 0 gets the header type, so there is at most one header.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) headerViewType else super.getItemViewType(position)
    }

    /**
     * Drops the click when no listener is set or when uid is 0 or negative.
     */
    private fun itemClickEvent(view: View, model: RankingListItemUIModel) {
        if (rankingListClick != null && model.uid > 0) {
            rankingListClick?.onItemClick(view, model)
        }
    }
}
