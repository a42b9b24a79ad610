/*
 * A named boolean flag, keyed by name in GateKeeperRegistry.
 */
package feature.gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean,
)
