package noble

object NobleUtils {
    /**
     * Label of a noble level, as shown in the "noble required" toast.
     */
    @JvmStatic
    fun getNobleName(nobleId: Int): String = "VIP$nobleId"
}
