package homedialog

import com.pelridor.xchat_core.home.SignGift

/**
 * The rewards shown in the newcomer reward dialog, each a SignGift.
 */
class PreloadModel(private val gifts: List<Any>) {

    fun gifts(): List<Any> = gifts

    companion object {
        @JvmStatic
        fun from(gifts: List<SignGift>): PreloadModel = PreloadModel(gifts)
    }
}
