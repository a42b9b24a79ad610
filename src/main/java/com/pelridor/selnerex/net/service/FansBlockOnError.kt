/*
 * Stateless singleton usable wherever a (Throwable) -> Unit handler is expected; it logs each
 * error under a fansBlock prefix.
 */
package com.pelridor.selnerex.net.service

import com.pelridor.selnerex.utils.LogUtils
import com.pelridor.xchat_framework.util.config.BasicConfig

internal object FansBlockOnError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        LogUtils.error(BasicConfig.getAppContext(), "fansBlock $throwable")
    }
}
