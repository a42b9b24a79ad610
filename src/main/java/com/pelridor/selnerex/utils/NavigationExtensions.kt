package com.pelridor.selnerex.utils

import androidx.navigation.navOptions

// Fade in/out animations for navigation, both forward and back
val fadeNavOptions = navOptions {
    anim {
        enter = android.R.anim.fade_in
        exit = android.R.anim.fade_out
        // The pop animations run when going back, so returning also fades.
        popEnter = android.R.anim.fade_in
        popExit = android.R.anim.fade_out
    }
}
