/*
 * Gson-mapped gift record in which SerializedName binds each field to a JSON key, covering user,
 * room, gift and game details. The class builds through its no-argument constructor, so any key
 * missing from the JSON keeps the default set here.
 */
package records

import com.google.gson.annotations.SerializedName

class GiftRecordItem {
    /**
     * Numbers default to 0 and strings to empty, except for the two fields at the end.
     */
    @SerializedName("id")
    var id: Long = 0
    @SerializedName("roomUid")
    var roomUid: Long = 0
    @SerializedName("sub")
    var sub: Int = 0
    @SerializedName("giftPrice")
    var giftPrice: Int = 0
    @SerializedName("proportion")
    var proportion: Int = 0
    @SerializedName("rocketGrade")
    var rocketGrade: Int = 0
    @SerializedName("gold")
    var gold: Int = 0
    @SerializedName("nick")
    var nick: String = ""
    @SerializedName("avatar")
    var avatar: String = ""
    @SerializedName("selnerexNo")
    var selnerexNo: String = ""
    @SerializedName("passivitySelnerexNo")
    var passivitySelnerexNo: String = ""
    @SerializedName("passivityNick")
    var passivityNick: String = ""
    @SerializedName("passivityAvatar")
    var passivityAvatar: String = ""
    @SerializedName("giftIcon")
    var giftIcon: String = ""
    @SerializedName("gameIcon")
    var gameIcon: String = ""
    @SerializedName("gameName")
    var gameName: String = ""
    /**
     * Defaults to 1 rather than 0 when the JSON has no giftNum.
     */
    @SerializedName("giftNum")
    var giftNum: Int = 1

    /**
     * Defaults to 3 when the JSON has no roomType.
     */
    @SerializedName("roomType")
    var roomType : Int = 3

    companion object
}
