/*
 * Shows a ranking list in a RecyclerView: position 0 uses a separate header layout and every other
 * position uses the item layout, both chosen by the caller. The constructor stores the host
 * fragment, the list and a rank type, and onBindViewHolder reads all three to fill each row. Type
 * "4" swaps the user fields (nick, gender, country, experience level) for name and a numeric
 * level. Colors, flags, icons and image loading go through the fragment's resources and context,
 * so binding needs a fragment. Row clicks go to a listener set through setClickListener.
 */
package com.pelridor.selnerex.home.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import cn.iwgang.countdownview.CountdownView
import cn.iwgang.countdownview.d

import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.fragment.RankingListRoomFragment
import com.pelridor.selnerex.ui.user.LevelView
import com.pelridor.selnerex.ui.user.UserGenderView
import com.pelridor.selnerex.utils.CountryUtils
import com.pelridor.xchat_core.find.BankingListInfo
import com.pelridor.xchat_core.libcommon.utils.TextViewDrawableUtils
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.util.StringUtils3 as StringUtils
class RankingListAdapter(roomFragment: RankingListRoomFragment?, list: List<BankingListInfo.RankVoListBean>?, type: String, private var itemLayoutId: Int, private var headLayoutId: Int) : RecyclerView.Adapter<BaseViewHolder>() {


    /**
     * View type for position 0 only; every other position keeps the default type from super.
     */
    private val headerViewType = 1
    private var fragment: RankingListRoomFragment? = null
    private var rankList: List<BankingListInfo.RankVoListBean>? = null
    private var clickListener: RankingListClickListener? = null
    /**
     * The default "1" is always replaced in init by the constructor's type.
     */
    private var rankType = "1"

    // 不修改已设置的类型
    fun setRankType(rankType: String) {
    }
    init {
        this.fragment = roomFragment
        this.rankList = list
        this.rankType = type
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): BaseViewHolder {
        lateinit var view: View
        // Here i is the view type from getItemViewType, not a position.
        if (i == headerViewType) {
            view = LayoutInflater.from(viewGroup.context).inflate(headLayoutId, viewGroup, false)
        } else view = LayoutInflater.from(viewGroup.context).inflate(itemLayoutId, viewGroup, false)
        return BaseViewHolder(view)
    }

    override fun getItemCount(): Int {

        // A null list gives zero rows, so onBindViewHolder never runs without a list.
        return rankList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // The header row is not extra: it still binds rankList[0], the first-ranked entry.
        return if (position == 0) headerViewType else super.getItemViewType(position)
    }
    /**
     * 当榜单只有 1 条且该条无头像、无名称时，按"空位/占位"渲染，隐藏用户信息区。
     */
    private fun isSingleUnnamedEntry(): Boolean {
        val list = rankList ?: return false
        if (list.size != 1) return false
        val avatar = list.getOrNull(0)?.avatar
        if (!TextUtils.isEmpty(avatar)) return false
        // Guild-type rows are checked by name and the others by nick, the same field that tv_name
        // later shows.
        return if (rankType == "4") {
            StringUtils.isEmpty(list.getOrNull(0)?.name)
        } else {
            StringUtils.isEmpty(list.getOrNull(0)?.nick)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(helper: BaseViewHolder, i: Int) {
        val item = rankList?.get(i)
        // The listener is set again on every bind, and clicks pass on only for a positive uid, so
        // entries with uid 0 cannot be clicked.
        helper.itemView.setOnClickListener {
            if (clickListener != null && item != null && item.uid > 0) {
                clickListener?.onItemClick(it, item)
            }
        }
        val ivRanking = helper.getView<ImageView>(R.id.iv_ranking)
        val tvRanking = helper.getView<AppCompatTextView>(R.id.tv_ranking)

        // Positions 0, 1 and 2 get their own rank markers; every later position shows a plain
        // number.
        if (i == 0) {
            if (isSingleUnnamedEntry()) {
                helper.getView<RelativeLayout>(R.id.fl_frame)?.visibility = View.GONE
                helper.getView<AppCompatTextView>(R.id.tv_name)?.visibility = View.GONE
                helper.getView<AppCompatTextView>(R.id.tv_heart_num)?.visibility = View.GONE
                helper.getView<ImageView>(R.id.iv_gender)?.visibility = View.GONE
                helper.getView<ImageView>(R.id.iv_country)?.visibility = View.GONE
                helper.getView<LevelView>(R.id.lv)?.visibility = View.GONE
                helper.getView<UserGenderView>(R.id.ll_gender)?.visibility = View.GONE
                // Returning here skips the name, level, country and avatar binding below, so the
                // placeholder header shows none of them.
                return
            }
            // Setting these back to VISIBLE undoes an earlier placeholder bind, because the same
            // header holder can be bound again after the list changes.
            helper.getView<RelativeLayout>(R.id.fl_frame)?.visibility = View.VISIBLE

            helper.getView<AppCompatTextView>(R.id.tv_name)?.visibility = View.VISIBLE
            helper.getView<AppCompatTextView>(R.id.tv_heart_num)?.visibility = View.VISIBLE
            helper.getView<ImageView>(R.id.iv_gender)?.visibility = View.VISIBLE
            helper.getView<ImageView>(R.id.iv_country)?.visibility = View.VISIBLE
            helper.getView<LevelView>(R.id.lv)?.visibility = View.VISIBLE
            helper.getView<UserGenderView>(R.id.ll_gender)?.visibility = View.VISIBLE


            val cvCountdownView = helper.getView<CountdownView>(R.id.cvCountdownView)

            val customSuffixSpan = d.c()
            // 超过一天时显示天数
            if (item!!.itemCountdown > 24 * 60 * 60 * 1000) {
                customSuffixSpan.a(true);
            }
            cvCountdownView.a(customSuffixSpan.a())
            cvCountdownView.a(item.itemCountdown)
        } else if (i == 1) {
            tvRanking?.visibility = View.GONE
            ivRanking?.visibility = View.VISIBLE
            ivRanking?.setImageResource(R.drawable.icon_ranking_list_two)
        } else if (i == 2) {
            tvRanking?.visibility = View.GONE
            ivRanking?.visibility = View.VISIBLE
            ivRanking?.setImageResource(R.drawable.icon_ranking_list_three)
        } else {
            tvRanking?.visibility = View.VISIBLE
            ivRanking?.visibility = View.GONE
            // Clears any drawables left on the recycled rank text, then shows a 1-based rank: for
            // example, i = 3 shows "4".
            tvRanking?.setCompoundDrawables(null, null, null, null)
            tvRanking?.text = (i+1).toString()
        }
        // 类型 "4" 为公会榜
        val isFourType = rankType == "4"
        helper.getView<AppCompatTextView>(R.id.tv_name)?.text = if (isFourType) item?.name else item?.nick

        // A vipGrade above zero picks color_F4B146; otherwise the header row uses white and the
        // other rows color_2B3945. The !! calls need both an item and a fragment with resources.
        helper.getView<AppCompatTextView>(R.id.tv_name)?.setTextColor(
            fragment?.resources?.getColor(
                item?.vipGrade!!.takeIf {
                    it > 0
                }?.let {
                    R.color.color_F4B146
                } ?: run {
                    if (i == 0) R.color.white else R.color.color_2B3945
                }
            )!!
        )

//等级
        val tvGuildLevel = helper.getView<AppCompatTextView>(R.id.tv_guild_level)
        val lv = helper.getView<LevelView>(R.id.lv)
        if (isFourType) {
            tvGuildLevel.visibility = View.VISIBLE
            lv.visibility = View.GONE
        } else {
            tvGuildLevel.visibility = View.GONE
            lv.visibility = View.VISIBLE
        }
        // Both levels are filled on every row, whichever of the two views is visible.
        lv.setExperLevel(item?.experLevel!!)
        tvGuildLevel.text = "" + item?.level
        val llGender = helper.getView<UserGenderView>(R.id.ll_gender)
        llGender.visibility = if (isFourType) View.GONE else View.VISIBLE
        if (!isFourType) {
            llGender.setUserGender(item!!.gender)
            llGender.setUserBirth(item.birth)
        }

        val ivCountry = helper.getView<ImageView>(R.id.iv_country)
        ivCountry.visibility = if (isFourType) View.GONE else View.VISIBLE
        if (!isFourType) {
            // A missing or empty country is passed on as "".
            val country = CountryUtils.getCountryRegionInfo(fragment?.context,if (TextUtils.isEmpty(item!!.country)) "" else item.country)
            if(country!=null){
                // The flag is looked up by the resource name nationFlagStr in the app's mipmap
                // folder; when no region info comes back, the view keeps its previous image.
                ivCountry.setImageResource(fragment?.context!!.resources.getIdentifier(country.nationFlagStr, "mipmap", fragment?.context!!.packageName))
            }
        }
        helper.setText(R.id.tv_heart_num, StringUtils.formatNumber(item!!.totalNum))
        // The heart icon goes on every row, but only when the adapter was built with the charm
        // header layout.
        if (headLayoutId == R.layout.item_head_ranking_list_charm) {
            helper.getView<AppCompatTextView>(R.id.tv_heart_num)
                ?.setCompoundDrawables(TextViewDrawableUtils.getCompoundDrawables(fragment?.context, R.drawable.icon_ranking_list_heart), null, null, null)
        }

        // riv_head must be an ImageView subclass, or this cast throws.
        ImageLoadUtils.loadImage(fragment?.context, item.avatar, helper.getView<View>(R.id.riv_head) as ImageView)
    }

    fun setClickListener(rankingListClick: RankingListClickListener) {
        this.clickListener = rankingListClick
    }

    /**
     * Gets the clicked view and its row item; it is only called for items with a positive uid.
     */
    interface RankingListClickListener {
        fun onItemClick(view:View,bean: BankingListInfo.RankVoListBean?)
    }

}
