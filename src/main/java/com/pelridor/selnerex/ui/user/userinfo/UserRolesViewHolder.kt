/*
 * Plain holder that only wraps the image view built by UserRolesAdapter.
 */
package com.pelridor.selnerex.ui.user.userinfo

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class UserRolesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

}
