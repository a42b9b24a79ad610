/*
 * Holds the display data for one couple entry and builds it either from a CpClosestItemResponse or
 * from random values. fromResponse maps server fields into text and image models and formats the
 * days count through a string resource read from the app context. createRandom and
 * createRandomList make filler entries from fake names and random numbers. Every entry built here
 * starts unselected. isSelected is the only var, so selection is changed on the instance in place.
 */
package app.couple

import app.loginhelper.ImageUIModel
import com.mooveit.library.Fakeit
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.ImageSizes
import com.pelridor.xchat_core.bean.CpClosestItemResponse
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.config.BasicConfig

data class CpItemUIModel(
        val cpNick: String,
        val imageUIModel: ImageUIModel,
        val coupleImageUIModel: ImageUIModel,
        val uid: Long,
        val cpUid: Long,
        var isSelected: Boolean,
        val level: Int,
        val intimacyValue: String,
        val days: Int,
        val daysFormmated: String,
        val star: Int,
) {

    /**
     * Prints with an ItemUIModel prefix instead of the class name, listing every constructor field
     * in declaration order.
     */
    override fun toString(): String {
        return "ItemUIModel(" +
                    "cpNick=${cpNick}, " +
                    "imageUIModel=$imageUIModel, " +
                    "coupleImageUIModel=$coupleImageUIModel, " +
                    "uid=$uid, " +
                    "cpUid=$cpUid, " +
                    "isSelected=$isSelected, " +
                    "level=$level, " +
                    "intimacyValue=${intimacyValue}, " +
                    "days=${days}, " +
                    "daysFormmated=${daysFormmated}, " +
                "star=${star}" +
                ")"
    }

    companion object {
        /**
         * uid and cpUid are read separately from the current time rather than being real ids, star
         * is always 0, and the level is drawn from 0 to 10 inclusive.
         */
        fun createRandom() = CpItemUIModel(
                Fakeit.name().name(),
                ImageUIModel.random(),
                ImageUIModel.random(),
                System.currentTimeMillis(),
                System.currentTimeMillis(),
                isSelected = false,
                (0..10).random(),
                (1000..50000).random().toString(),
                (1000..50000).random(),
                BasicConfig.INSTANCE.appContext.getString(R.string.s_1910_being_together, (1000..50000).random().toString()),
            0
        )

        // The range is inclusive, so count + 1 items are built
        fun createRandomList(count: Int=20) = (0..count).map {
            createRandom()
        }

        /**
         * A null cpNick becomes an empty string, and both avatar URLs are requested as FILL at
         * dp52 by dp52. Points become plain text, so 1200 points gives an intimacyValue of "1200".
         * The days count, for example 35, is placed into the being-together string resource.
         */
        fun fromResponse(item: CpClosestItemResponse): CpItemUIModel {
            return CpItemUIModel(
                cpNick = item.cpNick ?: "",
                imageUIModel = item.avatar.let {
                    ImageUIModel.fromUrlWithResizeMode(
                        it,
                        ResizeMode.FILL.apply {
                            width = ImageSizes.dp52
                            height = ImageSizes.dp52
                        })
                },
                coupleImageUIModel = item.cpAvatar.let {
                    ImageUIModel.fromUrlWithResizeMode(
                        it,
                        ResizeMode.FILL.apply {
                            width = ImageSizes.dp52
                            height = ImageSizes.dp52
                        })
                },
                uid = item.uid,
                cpUid = item.cpUid,
                isSelected = false,
                level = item.level,
                intimacyValue = item.points.toString(),
                days = item.days,
                daysFormmated = BasicConfig.INSTANCE.appContext.getString(R.string.s_1910_being_together, item.days.toString()),
            star = item.star
            )
        }
    }
}
