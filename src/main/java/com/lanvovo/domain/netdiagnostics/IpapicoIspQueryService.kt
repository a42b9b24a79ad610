/*
 * Looks up ISP and location for an IP through ipapi.co by fetching the body with requestUrl and,
 * once isJson accepts it, mapping org, country_name, city and region into IspInfo.
 */
package com.lanvovo.domain.netdiagnostics

import org.json.JSONObject

/**
 * Ipapi.co ISP query service
 */
class IpapicoIspQueryService : IspQueryService {
    override suspend fun fetchIspInfo(ip: String): IspInfo? {
        val url = "https://ipapi.co/$ip/json/"
        // Missing keys become empty strings through optString, so a sparse object still yields a
        // result.
        val responseBody = requestUrl(url) ?: return null
        if (!isJson(responseBody)) return null

        return try {
            val jsonObject = JSONObject(responseBody)
            IspInfo(
                isp = jsonObject.optString("org"),
                country = jsonObject.optString("country_name"),
                city = jsonObject.optString("city"),
                region = jsonObject.optString("region"),
                publicIp = ip
            )
        } catch (e: Throwable) {
            null
        }
    }
}
