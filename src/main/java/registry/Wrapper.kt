package registry

import entry.Entry

class Wrapper {

    /**
     * Callers must handle null, which is the only value this class returns.
     */
    fun getSource(): Entry? {
        return null
    }
}
