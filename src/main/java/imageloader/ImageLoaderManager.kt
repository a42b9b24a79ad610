package imageloader

import com.selnerex.uikit.imageengine.DefaultGlideEngine
import com.selnerex.uikit.imageengine.ImageEngine

/**
 * Hands out the engine that loads pictures into image views: the Glide engine.
 */
class ImageLoaderManager private constructor() {

    private val engine: ImageEngine = DefaultGlideEngine.instance

    fun imageEngine(): ImageEngine = engine

    companion object {
        private val instance: ImageLoaderManager by lazy { ImageLoaderManager() }

        @JvmStatic
        fun get(): ImageLoaderManager = instance
    }
}
