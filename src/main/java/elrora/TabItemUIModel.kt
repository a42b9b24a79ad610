/*
 * Describes one tab: label text, icon drawable, grade and a bomb flag, with equality and hashing
 * over all four fields. createPlaceholderTabs gives tabs with random fake names for use before
 * real data. createLevelTabs builds eleven "Lv.N" tabs from a preload model, picking each icon by
 * level.
 */
package elrora

import com.mooveit.library.Fakeit
import com.pelridor.selnerex.R

class TabItemUIModel(val tabContent: String, val tabIconDrawResId: Int, val grade: Byte, val hasBomb: Boolean) {

    /**
     * Two models are equal only when all four fields match, so lists of them can be compared by
     * value.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is TabItemUIModel) return false
        if(this.tabContent != other.tabContent) return false
        if(this.tabIconDrawResId != other.tabIconDrawResId) return false
        if(this.grade != other.grade) return false
        if (this.hasBomb != other.hasBomb) return false
        return true
    }

    /**
     * Combines the same fields that equals compares, in the usual 31-multiplier pattern, so equal
     * models always hash equal.
     */
    override fun hashCode(): Int {
        var result = tabContent.hashCode()
        result = 31 * result + tabIconDrawResId.hashCode()
        result = 31 * result + grade.hashCode()
        result = 31 * result + hasBomb.hashCode()
        return result
    }

    override fun toString(): String {
        return "TabItemUIModel(tabContent=$tabContent, tabIconDrawResId=$tabIconDrawResId, grade=$grade, hasBomb=$hasBomb)"
    }

    companion object TabItemUIModelCompanion {

        /**
         * Fakeit gives a new random name for each tab, so the labels differ on every call.
         */
        fun createPlaceholderTabs(): List<TabItemUIModel> {
            return mutableListOf<TabItemUIModel>().apply {
                // 0..20 is inclusive, which gives 21 placeholder tabs.
                for (i in 0..20) {
                    add(
                        TabItemUIModel(
                            tabContent = Fakeit.name().name(),
                            tabIconDrawResId = R.drawable.ic_gift_bomb_unselect1,
                            grade = 1,
                            hasBomb = false
                        )
                    )
                }
            }
        }

        fun createLevelTabs(preloadModel: ElroRaPreloadModel): List<TabItemUIModel> {
            return mutableListOf<TabItemUIModel>().apply {
                // 1..11 is inclusive, which gives eleven tabs. hasBomb is true only for levels
                // strictly below everExplosionLevel: with everExplosionLevel 4, Lv.1 to Lv.3 are
                // true and Lv.4 to Lv.11 are false. toByte keeps only the low 8 bits of the level.
                for (gradeValue in 1..11) {
                    add(
                        TabItemUIModel(
                            tabContent = "Lv.${gradeValue}",
                            tabIconDrawResId = when (gradeValue) {
                                1 -> R.drawable.ic_gift_bomb_unselect1
                                2 -> R.drawable.ic_gift_bomb_unselect2
                                3 -> R.drawable.ic_gift_bomb_unselect3
                                4 -> R.drawable.ic_gift_bomb_unselect4
                                5 -> R.drawable.ic_gift_bomb_unselect5
                                6 -> R.drawable.ic_gift_bomb_unselect6
                                7 -> R.drawable.ic_gift_bomb_unselect7
                                8 -> R.drawable.ic_gift_bomb_unselect8
                                9 -> R.drawable.ic_gift_bomb_unselect9
                                10 -> R.drawable.ic_gift_bomb_unselect10
                                11 -> R.drawable.ic_gift_bomb_unselect11
                                else -> R.drawable.ic_gift_bomb_unselect1
                            },
                            // every tab carries the preload model's level as its grade
                            grade = preloadModel.everExplosionLevel.toByte(),
                            hasBomb = preloadModel.everExplosionLevel > gradeValue
                        )
                    )
                }
            }
        }
    }

}
