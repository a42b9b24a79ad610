/*
 * Binds a medal ranking list in which position 0 uses a header layout and every later position
 * uses a row layout. Both branches read nick, name color by VIP grade, worn medal, gender and
 * birth, country flag, score and avatar from the RankMedalListBean at that position. Rows at
 * positions 1 and 2 show rank images, and later rows show the rank as a number. A list holding one
 * entry with no nick and no avatar is treated as a placeholder, and the header's content is hidden
 * for it. Row taps reach the RankingListClickListener only for beans whose uid is positive.
 */
package com.pelridor.selnerex.ui.user

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.CountryUtils
import com.pelridor.xchat_core.user.bean.CountryRegionInfo
import com.pelridor.xchat_core.user.bean.RankMedalListBean
import com.pelridor.xchat_core.utils.ImageLoadUtils

/**
 * The fragment supplies the context and resources for colors, flags and image loading, so binding
 * needs it to be non-null and attached.
 */
class MedalRankingListAdapter(private var fragment: MedalRankFragment?, dataList: List<RankMedalListBean>?) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Marks the header; other positions get the default type from super, which is 0, and so get
     * the row layout.
     */
    private val headItemViewType = 1
    private var dataList = dataList

    override fun getItemCount(): Int {
        // The list must be non-null, because a null list throws here.
        return dataList?.size!!
    }

    interface RankingListClickListener {
        fun onRankingItemClick(v: View, data: RankMedalListBean?)
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            headItemViewType
        } else super.getItemViewType(position)
    }



    /**
     * Only a list of exactly one entry counts. For example, [bean with nick "" and avatar null]
     * gives true, but two such beans give false.
     */
    private val isSingleEmptyEntry: Boolean
        private get() = (dataList != null && dataList?.size == 1
                && TextUtils.isEmpty(dataList?.get(0)?.nick) && TextUtils.isEmpty(dataList?.get(0)?.avatar))

    override fun onBindViewHolder(helper: BaseViewHolder, position: Int) {
        val rankBean = dataList?.get(position)
        helper.itemView.setOnClickListener {
            // The listener is read at tap time, so setting it after binding still works; a uid of
            // 0 or below is ignored.
            if (rankingListClick != null && rankBean != null && rankBean.uid > 0) {
                rankingListClick?.onRankingItemClick(it, rankBean)
            }
        }
        val ivRanking: ImageView? = helper.getView(R.id.iv_ranking)
        val tvRanking: AppCompatTextView? = helper.getView(R.id.tv_ranking)
        if (position == 0) {
            val flFrame: RelativeLayout? = helper.getView(R.id.fl_frame)
            val tvName: AppCompatTextView? = helper.getView(R.id.tv_name)
            val tvGender: ImageView? = helper.getView(R.id.iv_gender)
            val tvCountry: ImageView? = helper.getView(R.id.iv_country)
            val tvHeartNum: AppCompatTextView? = helper.getView(R.id.tv_heart_num)
            val tvLevel: LevelView? = helper.getView(R.id.lv)
            val tvAge: UserGenderView? = helper.getView(R.id.user_gender_view)

            // A single entry without nick and avatar is a placeholder: hide the header content and stop here
            if (isSingleEmptyEntry) {
                flFrame?.visibility = View.GONE
                tvName?.visibility = View.GONE
                tvGender?.visibility = View.GONE
                tvCountry?.visibility = View.GONE
                tvHeartNum?.visibility = View.GONE
                tvLevel?.visibility = View.GONE
                tvAge?.visibility = View.GONE
                return
            } else {
                flFrame?.visibility = View.VISIBLE
                tvName?.visibility = View.VISIBLE
                tvGender?.visibility = View.VISIBLE
                tvCountry?.visibility = View.VISIBLE
                tvHeartNum?.visibility = View.VISIBLE
                tvLevel?.visibility = View.VISIBLE
                tvAge?.visibility = View.VISIBLE
            }

            if(tvName != null) tvName.text = rankBean?.nick

            if (tvName != null) {
                // In this branch position is always 0, so a non-VIP name is white. A vipGrade
                // above 0 gives the gold color, and a null bean throws.
                tvName.setTextColor(fragment?.resources?.getColor(if (rankBean?.vipGrade!! > 0) R.color.color_F4B146 else if (position == 0) R.color.white else R.color.color_2B3945)!!)
            }
            tvLevel!!.setMedal(rankBean?.wear)
            if(tvAge != null) tvAge.userGender = rankBean!!.gender
            if(tvAge != null) tvAge.userBirth = rankBean!!.birth

            // An empty country is passed as "". The flag is then looked up by name among the
            // mipmap resources, and nothing is set when no CountryRegionInfo is found.
            val info: CountryRegionInfo? = CountryUtils.getCountryCode(fragment?.context, if (TextUtils.isEmpty(rankBean!!.country)) "" else rankBean.country)
            if (info != null) tvCountry!!.setImageResource(fragment?.context!!.resources.getIdentifier(info.nationFlagStr, "mipmap", fragment?.context!!.packageName))
            tvHeartNum!!.text = rankBean.score.toString()

            ImageLoadUtils.loadImage(fragment?.context, rankBean.avatar, helper.getView<View>(R.id.riv_head) as ImageView)
        } else {

            // Positions 1 and 2, the second and third places, get badge images. From position 3
            // on, the text shows position + 1, so position 3 shows "4".
            if (position == 1) {
                if(tvRanking != null) tvRanking.visibility = View.GONE
                if(ivRanking != null) ivRanking.visibility = View.VISIBLE
                if(ivRanking != null) ivRanking.setImageResource(R.drawable.icon_ranking_list_two)
            } else if (position == 2) {
                if(tvRanking != null) tvRanking.visibility = View.GONE
                if(ivRanking != null) ivRanking.visibility = View.VISIBLE
                if(ivRanking != null) ivRanking.setImageResource(R.drawable.icon_ranking_list_three)
            } else {
                if(tvRanking != null) tvRanking.visibility = View.VISIBLE
                if(ivRanking != null) ivRanking.visibility = View.GONE
                // Removes any compound drawables from the rank text before the number is set.
                if(tvRanking != null) tvRanking.setCompoundDrawables(null, null, null, null)
                if(tvRanking != null) tvRanking.text = (position + 1).toString()
            }

            val tvName: AppCompatTextView? = helper.getView(R.id.tv_name)
            val tvLevel: LevelView? = helper.getView(R.id.lv)
            val tvAge: UserGenderView? = helper.getView(R.id.user_gender_view)
            val tvCountry: ImageView? = helper.getView(R.id.iv_country)
            val tvHeartNum: AppCompatTextView? = helper.getView(R.id.tv_heart_num)

            tvName?.text = rankBean?.nick

            if (tvName != null) {
                // position is never 0 in this branch, so non-VIP names always use color_2B3945 and
                // VIP names use gold.
                tvName.setTextColor(fragment?.resources?.getColor(if (rankBean?.vipGrade!! > 0) R.color.color_F4B146 else if (position == 0) R.color.white else R.color.color_2B3945)!!)
            }
            tvLevel!!.setMedal(rankBean?.wear)
            tvAge?.userGender = rankBean!!.gender
            // rankBean is forced non-null here, so a null entry in the list throws during binding.
            tvAge?.userBirth = rankBean!!.birth

            val info: CountryRegionInfo? = CountryUtils.getCountryCode(fragment?.context, if (TextUtils.isEmpty(rankBean!!.country)) "" else rankBean.country)
            // Same flag lookup as the header, where a missing country leaves the recycled flag
            // untouched.
            if (info != null) tvCountry!!.setImageResource(fragment?.context!!.resources.getIdentifier(info.nationFlagStr, "mipmap", fragment?.context!!.packageName))

            tvHeartNum!!.text = rankBean.score.toString()

            ImageLoadUtils.loadImage(fragment?.context, rankBean.avatar, helper.getView<View>(R.id.riv_head) as ImageView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder: BaseViewHolder
        val view: View
        // viewType comes from getItemViewType, so only position 0 inflates the header layout.
        if (viewType == headItemViewType) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_head_ranking_list_medal, parent, false)
            holder = BaseViewHolder(view)
        } else {
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_ranking_list_medal, parent, false)
            holder = BaseViewHolder(view)
        }
        return holder
    }

    /**
     * Optional; when it is unset, row taps do nothing.
     */
    private var rankingListClick: RankingListClickListener? = null
    fun setRankingListClick(rankingListClick: RankingListClickListener) {
        this.rankingListClick = rankingListClick
    }
}
