/*
 * Models a top-level JSON array of entries, each holding a text reason and a numeric type code.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName

class OfficialAppBlockReasonItemListResponse : ArrayList<OfficialAppBlockReasonItemListResponse.OfficialAppBlockReasonItemListResponseItem>() {
    /**
     * Gson fills each item from one array element; type is stored in a Byte field.
     */
    data class OfficialAppBlockReasonItemListResponseItem(
            @SerializedName("reason")
            val reason: String,
            @SerializedName("type")
            val type: Byte
    )
}
