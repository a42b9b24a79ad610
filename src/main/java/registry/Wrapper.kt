/*
 * getSource always returns null, so callers never get an Entry back.
 */
package registry

import com.pelridor.xchat_core.nim.bean.Entry

class Wrapper {

    fun getSource(): Entry? {
        return null
    }
}
