package util.zip

import okio.ByteString
import okio.ByteString.Companion.decodeHex

/**
 * What a sync flush ends the deflated output with: an empty stored block, 00 00 00 FF FF.
 */
internal object DeflateTrailer {
    private val trailer = "000000ffff".decodeHex()

    fun bytes(): ByteString = trailer
}
