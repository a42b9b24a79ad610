/*
 * Lists room backgrounds in a two-column grid and lets the user apply or clear one, preview its
 * video, open a custom image screen or jump to the shop. onCreate inflates the layout, reads the
 * cached login user, sets up the grid and the title-bar button, then starts a load while a loading
 * status shows. Three collectors react to the view model's list, error and applied-background
 * flows while the activity is resumed. Each collector hides the status when a value arrives. The
 * local backgrounds list is the one handed to the adapter and indexed by onItemClick, so the two
 * must stay in step.
 */
package com.pelridor.selnerex.ui.roombackground

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nim.uikit.common.ui.recyclerview.decoration.SpacingDecoration
import com.pelridor.selnerex.R
import com.pelridor.selnerex.avroom.adapter.RoomBackgroundAdapter
import com.pelridor.selnerex.base.activity.BaseActivity
import com.pelridor.selnerex.ui.customimage.CustomImageActivity
import com.pelridor.selnerex.ui.shopmall.ShopMallActivity
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.IBgClient
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.RoomBackground
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import rankinglayout.AppConfig
import app.databinding.ActivityRoomBgBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class RoomBackgroundActivity : BaseActivity(), BaseQuickAdapter.OnItemClickListener {

    private val viewModel: RoomBackgroundViewModel by viewModels()
    lateinit var binding: ActivityRoomBgBinding
    private var adapter: RoomBackgroundAdapter? = null
    private var userInfo: UserInfo? = null
    /**
     * Holds the fetched backgrounds plus, unless the shop entry is hidden, one trailing
     * placeholder; onItemClick reads positions from this list.
     */
    private val backgrounds = mutableListOf<RoomBackground>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoomBgBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitleBar(getString(R.string.room_background))
        // Read once here; onItemClick dereferences it with !! for the VIP and level checks, so a
        // null cached user would throw there.
        userInfo = CoreManager.getCore(IUserCore::class.java).getCacheLoginUserInfo()
        initView()
        loadData()
    }

    private fun loadData() {
        showLoading()
        viewModel.getRoomBgList()
    }

    private fun initView() {
        adapter = RoomBackgroundAdapter(R.layout.room_bg_item)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        val space = resources.getDimensionPixelOffset(R.dimen.common_space)
        binding.recyclerView.addItemDecoration(SpacingDecoration(space, space, true))
        binding.recyclerView.adapter = adapter
        adapter!!.setOnItemClickListener(this)
        // Clicks on the background itself open the preview dialog, separate from whole-item clicks
        // handled by onItemClick.
        adapter!!.setOnBackgroundClickListener { background ->
            showPreview(background)
        }

        val v: View =
            LayoutInflater.from(this).inflate(R.layout.custom_button, binding.titleBar.actionLayout, false)
        // The activity is the listener; onClick acts only when the clicked view's id is tv_custom.
        v.setOnClickListener(this)
        binding.titleBar.actionLayout.addView(v)

        lifecycleScope.launch {
            launch {
                // Collection stops when the activity leaves RESUMED and starts again on resume, so
                // no UI update runs while paused.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.backgroundList.collectLatest { list ->
                        if (list != null) {
                            hideStatus()
                            populateBackgrounds(list)
                        }
                    }
                }
            }

            launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.errorMessages.collectLatest { msg ->
                        if (msg != null) {
                            hideStatus()
                            toast(msg)
                            viewModel.resetFailedStatus()
                        }
                    }
                }
            }

            launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.usedBackground.collectLatest { background ->
                        if (background != null) {
                            hideStatus()
                            toast(getString(R.string.black_operate_success))
                            // Every flag is cleared before the matching id takes the returned
                            // flag, so at most one item shows as in use; with ids 3 and 7 and a
                            // returned id of 7, only 7 can stay marked.
                            backgrounds.forEach {
                                it.isUse = false
                                if (it.id == background.id) {
                                    it.isUse = background.isUse
                                }
                            }
                            // Copies the video settings into the open room's info; when no room is
                            // current, nothing is changed.
                            AvRoomDataManager.get().currentRoomInfo?.let {
                                it.isBackgroundIsVideo = background.isVideo
                                it.backgroundVideoUrl = background.videoUrl
                            }
                            // Registered IBgClient listeners are told of the change through
                            // "bgModify" with the new image url.
                            CoreManager.notifyClients(IBgClient::class.java, "bgModify", background.url)
                            adapter!!.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    private fun showPreview(background: RoomBackground) {
        val dialog = RoomBackgroundPreviewDialog()
        dialog.animationPath = background.videoUrl
        dialog.show(supportFragmentManager, "RoomBackgroundPreviewDialog")
    }

    private fun populateBackgrounds(list: List<RoomBackground>?) {
        backgrounds.clear()
        hideStatus()
        // A null or empty list leaves only the optional shop placeholder.
        if (list != null && list.isNotEmpty()) {
            backgrounds.addAll(list)
        }
        // Append the entry that leads to the shop
        if (!AppConfig.isShopEntryHidden()) {
            val b = RoomBackground()
            // -2 marks the shop placeholder; onItemClick checks this value to open the shop
            // instead of applying a background.
            b.backgroundType = -2
            backgrounds.add(b)
        }
        adapter!!.setNewData(backgrounds)
        adapter!!.notifyDataSetChanged()
    }

    override fun onClick(view: View) {
        super.onClick(view)
        if (view.id == R.id.tv_custom) {
            startActivity(Intent(this, CustomImageActivity::class.java))
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Positions at or past the local list size are ignored.
        if (position < backgrounds.size) {
            val background = backgrounds[position]
            // -2 opens the shop with give_type roomBg, -1 items do nothing, and any other type
            // goes through the checks and is applied.
            if (-2 == background.backgroundType) {
                val intent = Intent(this, ShopMallActivity::class.java)
                intent.putExtra("give_type", "roomBg")
                startActivity(intent)
            } else if (-1 != background.backgroundType) {
                //判断是不是vip限制
                if (1 == background.backgroundType) {
                    // A VIP background needs realVipGrade of at least grade; with grade 3 and a
                    // VIP grade of 2, the error toast shows and nothing is sent.
                    if (background.isVip) {
                        if (userInfo!!.realVipGrade < background.grade) {
                            toast(getString(R.string.room_background_use_vip_error))
                            return
                        }
                    }
                    // hornType 4 compares experLevel against the same grade field.
                    if (background.hornType == 4) {
                        if (userInfo!!.experLevel < background.grade) {
                            toast(getString(R.string.room_background_use_level_error))
                            return
                        }
                    }
                }
                showLoading()
                // Tapping the background already in use sends 0, otherwise its id; the outcome
                // comes back through usedBackground or errorMessages.
                viewModel.useRoomBackground(if (background.isUse) 0 else background.id)
            }
        }
    }
}
