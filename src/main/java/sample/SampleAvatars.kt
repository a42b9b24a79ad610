package sample

/**
 * Avatar addresses for the fake data of previews and debug screens.
 */
object SampleAvatars {

    private val URLS = (1..8).map { "https://example.com/sample/avatar_$it.png" }

    @JvmStatic
    fun urls(): List<String> = URLS

    /**
     * One of the sample avatars at random.
     */
    @JvmStatic
    fun avatar(): String = URLS.random()
}
