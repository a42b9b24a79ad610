/*
 * Callback taking an action string, implementable as a lambda.
 */
package app.gift.tips

fun interface TipsActionListener {

    fun onAction(action: String)
}
