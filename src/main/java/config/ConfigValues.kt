/*
 * Exposes two fixed string constants through read-only getters; nothing in the object can change
 * them.
 */
package config

object ConfigValues {

    private val firstValue = "48891"
    private val secondValue = "q4RlYjNq"

    fun getFirstValue(): String {
        return firstValue
    }

    fun getSecondValue(): String {
        return secondValue
    }
}
