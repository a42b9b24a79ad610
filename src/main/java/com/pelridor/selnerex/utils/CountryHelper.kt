/*
 * Resolves the current country and hands it to a callback. The code comes from
 * AppConfig.currentCountry if set. Otherwise it is the stored region when a stored country name
 * exists. Otherwise it is the SIM country ISO, and if that fails, AppConfig.defaultRegion. The
 * chosen code is written back into AppConfig.currentCountry. The completion runs synchronously and
 * only when a lookup finds a country.
 */
package com.pelridor.selnerex.utils

import android.text.TextUtils
import com.pelridor.xchat_core.bean.ClientCountryV2Item
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import com.pelridor.xchat_framework.util.util.NetworkUtils2
import com.pelridor.xchat_framework.util.util.StringUtils3
import rankinglayout.AppConfig
import java.util.Locale

object CountryHelper {

    /**
     * Returns null for an abbreviation that is not in the map.
     */
    fun getCountryByAbbreviation(abbreviation: String): ClientCountryV2Item? =
        countryMap[abbreviation]

    fun loadCurrentCountry(completion: (ClientCountryV2Item) -> Unit) {
        var country = CountryLookup.getCountryByCode(AppConfig.currentCountry)
        if (StringUtils3.isNotEmpty(AppConfig.currentCountry)) {
            CountryLookup.getCountryByCode(AppConfig.currentCountry)
        } else {
            val countryName = MmkvPrefs.getCountryString(BasicConfig.appContext, "name")
            var defaultRegion = MmkvPrefs.getCountryString(BasicConfig.appContext, "region_str")
            val emptyCountry = TextUtils.isEmpty(countryName)
            // Without a stored country name, the stored region is ignored and the default region
            // is used.
            if (emptyCountry) defaultRegion = AppConfig.defaultRegion
            AppConfig.currentCountry = defaultRegion
            country = CountryLookup.getCountryByCode(defaultRegion)
            if (emptyCountry) {
                val regionName = NetworkUtils2.getSimCountryIso(BasicConfig.appContext)
                // The literal "Unknown" means no SIM country. The default region is then kept, or
                // set again if it did not resolve.
                if ("Unknown" == regionName) {
                    if (country == null) {
                        AppConfig.currentCountry = AppConfig.defaultRegion
                        country = CountryLookup.getCountryByCode(AppConfig.currentCountry)
                    }
                } else {
                    // Uppercased with the ROOT locale, so "us" becomes "US" regardless of device
                    // language.
                    AppConfig.currentCountry = regionName!!.uppercase(Locale.ROOT)
                    country = CountryLookup.getCountryByCode(AppConfig.currentCountry)
                    if (country == null) {
                        AppConfig.currentCountry = AppConfig.defaultRegion
                        country = CountryLookup.getCountryByCode(AppConfig.currentCountry)
                    }
                }
            }
        }

        // If every lookup misses, the completion is never called.
        if(country != null){
            completion.invoke(country)
        }
    }
}
