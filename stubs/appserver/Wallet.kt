/*
 * Stand-in for the app's server: the wallet and goods area (coins, records, gifts, shop, dress-up, levels, medals, sign-in, couples).
 */
package appserver

object Wallet {
    fun register() {
    }
}
