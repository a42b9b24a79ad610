/*
 * Callback receiving a URL string, implementable as a lambda.
 */
package app.gift.tips

fun interface TipsUrlListener {

    fun onUrl(url: String)
}
