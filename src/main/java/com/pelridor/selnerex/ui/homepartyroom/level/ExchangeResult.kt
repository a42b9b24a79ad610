/*
 * Holds the gold amount read from a JSON "gold" field, zero when absent.
 */
package com.pelridor.selnerex.ui.homepartyroom.level

import com.google.gson.annotations.SerializedName

data class ExchangeResult(
    @SerializedName("gold") val gold:Long = 0
)
