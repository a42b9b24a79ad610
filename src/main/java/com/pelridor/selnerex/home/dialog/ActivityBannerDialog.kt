/*
 * Shows a dialog of banner items that the user can hide until the next morning. The caller checks
 * shouldShow, which reads a stored time, before building the dialog with create. onCreate drops
 * list entries that are not TopBannerItemUIModel, then passes the rest to the banner view. When
 * the dialog is closed with the checkbox ticked, the next allowed time is saved under the same
 * key, so shouldShow returns false until then.
 */
package com.pelridor.selnerex.home.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.BaseAppCompatDialog
import com.pelridor.selnerex.databinding.DialogActivityBannerBinding
import com.pelridor.selnerex.ui.hot.TopBannerItemUIModel
import com.pelridor.xchat_framework.util.util.MmkvPrefs as PrefUtils
import java.util.Calendar

/**
 * 活动 Banner 悬浮窗
 */
class ActivityBannerDialog(context: Context, private val banners: List<Any>) : BaseAppCompatDialog(context,R.style.FallAnimationCommonDialog) {

    companion object {
        private const val CACHE_KEY = "MMKV_KEY_ACTIVITY_BANNER_SHOW"

        /**
         * Returns true when no time is stored (the default is 0) or when the stored time has
         * passed. For example, a stored time of tomorrow 05:00 checked at 22:00 today gives false.
         */
        fun shouldShow(): Boolean {
            val next = PrefUtils.get(CACHE_KEY, 0L) as Long
            return next == 0L || System.currentTimeMillis() > next
        }

        fun create(context: Context, list: List<Any>): ActivityBannerDialog =
            ActivityBannerDialog(context, list)
    }


    private lateinit var binding: DialogActivityBannerBinding

    // 下一次展示时间：明天 05:00
    private fun nextShowTimeMillis(): Long {
        val calendar = Calendar.getInstance()
        // Adding to DAY_OF_MONTH rolls over month ends, so on Jan 31 at 23:30 this gives Feb 1
        // 05:00. Milliseconds are not reset and keep the current value.
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        calendar[Calendar.HOUR_OF_DAY] = 5
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        return calendar.timeInMillis
    }

    private fun onCloseClick(ignored: View){
        // An unticked box saves nothing, so the dialog can show again on the next check.
        if(binding.bannerCheckBox.isChecked)
        {
            val value = nextShowTimeMillis()
            PrefUtils.put(CACHE_KEY, value)
        }
        this.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogActivityBannerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.bannerView.setScaleType(ImageView.ScaleType.FIT_XY)
        // Entries of any other type are silently dropped, so a list with none of them gives an
        // empty banner.
        binding.bannerView.setData(banners.filterIsInstance<TopBannerItemUIModel>())
        // This handler reads binding, which is only assigned earlier in this method.
        binding.closeImageView.setOnClickListener(::onCloseClick)
    }
}
