package bsgame

import com.google.gson.annotations.SerializedName

/**
 * The one-time code that the server gives for logging the user in to a web game.
 */
class BaiShunCode {

    @SerializedName("code")
    var code: String? = null
}
