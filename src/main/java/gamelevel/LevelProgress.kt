/*
 * Gson model of a user's level progress: level, experience, next-level threshold, optional icon
 * and today's gain.
 */
package gamelevel

import com.google.gson.annotations.SerializedName

class LevelProgress {
    @SerializedName("level")
    var level: Int = 0
        private set

    @SerializedName("exp")
    var exp: Long = 0L
        private set

    @SerializedName("nextExp")
    var nextExp: Long = 0L
        private set

    @SerializedName("icon")
    var icon: String? = null
        private set

    @SerializedName("todayExp")
    var todayExp: Long = 0L
        private set
}
