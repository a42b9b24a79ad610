package digest

import com.pelridor.selnerex.utils.Md5Utils
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

/**
 * MD5 digests as 32 lower-case hex digits: of text through Md5Utils, and of a file's content.
 */
object DigestUtils {

    @JvmStatic
    fun md5(text: String?): String = Md5Utils.md5(text)

    @JvmStatic
    fun digest(text: String?): String = Md5Utils.md5(text)

    @JvmStatic
    fun getMD5String(text: String?): String = Md5Utils.md5(text)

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
            md.digest().joinToString("") { "%02x".format(it.toInt() and 0xFF) }
        } catch (e: Exception) {
            ""
        }
    }
}
