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
import com.pelridor.selnerex.databinding.ItemHotRoomBinding
import com.pelridor.selnerex.net.service.RoomService
import com.pelridor.selnerex.ui.homepartyroom.dialog.ResetRoomDialog
import com.pelridor.selnerex.ui.hot.HotRoomUiModel
import com.pelridor.selnerex.ui.hot.view.itemdecoration.HotGridItemDecoration
import com.pelridor.selnerex.ui.splash.BaseResourceManager
import com.pelridor.selnerex.utils.ViewUtils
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

class HotRoomItemView(context: Context) : FrameLayout(context), DefaultLifecycleObserver {

    var binding: ItemHotRoomBinding

    private val avatarStackSize = Dimens.dpToPx(24)

    /**
     * The same 70dp value is passed as both dimensions for every SVGA effect.
     */
    private val svgaSize = ViewUtils.dpToPx(70)

    init {
        binding = ItemHotRoomBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun getRoomMemberAvatarsStackLayoutSize() = avatarStackSize

    fun applySize(width: Int, height: Int) {
        // The cover is inset by ITEM_SIZE on every side, so it loses twice that per axis; with an
        // ITEM_SIZE of 6, a 180 by 200 cell gets a 168 by 188 cover.
        val safeArea = HotGridItemDecoration.ITEM_SIZE * 2
        binding.ivHotRoomCover.layoutParams = LayoutParams(width - safeArea, height - safeArea)
        // The effect view is drawn 10% larger than its layout box, scaled around its centre.
        binding.roomModeSvgaImageView.scaleX = 1.1f
        binding.roomModeSvgaImageView.scaleY = 1.1f
    }

    fun bind(model: HotRoomUiModel) {
        binding.apply {
            ivHotRoomCover.apply {
                ImageLoadUtils.loadImage(
                    context,
                    model.cover.imageUrl,
                    placeholderRes = model.cover.placeholder
                        ?: R.drawable.bg_hot_room_cover_default,
                    this
                )
            }

            when (model.coverMaskType) {
                1 -> {
                    if (model.lastVisitTime == 0L) {
                        // This hides the whole item, not only the mask.
                        root.visibility = View.GONE
                    } else {
                        idvHotRoomCoverMaskMemberCount.alpha = 0F
                    }
                }

                2 -> {
                    idvHotRoomCoverMaskMemberCount.alpha = 0F
                }

                else -> {
                    idvHotRoomCoverMaskMemberCount.alpha = 1F
                }
            }
            // Alpha is used instead of visibility, so the mark keeps its layout space when hidden.
            hotRoomMarkView.alpha = if (model.markText.isNullOrBlank().not()) 1F else 0F

            tvHotRoomName.apply {
                setCountry(model.country)
                text = model.roomTitle
                // A marquee scrolls only on a single line with focusable set; setSelected(true)
                // starts it without the view taking focus.
                isSingleLine = true
                isFocusable = true
                isFocusableInTouchMode = true
                ellipsize = TextUtils.TruncateAt.MARQUEE
                setSelected(true)
            }

            idvHotRoomCoverMaskMemberCount.apply {
                // Member count alone decides this alpha, and it replaces the one chosen from
                // coverMaskType above; the video-room block at the end can set it again.
                alpha = if (model.memberCount > 0L) 1F else 0F
                setMemberCount(model.memberCount, model.memberCount > 0L)
            }

            // bind may run again on the same view, so each optional icon is hidden first;
            // otherwise one left by an earlier model would show when this model has none.
            activityIconImageView.visibility = View.GONE
            model.activityIcon?.let {
                activityIconImageView.visibility = View.VISIBLE
                ViewUtils.loadIcon(activityIconImageView, it)
            }

            roomLevelMedalImageView.visibility = View.GONE
            model.roomLevelMedal?.let {
                roomLevelMedalImageView.visibility = View.VISIBLE
                ViewUtils.loadIcon(roomLevelMedalImageView, it)
            }

            ivHotRoomCornerImage.visibility = View.GONE
            model.cornerImageUrl?.let {
                ivHotRoomCornerImage.visibility = View.VISIBLE
                ImageLoadUtils.loadImage(context, imageUrl = it, view = ivHotRoomCornerImage)
            }

            // 标签
            if (model.roomTagNo != null) {
                // A room tag shows only when there are no label icons and the room is not a video
                // room; a null isVideoRoom counts as not video.
                if (model.labelIcons.isNullOrEmpty() && model.isVideoRoom != true) {
                    CoreManager.getCore(VersionsCore::class.java).let { versionsCore ->
                        versionsCore.getRoomTagColor(tagNo = model.roomTagNo!!).let {
                            // Arabic devices get nameA; every other locale gets name.
                            if (DeviceUtils.isArabic()) {
                                tvRoomTag.text = it.nameA
                            } else {
                                tvRoomTag.text = it.name
                            }

                            // 标签
                            GlideApp.with(context)
                                .load(model.roomTagIconUrl)
                                .placeholder(R.drawable.bg_hot_room_cover_default)
                                .into(object : CustomTarget<Drawable>(
                                    context.resources.getDimension(R.dimen.app_dp_17)
                                        .toInt(),
                                    context.resources.getDimension(R.dimen.app_dp_17)
                                        .toInt()
                                ) {
                                    // The icon is requested at the app_dp_17 size for both width
                                    // and height, then set at the start side of the tag text.
                                    override fun onResourceReady(
                                        resource: Drawable,
                                        transition: Transition<in Drawable>?
                                    ) {
                                        binding.tvRoomTag.setCompoundDrawablePadding(Dimens.compoundPadding())
                                        binding.tvRoomTag.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                            resource,
                                            null,
                                            null,
                                            null
                                        )
                                    }

                                    // Glide calls this when the request is cleared, and the
                                    // drawable must not stay on the text view after that.
                                    override fun onLoadCleared(placeholder: Drawable?) {
                                        binding.tvRoomTag.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                            null,
                                            null,
                                            null,
                                            null
                                        )
                                    }
                                })
                        }
                    }
                    tvRoomTag.alpha = 1F
                } else {
                    tvRoomTag.alpha = 0F
                }
            } else {
                tvRoomTag.alpha = 0F
            }

            // Children are removed before adding so that repeated binds do not stack extra icons.
            idvMembers.removeAllViews()
            model.labelIcons?.let { avatarStacks ->
                avatarStacks.forEach {
                    idvMembers.addView(AppCompatImageView(context).apply {
                        layoutParams = LinearLayoutCompat.LayoutParams(
                            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                        )
                        ViewUtils.loadIcon(this, it)
                    })
                }
            }

            // Every avatar gets a square of avatarStackSize (24dp), the same value that
            // getRoomMemberAvatarsStackLayoutSize returns.
            cavCurrentUserAvatar.removeAllViews()
            model.memberAvatars?.let { avatarStacks ->
                avatarStacks.forEach {
                    cavCurrentUserAvatar.addView(CircleImageView(context).apply {
                        ViewUtils.loadIcon(this, it)
                        setBorderWidth(Dimens.dpToPx(1))
                        setBorderColor(Color.WHITE)
                    }, LayoutParams(
                        avatarStackSize, avatarStackSize
                    ))
                }
            }

            // A long press loads the room info and opens ResetRoomDialog with 0 when status is 0
            // and 1 for any other status. On failure the error message is shown as a toast.
            setOnLongClickListener {
                RoomService.instance.getRoomInfo(
                    CoreManager.getCore(IAuthCore::class.java).currentUid,
                    model.roomUid,
                    model.roomType
                ).subscribeOnMain(onNext = {
                    ResetRoomDialog(
                        context,
                        if (it.status == 0) 0 else 1,
                        model.roomUid,
                        model.roomType
                    ).show()

                }, onError = {
                    ToastUtils.show(it.message)
                }).addTo(CompositeDisposable())
                // Returning true consumes the long press, so no click follows it.
                true
            }

            val cover = when (model.coverEffectType) {
                0 -> {
                    BaseResourceManager.getResourceDir() + "hot_room_cover1.svga"
                }

                1 -> {
                    BaseResourceManager.getResourceDir() + "/hot_room_cover2.svga"
                }

                2 -> {
                    BaseResourceManager.getResourceDir() + "/hot_room_cover3.svga"
                }

                3 -> {
                    // hourRank is compared as text, so only the strings "1", "2" and "3" get the
                    // hour effect; any other rank gives no cover effect.
                    if (model.hourRank == "1" || model.hourRank == "2" || model.hourRank == "3") {
                        BaseResourceManager.getResourceDir() + "/hot_room_cover_hour.svga"
                    } else {
                        null
                    }
                }

                else -> {
                    null
                }
            }

            // A null showCoverEffect counts as false. With no cover path the tagCoverType effects
            // below are used instead.
            if (model.showCoverEffect == true && cover != null) {
                roomModeSvgaImageView.visibility = VISIBLE
                roomModeSvgaImageView.p(
                    cover, com.opensource.svgaplayer.SvgaParseOptions(
                        svgaSize, svgaSize, true
                    )
                )

                // While a cover effect is shown, the tag and the label icons move down 10dp.
                tvRoomTag.updateLayoutParams<MarginLayoutParams> {
                    topMargin = ViewUtils.dpToPx(10)
                }

                idvMembers.updateLayoutParams<MarginLayoutParams> {
                    topMargin = ViewUtils.dpToPx(10)
                }
            } else {
                // Birthday, party, singing, crown and truth-or-dare skins are tied to types 2, 3,
                // 5, 6 and 7; any other value hides the effect view.
                when (model.tagCoverType) {
                    2 -> {
                        roomModeSvgaImageView.apply {
                            visibility = VISIBLE
                            p(
                                BaseResourceManager.getResourceDir() + "/room_cover_birthday.svga",
                                com.opensource.svgaplayer.SvgaParseOptions(
                                    svgaSize,
                                    svgaSize,
                                    true
                                )
                            )
                        }
                    }

                    3 -> {
                        roomModeSvgaImageView.apply {
                            visibility = VISIBLE
                            p(
                                BaseResourceManager.getResourceDir() + "/room_cover_party.svga",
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
                        roomModeSvgaImageView.apply {
                            visibility = VISIBLE
                            p(
                                BaseResourceManager.getResourceDir() + "/room_cover_singing.svga",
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
                        roomModeSvgaImageView.apply {
                            visibility = VISIBLE
                            p(
                                BaseResourceManager.getResourceDir() + "/room_cover_crown.svga",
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
                        roomModeSvgaImageView.apply {
                            visibility = VISIBLE
                            p(
                                BaseResourceManager.getResourceDir() + "/room_cover_truth_or_dare.svga",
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
                        roomModeSvgaImageView.visibility = View.GONE
                        roomModeSvgaImageView.N()
                        roomModeSvgaImageView.d()
                        roomModeSvgaImageView.e()
                    }
                }
            }

            // This runs last in bind, so for video rooms the member count is always shown, even
            // when it is 0.
            if (model.isVideoRoom == true) {
                idvHotRoomCoverMaskMemberCount.alpha = 1F
                idvHotRoomCoverMaskMemberCount.setMemberCount(model.memberCount, true)
                ivHotRoomJoinedView.visibility = View.VISIBLE
                if (model.isSingleVideo) {
                    ivHotRoomJoinedView.setVideoImage(R.drawable.icon_video)
                } else {
                    ivHotRoomJoinedView.setVideoImage(R.drawable.icon_multi_video)
                }
            } else {
                ivHotRoomJoinedView.visibility = View.GONE
            }
        }
    }

    /**
     * This and onResume run only after the view has been added as an observer to a lifecycle.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        binding.roomModeSvgaImageView.N()
        binding.roomModeSvgaImageView.d()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        binding.roomModeSvgaImageView.M(0, true)
    }
}
