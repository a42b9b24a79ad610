/*
 * Lighter Gson level configuration with only levels and icon ranges. Unlike LevelConfig, it has no
 * awards and stores exp as Int. Setters are private, and missing lists stay empty.
 */
package gamelevel

import com.google.gson.annotations.SerializedName

class LiteLevelConfig {
    @SerializedName("allLevel")
    var levelList: List<LiteLevelItem> = ArrayList()
        private set

    @SerializedName("allIcons")
    var iconList: List<LiteIconRange> = ArrayList()
        private set

    class LiteLevelItem {
        @SerializedName("level")
        var level = 0
            private set

        @SerializedName("exp")
        var exp = 0
            private set
        @SerializedName("icon")
        private var icon: String = ""
    }

    class LiteIconRange {
        @SerializedName("levelMin")
        var levelMin = 0
            private set
        @SerializedName("levelMax")
        var levelMax = 0
            private set
        @SerializedName("icon")
        var icon: String = ""
            private set
    }
}
