package com.pelridor.xchat_core.im.custom.bean.roomhourranking

import com.google.gson.annotations.SerializedName
import provider.ImageUrlProvider as CurrentUserCache

class User(
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("selnerexNo")
    val selnerexNo: String,
    @SerializedName("rank")
    val rank: Int
) {
    companion object {
        /**
         * Random test instance, with rank 0 to 2 and selnerexNo the current millis as text; throws if
         * the cached user's imageUrl is null.
         */
        fun fake(): User {
            return User(
                CurrentUserCache.get().imageUrl!!,
                "${System.currentTimeMillis()}",
                (0..2).random()

            )
        }
    }
}
