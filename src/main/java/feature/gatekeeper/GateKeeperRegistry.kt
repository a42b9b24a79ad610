/*
 * Keeps gatekeeper flags per app id in concurrent maps; each put replaces that app's whole set.
 */
package feature.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperRegistry {

    private val gateKeepersByApp =
        ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        // Null for an unknown app id.
        return gateKeepersByApp[appId]?.entries?.map { it.value }
    }

    fun putGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        // Duplicate names keep the last.
        gateKeepersByApp[appId] = gateKeeperList.associateTo(ConcurrentHashMap()) {
            it.name to it
        }
    }

}
