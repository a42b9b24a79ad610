package digest

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

/**
 * MD5 digests as 32 lower-case hex digits: of text (UTF-8), of bytes and of a file's content.
 */
object DigestUtils {

    @JvmStatic
    fun md5(text: String?): String = md5(text.orEmpty().toByteArray(Charsets.UTF_8))

    @JvmStatic
    fun md5(bytes: ByteArray): String = toHex(MessageDigest.getInstance("MD5").digest(bytes))

    @JvmStatic
    fun digest(text: String?): String = md5(text)

    @JvmStatic
    fun getMD5String(text: String?): String = md5(text)

    /** The MD5 of the file's bytes, or "" when it can't be read. */
    @JvmStatic
    fun fileDigest(file: File?): String {
        if (file == null || !file.isFile) return ""
        return try {
            val md = MessageDigest.getInstance("MD5")
            FileInputStream(file).use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    md.update(buffer, 0, n)
                }
            }
            toHex(md.digest())
        } catch (e: Exception) {
            ""
        }
    }

    private fun toHex(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            val v = b.toInt() and 0xFF
            if (v < 0x10) sb.append('0')
            sb.append(Integer.toHexString(v))
        }
        return sb.toString()
    }
}
