/*
 * Shows a country name with its flag drawn before it. showCountryByCode resolves a code through
 * CountryLookup and passes the result to showNameAndIcon. That method resets the view, sets the
 * text and visibility, then starts or cancels a Glide load into one shared CountryIconViewTarget,
 * which sets the flag when the bitmap arrives.
 */
package com.pelridor.selnerex.ui.reusable.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ActivityUtils
import com.pelridor.selnerex.utils.CountryLookup
import com.pelridor.xchat_core.GlideApp
import com.pelridor.xchat_framework.util.ScreenUtil2

/**
 * 国旗图标以 start 方向的 compound Drawable 显示在国家名称前面
 */
class CountryIconTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {

    companion object {
        /**
         * Glide decodes every flag to this fixed size through override; the size is shared by all
         * instances.
         */
        private var iconWidth = ScreenUtil2.dpToPx(18)
        private var iconHeight = ScreenUtil2.dpToPx(13)
    }

    /**
     * One target is reused for every load, so Glide cancels the earlier request on it and a late
     * old flag cannot replace a newer one.
     */
    private val customViewTarget by lazy { CountryIconViewTarget(this) }

    init {
        compoundDrawablePadding = ScreenUtil2.dp5Px
        includeFontPadding = false
    }

    fun showCountryByCode(countryCode: String?) {
        if (!ActivityUtils.isActivityAlive(context)) return
        // 国家代码为空时默认使用 SA
        CountryLookup.getCountryByCode(if (TextUtils.isEmpty(countryCode)) "SA" else countryCode)?.let {
            // A code the lookup cannot resolve leaves the current name and flag untouched.
            showNameAndIcon(it.getNameOfI18N(), it.countryIcon)
        }
    }

    @JvmOverloads
    fun showNameAndIcon(
        countryName: String?,
        nameIcon: String?
    ): Unit = if (!ActivityUtils.isActivityAlive(this.context)) {
    } else {
        // Clearing first drops the old flag and text. For example, the name "Egypt" with a null
        // icon ends up visible with text only.
        clearContent()
        visibility =
            if (countryName.isNullOrBlank() && nameIcon.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }

        // The name is always set; the icon only loads when it is an http or https URL (the
        // default country's flag is a local name, so its name showed blank).
        text = countryName
        if (nameIcon?.startsWith("http", ignoreCase = true) == true) {
            GlideApp.with(this)
                .asBitmap()
                .load(nameIcon)
                .override(iconWidth, iconHeight)
                .into(customViewTarget)
        } else {
            // Cancels any load still in flight; onResourceCleared then removes the drawable.
            GlideApp.with(this).clear(customViewTarget)
        }
        // Gives the block a Unit value, because the Glide branch returns a non-Unit result.
        Unit
    }

    fun clearContent() {
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        text = ""
    }
}
