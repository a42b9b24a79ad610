/*
 * Holds a total count plus an optional list of CarInfo entries, with private setters.
 */
package com.pelridor.xchat_core.user.bean

class CarInfoResponse {
    var total: Int = 0
        private set
    var list: List<CarInfo>? = null
        private set
}
