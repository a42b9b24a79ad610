package com.pelridor.selnerex.ui.user.userinfo.view

import android.content.Context
import android.util.AttributeSet

/**
 * The role badge row in the user page header.
 */
class UserInfoUserRoleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : UserRoleView(context, attrs)
