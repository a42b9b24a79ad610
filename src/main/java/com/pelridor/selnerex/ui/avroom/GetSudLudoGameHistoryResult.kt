/*
 * Hands the ludo history data to onSuccess, if one is given, without checking the result's success
 * flag.
 */
package com.pelridor.selnerex.ui.avroom

import com.pelridor.selnerex.ui.ludo.LudoListResponse
import com.pelridor.xchat_framework.http_image.result.ServiceResult

fun getSudLudoGameHistoryResult(
    onSuccess: ((LudoListResponse) -> Unit)? = null,
    result: ServiceResult<LudoListResponse>
) {
    onSuccess?.invoke(result.data)
}
