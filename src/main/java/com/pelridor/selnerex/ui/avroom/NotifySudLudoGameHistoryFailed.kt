/*
 * Forwards a ludo list result's message to the optional failure callback; a null callback does
 * nothing.
 */
package com.pelridor.selnerex.ui.avroom

import com.pelridor.selnerex.ui.ludo.LudoListResponse
import com.pelridor.xchat_framework.http_image.result.ServiceResult

internal inline fun notifySudLudoGameHistoryFailed(
    noinline onFail: ((String) -> Unit)?,
    result: ServiceResult<LudoListResponse>
) {
    onFail?.invoke(result.message)
}
