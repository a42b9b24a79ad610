/*
 * Compresses a buffer in place with raw deflate and a flush after each message, then trims or pads
 * the end of the output. When nowrap is set, the deflater is reset for every call so no history
 * carries over. Otherwise its dictionary persists across messages. Deflater(-1, true) means the
 * default level with no zlib header.
 */
package util.zip

import java.io.Closeable
import java.util.zip.Deflater
import okio.Buffer
import okio.ByteString
import okio.DeflaterSink

/**
 * Deflates [buffer] in place; the compressed bytes replace its content.
 */
class DeflateEncoder(private val nowrap: Boolean) : Closeable
{
    private val buffer = Buffer()
    private val deflater = Deflater(-1, true)
    private val deflaterSink = DeflaterSink(buffer, deflater)

    private fun Buffer.endsWithTrailer(bytes: ByteString): Boolean {
        return rangeEquals(size - bytes.size, bytes)
    }

    fun encode(buffer: Buffer) {
        // The staging buffer must be empty on entry, and the final write of each call drains it.
        require(this.buffer.size == 0L)
        if (nowrap) deflater.reset()
        deflaterSink.write(buffer, buffer.size)
        // Flushing forces all pending compressed output for this message into the staging buffer.
        deflaterSink.flush()
        // If the output ends with DeflateTrailer's bytes, the last 4 bytes are cut off; otherwise
        // one zero byte is appended.
        if (this.buffer.endsWithTrailer(DeflateTrailer.bytes())) {
            // Drop the last 4 bytes of the trailing block.
            val newSize = this.buffer.size - 4
            this.buffer.readAndWriteUnsafe().use { cursor ->
                cursor.resizeBuffer(newSize)
            }
        }
        else {
            this.buffer.writeByte(0)
        }
        // This moves every compressed byte back into the caller's now-drained buffer, which leaves
        // the staging buffer empty for the next call.
        buffer.write(this.buffer, this.buffer.size)
    }

    override fun close() = deflaterSink.close()
}
