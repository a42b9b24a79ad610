/*
 * Stand-in for the app's server: the rooms area (room lists, entering, seats, members, settings, ranking).
 */
package appserver

object Rooms {
    fun register() {
    }
}
