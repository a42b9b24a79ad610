package digest

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

/**
 * MD5 digests as lower-case hex, used for cache file names and message de-duplication.
 */
object DigestUtils {

    @JvmStatic
    fun md5(text: String?): String = if (text.isNullOrEmpty()) "" else toHex(newMd5().digest(text.toByteArray(Charsets.UTF_8)))

    @JvmStatic
    fun digest(text: String?): String = md5(text)

    @JvmStatic
    fun getMD5String(text: String?): String = md5(text)

    /** Digest of the file's content; "" when it can't be read. */
    @JvmStatic
    fun fileDigest(file: File?): String {
        if (file == null || !file.isFile) return ""
        return try {
            val md = newMd5()
            FileInputStream(file).use { input ->
                val buf = ByteArray(8192)
                while (true) {
                    val n = input.read(buf)
                    if (n < 0) break
                    md.update(buf, 0, n)
                }
            }
            toHex(md.digest())
        } catch (e: Exception) {
            ""
        }
    }

    private fun newMd5(): MessageDigest = MessageDigest.getInstance("MD5")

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
