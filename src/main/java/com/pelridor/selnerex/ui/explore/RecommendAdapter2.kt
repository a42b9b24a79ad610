/*
 * Drives the explore recommendation list: position 0 is a filter header, and each later position
 * shows one entry of viewModel.roomList. The header writes the chosen gender into the shared
 * RecommendViewModel and asks it to reload from page 1, while bindFilter pushes preloaded filter
 * state back into the header. setVideoEntity hands one SVGA animation to every room row, which
 * plays it in its hiSvgaImageView. Rows are registered with lifecycleOwner so their animations
 * stop on destroy. A tap on a row opens a private chat or a voice group detail screen, depending
 * on the room type.
 */
package com.pelridor.selnerex.ui.explore

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemExploreRecommendHeaderBinding
import app.databinding.ItemExploreRecommendRoomBinding
import app.svga.SvgaTextParams
import api.VoiceGroupDetailApi
import com.netease.nim.uikit.NimUIKit
import com.netease.nim.uikit.NimUIKitExt
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.SvgaParseOptions
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.explore.filteroptional2.filteroptional.FilterOptionalPreloadModel
import com.pelridor.selnerex.ui.explore.filteroptional.GenderType
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.selnerex.ui.voice.activity.VoiceGroupDetailActivity
import com.pelridor.selnerex.utils.CountryLookup
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.selnerex.utils.setCompoundDrawableEnd
import com.pelridor.xchat_core.home.HomeRoom
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.release
import com.pelridor.xchat_core.voice.VoiceGroupDetailInfo
import com.pelridor.xchat_framework.util.util.StringUtils3
import com.pelridor.xchat_framework.util.util.ToastUtils2
import io.reactivex.disposables.CompositeDisposable

class RecommendAdapter2(
    private val viewModel: RecommendViewModel,
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set when RecyclerView creates the header row; until then bindFilter does nothing.
     */
    private var headerHolder: HeaderHolder? = null
    /**
     * Shared animation for all room rows; while it is null, applyVideoItem leaves each row
     * unchanged.
     */
    private var videoEntity: SVGAVideoEntity? = null

    /**
     * Invoked when the header's country button is tapped.
     */
    var headerClickListener: (() -> Unit)? = null

    fun bindFilter(uiModel: FilterOptionalPreloadModel) {
        headerHolder?.bind(uiModel)
    }

    /**
     * The entity reaches item holders through their constructor and on each bind. The refresh
     * rebinds every row.
     */
    fun setVideoEntity(entity: SVGAVideoEntity?) {
        videoEntity = entity
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // roomList.value must be non-null whenever the adapter is queried; the extra one is the
        // header, so an empty list gives a count of 1.
        return viewModel.roomList.value!!.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Type 1 is the header at position 0 and type 2 is every room row; onCreateViewHolder
        // branches on the same numbers.
        return if (position == 0) {
            1
        } else {
            2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header has nothing to bind here because bindFilter sets its content; room rows are
        // offset by one, so position 3 shows roomList[2].
        when (holder) {
            is HeaderHolder -> {
            }

            else -> {
                (holder as ItemHolder).bind(viewModel.roomList.value!![position - 1])
                // applyVideoItem runs after bind, so a recycled row picks up the latest entity
                // without restarting an animation it already plays.
                holder.applyVideoItem(videoEntity)
            }
        }
    }

    companion object {
        const val spanCount = 8
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            HeaderHolder(
                ItemExploreRecommendHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                this
            ).also {
                headerHolder = it
            }
        } else {
            ItemHolder(
                ItemExploreRecommendRoomBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), viewModel, videoEntity
            ).also {
                // Each new room row observes the lifecycle so its onDestroy stops its animations;
                // the current videoEntity is passed in so the row starts playing it at once.
                lifecycleOwner.lifecycle.addObserver(it)
            }
        }
    }

    class HeaderHolder(
        private val binding: ItemExploreRecommendHeaderBinding,
        private val adapter: RecommendAdapter2,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Stored once so that bind can detach and reattach the same listener.
         */
        private val filterListener: (RadioGroup, Int) -> Unit = ::onGenderSelected

        init {
            binding.countryIconView.setOnClickListener(::onHeaderClick)
            // The default button is checked before the listener is attached, so this selection
            // does not trigger a request.
            binding.allRadioButton.isChecked = true
            binding.sexRadioGroup.setOnCheckedChangeListener(filterListener::invoke)
        }

        private fun onHeaderClick(v: View) {
            adapter.headerClickListener?.invoke()
        }

        private fun onGenderSelected(group: RadioGroup, checkedId: Int) {
            val oldGenderTYpe = adapter.viewModel.genderType
            // Any id other than the female and male buttons, including -1 when the group is
            // cleared, maps to All.
            when (checkedId) {
                R.id.radioGroupFemale -> {
                    adapter.viewModel.genderType = GenderType.Female
                }

                R.id.radioGroupMale -> {
                    adapter.viewModel.genderType = GenderType.Male
                }

                else -> {
                    adapter.viewModel.genderType = GenderType.All
                }
            }
            // Only a real change reloads: switching from All to Female resets to page 1 and
            // requests the list, while re-selecting the current value does nothing.
            if (oldGenderTYpe != adapter.viewModel.genderType) {
                adapter.viewModel.pageNum = 1
                adapter.viewModel.requestRecommendList()
            }
        }

        /**
         * Applies preloaded filter state to the view model and the header controls. A null
         * genderType leaves the view model's value unchanged, and the buttons show that value.
         */
        fun bind(uiModel: FilterOptionalPreloadModel) {
            uiModel.genderType?.let {
                adapter.viewModel.genderType = it
            }
            // The listener is detached while the buttons are set in code, so syncing the header
            // does not call onGenderSelected and refetch the list.
            binding.sexRadioGroup.setOnCheckedChangeListener(null)
            when (adapter.viewModel.genderType) {
                GenderType.Male -> {
                    binding.maleRadioButton.isChecked = true
                }

                GenderType.Female -> {
                    binding.femaleRadioButton.isChecked = true
                }

                else -> {
                    binding.allRadioButton.isChecked = true
                }
            }
            binding.sexRadioGroup.setOnCheckedChangeListener(filterListener::invoke)

            // A non-blank code shows that country's name and flag, and if the lookup returns null
            // the button keeps its previous content. A null or blank code restores the generic
            // filter label and icon.
            if (uiModel.countryAbbr.isNullOrBlank().not()) {
                CountryLookup.getCountryByCode(
                    if (uiModel.countryAbbr.isNullOrBlank().not()) uiModel.countryAbbr else "SA"
                )?.let {
                    binding.countryIconView.showNameAndIcon(it.getNameOfI18N(), it.nationFlagStr)
                }
            } else {
                binding.countryIconView.setText(com.pelridor.selnerex.R.string.filter)
                binding.countryIconView.setCompoundDrawableEnd(
                    ContextCompat.getDrawable(
                        binding.root.context, R.drawable.ic_small_gray_screening_filter
                    )
                )
            }
        }
    }

    class ItemHolder(
        private val binding: ItemExploreRecommendRoomBinding,
        private val viewModel: RecommendViewModel,
        videoItem: SVGAVideoEntity?,
    ) : RecyclerView.ViewHolder(binding.root), DefaultLifecycleObserver {
        /**
         * The entity currently playing in hiSvgaImageView, which applyVideoItem compares by
         * identity.
         */
        private var shownVideoItem: SVGAVideoEntity? = videoItem

        fun applyVideoItem(entity: SVGAVideoEntity?) {
            // A null entity or the same instance returns early, so rebinding on scroll or after
            // notifyDataSetChanged does not restart a running animation.
            if (entity == null || entity === shownVideoItem) return
            shownVideoItem = entity
            binding.hiSvgaImageView.run {
                this.setVideoItem(entity)
                this.startAnimation()
            }
        }

        init {
            // Starts the entity given at construction; shownVideoItem already holds it, so a later
            // applyVideoItem with the same instance is skipped.
            videoItem?.let {
                binding.hiSvgaImageView.run {
                    this.setVideoItem(it)
                    this.startAnimation()
                }
            }
        }

        /**
         * Runs when lifecycleOwner is destroyed; it stops both animations and clears and calls
         * release on the headwear view.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            binding.hiSvgaImageView.stopAnimation()

            binding.headWearSvga.stopAnimation()
            binding.headWearSvga.clear()
            binding.headWearSvga.release()
        }

        fun bind(item: HomeRoom) {
            val context = binding.root.context
            binding.genderView.userAge = item.age
            binding.genderView.userGender = item.gender
            // The greeting animation opens a private chat with the row's user. The chat screen is
            // started from the callback passed to startP2PMessageUI, which also receives
            // viewModel.disposables.
            binding.hiSvgaImageView.setOnClickListener {
                StatisticManager.get().onEvent("home_find_chat")
                NimUIKitExt.startP2PMessageUI(item.uid, viewModel.disposables) {
                    ContextCompat.startActivity(
                        context,
                        P2PMessageActivity.intent(
                            context,
                            item.uid.toString(),
                            item.nick,
                            NimUIKit.getCommonP2PSessionCustomization(),
                            null,
                            false,
                            true
                        ),
                        null
                    )
                }
            }
            binding.nickTextView.text = item.nick
            // An empty description falls back to the default signature string.
            binding.tipsTextView.text =
                if (StringUtils3.isNotEmpty(item.userDesc)) item.userDesc else context.getString(
                    com.pelridor.selnerex.R.string.other_signature_text
                )

            ImageLoadUtils.loadBigAvatar(
                context, item.avatar, binding.avatar, ScreenDimens.dp52, true,
                R.drawable.ic_item_explore_default_avatar
            )
            binding.avatar.setOnClickListener {
                UserInfoActivity.start(context, item.uid)
            }

            binding.root.setOnClickListener {
                // Type 1 opens a private chat, the same as the greeting animation. Type 2 loads
                // the voice group detail by item.id, then opens its screen on success or shows the
                // error message in a long toast. Taps on rows of other types are ignored.
                when (item.type) {
                    1 -> {
                        NimUIKitExt.startP2PMessageUI(item.uid, viewModel.disposables) {
                            ContextCompat.startActivity(
                                context,
                                P2PMessageActivity.intent(
                                    context,
                                    item.uid.toString(),
                                    item.nick,
                                    NimUIKit.getCommonP2PSessionCustomization(),
                                    null,
                                    false,
                                    true
                                ),
                                null
                            )
                        }
                    }

                    2 -> {
                        VoiceGroupDetailApi().loadDetail(
                            1,
                            item.id.toString(),
                            object : HttpRequestCallBack<VoiceGroupDetailInfo>() {
                                override fun onSuccess(
                                    message: String,
                                    response: VoiceGroupDetailInfo,
                                ) {
                                    VoiceGroupDetailActivity.startFromDetail(
                                        context as Activity,
                                        response
                                    )
                                }

                                override fun onFailure(code: Int, msg: String) {
                                    ToastUtils2.show2(msg, Toast.LENGTH_LONG)
                                }
                            })
                    }

                    else -> {}
                }
            }

            // Rows are reused for other rooms, so each branch sets visibility both ways, and the
            // empty branch stops and clears any animated headwear left from a previous room.
            if (TextUtils.isEmpty(item.headwearVggUrl).not()) {
                binding.headWearSvga.setVisibility(View.VISIBLE)
                // Parsed at 52dp. For a headwear marked headIsCustomize, the block picks a
                // customization by the first character of headCustomizeContent: 1 puts the avatar
                // into the "touxiang" slot when an avatar exists, 2 puts the nickname into
                // "nicheng" and 3 puts selnerexNo into "LCID", as white 12sp text. A string starts
                // with only one character, so at most one of these applies.
                binding.headWearSvga.k(item.headwearVggUrl, SvgaParseOptions(
                    ScreenDimens.dp52, ScreenDimens.dp52
                ), block = {
                    if (item.headIsCustomize) {
                        if (item.avatar != null && item.headCustomizeContent?.startsWith("1") == true) {
                            val avatarUrl = item.avatar
                            setDynamicImage(
                                avatarUrl, "touxiang"
                            )
                        }
                        if (item.headCustomizeContent?.startsWith("2") == true) {
                            val params = SvgaTextParams()
                            params.text = item.nick
                            params.textColor = context.getColor(R.color.white)
                            params.textSize = 12f
                            z("nicheng", params)
                        }
                        if (item.headCustomizeContent?.startsWith("3") == true) {
                            val params = SvgaTextParams()
                            params.text = item.selnerexNo.toString()
                            params.textColor = context.getColor(R.color.white)
                            params.textSize = 12f
                            z("LCID", params)
                        }
                    }
                })
                binding.headWearSvga.startAnimation()
            } else {
                binding.headWearSvga.stopAnimation()
                binding.headWearSvga.clear()
                binding.headWearSvga.e()
                binding.headWearSvga.setVisibility(View.GONE)
            }
            // The static headwear image shows only when there is no animated headwear URL and
            // headwearUrl is non-empty, so the animated headwear takes precedence.
            if (TextUtils.isEmpty(item.headwearVggUrl) && TextUtils.isEmpty(item.headwearUrl)
                    .not()
            ) {
                binding.headWear.setVisibility(View.VISIBLE)
                ImageLoadUtils.loadImage(context, item.headwearUrl, binding.headWear)
            } else {
                binding.headWear.setVisibility(View.GONE)
            }
        }
    }
}
