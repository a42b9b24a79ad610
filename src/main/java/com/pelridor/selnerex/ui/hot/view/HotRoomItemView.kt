/*
 * Draws one room tile for a hot-room grid: a cover image, a scrolling title with a country, an
 * online count, optional medal and game icons, a tag label with a Glide-loaded icon, label images,
 * a stack of mic avatars, and an SVGA animation chosen by effect type or room mode. The owner
 * calls applySize once to size the cover, then bind for each model. Before setting each optional
 * child, bind hides or clears it, so a view bound again does not show the previous room's icons,
 * labels or avatars. The long-press lookups and the pending tag-icon target carry over between
 * binds. Pause, resume and destroy callbacks manage the animation and those lookups.
 */
package com.pelridor.selnerex.ui.hot.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pelridor.selnerex.R
import com.pelridor.selnerex.common.widget.CircleImageView
import app.databinding.HotRoomBinding as ItemHotRoomBinding
import com.pelridor.selnerex.net.service.RoomService
import com.pelridor.selnerex.ui.homepartyroom.dialog.ResetRoomDialog
import com.pelridor.selnerex.ui.hot.HotRoomItemUIModel as HotRoomUiModel
import com.pelridor.selnerex.ui.hot.view.itemdecoration.HotGridItemDecoration
import com.pelridor.selnerex.ui.splash.BaseResourceManager
import com.pelridor.selnerex.utils.ImageLoaderUtils as ViewUtils
import com.pelridor.xchat_core.GlideApp
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.user.VersionsCore
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.Dimens
import com.pelridor.xchat_framework.util.subscribeOnMain
import com.pelridor.xchat_framework.util.util.LanguageUtils as DeviceUtils
import com.pelridor.xchat_framework.util.util.ToastUtils2 as ToastUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * The lifecycle callbacks below run only if something registers this view as an observer of a
 * LifecycleOwner.
 */
class HotRoomItemView(context: Context) : FrameLayout(context), DefaultLifecycleObserver {

    var binding: ItemHotRoomBinding

    /**
     * Each mic avatar in stackLayout uses this pixel size as both width and height.
     * getRoomMemberAvatarsStackLayoutSize exposes it.
     */
    private val avatarStackSize = Dimens.dpToPx(24)

    /**
     * Every SvgaParseOptions built in bind uses this pixel size for both dimensions.
     */
    private val svgaSize = ViewUtils.dpToPx(70)

    /**
     * This init must stay above textViewTopMargin and infoLayoutTopMargin. Kotlin runs
     * initializers in declaration order, and those two fields read layout params from binding.
     */
    init {
        binding = ItemHotRoomBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Holds the last tag-icon target so the next bind can clear it before starting a new load.
     * Without that, an older request could still set its icon on textView after the view shows
     * another room.
     */
    private var tagIconTarget: CustomTarget<Drawable>? = null

    /**
     * Collects the room-info subscriptions started by long presses. Only onDestroy clears it.
     */
    private val disposables = CompositeDisposable()

    /**
     * This margin and the one below are read once from the inflated layout. bind restores them
     * when no cover effect is shown, because the effect branch overwrites both with 10dp.
     */
    private val textViewTopMargin = (binding.textView.layoutParams as MarginLayoutParams).topMargin

    private val infoLayoutTopMargin = (binding.infoLayout.layoutParams as MarginLayoutParams).topMargin

    fun getRoomMemberAvatarsStackLayoutSize() = avatarStackSize

    /**
     * Shrinks the cover by the decoration spacing on each side. For example, with a spacing of
     * 8px, a 200x240 cell gives a 184x224 cover. A new FrameLayout LayoutParams replaces the old
     * one, so any margins or gravity set on cornerImageView are dropped.
     */
    fun applySize(width: Int, height: Int) {
        val safeArea = HotGridItemDecoration.spacing * 2
        binding.cornerImageView.layoutParams = LayoutParams(width - safeArea, height - safeArea)
        binding.svgaImageView.scaleX = 1.1f
        binding.svgaImageView.scaleY = 1.1f
    }

    fun bind(model: HotRoomUiModel) {
        binding.apply {
            cornerImageView.apply {
                // When the model gives no placeholder, the default hot-room cover drawable is
                // used.
                ImageLoadUtils.loadImage(
                    context,
                    model.coverImage.imageUrl,
                    model.coverImage.placeholder
                        ?: R.drawable.bg_hot_room_cover_default,
                    this
                )
            }

            // The root is made visible first because mask type 1 with a lastVisitTime of 0 hides
            // the whole tile. Without this reset, a tile hidden once would stay hidden for every
            // later model.
            root.visibility = View.VISIBLE
            // The later online-count step always sets this alpha again, and the video-room step
            // may set it once more. The final value comes from those steps.
            when (model.coverMaskType) {
                1 -> {
                    if (model.lastVisitTime == 0L) {
                        root.visibility = View.GONE
                    } else {
                        onlineNumTipsView.alpha = 0F
                    }
                }

                2 -> {
                    onlineNumTipsView.alpha = 0F
                }

                else -> {
                    onlineNumTipsView.alpha = 1F
                }
            }
            // Alpha is used instead of visibility, so the icon keeps its space whether markText is
            // blank or not.
            fourthImageView.alpha = if (model.markText.isNullOrBlank().not()) 1F else 0F

            // A TextView marquee scrolls only when the text is single-line, focusable and
            // selected, so all of these settings are needed for a long title to move.
            countryIconTextView.apply {
                showCountryByCode(model.country)
                text = model.title
                isSingleLine = true
                isFocusable = true
                isFocusableInTouchMode = true
                ellipsize = TextUtils.TruncateAt.MARQUEE
                setSelected(true)
            }

            onlineNumTipsView.apply {
                // A count of 0 or less makes the tips view transparent. For example, onlineNum 0
                // gives alpha 0, while 12 gives alpha 1.
                alpha = if (model.onlineNum > 0L) 1F else 0F
                setNumber(model.onlineNum, model.onlineNum > 0L)
            }

            // This image and the two below are each hidden first and shown only when the model
            // supplies a value.
            firstImageView.visibility = View.GONE
            model.iconImage?.let {
                firstImageView.visibility = View.VISIBLE
                ViewUtils.loadImageModel(firstImageView, it)
            }

            thirdImageView.visibility = View.GONE
            model.roomLevelMedal?.let {
                thirdImageView.visibility = View.VISIBLE
                ViewUtils.loadImageModel(thirdImageView, it)
            }

            secondImageView.visibility = View.GONE
            model.roomGamePic?.let {
                secondImageView.visibility = View.VISIBLE
                ImageLoadUtils.loadImage(context, it, secondImageView)
            }

            // 标签
            tagIconTarget?.let { GlideApp.with(context).clear(it) }
            // The tag shows only when tagId is set, roomLabels is null or empty, and isVideoRoom
            // is not true; a null isVideoRoom counts as not a video room. In every other case,
            // textView becomes transparent.
            if (model.tagId != null) {
                if (model.roomLabels.isNullOrEmpty() && model.isVideoRoom != true) {
                    CoreManager.getCore(VersionsCore::class.java).let { versionsCore ->
                        versionsCore.getRoomTagColor(model.tagId!!).let {
                            // Arabic devices get nameA; all others get name.
                            if (DeviceUtils.isArabic()) {
                                textView.text = it.nameA
                            } else {
                                textView.text = it.name
                            }

                            // 标签
                            tagIconTarget = GlideApp.with(context)
                                .load(model.tagPict)
                                .placeholder(R.drawable.bg_hot_room_cover_default)
                                .into(object : CustomTarget<Drawable>(
                                    context.resources.getDimension(R.dimen.app_dp_17)
                                        .toInt(),
                                    context.resources.getDimension(R.dimen.app_dp_17)
                                        .toInt()
                                ) {
                                    // The icon goes on the start side with 5dp padding. Because
                                    // the relative setter is used, it follows the layout
                                    // direction, which matters for right-to-left text.
                                    override fun onResourceReady(
                                        resource: Drawable,
                                        transition: Transition<in Drawable>?
                                    ) {
                                        binding.textView.setCompoundDrawablePadding(Dimens.dp5)
                                        binding.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                            resource,
                                            null,
                                            null,
                                            null
                                        )
                                    }

                                    // Clearing this target at the start of the next bind triggers
                                    // this callback. That removes the icon, so a model without a
                                    // tag shows no stale drawable.
                                    override fun onLoadCleared(placeholder: Drawable?) {
                                        binding.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                            null,
                                            null,
                                            null,
                                            null
                                        )
                                    }
                                })
                        }
                    }
                    textView.alpha = 1F
                } else {
                    textView.alpha = 0F
                }
            } else {
                textView.alpha = 0F
            }

            // Each item in roomLabels becomes one full-width image. A null list leaves infoLayout
            // empty after this clear.
            infoLayout.removeAllViews()
            model.roomLabels?.let { avatarStacks ->
                avatarStacks.forEach {
                    infoLayout.addView(AppCompatImageView(context).apply {
                        layoutParams = LinearLayoutCompat.LayoutParams(
                            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                        )
                        ViewUtils.loadImageModel(this, it)
                    })
                }
            }

            // The avatars are rebuilt on every bind. Each one is a circular image with a 1dp white
            // border at avatarStackSize square.
            stackLayout.removeAllViews()
            model.micList?.let { avatarStacks ->
                avatarStacks.forEach {
                    stackLayout.addView(CircleImageView(context).apply {
                        ViewUtils.loadImageModel(this, it)
                        setBorderWidth(Dimens.dpToPx(1))
                        setBorderColor(Color.WHITE)
                    }, LayoutParams(
                        avatarStackSize, avatarStackSize
                    ))
                }
            }

            // A long press fetches room info for this room's uid and the current user's uid. An
            // operatorStatus of 0 opens the dialog in mode 0; any other value, including null
            // data, opens it in mode 1. Errors show the message as a toast.
            setOnLongClickListener {
                RoomService.shared.fetchRoomInfo(
                    model.uid,
                    CoreManager.getCore(IAuthCore::class.java).currentUid
                ).subscribeOnMain(onNext = {
                    ResetRoomDialog(
                        context,
                        if (it.data?.operatorStatus == 0) 0 else 1,
                        model.uid,
                        model.roomType
                    ).show()

                }, onError = {
                    ToastUtils.show(it.message)
                }).addTo(disposables)
                // Returning true marks the long click as consumed.
                true
            }

            // The effect path depends on coverEffectType. Type 3 gives a path only when
            // hourTopRank is exactly the string "1", "2" or "3"; any other rank, and any unlisted
            // type, gives null.
            val cover = when (model.coverEffectType) {
                0 -> {
                    BaseResourceManager.getBaseDir() + "hot_room_cover1.svga"
                }

                1 -> {
                    BaseResourceManager.getBaseDir() + "/hot_room_cover2.svga"
                }

                2 -> {
                    BaseResourceManager.getBaseDir() + "/hot_room_cover3.svga"
                }

                3 -> {
                    if (model.hourTopRank == "1" || model.hourTopRank == "2" || model.hourTopRank == "3") {
                        BaseResourceManager.getBaseDir() + "/hot_room_cover_hour.svga"
                    } else {
                        null
                    }
                }

                else -> {
                    null
                }
            }

            // The cover effect wins only when showCoverEffect is true and a path was found. It
            // then moves the tag and label rows down to 10dp. Otherwise the original margins
            // return and roomMode picks the animation.
            if (model.showCoverEffect == true && cover != null) {
                svgaImageView.visibility = VISIBLE
                svgaImageView.p(
                    cover, com.opensource.svgaplayer.SvgaParseOptions(
                        svgaSize, svgaSize, true
                    )
                )

                textView.updateLayoutParams<MarginLayoutParams> {
                    topMargin = ViewUtils.dpToPx(10)
                }

                infoLayout.updateLayoutParams<MarginLayoutParams> {
                    topMargin = ViewUtils.dpToPx(10)
                }
            } else {
                textView.updateLayoutParams<MarginLayoutParams> { topMargin = textViewTopMargin }
                infoLayout.updateLayoutParams<MarginLayoutParams> { topMargin = infoLayoutTopMargin }
                // Room modes 2, 3, 5, 6 and 7 each show their own animation file. Any other mode
                // hides the animation.
                when (model.roomMode) {
                    2 -> {
                        svgaImageView.apply {
                            visibility = VISIBLE
                            p(
                                BaseResourceManager.getBaseDir() + "/room_cover_birthday.svga",
                                com.opensource.svgaplayer.SvgaParseOptions(
                                    svgaSize,
                                    svgaSize,
                                    true
                                )
                            )
                        }
                    }

                    3 -> {
                        svgaImageView.apply {
                            visibility = VISIBLE
                            p(
                                BaseResourceManager.getBaseDir() + "/room_cover_party.svga",
                                com.opensource.svgaplayer.SvgaParseOptions(
                                    svgaSize,
                                    svgaSize,
                                    true
                                )
                            )
                        }
                    }

                    // 嗨唱 🎤
                    5 -> {
                        svgaImageView.apply {
                            visibility = VISIBLE
                            p(
                                BaseResourceManager.getBaseDir() + "/room_cover_singing.svga",
                                com.opensource.svgaplayer.SvgaParseOptions(
                                    svgaSize,
                                    svgaSize,
                                    true
                                )
                            )
                        }
                    }

                    // 王者降临
                    6 -> {
                        svgaImageView.apply {
                            visibility = VISIBLE
                            p(
                                BaseResourceManager.getBaseDir() + "/room_cover_crown.svga",
                                com.opensource.svgaplayer.SvgaParseOptions(
                                    svgaSize,
                                    svgaSize,
                                    true
                                )
                            )
                        }
                    }

                    // 真心话大冒险
                    7 -> {
                        svgaImageView.apply {
                            visibility = VISIBLE
                            p(
                                BaseResourceManager.getBaseDir() + "/room_cover_truth_or_dare.svga",
                                com.opensource.svgaplayer.SvgaParseOptions(
                                    svgaSize,
                                    svgaSize,
                                    true
                                )
                            )
                        }
                    }

                    else -> {
                        // 隐藏标签皮肤
                        svgaImageView.visibility = View.GONE
                        // Stopping and clearing the animation here keeps the previous room's
                        // animation from running while the view is hidden.
                        svgaImageView.stopAnimation()
                        svgaImageView.clear()
                        svgaImageView.e()
                    }
                }
            }

            // Video rooms always show the count with true as the second argument, even when
            // onlineNum is 0. This overrides the alpha set above. isDefaultSeatMode picks the
            // single or multi video icon.
            if (model.isVideoRoom == true) {
                onlineNumTipsView.alpha = 1F
                onlineNumTipsView.setNumber(model.onlineNum, true)
                videoTypeIcon.visibility = View.VISIBLE
                if (model.isDefaultSeatMode) {
                    videoTypeIcon.setImageResource(R.drawable.icon_video)
                } else {
                    videoTypeIcon.setImageResource(R.drawable.icon_multi_video)
                }
            } else {
                videoTypeIcon.visibility = View.GONE
            }
        }
    }

    /**
     * Pausing stops and clears the animation, so nothing plays while the owner is paused.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        binding.svgaImageView.stopAnimation()
        binding.svgaImageView.clear()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Resuming returns the animation to frame 0.
        binding.svgaImageView.stepToFrame(0, true)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // clear disposes every pending room lookup, so no dialog or toast appears after destroy.
        // The container stays usable if bind runs again.
        disposables.clear()
    }
}
