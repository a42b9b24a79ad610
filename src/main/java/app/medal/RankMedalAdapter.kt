/*
 * Renders a medal ranking list for MedalRankFragment, which supplies the resources and context.
 * Row 0 inflates a header layout and every other row a standard one. Each row is bound with its
 * rank, nickname, level medal, gender, country flag, score and avatar. When the list holds only
 * one entry with an empty nick and avatar, the header's contents are hidden. Taps go to an
 * optional RankingClickListener, and only for entries whose uid is positive.
 */
package app.medal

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
import com.pelridor.selnerex.utils.CountryLookup
import com.pelridor.xchat_core.user.bean.RankMedalListBean
import com.pelridor.xchat_core.utils.ImageLoadUtils

class RankMedalAdapter(private var fragment: MedalRankFragment?, private var rankList: List<RankMedalListBean>?) :
        RecyclerView.Adapter<BaseViewHolder>() {

    private var rankingListClick: RankingClickListener? = null
    private val headViewType = 1
    private var title = ""

    /**
     * 排行榜列表只有一条空记录（昵称和头像都为空）
     */
    private val isSingleEntry: Boolean
        get() {
            // For example, a single entry with nick "" and avatar null counts as a lone
            // placeholder. A list of two entries never does, whatever they contain.
            if (rankList != null && rankList!!.size == 1) {
                if (TextUtils.isEmpty(rankList!![0]?.nick) && TextUtils.isEmpty(rankList!![0]?.avatar)) {
                    return true
                }
            }
            return false
        }

    override fun getItemCount(): Int {
        return rankList?.size!!
    }

    /**
     * Only position 0 gets view type 1. Every other position gets the default type from super, so
     * onCreateViewHolder picks the standard layout for it.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return headViewType
        }
        return super.getItemViewType(position)
    }


    override fun onBindViewHolder(holder: BaseViewHolder, i: Int) {
        val bean = rankList?.get(i)
        holder.itemView.setOnClickListener { onItemClick(bean, it) }
        val ivRanking: ImageView? = holder.getView(R.id.iv_ranking)
        val tvRanking: AppCompatTextView? = holder.getView(R.id.tv_ranking)
        // Row 0 is the header. Rows 1 and 2 show rank images. From row 3 on, the rank is shown as
        // text i + 1; for example, i = 5 shows "6".
        when (i) {
            0 -> {
                // A placeholder header hides its content and returns before any bean field is
                // dereferenced with !!.
                if (isSingleEntry) {
                    setRowVisibility(holder, View.GONE)
                    return
                } else {
                    // Visibility is restored explicitly because a rebind may follow an earlier
                    // call that hid these views.
                    setRowVisibility(holder, View.VISIBLE)
                }
            }
            1 -> {
                // Both views are toggled on every bind because holders are recycled between the
                // image-rank rows and the text-rank rows.
                tvRanking?.visibility = View.GONE
                ivRanking?.visibility = View.VISIBLE
                ivRanking?.setImageResource(R.drawable.icon_ranking_list_two)
            }
            2 -> {
                tvRanking?.visibility = View.GONE
                ivRanking?.visibility = View.VISIBLE
                ivRanking?.setImageResource(R.drawable.icon_ranking_list_three)
            }
            else -> {
                tvRanking?.visibility = View.VISIBLE
                ivRanking?.visibility = View.GONE
                // Compound drawables are cleared so a recycled text-rank row shows only the
                // number.
                tvRanking?.setCompoundDrawables(null, null, null, null)
                tvRanking?.text = (i + 1).toString()
            }
        }
        val nickName: TextView? = holder.getView<AppCompatTextView>(R.id.nick_name_text_view)
        nickName?.text = bean?.nick
        // A vipGrade above 0 gives color_F4B146 at any position. Otherwise the header row is white
        // and the other rows use color_2B3945; for example, i = 0 with vipGrade 0 gives white.
        nickName?.setTextColor(fragment?.resources?.getColor(
                if (bean?.vipGrade!! > 0) R.color.color_F4B146 else if (i == 0) R.color.white else R.color.color_2B3945)!!)
        holder.getView<LevelView>(R.id.lv).setMedal(bean?.wear)
        holder.getView<UserGenderView>(R.id.user_gender_view)?.apply {
            userGender = bean!!.gender
            userBirth = bean.birth
        }
        holder.getView<CountryIconTextView>(R.id.iv_country).apply {
            // An empty or null country falls back to the code "SA" before the lookup.
            val country = if (!TextUtils.isEmpty(bean!!.country)) {
                bean.country
            } else {
                "SA"
            }
            val countryBean = CountryLookup.getCountryByCode(country)
            // When the lookup returns null, showNameAndIcon is skipped and the view keeps its
            // previous content.
            if(countryBean != null) showNameAndIcon("", countryBean.nationFlagStr)
        }
        holder.setText(R.id.tv_heart_num, bean!!.score.toString())
        ImageLoadUtils.loadImage(fragment?.context, bean.avatar, Dimens.avatarSize(), Dimens.avatarSize(), holder.getView<View>(R.id.riv_head) as ImageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BaseViewHolder {
        // The view type from getItemViewType decides the layout: type 1 inflates the header
        // layout.
        return if (i == headViewType) {
            BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_head_ranking_list_medal, parent, false)!!)
        } else {
            BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ranking_list_medal, parent, false)!!)
        }
    }

    /**
     * 设置列表是否隐藏内容
     */
    private fun setRowVisibility(holder: BaseViewHolder, visibility: Int) {
        holder.getView<RelativeLayout>(R.id.fl_frame)?.visibility = visibility
        holder.getView<AppCompatTextView>(R.id.nick_name_text_view)?.visibility = visibility
        holder.getView<AppCompatTextView>(R.id.tv_heart_num)?.visibility = visibility
        holder.getView<ImageView>(R.id.iv_gender)?.visibility = visibility
        holder.getView<CountryIconTextView>(R.id.iv_country)?.visibility = visibility
        holder.getView<LevelView>(R.id.lv)?.visibility = visibility
        holder.getView<UserGenderView>(R.id.user_gender_view)?.visibility = visibility
    }

    /**
     * 排行列表的item被点击
     */
    private fun onItemClick(rankBean: RankMedalListBean?, view: View) {
        // The tap is dropped when the bean is null, no listener is set, or uid is 0 or less.
        rankBean?.run {
            if (rankingListClick != null && this.uid > 0) {
                rankingListClick!!.onItemClick(view, this)
            }
        }
    }

    interface RankingClickListener {
        fun onItemClick(view: View, rankBean: RankMedalListBean)
    }

    fun setRankingListClick(rankingListClick: RankingClickListener) {
        this.rankingListClick = rankingListClick
    }

}
