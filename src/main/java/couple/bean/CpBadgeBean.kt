/*
 * Holds badge data filled by Gson from the icon, uid, type and year keys; every setter is private
 * to the class.
 */
package couple.bean

import com.google.gson.annotations.SerializedName

class CpBadgeBean {
    @SerializedName("icon")
    var icons: List<String>? = null
        private set

    @SerializedName("uid")
    private var uid: Long? = 0L

    @SerializedName("type")
    var type: Int = 6
        private set

    @SerializedName("year")
    var year: String = ""
        private set

    companion object
}
