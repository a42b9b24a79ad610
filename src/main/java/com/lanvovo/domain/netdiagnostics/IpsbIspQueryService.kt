/*
 * Looks up ISP and location for an IP through ip.sb by fetching the body with requestUrl and, once
 * isJson accepts it, mapping asn_organization, country, city and region into IspInfo.
 */
package com.lanvovo.domain.netdiagnostics

import org.json.JSONObject

/**
 * IPsb ISP query service
 */
class IpsbIspQueryService : IspQueryService {
    override suspend fun fetchIspInfo(ip: String): IspInfo? {
        val url = "https://api.ip.sb/geoip/$ip"
        // publicIp is the caller's ip, not a value read from the response.
        val responseBody = requestUrl(url) ?: return null
        if (!isJson(responseBody)) return null

        return try {
            val jsonObject = JSONObject(responseBody)
            IspInfo(
                isp = jsonObject.optString("asn_organization"),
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
