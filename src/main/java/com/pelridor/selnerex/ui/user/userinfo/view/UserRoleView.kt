package com.pelridor.selnerex.ui.user.userinfo.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.ui.user.userinfo.UserRolesAdapter

/**
 * One horizontal row of the user's role badges, one image url a badge.
 */
open class UserRoleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {
    private val rolesAdapter = UserRolesAdapter()

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /** A null list shows no badge. */
    fun setRoles(roles: List<String>?) {
        rolesAdapter.roles = roles ?: emptyList()
        adapter = rolesAdapter
        rolesAdapter.notifyDataSetChanged()
    }
}
