/*
 * Decompresses a buffer in place with raw inflate, first appending the 4 bytes 00 00 FF FF after
 * the message. It then inflates until the inflater has consumed every queued byte. When nowrap is
 * set, the inflater is reset for each message.
 */
package util.zip

import java.io.Closeable
import java.util.zip.Inflater
import okio.Buffer
import okio.InflaterSource

/**
 * Inflates [buffer] in place; the decompressed bytes replace its content.
 */
class InflateDecoder(private val nowrap: Boolean) : Closeable
{
    private val buffer = Buffer()
    private val inflater = Inflater(true)
    private val inflaterSource = InflaterSource(buffer, inflater)

    fun decode(buffer: Buffer) {
        require(this.buffer.size == 0L)
        if (nowrap) inflater.reset()
        // writeAll drains the caller's buffer, which then receives the inflated output.
        this.buffer.writeAll(buffer)
        this.buffer.writeInt(0x0000FFFF)

        // The target is the byte count consumed so far plus everything just queued, including the
        // 4 appended bytes, so the loop stops once all of it is consumed.
        var bytesRead = inflater.bytesRead + this.buffer.size
        do {
            inflaterSource.readOrInflate(buffer, Long.MAX_VALUE)
        } while (inflater.bytesRead < bytesRead)
    }

    override fun close() = inflaterSource.close()
}
