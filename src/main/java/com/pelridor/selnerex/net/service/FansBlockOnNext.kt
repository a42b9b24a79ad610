/*
 * Stateless singleton (Any) -> Unit handler that logs each received value at info level with a
 * fansBlock prefix.
 */
package com.pelridor.selnerex.net.service

import com.pelridor.selnerex.utils.LogUtils
import com.pelridor.xchat_framework.util.config.BasicConfig

internal object FansBlockOnNext : (Any) -> Unit {
    override fun invoke(value: Any) {
        LogUtils.info(BasicConfig.getAppContext(), "fansBlock $value")
    }
}
