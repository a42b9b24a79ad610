/*
 * Level state for the lite config; only selectedIcon is writable from outside.
 */
package gamelevel

class LiteLevelState(level: Int = 1) {
    var level = level
        private set

    var selectedIcon: LiteLevelConfig.LiteIconRange? = null

    var levels: List<LiteLevelConfig.LiteLevelItem> = mutableListOf()
        private set

    companion object
}
