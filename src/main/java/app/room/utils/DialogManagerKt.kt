/*
 * Extension functions on DialogManager that show a simple two-text dialog built in code.
 * showDialogWithResources resolves string resources and passes the text to showDialog. showDialog
 * stacks a centered title above a start-aligned body inside a white rounded card, insets the card
 * 24dp on each side and shows it in a new AppCompatDialog.
 */
package app.room.utils

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.config.BasicConfig

fun DialogManager.showDialogWithResources(@StringRes titleRes: Int, @StringRes contentRes: Int) {
    // Strings come from the application context, not the DialogManager's context.
    val title = BasicConfig.appContext.getString(titleRes)
    val content = BasicConfig.appContext.getString(contentRes)
    showDialog(title, content)
}

fun DialogManager.showDialog(title: String, content: String) {
    // A new dialog is created on every call, and nothing keeps a reference to it after show.
    val dialog = AppCompatDialog(context, R.style.MyAlertDialogStyle)
    val container = LinearLayoutCompat(context).apply {
        orientation = LinearLayoutCompat.VERTICAL
    }
    with(container) {
        addView(
            AppCompatTextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Only top padding here; the body's 12dp top padding supplies the gap between the
                // two texts.
                setPadding(0, ScreenUtil2.dp24Px, 0, 0)
                gravity = Gravity.CENTER
                textSize = 18f
                setTextColor(Color.BLACK)
                text = title
            }
        )
        addView(
            AppCompatTextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                )
                setPadding(
                    ScreenUtil2.dp24Px,
                    ScreenUtil2.dp12Px,
                    ScreenUtil2.dp24Px,
                    ScreenUtil2.dp24Px
                )
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                textSize = 15f
                setTextColor(Color.BLACK)
                text = content
            }
        )
        // The background is set on the container, so both texts share one rounded card.
        setBackgroundResource(R.drawable.shape_white_round_16)
    }
    val containerLayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        .apply {
            setMargins(
                ScreenUtil2.dp24Px,
                0,
                ScreenUtil2.dp24Px,
                0
            )
        }
    setCanceledOnClickOutside(true)
    // addContentView adds the card to the dialog's content area with these params, without going
    // through setContentView.
    dialog.addContentView(container, containerLayoutParams)
    dialog.show()
}
