/*
 * Feeds a RecyclerView on a user profile from UserInfoViewModel, with no list of its own. Each
 * entry in voiceGroups picks its row kind through itemType, and onCreateViewHolder turns that into
 * an album header, a publish prompt, an empty-state card or a post row. Post rows are filled by
 * bindVoiceGroupItem, which styles the tag band, avatar, counters and collapsible text, then hands
 * off to bindPictureList for a nested grid of at most nine pictures. Most taps leave through the
 * VoiceGroupActionListener set by setItemClickListener; the rest open the publish screen or the
 * photo viewer, or send a topic notification through CoreManager. voiceGroups must hold a value
 * before any count, type or bind call.
 */
package com.pelridor.selnerex.ui.user.userinfo.memories

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selnerex.uikit.utils.Dimens
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.user.ShowPhotoActivity
import com.pelridor.selnerex.ui.user.UserInfoViewModel
import com.pelridor.selnerex.ui.user.UserPhotoAdapter
import com.pelridor.selnerex.ui.voice.activity.PublishVoiceGroupActivity
import com.pelridor.selnerex.ui.voice.adapter.RecommendAdapter
import com.pelridor.selnerex.ui.voice.adapter.VoiceGroupPictureAdapter
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.user.bean.UserPhoto
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.voice.IVoiceGroupClient
import com.pelridor.xchat_core.voice.PictureListInfo
import com.pelridor.xchat_core.voice.VoiceGroupInfo
import com.pelridor.xchat_core.voice.VoiceGroupTopic
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.DateTimeUtils
import com.pelridor.xchat_framework.util.util.LanguageUtils
import com.pelridor.xchat_framework.util.util.StringUtils3
import app.databinding.ItemUserInfoAlbumBinding
import app.databinding.ItemUserMemoriesNoDataBinding
import app.databinding.MemoriesHeaderBinding
import app.databinding.UserInfoMemoriesBinding2
import app.voice.popup.VoiceMoreEasyPopupWindowDelegate
import app.voice.popup.VoiceMorePopupWindow
import rankinglayout.AppConfig

/**
 * 回忆列表适配器
 * 功能：展示相册头部、发布入口、空状态以及动态数据（VoiceGroupInfo）
 */
class MemoriesAdapter(private val viewModel: UserInfoViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** 相册头部视图持有者 */
    var header: AlbumViewHolder? = null
        /**
         * Written only by onCreateViewHolder when it builds a view-type-3 row. It is null until
         * that row exists, and afterwards it points to the most recent album holder made.
         */
        private set

    /** 图片点击监听器 */
    var shareListener: UserPhotoAdapter.OnPhotoClickListener? = null

    /** 动态项点击监听器 */
    private var itemClickListener: RecommendAdapter.VoiceGroupActionListener? = null

    /**
     * 绑定语音组项视图
     * 根据标签类型绑定不同的UI展示
     */
    private fun bindVoiceGroupItem(holder: VoiceGroupViewHolder, position: Int) {
        // Reads the live list at bind time. info and position are captured by every click closure
        // below, so a tap reports the data of this bind until the row is bound again.
        val info = viewModel.voiceGroups.value!![position]
        
        // 根据标签绑定标签显示
        if (info.tag == 1 || info.tag == 2 || info.tag == 3 || info.tag == 4) {
            // Tags 1 to 4 get the full band. Each branch sets every view it touches, so a holder
            // recycled from the other branch does not keep its old look.
            holder.binding.divider1.visibility = View.VISIBLE
            holder.binding.divider2.visibility = View.VISIBLE
            holder.binding.nameText.visibility = View.VISIBLE
            holder.binding.levelImage.visibility = View.VISIBLE
            holder.binding.nameText.text = getTagTitle(info.tag, holder.binding.root.context)
            holder.binding.divider1.setBackgroundResource(getTagBackgroundRes(info.tag))
            holder.binding.divider2.setBackgroundResource(getTagTopBackgroundRes(info.tag))
            // Tag 4 uses the post's own tagUrl. Tags 1 to 3 get an address built from the tag: 2
            // gives the recommend image, 3 the popular one and 1 the official one.
            val iconUrl =
                if (info.tag == 4) info.tagUrl
                else buildTagIconUrl(info.tag)
            ImageLoadUtils.loadImage(holder.binding.root.context, iconUrl, holder.binding.levelImage)
            holder.binding.tagImage.visibility = View.VISIBLE
            holder.binding.tagImage.setImageResource(getTagMomentBgRes(info.tag))

        } else {
            holder.binding.nameText.visibility = View.GONE
            holder.binding.levelImage.visibility = View.GONE
            // The top band loses its drawable and turns INVISIBLE rather than GONE, so it keeps
            // its space in the layout while showing nothing.
            holder.binding.divider2.background = null
            holder.binding.divider2.visibility = View.INVISIBLE
            holder.binding.tagImage.clearImage()
            holder.binding.tagImage.visibility = View.GONE
            holder.binding.divider1.visibility = View.VISIBLE
            holder.binding.divider1.setBackgroundResource(R.drawable.shape_white_15)
        }
        
        holder.binding.divider3.visibility = View.GONE
        
        // 加载用户头像
        ImageLoadUtils.loadAvatar(
            holder.binding.root.context,
            info.avatar,
            holder.binding.badgeImage, Dimens.dp48, Dimens.dp48, true
        )
        
        // 处理直播房间图标
        if (AvRoomDataManager.get().isSelf(info.uid.toLong())) {
            // Own posts hide the more arrow and the live marker and attach no arrow listener.
            // Other users' posts show the arrow, and show the live marker only when roomUid is
            // set.
            holder.binding.arrowImage.visibility = View.INVISIBLE
            holder.binding.extraImage.visibility = View.GONE
            holder.binding.liveView.setupDynamicView(false)
        } else {
            // A null roomUid and -1 both count as having no room.
            if (info.roomUid != null && info.roomUid != -1L) {
                holder.binding.liveView.setupDynamicView(true)
                holder.binding.extraImage.visibility = View.GONE
            } else {
                holder.binding.liveView.setupDynamicView(false)
                holder.binding.extraImage.visibility = View.VISIBLE
            }
            holder.binding.arrowImage.visibility = View.VISIBLE
            // The popup is anchored to the arrow view held by the holder, not to the view passed
            // to the listener.
            holder.binding.arrowImage.setOnClickListener { showUserInfoDialog(holder, info, it) }
        }
        holder.binding.extraImage.visibility = View.GONE

        holder.binding.vipText.text = info.nick

        // 显示性别标识
        val gender = info.gender
        // Gender 1 shows the male icon and 2 the female one. Any other value hides the icon, which
        // also clears it on a recycled holder.
        if (gender == 1) {
            holder.binding.avatarImage.visibility = View.VISIBLE
            holder.binding.avatarImage.setImageResource(R.drawable.icon_mic_male)
        } else if (gender == 2) {
            holder.binding.avatarImage.visibility = View.VISIBLE
            holder.binding.avatarImage.setImageResource(R.drawable.icon_mic_female)
        } else {
            holder.binding.avatarImage.visibility = View.GONE
        }

        // 格式化时间：只显示年月日
        val formattedDate = DateTimeUtils.formatDate(info.createDate, "yyyy-MM-dd")
        holder.binding.statusText.text = formattedDate

        // 显示话题标签
        if (info.topicId != null && info.topicId!! > 0 && StringUtils3.isNotEmpty(info.title)) {
            // Shown only when topicId is above zero and title is non-empty. This bind-time check
            // is what onTopicClick relies on when it asserts topicId is non-null.
            holder.binding.tagText.visibility = View.VISIBLE
            holder.binding.tagText.text = info.title
            holder.binding.tagText.setOnClickListener { onTopicClick(info, it) }
        } else {
            holder.binding.tagText.visibility = View.GONE
        }
        
        // 配置动态文本显示
        holder.binding.signatureText.setEllipsizeListener { isEllipsized ->
            onEllipsizeChanged(holder, this, info, position, isEllipsized)
        }
        // The ellipsize listener is attached above, before the text is set and the check is
        // queued, so its result reaches the info and position of this bind.
        holder.binding.signatureText.text = info.context
        // Posting defers checkEllipsize until after this bind returns, so the check runs against
        // the text just set.
        holder.binding.signatureText.post { refreshEllipsis(holder) }

        // 配置点赞按钮
        if (info.likeNum > 999) {
            // Counts above 999 are capped in the label: 1000 shows 999+, while 999 shows 999.
            holder.binding.femaleRadio.text = "999+"
        } else {
            holder.binding.femaleRadio.text = info.likeNum.toString()
        }
        holder.binding.femaleRadio.setOnClickListener { onLikeClick(this, info, it) }
        // A tap only reports the post id through onLike. The checked state is taken from
        // info.isIsLike each time the row is bound.
        holder.binding.femaleRadio.isChecked = info.isIsLike

        // 配置播放器按钮
        if (info.playerNum > 999) {
            holder.binding.maleRadio.text = "999+"
        } else {
            holder.binding.maleRadio.text = info.playerNum.toString()
        }
        // Checked whenever playerNum is above zero. A tap reports action 1 together with this row
        // position.
        holder.binding.maleRadio.isChecked = info.playerNum > 0 || false
        holder.binding.maleRadio.setOnClickListener { onPlayerClick(this, info, position, it) }

        // 配置动态内容点击
        holder.binding.signatureText.setOnClickListener { onContentClick(this, info, position, it) }
        
        // 绑定图片列表
        bindPictureList(holder, info, position)
    }

    /**
     * 播放器按钮点击事件处理
     */
    private fun onPlayerClick(adapter: MemoriesAdapter, info: VoiceGroupInfo, position: Int, view: View) {
        // Passes action code 1. Content taps, the expand button and picture touches all pass 0, so
        // a listener can tell this button apart from the rest only by this value.
        adapter.itemClickListener?.onItemAction(info, 1, position)
    }

    /**
     * 动态内容点击事件处理
     */
    private fun onContentClick(adapter: MemoriesAdapter, info: VoiceGroupInfo, position: Int, view: View) {
        adapter.itemClickListener?.onItemAction(info, 0, position)
    }

    /**
     * 显示更多操作弹窗
     */
    private fun showUserInfoDialog(holder: VoiceGroupViewHolder, info: VoiceGroupInfo, view: View) {
        // The cast may give null, hence the safe calls below. The delegate ignores every action.
        val builder = VoiceMorePopupWindow.createFromGroup(holder.binding.root.context, info)
            .createPopup() as? VoiceMorePopupWindow
        builder?.delegate = NoOpVoiceMoreListener()
        // The last argument is 2 when LanguageUtils reports a right-to-left layout and 1
        // otherwise.
        builder?.showAtAnchorView(
            holder.binding.arrowImage,
            0,
            if (LanguageUtils.isRtl()) 2 else 1
        )
    }

    /**
     * 话题标签点击事件处理
     */
    private fun onTopicClick(info: VoiceGroupInfo, view: View) {
        // Builds a VoiceGroupTopic from the post's topic fields and hands it to
        // CoreManager.notifyClients for IVoiceGroupClient. The adapter does no navigation itself.
        CoreManager.notifyClients(
            IVoiceGroupClient::class.java,
            "openTopicVoiceGroup",
            VoiceGroupTopic().apply {
                // The assertion relies on the listener having been set only when topicId was
                // non-null and above zero at bind time.
                id = info.topicId!!.toLong()
                title = info.title
                description = info.description
                picUrl = info.picUrl
            }
        )
    }

    /**
     * 文本省略状态改变回调
     */
    private fun onEllipsizeChanged(
        holder: VoiceGroupViewHolder,
        adapter: MemoriesAdapter,
        info: VoiceGroupInfo,
        position: Int,
        isEllipsized: Boolean
    ) {
        // Posted again, so the expand button changes on a later main-thread pass rather than
        // inside the text view's own callback.
        holder.binding.signatureText.post { updateExpandButton(holder, isEllipsized, adapter, info, position) }
    }

    /**
     * 更新展开按钮显示状态
     */
    private fun updateExpandButton(
        holder: VoiceGroupViewHolder,
        isEllipsized: Boolean,
        adapter: MemoriesAdapter,
        info: VoiceGroupInfo,
        position: Int
    ) {
        // When the text is not cut off, the button is GONE. The listener left from an earlier bind
        // then stays attached but cannot be tapped.
        holder.binding.ageText.visibility =
            if (isEllipsized) View.VISIBLE else View.GONE
        if (isEllipsized) {
            holder.binding.ageText.setOnClickListener { onExpandClick(adapter, info, position, it) }
        }
    }

    /**
     * 展开按钮点击事件处理
     */
    private fun onExpandClick(adapter: MemoriesAdapter, info: VoiceGroupInfo, position: Int, view: View) {
        // Expanding does not change this row. It reports action 0, the same as tapping the text,
        // and leaves the result to the listener.
        adapter.itemClickListener?.onItemAction(info, 0, position)
    }

    /**
     * 刷新文本省略状态
     */
    private fun refreshEllipsis(holder: VoiceGroupViewHolder) {
        holder.binding.signatureText.checkEllipsize()
    }

    /**
     * 点赞按钮点击事件处理
     */
    private fun onLikeClick(adapter: MemoriesAdapter, info: VoiceGroupInfo, view: View) {
        // Only the post id is passed; the like count and checked state are not changed here.
        adapter.itemClickListener?.onLike(info.id)
    }

    /**
     * 设置动态项点击监听器
     */
    fun setItemClickListener(listener: RecommendAdapter.VoiceGroupActionListener?) {
        // Nullable: passing null stops all taps from being reported, since every handler reaches
        // the listener through a safe call.
        itemClickListener = listener
    }

    /**
     * 构建标签图标URL
     * 根据标签类型和语言生成对应的图标URL
     */
    private fun buildTagIconUrl(tag: Int): String {
        // The language code ar selects the _ar variant of the image. For example, tag 2 with
        // Arabic ends in voice_group_item_tag_recommend_ar.webp.
        val suffix = if (AppConfig.language == "ar") "_ar.webp" else ".webp"
        // Tag 1 and any unexpected value fall to the official image. bindVoiceGroupItem never
        // calls this for tag 4.
        return when (tag) {
            2 -> "https://res.sample-cdn.example/base_resource/image/voice_group_item_tag_recommend$suffix"
            3 -> "https://res.sample-cdn.example/base_resource/image/voice_group_item_tag_popular$suffix"
            else -> "https://res.sample-cdn.example/base_resource/image/voice_group_item_tag_official$suffix"
        }
    }

    /**
     * 获取标签背景资源ID
     * 根据标签类型返回相应的背景drawable资源
     */
    private fun getTagBackgroundRes(tag: Int): Int {
        // bindVoiceGroupItem only calls these lookups for tags 1 to 4. The else branch here, and
        // in the three lookups below, therefore serves tag 4.
        return when (tag) {
            1 -> R.drawable.voice_group_item_bg_official
            2 -> R.drawable.voice_group_item_bg_recommend
            3 -> R.drawable.voice_group_item_bg_popular
            else -> R.drawable.voice_group_item_bg_custom
        }
    }

    /**
     * 获取标签顶部背景资源ID
     * 根据标签类型返回相应的顶部背景drawable资源
     */
    private fun getTagTopBackgroundRes(tag: Int): Int {
        return when (tag) {
            1 -> R.drawable.voice_group_item_bg_top_official
            2 -> R.drawable.voice_group_item_bg_top_recommend
            3 -> R.drawable.voice_group_item_bg_top_popular
            else -> R.drawable.voice_group_item_bg_top_custom
        }
    }

    /**
     * 获取标签相关时刻背景资源ID
     * 根据标签类型返回相应的时刻背景drawable资源
     */
    private fun getTagMomentBgRes(tag: Int): Int {
        return when (tag) {
            1 -> R.drawable.bg_moment_item_official
            2 -> R.drawable.bg_moment_item_recommend
            3 -> R.drawable.bg_moment_item_popular
            else -> R.drawable.bg_moment_item_custom
        }
    }

    /**
     * 获取标签的国际化标题
     * 根据标签类型返回对应的国际化字符串
     */
    private fun getTagTitle(tag: Int, context: Context): String {
        return when (tag) {
            1 -> context.getString(R.string.voice_group_tag_official)
            2 -> context.getString(R.string.voice_group_tag_Recommend)
            3 -> context.getString(R.string.voice_group_tag_popular)
            else -> context.getString(R.string.voice_group_tag_custom)
        }
    }

    /**
     * 发布时刻点击事件处理
     */
    private fun onPublishClick(holder: RecyclerView.ViewHolder, view: View) {
        // The cast holds because this is wired only from the MomentPublishViewHolder branch of
        // onBindViewHolder. Any other holder type would throw ClassCastException.
        PublishVoiceGroupActivity.start((holder as MomentPublishViewHolder).binding.root.context)
    }

    /**
     * 分享时刻点击事件处理
     */
    private fun onShareMomentClick(holder: RecyclerView.ViewHolder, view: View) {
        // Wired only from the ShareMomentViewHolder branch, which is what keeps this cast valid.
        PublishVoiceGroupActivity.start((holder as ShareMomentViewHolder).binding.root.context)
    }

    /**
     * 绑定图片列表
     * @param holder 语音组项视图持有者
     * @param info 语音组信息
     * @param position 项位置
     */
    private fun bindPictureList(holder: VoiceGroupViewHolder, info: VoiceGroupInfo, position: Int) {
        val recyclerView = holder.binding.memoriesList
        val pictureList = info.picList
        
        // Null and empty picture lists both just hide the grid.
        if (pictureList.isNullOrEmpty()) {
            recyclerView.visibility = View.GONE
        } else {
            // 转换为UserPhoto对象列表
            val mPhotoList = ArrayList<UserPhoto>()
            for (i in pictureList.indices) {
                // Writes layoutType and the full picture count back onto each PictureListInfo of
                // the post. With 12 pictures, every cell therefore carries picCount 12, even
                // though only nine are shown.
                pictureList[i].layoutType = info.layoutType
                pictureList[i].picCount = pictureList.size
                val userPhoto = UserPhoto()
                userPhoto.setPhotoUrl(pictureList[i].url)
                // pid is the picture's index, so a position in the grid and a position in the
                // viewer list point to the same picture.
                userPhoto.setPid(i.toLong())
                mPhotoList.add(userPhoto)
            }
            
            recyclerView.visibility = View.VISIBLE
            // A fresh picture adapter and a six-column grid manager are made on every bind, so
            // nothing from a recycled row's grid carries over.
            val pictureAdapter = VoiceGroupPictureAdapter(R.layout.item_voice_group_picture_item)
            val gridLayoutManager = GridLayoutManager(holder.binding.root.context, 6)
            recyclerView.layoutManager = gridLayoutManager
            recyclerView.adapter = pictureAdapter
            recyclerView.setNestedScrollingEnabled(false)
            
            // 配置图片触摸事件监听
            recyclerView.setOnTouchListener { v, event ->
                onPictureTouch(this@MemoriesAdapter, info, position, v, event)
            }
            
            // 最多显示9张图片
            if (pictureList.size > 9) {
                // Only the first nine go to the grid, while mPhotoList keeps all of them. A tap at
                // grid position p opens the viewer at the same index p of the full list.
                val originalList = pictureList.subList(0, 9)
                pictureAdapter.setNewData(originalList)
            } else {
                pictureAdapter.setNewData(pictureList)
            }
            
            // Gets the full list, not the nine shown. Sizes 1 and 2 are the only special cases, so
            // above nine every cell spans 2 either way.
            val spanSizeLookup = MemoriesSpanSizeLookup(pictureList)
            gridLayoutManager.spanSizeLookup = spanSizeLookup
            // The lambda's position is the tapped picture's index and shadows the row position
            // above; only the picture index reaches the viewer.
            pictureAdapter.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                    openPhotoViewer(holder, mPhotoList, recyclerView, adapter, view, position)
                }
        }
    }

    /**
     * 图片触摸事件处理
     */
    private fun onPictureTouch(
        adapter: MemoriesAdapter,
        info: VoiceGroupInfo,
        position: Int,
        v: View,
        event: MotionEvent
    ): Boolean {
        // An UP on the grid is reported as a content tap with action 0. Returning false lets the
        // grid and its item click listener still receive the event.
        if (v.id != 0) {
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    adapter.itemClickListener?.onItemAction(info, 0, position)
                }

                else -> {

                }
            }
        }
        return false
    }

    /**
     * 打开图片查看器
     * @param holder 语音组项视图持有者
     * @param mPhotoList 图片列表
     * @param recyclerView 图片RecyclerView
     * @param adapter 图片适配器
     * @param view 点击的图片视图
     * @param position 点击位置
     */
    private fun openPhotoViewer(
        holder: VoiceGroupViewHolder,
        mPhotoList: ArrayList<UserPhoto>,
        recyclerView: RecyclerView,
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int
    ) {
        // The item's context must be an Activity, or the cast below throws ClassCastException. The
        // transition name pairs the grid with a view of the same transition name in the new
        // screen.
        holder.binding.root.context.startActivity(
            ShowPhotoActivity.newIntent(
                holder.binding.root.context,
                position,
                mPhotoList
            ),
            ActivityOptions.makeSceneTransitionAnimation(
                holder.binding.root.context as Activity,
                recyclerView,
                "photo_recyclerView"
            ).toBundle()
        )
    }

    /**
     * 获取项总数
     */
    override fun getItemCount(): Int {
        // Throws NullPointerException when voiceGroups has no value, so it must be set before the
        // adapter is attached.
        return viewModel.voiceGroups.value!!.size
    }

    /**
     * 获取项视图类型
     */
    override fun getItemViewType(position: Int): Int {
        // Returns the entry's own itemType, which onCreateViewHolder maps: 3 is the album, 4 the
        // publish prompt, 5 the empty state, and any other value a post row.
        return viewModel.voiceGroups.value!![position].itemType
    }

    /**
     * 绑定视图持有者数据
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VoiceGroupViewHolder -> bindVoiceGroupItem(holder, position)
            is MomentPublishViewHolder -> {
                // 显示"现在发布"按钮
                if (viewModel.isSelf && viewModel.voiceGroups.value!!.size > 2 && viewModel.voiceGroups.value!![2].itemType != 5) {
                    // Visible only for the owner, when the list has more than two entries and the
                    // entry at index 2 is not a type-5 empty card. For example, a list whose third
                    // entry is a post shows the button.
                    holder.binding.postNowBackground.visibility = View.VISIBLE
                    holder.binding.postNowText.visibility = View.VISIBLE
                    holder.binding.postNowIcon.visibility = View.VISIBLE
                    holder.binding.postNowEndPadding.visibility = View.VISIBLE
                    holder.binding.postNowStartPadding.visibility = View.VISIBLE
                    holder.binding.postNowBackground.setOnClickListener {
                        onPublishClick(
                            holder,
                            it
                        )
                    }
                } else {
                    holder.binding.postNowBackground.visibility = View.GONE
                    holder.binding.postNowText.visibility = View.GONE
                    holder.binding.postNowIcon.visibility = View.GONE
                    holder.binding.postNowEndPadding.visibility = View.GONE
                    holder.binding.postNowStartPadding.visibility = View.GONE
                }
            }
            is ShareMomentViewHolder -> {
                // 配置空状态视图内容
                if (viewModel.isSelf) {
                    // The owner sees an invitation, and the whole card opens the publish screen.
                    // Other viewers see a no-moments message and get no click listener.
                    holder.binding.emptyIconView.setBackgroundResource(R.drawable.ic_user_info_memories_post_now)
                    holder.binding.emptyTipsTextView.text =
                        holder.binding.root.context.getString(R.string.user_info_memories_tips_share_moment)
                    holder.binding.root.setOnClickListener {
                        onShareMomentClick(
                            holder,
                            it
                        )
                    }
                } else {
                    holder.binding.emptyIconView.setBackgroundResource(R.drawable.ic_user_info_memories_no_moment_audience)
                    holder.binding.emptyTipsTextView.text =
                        holder.binding.root.context.getString(R.string.user_info_memories_tips_no_moment)
                }
            }
            is AlbumViewHolder -> holder.setAlbum(viewModel.userPhotos.value as ArrayList<UserPhoto>, viewModel.isSelf)
        }
    }

    /**
     * 创建视图持有者
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            3 -> {
                val albumHolder = AlbumViewHolder(
                    ItemUserInfoAlbumBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
                // The album holder gets this adapter as its listener and is stored in header, so
                // other code can reach the album after it has been built.
                albumHolder.setListener(this)
                header = albumHolder
                albumHolder
            }

            4 -> MomentPublishViewHolder(
                MemoriesHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            5 -> ShareMomentViewHolder(
                ItemUserMemoriesNoDataBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> VoiceGroupViewHolder(
                UserInfoMemoriesBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * 图片网格跨度：共6列，1张或2张图片时每张占3列，其余每张占2列
     * */
    class MemoriesSpanSizeLookup(private val picList: List<PictureListInfo>?) :
        GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Six columns in all. One picture spans 3, which is half the width. Two pictures span
            // 3 each and fill one row. For three or more, every cell spans 2, three to a row, so
            // nine pictures make three rows.
            if (picList!!.size == 1 && position == 0) {
                return 3
            } else if (picList.size == 2 && position == 0) {
                return 3
            } else if (picList.size == 2 && position == 1) {
                return 3
            } else {
                return 2
            }
        }
    }

    /**
     * 空的 VoiceMoreListener 实现
     * 用于忽略所有操作
     */
    private class NoOpVoiceMoreListener : VoiceMoreEasyPopupWindowDelegate {

        /**
         * This is the only override, so any other members of VoiceMoreEasyPopupWindowDelegate use
         * their interface defaults.
         */
        override fun onReportSubmitted() {    }
    }

}
