/*
 * Shows a toast with a custom layout inflated from the application context, with the message set
 * in its contentText view. The !! throws if the layout has no view with that id.
 */
package com.pelridor.selnerex.utils

import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.xchat_framework.util.config.BasicConfig

object ToastUtil {

    fun showToast(message: String, duration:Int = Toast.LENGTH_SHORT) {

        val rootView = LayoutInflater.from(BasicConfig.appContext).inflate(R.layout.layout_common_toast,null)
        rootView.findViewById<AppCompatTextView>(R.id.contentText)!!.text = message
        Toast(BasicConfig.appContext).apply {
            this.duration = duration
            this.view = rootView
            show()
        }
    }
}
