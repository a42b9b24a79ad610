/*
 * Describes how one image should be loaded and shown: a url or drawable resource, a placeholder,
 * target size, scale type, circle crop and load priority, and it can be written to a Parcel. The
 * companion builds presets for avatars, feed and chat thumbnails, banners and sample data, sized
 * from screen-derived constants. Presets that pass a ResizeMode go through the secondary
 * constructor, which fixes priority to NORMAL.
 */
package app.loginhelper

import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import com.bumptech.glide.Priority
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.SampleLists
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.coremanager.CoreManager
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageUIModel(
    var originUrl: String? = null,
    var imageUrl: String? = null,
    var imageRes: Int? = null,
    var placeholder: Int? = null,
    var targetWidth: Int = 0,
    var targetHeight: Int = 0,
    var scaleType: ImageView.ScaleType? = ImageView.ScaleType.FIT_CENTER,
    var isCircle: Boolean = false,
    var priority: Priority? = null
) : Parcelable {

    var skipMemoryCache: Boolean = false


    // keeps the given url as originUrl and loads the url produced by the resize mode
    constructor(
        originUrl: String? = null,
        imageUrl: String? = null,
        imageRes: Int? = null,
        placeholder: Int? = null,
        targetWidth: Int = 0,
        targetHeight: Int = 0,
        scaleType: ImageView.ScaleType? = ImageView.ScaleType.FIT_CENTER,
        mode: ResizeMode? = null,
        isCircle: Boolean = false
    ) : this(
        originUrl = imageUrl,
        imageUrl = mode?.getUrl(imageUrl) ?: imageUrl,
        imageRes = imageRes,
        placeholder = placeholder,
        targetWidth = targetWidth,
        targetHeight = targetHeight,
        scaleType = scaleType,
        isCircle = isCircle,
        priority = Priority.NORMAL
    )

    /**
     * These vals are computed once, when the companion is initialized, so later screen size
     * changes are not picked up. With a 1080 px wide screen, the feed limit is 540 and the chat
     * limit is (1080 * 0.55).toInt() = 594.
     */
    companion object {
        /**
         * default side length of avatar images
         */
        val displayImageLength : Int = ScreenUtil2.dp58Px

        /**
         * maximum width of feed thumbnails: half the screen width
         */
        private val feedThumbnailMaximumWidth : Int = ScreenUtil2.screenWidth / 2

        /**
         * maximum width of chat thumbnails: 55% of the screen width
         */
        val chatThumbnailMaximumWidth : Int = (ScreenUtil2.screenWidth  * 0.55).toInt()

        // Passing priority rather than mode selects the primary constructor, so originUrl stays
        // null and the sample url is used unchanged.
        fun random(): ImageUIModel {
            return ImageUIModel(
                imageUrl = SampleLists.avatarSampleList.random(), priority = Priority.NORMAL,
                placeholder = R.drawable.ic_no_avatar
            )
        }


        /** The default banner picture, for a banner that has no image of its own. */
        fun defaultBanner(): ImageUIModel = ImageUIModel(imageRes = R.drawable.bg_hot_header_top_banner_default, priority = Priority.NORMAL)

        @JvmStatic
        fun fakeList(): List<ImageUIModel> {
            // IntRange includes both ends, so a draw of 5 yields 6 items and a draw of 10 yields
            // 11.
            return IntRange(0, (5..10).random()).map {
                ImageUIModel(
                    imageUrl = SampleLists.avatarSampleList.random(), priority = Priority.NORMAL,
                    placeholder = R.drawable.ic_no_avatar
                )
            }
        }

        // Only the width is set, from ResizeMode.MFIT, and targetHeight stays 0. A null mode
        // leaves the url as given.
        fun fromUrl(
            url : String?,
            mode : ResizeMode? = null
        ): ImageUIModel {
            return ImageUIModel(
                imageUrl = url ,
                placeholder = R.drawable.small_content_empty,
                targetWidth = ResizeMode.MFIT.width,
                mode = mode
            )
        }

        /** The cover of a room, shown like an avatar. */
        fun fromCoverAvatar(coverAvatar: String?): ImageUIModel = fromUrlWithAvatarPlaceholder(coverAvatar)

        // The view is displayImageLength square, while the url is built from ResizeMode.FILL at 78
        // dp, so the requested image is larger than the one displayed.
        fun fromUrlWithAvatarPlaceholder(url: String?): ImageUIModel {
            return ImageUIModel(
                imageUrl = url,
                placeholder = R.drawable.ic_no_avatar,
                targetWidth = displayImageLength,
                targetHeight = displayImageLength,
                mode = ResizeMode.FILL.apply {
                    // Set inside apply, so these sizes are on ResizeMode.FILL before the secondary
                    // constructor calls getUrl with it.
                    width = ScreenUtil2.dp78Px
                    height = ScreenUtil2.dp78Px
                },
                scaleType = ImageView.ScaleType.CENTER_CROP,
                isCircle = false,
            )
        }

        fun fromUrlContentEmpty(url: String?): ImageUIModel {
            return ImageUIModel(
                imageUrl = url,
                placeholder = R.drawable.content_empty,
                priority = Priority.NORMAL
            )
        }

        // Unlike fromUrlContentEmpty it lets the mode rewrite the url, and priority still ends up
        // NORMAL through the secondary constructor.
        fun fromUrlContentEmptyMode(url: String?, mode: ResizeMode?): ImageUIModel {
            return ImageUIModel(
                imageUrl = url,
                placeholder = R.drawable.content_empty,
                mode = mode
            )
        }

        // With no mode the url is used as given, while the view is still sized to
        // displayImageLength and center-cropped.
        fun fromUrlWithResizeMode(
            url: String?,
            mode: ResizeMode? = null,
            isCircle : Boolean = false
        ): ImageUIModel {
            return ImageUIModel(
                imageUrl = url,
                placeholder = R.drawable.ic_no_avatar,
                targetWidth = displayImageLength,
                targetHeight = displayImageLength,
                scaleType = ImageView.ScaleType.CENTER_CROP,
                mode = mode,
                isCircle = isCircle,
            )
        }

        // No placeholder is set and both urls stay null, so only imageRes is shown.
        fun fromResource(
            resId: Int,
            scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER
        ): ImageUIModel {
            return ImageUIModel(
                imageRes = resId,
                scaleType = scaleType,
                priority = Priority.NORMAL
            )
        }

        // Only the width is capped, at half the screen, and the height stays 0.
        fun fromUrlFeedThumbnail(url: String?): ImageUIModel {
            return ImageUIModel(
                imageUrl = url,
                placeholder = R.drawable.content_empty,
                targetWidth = feedThumbnailMaximumWidth,
                priority = Priority.NORMAL
            )
        }

        /** The signed-in user's avatar, read at each access. */
        val default: ImageUIModel
            get() = fromUserInfo(CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo)

        // A null info still yields a model, with a null imageUrl and the no-avatar placeholder.
        // The default getter relies on this when no login user is cached.
        fun fromUserInfo(info: UserInfo?): ImageUIModel {
            return ImageUIModel(
                imageUrl = info?.avatar,
                // every gender currently uses the default avatar placeholder
                placeholder = when (info?.sex) {
                    1 -> R.drawable.ic_no_avatar
                    2 -> R.drawable.ic_no_avatar
                    else -> R.drawable.ic_no_avatar
                },
                targetWidth = displayImageLength,
                targetHeight = displayImageLength,
                scaleType = ImageView.ScaleType.CENTER_CROP,
                mode = ResizeMode.FILL.apply {
                    width = ScreenUtil2.dp78Px
                    height = ScreenUtil2.dp78Px
                },
            )
        }
    }

}
