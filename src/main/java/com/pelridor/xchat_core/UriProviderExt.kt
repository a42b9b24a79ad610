/*
 * Rewrites resource URLs so their domains match the backend that UriProvider.JAVA_WEB_URL points
 * at. When that URL starts with either known prefix, ignoring case, each of five domain fields
 * from one config is swapped for its counterpart in the other config. Any other prefix returns the
 * URL as given.
 */
package com.pelridor.xchat_core

import com.pelridor.xchat_core.bean.ClientGetDomainV2Response

object UriProviderExt {
    private val lightchatliveDomainConfig = ClientGetDomainV2Response.initLightChatLive()
    private val shijianlineDomainConfig = ClientGetDomainV2Response.initOldShiJianLine()

    fun switchAvailableOSSUrl(originalUrl: String): String {
        if (UriProvider.JAVA_WEB_URL.startsWith("shijianline", true)) {
            // Replacements run in sequence, each on the previous result, and match case exactly; a
            // URL with none of the domains comes back unchanged.
            return originalUrl.replace(lightchatliveDomainConfig.awsYunOss, shijianlineDomainConfig.awsYunOss, false)
                .replace(lightchatliveDomainConfig.resources, shijianlineDomainConfig.resources, false)
                .replace(lightchatliveDomainConfig.pic, shijianlineDomainConfig.pic, false)
                .replace(lightchatliveDomainConfig.img, shijianlineDomainConfig.img, false)
                .replace(lightchatliveDomainConfig.yunOss, shijianlineDomainConfig.yunOss, false)
        } else if (UriProvider.JAVA_WEB_URL.startsWith("lightchatlive", true)) {
            return originalUrl.replace(shijianlineDomainConfig.awsYunOss, lightchatliveDomainConfig.awsYunOss, false)
                .replace(shijianlineDomainConfig.resources, lightchatliveDomainConfig.resources, false)
                .replace(shijianlineDomainConfig.pic, lightchatliveDomainConfig.pic, false)
                .replace(shijianlineDomainConfig.img, lightchatliveDomainConfig.img, false)
                .replace(shijianlineDomainConfig.yunOss, lightchatliveDomainConfig.yunOss, false)
        } else {
            return originalUrl
        }
    }
}
