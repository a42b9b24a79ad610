/*
 * Base fragment giving subclasses one shared NavOptions, built lazily on first access.
 */
package com.pelridor.xchat_core.libcommon.base

import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import com.pelridor.xchat_core.R

open class BaseNavOptionsFragment : Fragment() {
    val navOptions: NavOptions by lazy {
        navOptions {
            // With launchSingleTop false, navigating to the top destination again stacks another
            // copy.
            launchSingleTop = false
            anim {
                enter = R.anim.fragment_open_enter
                exit = R.anim.fragment_open_exit
                popEnter = R.anim.fragment_close_enter
                popExit = R.anim.fragment_close_exit
            }
        }
    }
}
