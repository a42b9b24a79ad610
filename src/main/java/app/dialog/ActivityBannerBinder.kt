/*
 * Fills an activity banner card from one ActivityBannerDetailItemUIModel. Theme, description,
 * formatted start time and banner image are always set, then the status value picks the card's
 * title, background and whether a countdown runs. The single bind call writes straight into the
 * generated view binding and keeps no state of its own, so binding again with other data
 * overwrites only the views it touches.
 */
package app.dialog

import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.CreateActivityBannerBinding
import cn.iwgang.countdownview.DynamicConfig
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ActivityBannerDetailItemUIModel
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.util.DateTimeUtils

object ActivityBannerBinder {

    fun bind(binding: CreateActivityBannerBinding, data: ActivityBannerDetailItemUIModel) {
        with(binding) {
            val context = root.context
            stateTextView.text = data.theme
            subtitleTextView.text = data.desc
            timeTextView.text = context.getString(
                R.string.user_create_banner_start_time,
                DateTimeUtils.formatDate(data.start, "yyyy-MM-dd HH:mm")
            )
            // The image is requested as a square of half the screen width on each side, for
            // example 540 by 540 on a 1080-pixel-wide screen.
            ImageLoadUtils.loadImage(
                context,
                data.bannerUrl,
                ScreenUtil2.screenWidth / 2,
                ScreenUtil2.screenWidth / 2,
                bannerImageView,
                ResizeMode.LFIT
            )
            val titleTextView = binding.titleTextView
            val leftLayout = binding.leftLayout
            val countdownView = binding.countdownView
            // Statuses 0 to 3 hide the countdown and show a title string with a coloured
            // background, and 2 and 3 share the black background. Any other value matches no
            // branch and leaves these views as an earlier bind left them.
            when (data.status) {
                0 -> {
                    countdownView.visibility = View.GONE
                    titleTextView.text = context.resources.getString(R.string.user_create_banner_status_no_review)
                    leftLayout.background = ContextCompat.getDrawable(context, R.drawable.create_activity_banner_blue_bg)
                }
                1 -> {
                    countdownView.visibility = View.GONE
                    titleTextView.text = context.resources.getString(R.string.user_create_banner_status_pass)
                    leftLayout.background = ContextCompat.getDrawable(context, R.drawable.create_activity_banner_green_bg)
                }
                2 -> {
                    countdownView.visibility = View.GONE
                    titleTextView.text = context.resources.getString(R.string.user_create_banner_status_no_pass)
                    leftLayout.background = ContextCompat.getDrawable(context, R.drawable.create_activity_banner_black_bg)
                }
                3 -> {
                    countdownView.visibility = View.GONE
                    titleTextView.text = context.resources.getString(R.string.user_create_banner_status_over)
                    leftLayout.background = ContextCompat.getDrawable(context, R.drawable.create_activity_banner_black_bg)
                }
                4 -> {
                    titleTextView.visibility = View.GONE
                    leftLayout.background = ContextCompat.getDrawable(context, R.drawable.create_activity_banner_red_bg)
                    // Days are shown only when strictly more than a day remains: 90,000,000 ms (25
                    // hours) turns them on, while exactly 86,400,000 ms does not.
                    val builder = DynamicConfig.Builder()
                    // more than one day (in milliseconds) left
                    if (data.countdown > 86400000L) {
                        builder.setShowDay(true)
                    }
                    countdownView.dynamicShow(builder.build())
                    countdownView.start(data.countdown)
                }
            }
            // These fixed tags are set on every bind, whatever the status.
            actionButton.tag = "1"
            actionTextView.tag = "2"
        }
    }

}
