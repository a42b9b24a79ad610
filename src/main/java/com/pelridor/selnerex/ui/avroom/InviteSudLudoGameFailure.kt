/*
 * Hands the result's message to onFail; nothing happens when onFail is null.
 */
package com.pelridor.selnerex.ui.avroom

import com.pelridor.xchat_framework.http_image.result.ServiceResult

fun inviteSudLudoGameFailure(onFail: ((String) -> Unit)?, result: ServiceResult<Any?>) {
    onFail?.invoke(result.message)
}
