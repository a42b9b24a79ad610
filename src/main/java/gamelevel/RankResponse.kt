/*
 * Gson model of a ranking response: the current user's entry and the ranked list, each with nick,
 * avatar, number, rank, score and uid.
 */
package gamelevel

import com.google.gson.annotations.SerializedName

class RankResponse {
    @SerializedName("me")
    var me: RankUser? = null
        private set

    @SerializedName("ranks")
    var ranks: List<RankUser>? = null
        private set

    class RankUser {
        @SerializedName("nick")
        var nick: String? = null
            private set

        @SerializedName("avatar")
        var avatar: String? = null
            private set

        @SerializedName("selnerexNo")
        var selnerexNo: String? = null
            private set

        /**
         * Rank, score and uid default to 0 when the key is missing but become null on a JSON null.
         */
        @SerializedName("rank")
        var rank: Int? = 0
            private set

        @SerializedName("score")
        var score: Long? = 0
            private set

        @SerializedName("uid")
        var uid: Long? = 0
            private set
    }
}
