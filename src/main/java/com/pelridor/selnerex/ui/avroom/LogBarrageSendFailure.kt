/*
 * Toasts an exception's message; a null message shows as "null".
 */
package com.pelridor.selnerex.ui.avroom

import com.pelridor.xchat_framework.util.util.ToastUtils2

internal fun logBarrageSendFailure(
    e: Exception,
) {
    ToastUtils2.showLong(e.message.toString())

}
