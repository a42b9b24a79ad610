package com.pelridor.selnerex.utils

import android.content.Context
import com.pelridor.xchat_core.user.bean.CountryRegionInfo
import java.util.Locale

/**
 * Country data for pickers and labels. The region list (English, Arabic and Chinese names, keyed
 * by the ISO 3166 code that user and room records carry) comes from the platform's locale data.
 */
object CountryUtils {

    private val regions: List<CountryRegionInfo> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val english = Locale.ENGLISH
        val arabic = Locale("ar")
        val chinese = Locale.SIMPLIFIED_CHINESE
        Locale.getISOCountries().map { iso ->
            val locale = Locale("", iso)
            CountryRegionInfo().apply {
                abbreviation = iso
                name = locale.getDisplayCountry(english)
                nameAr = locale.getDisplayCountry(arabic)
                nameCn = locale.getDisplayCountry(chinese)
                nationFlagStr = ""
            }
        }.sortedBy { it.name }
    }

    private val regionMap: Map<String, CountryRegionInfo> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        regions.associateBy { it.abbreviation }
    }

    /** Every country, sorted by English name. The list is a fresh copy. */
    @JvmStatic
    fun getCountryList(context: Context?): ArrayList<CountryRegionInfo> = ArrayList(regions)

    /** The region with this ISO code (any case), or null. */
    @JvmStatic
    fun getCountryByCode(code: String?): CountryRegionInfo? {
        if (code.isNullOrEmpty()) return null
        return regionMap[code.uppercase(Locale.ROOT)]
    }

    @JvmStatic
    fun findByCode(code: String): CountryRegionInfo? = getCountryByCode(code)

    @JvmStatic
    fun getCountry(context: Context?, code: String?): CountryRegionInfo? = getCountryByCode(code)

    @JvmStatic
    fun getCountryCode(context: Context?, code: String?): CountryRegionInfo? = getCountryByCode(code)

    @JvmStatic
    fun getCountryInfo(context: Context?, code: String?): CountryRegionInfo? = getCountryByCode(code)

    @JvmStatic
    fun getCountryRegionInfo(context: Context?, code: String?): CountryRegionInfo? = getCountryByCode(code)

    /** The name in the app's language (Arabic, Chinese, else English). */
    @JvmStatic
    fun getCountryName(info: CountryRegionInfo?): String = info?.nameOfI18N ?: info?.name ?: ""
}
