/*
 * Parses the country list JSON once into a map keyed by abbreviation and serves that map through
 * getCountryMap. The lazy cache builds the map on the first call and returns the same instance
 * after that.
 */
package com.pelridor.selnerex.utils

import androidx.collection.ArrayMap
import com.google.gson.reflect.TypeToken
import com.pelridor.xchat_core.bean.ClientCountryV2Item
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import com.pelridor.xchat_framework.util.util.TaskItem
import ok.GsonProvider
import kotlin.LazyThreadSafetyMode

/**
 * The subclass keeps the generic List<ClientCountryV2Item> type so Gson can deserialize the list
 * elements.
 */
class CountryListTypeToken : TypeToken<List<ClientCountryV2Item>>()

// Builds the abbreviation -> country map from the stored list, falling back to the bundled asset
private fun buildCountryMap(): ArrayMap<String, ClientCountryV2Item> {
    val map = ArrayMap<String, ClientCountryV2Item>()
    val countryString = MmkvPrefs.get(
        "fetchCountryListByRegionV3",
        TaskItem.readAsset(BasicConfig.appContext, "country_region.json")
    )
    val countryList =
        GsonProvider.getGson().fromJson<List<ClientCountryV2Item>>(
            countryString as String,
            CountryListTypeToken().type
        )

    /**
     * The !! throws if the JSON parses to null. When two entries share an abbreviation, the later
     * one replaces the earlier one in the map.
     */
    countryList!!.forEach { country ->
        map[country.abbreviation] = country
    }
    return map
}

/**
 * NONE means no locking. If two threads read it for the first time at once, the map can be built
 * twice.
 */
private val cache: ArrayMap<String, ClientCountryV2Item> by lazy(LazyThreadSafetyMode.NONE) {
    buildCountryMap()
}

fun getCountryMap() = cache
