/*
 * Holds the SDK's app configuration and resolves the country code for a client. setAppConfig
 * reports each new config to the statistics manager before storing it. getCountryCode prefers the
 * channel country code from the current config and falls back to the device locale, caching the
 * result in mCountryCode.
 */
package sg.bigo.opensdk.api.impl

import android.content.Context
import android.text.TextUtils

import kit.av.core.stat.event.UserEvent as a
import kit.av.core.stat.event.Event as d

import sg.bigo.opensdk.api.IAVContext
import sg.bigo.opensdk.api.IClientConfig
import sg.bigo.opensdk.api.struct.AppConfig

class ClientConfig(
    @JvmField var mAVContext: IAVContext,
    @JvmField var mContext: Context
) : IClientConfig {
    @JvmField var mCountryCode: String? = null
    @JvmField var mAppConfig = AppConfig()

    override fun getAppConfig(): AppConfig {
        return mAppConfig
    }

    /**
     * Returns the country code.
     * If the channel managed to get country code through channel information they are the
     * first source to use, then SDK will use system country code instead.
     */
    override fun getCountryCode(): String? {
        // A non-empty channel code always wins and overwrites any cached locale country.
        if (!TextUtils.isEmpty(mAppConfig.mChannelCountryCode)) {
            mCountryCode = mAppConfig.mChannelCountryCode
            return mCountryCode
        }
        // The locale is read only while no code is cached, so later locale changes are not picked
        // up.
        if (TextUtils.isEmpty(mCountryCode)) {
            mCountryCode = mContext.resources.configuration.locale.country
        }
        return mCountryCode
    }

    override fun setAppConfig(appConfig: AppConfig?) {
        var appConfig: AppConfig? = appConfig
        if (appConfig == null) {
            appConfig = AppConfig()
        }
        val statisticsManager = mAVContext.statisticsManager
        val event: d = a(44)
        event.put(
            "mChannelCountryCode",
            appConfig.mChannelCountryCode
        )
        // Packs the three booleans into bits: encoder 1, decoder 2, pick-best 4; e.g. encoder and
        // pick-best on with decoder off gives 1 + 0 + 4 = 5.
        event.put(
            "flag",
            ((if (appConfig.mSupportHardwareEncoder) 1 else 0)
                + 2 * if (appConfig.mSupportHardwareDecoder) 1 else 0) + 4 * if (appConfig.mEnablePickBestDataChannelPolicy) 1 else 0
        )
        statisticsManager.notifyEvent(event)
        mAppConfig = appConfig
    }
}
