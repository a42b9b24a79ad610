package com.pelridor.selnerex.utils

import com.google.gson.reflect.TypeToken
import com.pelridor.xchat_core.bean.ClientCountryV2Item

/**
 * Subclassing captures the generic list type, so Gson can deserialize a list of
 * ClientCountryV2Item.
 */
class CountryListTypeToken : TypeToken<List<ClientCountryV2Item>>()
