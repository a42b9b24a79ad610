package videomic

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The video room's seat-layout picker, built in code: a title, a preview image of the layout, one
 * button per layout (1, 4, 6 and 9 seats) and a submit button. The dialog fills the texts and the
 * image and marks the picked button selected.
 */
class VideoMicSeatSwitchBinding(context: Context) : LinearLayout(context) {

    val title = TextView(context)
    val modeImageView = ImageView(context)
    val mode1Button = modeButton("1")
    val mode4Button = modeButton("4")
    val mode6Button = modeButton("6")
    val mode9Button = modeButton("9")
    val submit = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setBackgroundColor(Color.WHITE)
        val pad = dp(16)
        setPadding(pad, pad, pad, pad)

        title.textSize = 16f
        title.setTextColor(Color.BLACK)
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        modeImageView.scaleType = ImageView.ScaleType.FIT_CENTER
        addView(modeImageView, LayoutParams(LayoutParams.MATCH_PARENT, dp(180)).apply { topMargin = pad })

        val buttons = LinearLayout(context)
        for (button in listOf(mode1Button, mode4Button, mode6Button, mode9Button)) {
            buttons.addView(button, LayoutParams(0, dp(40), 1f))
        }
        addView(buttons, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = pad })

        submit.gravity = Gravity.CENTER
        submit.textSize = 15f
        submit.setTextColor(Color.WHITE)
        submit.setBackgroundColor(Color.BLACK)
        addView(submit, LayoutParams(LayoutParams.MATCH_PARENT, dp(44)).apply { topMargin = pad })
    }

    private fun modeButton(label: String) = TextView(context).apply {
        text = label
        gravity = Gravity.CENTER
        // The picked layout reads in black, the others in grey.
        setTextColor(
            android.content.res.ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                intArrayOf(Color.BLACK, Color.GRAY)
            )
        )
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()
}
