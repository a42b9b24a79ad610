/*
 * Gson model of the level configuration: levels with their experience thresholds, icons assigned
 * to level ranges, and award groups per level range with their rewards. Setters are private, so
 * outside code only reads these values while Gson fills them by reflection. List fields start
 * empty, so a missing key yields an empty list rather than null.
 */
package gamelevel

import com.google.gson.annotations.SerializedName

class LevelConfig {
    @SerializedName("allLevel")
    var levelList: List<LevelItem> = ArrayList()
        private set

    @SerializedName("allIcons")
    var iconList: List<IconRange> = ArrayList()
        private set

    @SerializedName("allAwards")
    var awardList: List<AwardItem> = ArrayList()
        private set

    class LevelItem {
        @SerializedName("level")
        var level = 0
            private set

        @SerializedName("exp")
        var exp = 0L
            private set
        @SerializedName("icon")
        private var icon = ""
    }

    class IconRange {
        @SerializedName("levelMin")
        var levelMin = 0
            private set
        @SerializedName("levelMax")
        var levelMax = 0
            private set
        @SerializedName("icon")
        var icon = ""
            private set
    }

    class AwardItem {
        @SerializedName("levelMin")
        var levelMin = 0
            private set
        @SerializedName("levelMax")
        var levelMax = 0
            private set
        @SerializedName("hide")
        var hide = false
            private set
        @SerializedName("level")
        var level: Int? = 0
            private set
        @SerializedName("icon")
        var icon = ""
            private set

        @SerializedName("awards")
        var awards: List<AwardReward> = ArrayList()
            private set
    }

    class AwardReward {
        @SerializedName("count")
        var count = 0
            private set

        @SerializedName("type")
        var type = 0
            private set

        @SerializedName("rewardId")
        private var rewardId = ""

        @SerializedName("icon")
        var icon = ""
            private set
    }
}
