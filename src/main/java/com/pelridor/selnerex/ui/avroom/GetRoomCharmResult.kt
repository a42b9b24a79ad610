/*
 * Forwards the charm map to onSuccess without checking whether the result succeeded.
 */
package com.pelridor.selnerex.ui.avroom

import com.pelridor.xchat_framework.http_image.result.ServiceResult

fun getRoomCharmResult(
    onSuccess: (Map<String, Any>) -> Unit,
    result: ServiceResult<MutableMap<String, Any>>
) {
    onSuccess.invoke(result.data)
}
