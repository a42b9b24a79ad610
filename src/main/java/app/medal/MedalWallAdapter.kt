/*
 * Displays medals as MedalItemView rows. Each row's image is loaded at 58dp and greyed out when
 * the medal is of type 1 and not owned. Taps are passed to an optional MedalClickListener.
 * setMedals replaces the internal list and redraws every row. onBindViewHolder reads from that
 * list by position.
 */
package app.medal

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.gift.ui.MedalItemView
import com.pelridor.xchat_core.user.bean.Medal
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.ScreenUtil2

class MedalWallAdapter(private val context: Context) : RecyclerView.Adapter<MedalWallAdapter.MedalViewHolder>() {

    private val medals: ArrayList<Medal> = ArrayList()
    private var medalClickListener: MedalClickListener? = null

    override fun getItemCount(): Int {
        return medals.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedalViewHolder {
        return MedalViewHolder(MedalItemView(context))
    }

    override fun onBindViewHolder(holder: MedalViewHolder, position: Int) {

        val medalItemView = holder.itemView as MedalItemView

        // An out-of-range position returns without binding, so the row keeps whatever it last
        // showed.
        val medal = medals.getOrNull(position) ?: return

        // The lambda captures this bind's position and medal; setMedals triggers a full rebind,
        // which refreshes both.
        medalItemView.backgroundItem.setOnClickListener { v: View? ->
            medalClickListener?.onMedalClick(position, medal)
        }

        // Saturation 0 turns the image fully grey. The else branch must clear the filter because a
        // recycled view may still carry the grey filter from an unowned medal.
        if (1 == medal.type && !medal.isHave) {
            val cm = ColorMatrix()
            cm.setSaturation(0f)
            val filter = ColorMatrixColorFilter(cm)
            medalItemView.medalImageView.colorFilter = filter
        } else {
            medalItemView.medalImageView.colorFilter = null
        }

        val medalImageUrl = medal.url

        ImageLoadUtils.loadImage(
                context,
                medalImageUrl,
                ScreenUtil2.dp58Px,
                ScreenUtil2.dp58Px,
                medalItemView.medalImageView
        )
    }


    /**
     * 勋章点击事件
     */
    interface MedalClickListener {

        fun onMedalClick(position: Int, medal: Medal)

    }

    /**
     * 勋章点击监听
     */
    fun setOnMedalClickListener(l: MedalClickListener) {
        medalClickListener = l
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to medalList are not
     * seen until the next call.
     */
    fun setMedals(medalList: ArrayList<Medal>) {
        medals.clear()
        medals.addAll(medalList)
        notifyDataSetChanged()
    }

    class MedalViewHolder(itemView: MedalItemView) : RecyclerView.ViewHolder(itemView)

}
