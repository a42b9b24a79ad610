/*
 * Holds one lookup result; formattedString renders it for display and toString omits publicIp.
 */
package com.lanvovo.domain.netdiagnostics

/**
 * ISP information class
 */
data class IspInfo(
    val isp: String,
    val country: String,
    val region: String,
    val city: String,
    val publicIp: String
) {
    /**
     * Location joins with single backslashes: country A, region B, city C gives "Region: A\B\C".
     */
    fun formattedString(): String {
        return "$isp " +
                "\nRegion: $country\\$region\\$city" +
                "\nIP: $publicIp"
    }

    override fun toString(): String =
        "IspInfo(isp='$isp', country='$country', region='$region', city='$city')"
}
