package svga

/**
 * App-wide switch for SVGA animations, set once at start-up (initSvga).
 */
class SvgaSettings private constructor() {
    @Volatile
    private var enabled = true

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isEnabled(): Boolean = enabled

    companion object {
        @JvmStatic
        val instance: SvgaSettings by lazy { SvgaSettings() }
    }
}
