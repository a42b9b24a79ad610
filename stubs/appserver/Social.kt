/*
 * Stand-in for the app's server: the social area (profiles, follows, fans, blacklist, photos, moments, topics, banners, games, feedback, messages, web pages).
 */
package appserver

object Social {
    fun register() {
    }
}
