package provider

import sample.SampleAvatars

/**
 * Image addresses for fake data: each read of imageUrl gives one of the sample images at random.
 */
class ImageUrlProvider private constructor() {

    val imageUrl: String?
        get() = SampleAvatars.urls().randomOrNull()

    companion object {
        private val INSTANCE by lazy { ImageUrlProvider() }

        @JvmStatic
        fun getInstance(): ImageUrlProvider = INSTANCE

        @JvmStatic
        fun get(): ImageUrlProvider = INSTANCE
    }
}
