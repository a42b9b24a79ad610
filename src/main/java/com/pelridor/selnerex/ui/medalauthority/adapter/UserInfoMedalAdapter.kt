/*
 * Shows a user's medals in a RecyclerView, one image per medal from list_item_user_info_medal.
 * setMedals replaces the adapter's own list and redraws everything. onBindViewHolder loads each
 * image and greys out medals of type 1 that the user does not have. Taps on a row go through
 * handleMedalClick to the listener set by setItemClickListener.
 */
package com.pelridor.selnerex.ui.medalauthority.adapter

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.pelridor.selnerex.R
import com.pelridor.xchat_core.user.bean.Medal
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.Dimens

class UserInfoMedalAdapter constructor(
    private val context: Context
) :
    RecyclerView.Adapter<UserInfoMedalAdapter.UserMedalHolder>() {


    private var itemClickListener: OnMedalClickListener? = null
    /**
     * The adapter's own copy of the data, filled by setMedals, so later changes to the caller's
     * list are not seen here.
     */
    private var medals: ArrayList<Medal> = arrayListOf()

    /**
     * Passes the bound position and medal on only when a listener is set; the view argument is not
     * forwarded.
     */
    private fun handleMedalClick(adapter: UserInfoMedalAdapter, index: Int, medal: Medal, view: View) {
        val listener = adapter.itemClickListener
        if (listener != null) {
            listener.onMedalClick(index, medal)
        }
    }

    override fun onBindViewHolder(holder: UserMedalHolder, position: Int) {
        // getOrNull makes a position outside the list bind nothing instead of throwing.
        val medal = medals.getOrNull(position) ?: return
        holder.rootLayout.setOnClickListener {
            handleMedalClick(this, position, medal, it)
        }
        // Saturation 0 turns the image grey. The else branch clears the filter because holders are
        // reused and may still carry one from a medal of type 1 that was not owned.
        if (1 == medal.type && !medal.isHave) {
            val saturation = 0.0F
            val cm = ColorMatrix()
            cm.setSaturation(saturation)
            val filter = ColorMatrixColorFilter(cm)
            holder.medalImage.colorFilter = filter
        } else {
            holder.medalImage.colorFilter = null
        }
        ImageLoadUtils.loadImage(
            context,
            medal.url,
            Dimens.mediumAvatarSize,
            Dimens.mediumAvatarSize,
            holder.medalImage
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserMedalHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_user_info_medal, parent, false)
        return UserMedalHolder(view)
    }

    fun setItemClickListener(itemClick: OnMedalClickListener?) {
        itemClickListener = itemClick
    }

    fun setMedals(medalList: ArrayList<Medal>) {
        medals.clear()
        medals.addAll(medalList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = medals.size

    interface OnMedalClickListener {
        fun onMedalClick(index: Int, medal: Medal)
    }

    inner class UserMedalHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val medalImage: ImageView = itemView.findViewById<View>(R.id.medal_img) as ImageView
        val rootLayout: View = itemView.findViewById<View>(R.id.root_layout)!!
    }
}
