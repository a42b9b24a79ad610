/*
 * Extension helpers on UserInfo: a lookup of the user's country abbreviation, and a check that
 * reads only FullServiceBannerView's global notice state.
 */
package app.loginhelper

import android.content.Context
import android.text.TextUtils
import com.pelridor.selnerex.ui.widget.gifteffectviewv2.fullservicebannerview.FullServiceBannerView
import com.pelridor.selnerex.utils.CountryUtils
import com.pelridor.xchat_core.user.bean.UserInfo

/**
 * An empty or null country falls back to the code "SA"; the result is null when CountryUtils finds
 * no country.
 */
fun UserInfo.countryAbbreviation(): String? {
    return CountryUtils.getCountryByCode(
        if (TextUtils.isEmpty(this.country))
            "SA"
        else this.country
    )?.abbreviation
}

fun UserInfo.isFullServiceBannerHidden(context: Context): Boolean {
    // Only the banner view's global state decides; 0 means the banner is enabled.
    return FullServiceBannerView.getNoticeState() == 0
}
