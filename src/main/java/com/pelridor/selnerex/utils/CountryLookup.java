/*
 * Looks up a country by code in the shared country map and gives its localized name, or the
 * configured unknown name when none exists.
 */
package com.pelridor.selnerex.utils;

import com.pelridor.xchat_core.bean.ClientCountryV2Item;

import rankinglayout.AppConfig;

public class CountryLookup {

    public static ClientCountryV2Item getCountryByCode(String code) {
        return CountryUtilKt.getCountryMap().getOrDefault(code, null);
    }

    public static String getCountryName(ClientCountryV2Item country) {
        if (country == null) return AppConfig.unknownCountryName;
        return country.getNameOfI18N();
    }
}
