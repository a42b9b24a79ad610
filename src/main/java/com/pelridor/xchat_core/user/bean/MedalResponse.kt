/*
 * Holds an optional ArrayList of Medal entries and a total count, with private setters.
 */
package com.pelridor.xchat_core.user.bean

import java.util.ArrayList

class MedalResponse {
    var list: ArrayList<Medal>? = null
        private set
    var total: Int = 0
        private set
}
