package app.banner

import com.mooveit.library.Fakeit
import com.pelridor.selnerex.utils.SampleLists

/**
 * Banner type 6: a turntable win, shown with the winner's avatar, nick and the coins won.
 */
data class FullServiceBannerTurntableUIModel(
    val avatarUrl: String?,
    val nick: String,
    val count: Long,
    private var spacingTop: Int,
    override var roomId: Long
) : FullServiceBannerUIModel(roomId, spacingTop, 6) {

    companion object {
        fun createRandom(spacingTop: Int): FullServiceBannerTurntableUIModel {
            return FullServiceBannerTurntableUIModel(
                SampleLists.sampleList.list().random(), Fakeit.name().name(), (100..5000).random().toLong(), spacingTop, -1
            )
        }
    }
}
