/*
 * Shows each string in roles as a small image in a RecyclerView. onCreateViewHolder builds an
 * image view with a fixed sw_dp_34 height, and onBindViewHolder loads that position's string into
 * it with Glide.
 */
package com.pelridor.selnerex.ui.user.userinfo

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.AnchorLayout
import com.pelridor.selnerex.utils.ScreenDimens as UnitUtils

class UserRolesAdapter : RecyclerView.Adapter<UserRolesViewHolder>() {

    /**
     * Must be assigned before the RecyclerView asks for getItemCount, since reading an unset
     * lateinit throws.
     */
    lateinit var roles: List<String>


    override fun onBindViewHolder(holder: UserRolesViewHolder, position: Int) {
        val iv = holder.itemView as AppCompatImageView
        // SIZE_ORIGINAL keeps the source width, while the height matches the view's sw_dp_34
        // height, so the image is decoded at the row height.
        Glide.with(iv)
            .load(roles[position])
            .override(Target.SIZE_ORIGINAL, iv.context.resources.getDimensionPixelSize(R.dimen.sw_dp_34))
            .into(iv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserRolesViewHolder {
        val iv = AppCompatImageView(parent.context)
        iv.layoutParams = AnchorLayout.AnchorLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            iv.context.resources.getDimensionPixelSize(R.dimen.sw_dp_34)
        )
        (iv.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = UnitUtils.dpToPx(4)
        // This lets the WRAP_CONTENT width follow the image's aspect ratio at the fixed height.
        iv.adjustViewBounds = true
        return UserRolesViewHolder(iv)
    }

    override fun getItemCount(): Int {
        return roles.size
    }
}
