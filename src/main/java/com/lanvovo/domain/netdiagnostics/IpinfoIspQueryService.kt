/*
 * Looks up ISP and location for an IP through ipinfo by fetching the body with requestUrl and,
 * once isJson accepts it, mapping org, country, city and region into IspInfo.
 */
package com.lanvovo.domain.netdiagnostics

import org.json.JSONObject

/**
 * Ipinfo ISP query service
 */
class IpinfoIspQueryService : IspQueryService {
    override suspend fun fetchIspInfo(ip: String): IspInfo? {
        val url = "https://ipinfo.io/$ip/json"
        // A failed request and a non-object body both end here as null, like a parse error below.
        val responseBody = requestUrl(url) ?: return null
        if (!isJson(responseBody)) return null

        return try {
            val jsonObject = JSONObject(responseBody)
            IspInfo(
                isp = jsonObject.optString("org"),
                country = jsonObject.optString("country"),
                city = jsonObject.optString("city"),
                region = jsonObject.optString("region"),
                publicIp = ip
            )
        } catch (e: Throwable) {
            null
        }
    }
}
