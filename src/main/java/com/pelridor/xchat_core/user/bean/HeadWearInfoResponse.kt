/*
 * Holds a total count plus an optional list of HeadWearInfo entries, with private setters.
 */
package com.pelridor.xchat_core.user.bean

class HeadWearInfoResponse {
    var total: Int = 0
        private set
    var list: List<HeadWearInfo>? = null
        private set
}
