/*
 * Binds a medal ranking list into a RecyclerView, with the first entry drawn from a header layout
 * and the rest from a row layout. onBindViewHolder picks the rank badge by position and colours
 * the nickname from vipGrade and the fragment's resources. It then fills medal, gender, country,
 * score and avatar from each RankMedalListBean. A lone entry with no nick and no avatar is shown
 * as an empty header. Row taps go through handleItemClick to the listener set by
 * setRankingClickListener.
 */
package com.pelridor.selnerex.ui.medalauthority.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.selnerex.uikit.utils.Dimens
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.medalauthority.fragment.MedalRankFragment
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView
import com.pelridor.selnerex.ui.user.LevelView
import com.pelridor.selnerex.ui.user.UserGenderView
import com.pelridor.selnerex.utils.CountryUtils
import com.pelridor.xchat_core.user.bean.RankMedalListBean
import com.pelridor.xchat_core.utils.ImageLoadUtils

class MedalRankingListAdapter(
    private var fragment: MedalRankFragment?,
    private var rankList: List<RankMedalListBean>?
) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * View type returned for position 0; other positions use the default type from super, which is
     * 0, so there are two layouts.
     */
    private val headerViewType = 1
    private var rankingClickListener: OnRankingClickListener? = null

    fun setRankingClickListener(rankingListClick: OnRankingClickListener) {
        rankingClickListener = rankingListClick
    }

    /**
     * Forwards a tap only when a listener is set, the bean is present and its uid is above zero;
     * taps on entries with a uid of 0 or below do nothing.
     */
    private fun handleItemClick(
        adapter: MedalRankingListAdapter,
        bean: RankMedalListBean?,
        view: View
    ) {
        val listener = adapter.rankingClickListener
        if (listener != null && bean != null && bean.uid > 0) {
            listener.onRankingClick(view, bean)
        }
    }

    /**
     * 只有一个匿名用户
     */
    private fun isSingleAnonymousItem(): Boolean {
        // TextUtils.isEmpty treats null as empty, so a single entry whose nick and avatar are both
        // null or blank counts as anonymous.
        return rankList?.size == 1 && TextUtils.isEmpty(rankList?.get(0)?.nick) && TextUtils.isEmpty(rankList?.get(0)?.avatar)
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return headerViewType
        }
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Position 0 gets the header layout; every other position gets the row layout.
        return if (viewType == headerViewType) {
            val inflater = LayoutInflater.from(parent.context)
            val root = inflater.inflate(R.layout.item_head_ranking_list_medal, parent, false)
            BaseViewHolder(root)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val root = inflater.inflate(R.layout.item_ranking_list_medal, parent, false)
            BaseViewHolder(root)
        }
    }

    override fun getItemCount(): Int {
        return rankList?.size!!
    }

    private var defaultText = ""
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val itemBean = rankList?.get(position)
        // The bean is captured at bind time, so a click reports the entry that was bound to this
        // holder.
        holder.itemView.setOnClickListener {
            this.handleItemClick(this, itemBean, it)
        }
        val iv_ranking = holder.getView<ImageView>(R.id.iv_ranking)
        val tv_ranking = holder.getView<AppCompatTextView>(R.id.tv_ranking)
        when (position) {
            0 -> {
                // Hiding every header field and returning skips all later binding, so nickname,
                // score and avatar stay unbound for the anonymous entry.
                if (isSingleAnonymousItem()) {
                    // 一个匿名
                    holder.getView<RelativeLayout>(R.id.fl_frame)?.visibility = View.GONE
                    holder.getView<TextView>(R.id.nick_name_text_view)?.visibility = View.GONE
                    holder.getView<TextView>(R.id.tv_heart_num)?.visibility = View.GONE
                    holder.getView<ImageView>(R.id.iv_gender)?.visibility = View.GONE
                    holder.getView<CountryIconTextView>(R.id.iv_country)?.visibility =
                        View.GONE // 这是用户的国家
                    holder.getView<LevelView>(R.id.lv)?.visibility = View.GONE
                    holder.getView<UserGenderView>(R.id.user_gender_view)?.visibility = View.GONE
                    return
                } else {
                    // Restores visibility in case this holder was earlier bound while the list
                    // held a single anonymous entry.
                    holder.getView<RelativeLayout>(R.id.fl_frame)?.visibility = View.VISIBLE
                    holder.getView<TextView>(R.id.nick_name_text_view)?.visibility = View.VISIBLE
                    holder.getView<TextView>(R.id.tv_heart_num)?.visibility = View.VISIBLE
                    holder.getView<ImageView>(R.id.iv_gender)?.visibility = View.VISIBLE
                    holder.getView<CountryIconTextView>(R.id.iv_country)?.visibility =
                        View.VISIBLE // 这是用户的国家
                    holder.getView<LevelView>(R.id.lv)?.visibility = View.VISIBLE
                    holder.getView<UserGenderView>(R.id.user_gender_view)?.visibility = View.VISIBLE
                }
            }
            // Positions 1 and 2, the second and third places, show a rank image and hide the
            // number text.
            1 -> {
                //用户的头像排名图片控制
                iv_ranking?.visibility = View.VISIBLE
                tv_ranking?.visibility = View.GONE

                iv_ranking?.setImageResource(R.drawable.icon_ranking_list_two)
            }
            2 -> {
                //用户的头像排名图片控制
                iv_ranking?.visibility = View.VISIBLE
                tv_ranking?.visibility = View.GONE

                iv_ranking?.setImageResource(R.drawable.icon_ranking_list_three)
            }
            else -> {
                // From the fourth entry on, the rank is written as one-based text, so position 5
                // shows "6". Clearing compound drawables removes any icon left on the reused view.
                tv_ranking?.visibility = View.VISIBLE
                //用户的头像排名图片控制
                iv_ranking?.visibility = View.GONE
                tv_ranking?.setCompoundDrawables(null, null, null, null)
                tv_ranking?.text = "${position + 1}"
            }
        }
        // Despite its name, this variable holds the nickname view, not the score view.
        val tv_heart_num = holder.getView<TextView>(R.id.nick_name_text_view)
        tv_heart_num?.text = itemBean?.nick
        if (tv_heart_num != null) {
            // Colour order: a vipGrade above 0 gives color_F4B146 on any row; otherwise the header
            // gets white and other rows get color_2B3945.
            val color =
                fragment?.run { resources }?.takeIf { fragment != null && it != null }?.run {
                    var resId = if (itemBean?.vipGrade!! > 0) {
                        R.color.color_F4B146
                    } else if (position == 0) {
                        R.color.white
                    } else {
                        R.color.color_2B3945
                    }
                    this.getColor(resId)
                }
            tv_heart_num.setTextColor(color!!)
        }

        holder.getView<LevelView>(R.id.lv).setMedal(itemBean?.wear)


        holder.getView<UserGenderView>(R.id.user_gender_view)?.userGender = itemBean!!.gender
        holder.getView<UserGenderView>(R.id.user_gender_view)?.userBirth = itemBean!!.birth
        val ivCountry = holder.getView<CountryIconTextView>(R.id.iv_country)
        // A missing country becomes an empty code, and when findByCode finds no match the country
        // view keeps whatever it showed before.
        val item = CountryUtils.findByCode(itemBean!!.country.orEmpty())

        if (null != item) {
            ivCountry.showNameAndIcon(
                "",
                item.nationFlagStr
            )
        }

        //魅力值
        holder.setText(R.id.tv_heart_num, "${itemBean.score}")

        // The avatar loads with the fragment's context and Dimens.dp8 for both size arguments into
        // riv_head.
        val contextXxx = fragment?.context
        val avatarUrl = itemBean.avatar
        //头像
        ImageLoadUtils.loadImage(
            contextXxx,
            avatarUrl,
            Dimens.dp8,
            Dimens.dp8,
            holder.getView<ImageView>(R.id.riv_head)
        )
    }


    /**
     * Implemented by the host to receive taps on ranking rows whose uid is above zero.
     */
    interface OnRankingClickListener {
        fun onRankingClick(v: View, rankiVoListBean: RankMedalListBean)
    }

}
