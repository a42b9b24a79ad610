/*
 * Shows a result's message through ToastUtils2.showLong, or "unknown error" when the message is
 * null; loadSudLudoGameInfo calls it when a request fails.
 */
package com.pelridor.selnerex.ui.avroom

import com.pelridor.selnerex.ui.ludo.LudoGameInfo
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.util.ToastUtils2

internal inline fun showSudLudoGameInfoFailure(result: ServiceResult<List<LudoGameInfo>>) {
    ToastUtils2.showLong(result.message ?: "unknown error")
}
