/*
 * Feeds an explore list that puts one filter header above rows taken from
 * RecommendViewModel.roomList. The header writes gender choices into the view model and starts a
 * reload from page one. The host pushes filter state back in through bindFilter, which reaches the
 * cached header holder. Each room row shows avatar, nickname, description and headwear, and sends
 * taps to a chat screen, a profile screen or a voice group detail request. The greeting SVGA
 * reaches rows both through the holder constructor and through the row view's tag, and every room
 * holder observes the owner's lifecycle so its animations stop on pause.
 */
package com.pelridor.selnerex.ui.explore

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.NimUIKit
import com.netease.nim.uikit.NimUIKitExt
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.SvgaParseOptions
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ItemExploreRecommendHeaderBinding
import com.pelridor.selnerex.databinding.ItemExploreRecommendRoomBinding
import com.pelridor.selnerex.ui.explore.filteroptional2.filteroptional.FilterOptionalPreloadModel
import com.pelridor.selnerex.ui.explore.filteroptional.GenderType
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.selnerex.ui.voice.activity.VoiceGroupDetailActivity
import com.pelridor.selnerex.utils.ClientCountryUtils
import com.pelridor.selnerex.utils.Dimens
import com.pelridor.selnerex.utils.setDrawableStart
import com.pelridor.xchat_core.home.HomeRoom
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.release
import com.pelridor.xchat_core.voice.VoiceGroupDetailInfo
import com.pelridor.xchat_framework.util.util.ToastUtils2 as ToastUtils
import com.pelridor.xchat_framework.util.util.StringUtils3 as StringUtils
import io.reactivex.disposables.CompositeDisposable
import svga.DynamicTextConfig
import voice.MicConnectItemView

/**
 * Reads viewModel.roomList directly on every count and bind, so the list must hold a value before
 * the adapter is attached, and the adapter must be notified after the list changes.
 */
class RecommendAdapter(
    private val viewModel: RecommendViewModel,
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Set when the header holder is created, so bindFilter does nothing until then; if
     * RecyclerView creates more than one header, this holds the latest.
     */
    private var headerViewHolder: HeaderViewHolder? = null

    //筛选变化后，刷新筛选显示
    fun bindFilter(uiModel: FilterOptionalPreloadModel) {
        headerViewHolder?.bindFilter(uiModel)
    }

    companion object


    /**
     * Invoked when the header's country/filter text is tapped; when null, the tap does nothing.
     */
    var onHeaderClick: (() -> Unit)? = null

    //条目打招呼按钮的svga动画
    private var svgaVideoEntity: SVGAVideoEntity? = null

    fun setSvgaVideoEntity(videoEntity: SVGAVideoEntity?) {
        svgaVideoEntity = videoEntity
        // Rebinding every row lets visible rows pick up the new entity, because onBindViewHolder
        // copies it into each row's tag.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Adds one slot for the header, so 10 rooms give 11 items; the !! throws if roomList has
        // no value yet.
        return viewModel.roomList.value!!.size + 1
    }

    /**
     * 1 marks the header and 2 a room row; onCreateViewHolder treats every type other than 1 as a
     * room row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            1
        } else {
            2
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                val viewHolder = HeaderViewHolder(
                    ItemExploreRecommendHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), this
                )
                // Cached so that bindFilter can reach the header from outside the RecyclerView.
                headerViewHolder = viewHolder
                return viewHolder
            }

            else -> {
                // The SVGA entity is read when the holder is constructed and again on each bind.
                val viewHolder = ItemViewHolder(
                    ItemExploreRecommendRoomBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    viewModel,
                    svgaVideoEntity
                )
                // Registers the row so that its onPause stops its animations; this happens once
                // per created holder, not on each bind.
                lifecycleOwner.lifecycle.addObserver(viewHolder)
                return viewHolder
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {}
            is ItemViewHolder -> {
                // itemView is the binding root, so ItemViewHolder.bind reads this tag as the
                // current greeting entity; it must be set before bind is called.
                holder.itemView.tag = svgaVideoEntity
                // Skips the header slot: position 3 binds roomList[2].
                holder.bind(viewModel.roomList.value!![position - 1])
            }

            else -> {}
        }
    }

    /**
     * Header row with a gender radio group and a country/filter button; gender changes go to the
     * shared view model, and taps on the button go to the adapter's onHeaderClick.
     */
    class HeaderViewHolder(
        private val binding: ItemExploreRecommendHeaderBinding,
        val adapter: RecommendAdapter
    ) : RecyclerView.ViewHolder(binding.root) {

        //性别切换，性别变化时从第一页重新加载
        private var onCheckedChange: (RadioGroup, Int) -> Unit =
            { _, checkedId ->
                val lastGender = adapter.viewModel.genderType
                when (checkedId) {
                    R.id.radioGroupFemale -> {
                        adapter.viewModel.genderType = GenderType.Female
                    }

                    R.id.radioGroupMale -> {
                        adapter.viewModel.genderType = GenderType.Male
                    }

                    else -> {
                        // Any other id, including the -1 that a cleared group reports, is treated
                        // as All.
                        adapter.viewModel.genderType = GenderType.All
                    }
                }
                if (lastGender != adapter.viewModel.genderType) {
                    // Paging restarts only on a real change: switching from All to Female resets
                    // page to 1 and loads, while tapping Female again does nothing.
                    adapter.viewModel.page = 1
                    adapter.viewModel.loadData()
                }
            }

        //点击国家头像事件
        private fun onCountryClick(view: View) {
            adapter.onHeaderClick?.let { it1 ->
                it1()
            }
        }


        init {
            binding.countryIconTextView.setOnClickListener(this::onCountryClick)

            // Checked before the listener is attached, so the initial state does not start a load.
            binding.radioGroupAll.isChecked = true

            binding.sexRadioGroup.setOnCheckedChangeListener(onCheckedChange)
        }

        /**
         * 页面数据中控筛选变化，同步更新筛选显示
         */
        fun bindFilter(uiModel: FilterOptionalPreloadModel) {

            // A null genderType keeps the view model's current gender, which the radio group below
            // then shows.
            uiModel.genderType?.let {
                adapter.viewModel.genderType = it
            }
            // Detached while the radio group is set from code, so syncing the display cannot reset
            // the page and reload; it is reattached after the switch.
            binding.sexRadioGroup.setOnCheckedChangeListener(null)
            when (adapter.viewModel.genderType) {
                GenderType.Male -> {
                    binding.radioGroupMale.isChecked = true
                }

                GenderType.Female -> {
                    binding.radioGroupFemale.isChecked = true
                }

                else -> {
                    binding.radioGroupAll.isChecked = true
                }
            }

            binding.sexRadioGroup.setOnCheckedChangeListener(onCheckedChange)

            // A non-blank code shows that country's name and flag; if getCountryItem returns null,
            // the button keeps whatever it showed before.
            if (!uiModel.countryCode.isNullOrBlank()) {

                ClientCountryUtils.getCountryItem(
                    if (uiModel.countryCode.isNullOrBlank()) "SA" else uiModel.countryCode!!
                ).let {
                    it?.let {
                        binding.countryIconTextView.setCountry(it.nameOfI18N, it.nationFlagStr)
                    }
                }


            } else {
                // With no country selected, the button shows the generic filter label with the
                // filter icon.
                binding.countryIconTextView.setText(R.string.filter)
                binding.countryIconTextView.setDrawableStart(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_small_gray_screening_filter
                    )
                )
            }
        }
    }

    /**
     * Room row, also registered by the adapter as a lifecycle observer.
     */
    class ItemViewHolder(
        private val binding: ItemExploreRecommendRoomBinding,
        private val viewModel: RecommendViewModel,
        svgaVideoEntity: SVGAVideoEntity?
    ) : RecyclerView.ViewHolder(binding.root),
        DefaultLifecycleObserver {

        /**
         * Applies the entity given at construction; bind applies the one from the row tag again,
         * so a recycled row shows the latest entity.
         */
        init {
            svgaVideoEntity?.let {
                binding.hiSvgaImageView.setVideoItem(it)
                binding.hiSvgaImageView.I()
            }
        }

        //点击打招呼事件
        private fun onChatClick(
            item: HomeRoom, context: Context, view: View
        ) {
            // Logs the greeting tap before handing off to the chat flow.
            StatisticManager.get().onEvent("home_find_chat")
            // startP2PMessageUI receives the uid and the view model's disposables and decides
            // whether the block runs; the block opens the P2P chat for this row's uid and nick.
            NimUIKitExt.startP2PMessageUI(
                item.uid,
                viewModel.disposables
            ) {
                ContextCompat.startActivity(
                    context,
                    P2PMessageActivity.intent(
                        context,
                        item.uid.toString(),
                        item.nick,
                        NimUIKit.commonP2PSessionCustomization,
                        null,
                        false,
                        true
                    ),
                    null
                )
            }
        }

        //点击个人头像事件
        private fun onProfileClick(
            context: Context, item: HomeRoom, view: View
        ) {
            UserInfoActivity.start(context, item.uid)
        }


        /**
         * Row taps branch on item.type: 1 opens chat like the greeting button but passes the view
         * model's compositeDisposable, 2 requests voice group detail, and any other type does
         * nothing.
         */
        private fun onItemClick(
            item: HomeRoom, holder: ItemViewHolder, context: Context, view: View
        ) {
            when (item.type) {
                1 -> {
                    NimUIKitExt.startP2PMessageUI(
                        item.uid,
                        holder.viewModel.compositeDisposable
                    ) {
                        ContextCompat.startActivity(
                            context,
                            P2PMessageActivity.intent(
                                context,
                                item.uid.toString(),
                                item.nick,
                                NimUIKit.commonP2PSessionCustomization,
                                null,
                                false,
                                true
                            ),
                            null
                        )
                    }
                }

                2 -> {
                    // The row's own id is what gets passed on as the comment id.
                    holder.sendCommentRequest(item.id, context)
                }
            }
        }


        private fun sendCommentRequest(commentId: Int, context: Context) {
            // A new MicConnectItemView is created for each request, only to issue this call with
            // the row id as a string.
            MicConnectItemView().requestVoiceGroupDetail(1, commentId.toString(), object :
                HttpRequestCallBack<VoiceGroupDetailInfo>() {
                override fun onSuccess(
                    message: String, response: VoiceGroupDetailInfo
                ) {
                    // The context is cast to Activity, so the row must be inflated under an
                    // Activity context, or this throws on success.
                    VoiceGroupDetailActivity.start(
                        context as Activity, response
                    )
                }

                // On failure, the server message is shown as a toast and nothing is retried.
                override fun onFailure(code: Int, msg: String) {
                    ToastUtils.showToast(msg, 1)
                }
            })
        }

        /**
         * Binding a recycled holder replaces every click listener, so each closure captures the
         * current item and context.
         */
        fun bind(item: HomeRoom) {
            val context = binding.root.context
            (binding.root.tag as? SVGAVideoEntity)?.let {
                binding.hiSvgaImageView.setVideoItem(it)
                binding.hiSvgaImageView.I()
            }
            binding.tvAgeBg.setUserAge(item.age)
            binding.tvAgeBg.setUserGender(item.gender)
            // The greeting button starts chat through onChatClick for this row's item.
            binding.hiSvgaImageView.setOnClickListener {
                onChatClick(item, context, it)
            }
            binding.nickTextView.text = item.nick
            // Falls back to the default signature text when userDesc is empty.
            binding.tipsTextView.setText(
                if (StringUtils.isNotEmpty(item.userDesc)) item.userDesc else context.getString(
                    R.string.other_signature_text
                )
            )
            ImageLoadUtils.loadBigAvatar(
                context,
                item.avatar,
                binding.avatar,
                Dimens.avatarSize,
                true,
                R.drawable.ic_item_explore_default_avatar
            )
            binding.avatar.setOnClickListener {
                onProfileClick(context, item, it)
            }
            binding.root.setOnClickListener {
                onItemClick(item, this, context, it)
            }

            //设置svga头像框
            if (!TextUtils.isEmpty(item.headwearVggUrl)) {
                // The SVGA headwear takes priority: when headwearVggUrl is present, the static
                // headWear below stays hidden even if headwearUrl is set.
                binding.headWearSvga.visibility = View.VISIBLE
                binding.headWearSvga.load(
                    item.headwearVggUrl,
                    SvgaParseOptions(
                        Dimens.avatarSize, Dimens.avatarSize
                    )
                ) {
                    // Flags are checked as substrings of headCustomizeContent: "1" puts the avatar
                    // under key touxiang, "2" the nickname under nicheng, and "3" the selnerexNo
                    // under LCID, so "1,3" sets the avatar and the number. A value such as "12"
                    // matches both 1 and 2.
                    if (item.headIsCustomize) {
                        if (item.avatar != null) {
                            if (item.headCustomizeContent?.contains("1") == true) {
                                this.setDynamicImage(
                                    item.avatar,
                                    "touxiang"
                                )
                            }
                        }
                        if (item.headCustomizeContent?.contains("2") == true) {
                            val nicknameTextConfig = DynamicTextConfig()
                            nicknameTextConfig.text = item.nick
                            nicknameTextConfig.textColor =
                                context.getColor(R.color.white)
                            nicknameTextConfig.textSize = 12f
                            this.z("nicheng", nicknameTextConfig)
                        }
                        if (item.headCustomizeContent?.contains("3") == true) {
                            val nicknameTextConfig = DynamicTextConfig()
                            nicknameTextConfig.text = item.selnerexNo.toString()
                            nicknameTextConfig.textColor =
                                context.getColor(R.color.white)
                            nicknameTextConfig.textSize = 12f
                            this.z("LCID", nicknameTextConfig)
                        }
                    }
                }
                binding.headWearSvga.I()
            } else {
                // Without a headwear SVGA, the view is stopped and cleared before it is hidden, so
                // a recycled row does not keep showing the previous item's frame.
                binding.headWearSvga.stopAnimation()
                binding.headWearSvga.clear()
                binding.headWearSvga.e()
                binding.headWearSvga.visibility = View.GONE
            }

            //设置头像框
            if (TextUtils.isEmpty(item.headwearVggUrl) && !TextUtils.isEmpty(item.headwearUrl)) {
                // Static headwear appears only when there is no SVGA url and headwearUrl is not
                // empty.
                binding.headWear.visibility = View.VISIBLE
                ImageLoadUtils.loadImage(context, item.headwearUrl, binding.headWear)
            } else {
                binding.headWear.visibility = View.GONE
            }

        }

        /**
         * Only pause is handled: nothing in this class restarts the animations on resume, and they
         * are set up again only when the row is bound.
         */
        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            binding.hiSvgaImageView.stopAnimation()

            binding.headWearSvga.stopAnimation()
            binding.headWearSvga.clear()

            binding.headWearSvga.release()
        }
    }
}
