/*
 * Gson model of gold progress: the remaining gold amount and a level percentage, both read-only
 * outside.
 */
package gamelevel

import com.google.gson.annotations.SerializedName

class LevelGoldProgress {
    @SerializedName("leftGoldNum")
    var leftGoldNum: Long = 0L
        private set
    @SerializedName("levelPercent")
    var levelPercent: Float = 0f
        private set
}
