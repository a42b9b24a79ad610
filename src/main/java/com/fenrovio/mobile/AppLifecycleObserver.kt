/*
 * Keeps AppService.shared.isForeground in step with the observed lifecycle: it becomes true on
 * ON_START and false on ON_STOP.
 */
package com.fenrovio.mobile

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pelridor.xchat_core.data.service.AppService

class AppLifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Create, resume, pause and destroy events leave the flag as it is, so a paused but still
        // started owner counts as foreground.
        when (event) {
            Lifecycle.Event.ON_START -> {
                Log.d("AppLifecycleObserver", "App entered foreground")
                // Handle app entering foreground
                AppService.shared.isForeground = true
            }

            Lifecycle.Event.ON_STOP -> {
                Log.d("AppLifecycleObserver", "App entered background")
                // Handle app entering background
                AppService.shared.isForeground = false
            }

            else -> {
            }
        }
    }
}
