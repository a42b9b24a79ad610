/*
 * One shared mutable String-to-Wrapper map; getEntries hands out the map itself.
 */
package registry

object Registry {

    private val entries = mutableMapOf<String, Wrapper>()

    fun getEntries(): MutableMap<String, Wrapper> {
        return entries
    }
}
