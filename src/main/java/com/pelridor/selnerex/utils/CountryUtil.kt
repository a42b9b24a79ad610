/*
 * Builds a map of countries keyed by abbreviation from a JSON list on first use and exposes it
 * through countryMap.
 */
package com.pelridor.selnerex.utils

import androidx.collection.ArrayMap
import com.pelridor.xchat_core.bean.ClientCountryV2Item
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.AssetUtils
import com.pelridor.xchat_framework.util.util.MmkvPrefs as PrefUtils
import json.GsonProvider

// Country items keyed by abbreviation, built on first use
private  val cacheData by lazy(LazyThreadSafetyMode.NONE) {
    ArrayMap<String, ClientCountryV2Item>().apply {
        // The bundled country_region.json is read on every build, even when a stored value exists,
        // because it is passed as an argument.
        val json = PrefUtils.get("fetchCountryListByRegionV3"
            , AssetUtils.readText(BasicConfig.INSTANCE.appContext,
                "country_region.json")) as String
        GsonProvider.getGson().fromJson<List<ClientCountryV2Item>>(json, CountryListTypeToken().type)
            .forEach {
                // A repeated abbreviation overwrites the earlier entry.
                put(it.abbreviation, it)
            }
    }
}

val countryMap : ArrayMap<String, ClientCountryV2Item> get() = cacheData
