// Stand-in for the bigo SDK's xlog settings holder (vendor SDK internals, not served): the log tag,
// the current xlog config and the local xlog upload address.
package sdk.core.base.log

import sg.bigo.opensdk.log.XLogConfig

const val LOG_TAG = "bigo-xlog"

/** The xlog settings in force; the defaults until a config is applied. */
val sConfig: XLogConfig = XLogConfig.DEF_CONFIG

/** The xlog upload address built in: none, so uploads wait for a remote config. */
class LocalXLogUrl(private val isChina: Boolean) {
    private val xLogUrl: String = ""

    override fun toString(): String = "LocalXLogUrl[isChina : $isChina, xLogUrl : $xLogUrl]"
}
