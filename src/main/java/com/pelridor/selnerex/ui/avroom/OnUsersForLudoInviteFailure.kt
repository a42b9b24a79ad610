/*
 * Sends the result's message, or "unknown error" when it is null, to onFail when present.
 */
package com.pelridor.selnerex.ui.avroom

import com.pelridor.selnerex.ui.ludo.PlayerInfo
import com.pelridor.xchat_framework.http_image.result.ServiceResult

fun onUsersForLudoInviteFailure(onFail: ((String) -> Unit)?, result: ServiceResult<List<PlayerInfo>>) {
    onFail?.invoke(result.message ?: "unknown error")
}
