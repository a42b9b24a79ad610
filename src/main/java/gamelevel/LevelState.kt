/*
 * Holds the chosen level, its level list and a selected icon range.
 */
package gamelevel

class LevelState(level: Int = 1) {
    var selectedIcon: LevelConfig.IconRange? = null
    var level = level
        private set
    var levels: List<LevelConfig.LevelItem> = mutableListOf()

    companion object
}
