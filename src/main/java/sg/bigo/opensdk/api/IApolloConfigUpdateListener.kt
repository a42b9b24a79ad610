/*
 * Receives updated settings as a map of nullable short keys to strings.
 */
package sg.bigo.opensdk.api

import java.util.HashMap

interface IApolloConfigUpdateListener {
    fun onSettingsUpdate(settings: HashMap<Short?, String?>)
}
