package fakedata

import sample.SampleAvatars

/**
 * Image addresses for fake data; the same set as the sample avatars.
 */
object UrlSource {

    @JvmStatic
    val urls: List<String>
        get() = SampleAvatars.urls()
}
