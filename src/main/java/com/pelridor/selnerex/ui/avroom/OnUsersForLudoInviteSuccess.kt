/*
 * Gives the player list to onSuccess; with a non-null callback, null data throws from `!!`.
 */
package com.pelridor.selnerex.ui.avroom

import com.pelridor.selnerex.ui.ludo.PlayerInfo
import com.pelridor.xchat_framework.http_image.result.ServiceResult

fun onUsersForLudoInviteSuccess(onSuccess: ((List<PlayerInfo>) -> Unit)?, result: ServiceResult<List<PlayerInfo>>) {
    onSuccess?.invoke(result.data!!)
}
