/*
 * Shows a dialog anchored to the bottom of the screen with three tabs: one to pick a face sticker,
 * one to adjust four beauty intensities with a single seek bar, and one to choose a filter. Every
 * choice goes straight to FaceBeautyManager, which also supplies the current values and selected
 * positions used to restore the view when it opens. onCreate must store the activity context
 * before the lazy colors are read. onViewCreated wires the listeners before initTabLayout fills
 * the lists and selects the first tab. StickerFileManager feeds sticker lists and update notices
 * back into the dialog, and when the view is destroyed its callbacks are cleared and the beauty
 * config is saved.
 */
package com.pelridor.selnerex.ui.homepartyroom.beauty

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat

import app.databinding.FaceunityDialogBinding
import app.facebeauty.FaceBeautyManager
import app.filter.FilterProvider

import com.pelridor.selnerex.R
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.NetworkUtils2
import com.pelridor.xchat_framework.util.util.ToastUtils2

class LiveRoomFaceUnityDialog : AppCompatDialogFragment(), StickerUpdateListener {

    private lateinit var mContext: Context
    private lateinit var binding: FaceunityDialogBinding

    private val filterAdapter by lazy { FilterRecyclerAdapter() }
    private val stickerAdapter by lazy { StickerRecyclerAdapter() }
    /**
     * Holds the view id of the checked beauty button, or -1 before any button is chosen; while it
     * is -1 the seek bar only updates its label.
     */
    private var selectedId = -1

    /**
     * Resolved lazily on the first selectTab call, which runs after onCreate has set mContext.
     */
    private val grayColor by lazy {
        ContextCompat.getColor(mContext, R.color.color_ffa19f9f)
    }

    private val whiteColor by lazy {
        ContextCompat.getColor(mContext, R.color.white)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = requireActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window's content view only supplies layout params; the binding is not attached to
        // it, because the fragment returns binding.root itself.
        val rootView = dialog?.window?.findViewById<ViewGroup>(android.R.id.content)
        binding = FaceunityDialogBinding.inflate(inflater, rootView, false)
        dialog?.window?.let {
            it.setWindowAnimations(R.style.WindowScaleAnimationStyle)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.BOTTOM)
            // Turns off background dimming, so the room behind the dialog stays fully visible.
            it.attributes.dimAmount = 0f
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return binding.root
    }

    /**
     * The listeners are detached so that StickerFileManager no longer calls into this dialog after
     * its binding is gone, and the current beauty values are persisted.
     */
    override fun onDestroyView() {
        StickerFileManager.setLoadCallback(null)
        FaceBeautyManager.saveBeautyConfig()
        StickerFileManager.setUpdateListener(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initTabLayout()
    }

    override fun onStickerChanged() {
        // Hidden tabs are INVISIBLE rather than GONE, so this check skips refreshing the sticker
        // list unless its tab is showing.
        if (binding.stickerRv.visibility == View.VISIBLE) {
            stickerAdapter.refresh()
        }
    }

    /**
     * 监听
     */
    fun initListener() {
        binding.apply {
            beautySeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(
                    seekBar: SeekBar, progress: Int, fromUser: Boolean
                ) {
                    beautyBarValueTv.text = progress.toString() + "%"
                    // fromUser is false for the setProgress call in selectBeautyItem, so restoring
                    // a stored value never writes it back. A drag to 35 shows "35%" and sends
                    // 0.35.
                    if (fromUser && selectedId != -1) {
                        setBeautyValue(selectedId, progress.toDouble() / 100.0)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })

            // The indices 0 to 3 must match the setCheck order in selectBeautyItem.
            beautySkinFcb.setOnClickListener {
                selectBeautyItem(0, it.id)
            }

            beautyBuffingFcb.setOnClickListener {
                selectBeautyItem(1, it.id)
            }

            beautyFaceLiftFcb.setOnClickListener {
                selectBeautyItem(2, it.id)
            }

            beautyBigEyesFcb.setOnClickListener {
                selectBeautyItem(3, it.id)
            }

            stickerTv.setOnClickListener {
                selectTab(0)
            }

            beautyTv.setOnClickListener {
                selectTab(1)
            }

            filterTv.setOnClickListener {
                selectTab(2)
            }

            // This listener is cleared again in onDestroyView.
            StickerFileManager.setUpdateListener(this@LiveRoomFaceUnityDialog)
        }
    }

    fun initTabLayout() {
        binding.apply {
            // With no item animator, the full-range change notifications from setSelectedPosition
            // rebind rows without change animations.
            filterRv.setItemAnimator(null)
            filterRv.setAdapter(filterAdapter)
            filterAdapter.setOnItemClickListener { adapter, view, position ->
                val data = filterAdapter.data
                // Ignores clicks whose position no longer maps to loaded data.
                if (data.isEmpty() || position < 0 || position >= data.size) {
                    return@setOnItemClickListener
                }
                val filter = data[position] ?: return@setOnItemClickListener
                // The filter is applied first, and then the highlight moves to the clicked row.
                FaceBeautyManager.setFilter(filter, position)
                filterAdapter.setSelectedPosition(position)
            }
            filterAdapter.setNewData(FilterProvider.getFilters())
            stickerRv.setItemAnimator(null)
            stickerRv.setAdapter(stickerAdapter)
            stickerAdapter.setOnItemClickListener { adapter, view, position ->
                val data = stickerAdapter.data
                if (data.isEmpty() || position < 0 || position >= data.size) {
                    return@setOnItemClickListener
                }
                val stickerInfo = data[position] ?: return@setOnItemClickListener
                // A sticker with no local file needs a download, unless its id is -1; that case
                // goes to the direct-apply branch below.
                if (stickerInfo.localFilePath.isNullOrEmpty() && stickerInfo.id != -1) {
                    if (stickerInfo.stickerUrl.isNullOrEmpty()) {
                        ToastUtils2.showLong("该贴纸效果暂无法使用。")
                    } else {
                        if (NetworkUtils2.isNetworkStrictlyAvailable(BasicConfig.INSTANCE.appContext)) {
                            // The downloading flag takes the result of startDownload, and the
                            // sticker is set and highlighted at once rather than after the
                            // download ends.
                            stickerInfo.downloading = StickerFileManager.startDownload(stickerInfo)
                            FaceBeautyManager.setSticker(stickerInfo, position)
                            stickerAdapter.setSelectedPosition(position)
                        } else {
                            ToastUtils2.showLongRes(R.string.network_abnormal_tip)
                            // When offline, the selection stays on the sticker that is active.
                            stickerAdapter.setSelectedPosition(FaceBeautyManager.getStickerPosition2())
                        }
                    }
                } else {
                    // Either a local file exists or the id is -1, so the sticker is applied
                    // directly and marked as not downloading.
                    stickerInfo.downloading = false
                    FaceBeautyManager.setSticker(stickerInfo, position)
                    stickerAdapter.setSelectedPosition(position)
                }
            }
            // 加载贴纸数据
            val stickers = BeautyConfigStore.getRoomStickers()
            // When nothing is cached, the load callback is set before requestStickerList so that a
            // list it delivers finds a receiver; the callback is cleared in onDestroyView.
            if (stickers.isEmpty()) {
                StickerFileManager.setLoadCallback {
                    StickerFileManager.prepareStickers(it)
                    stickerAdapter.setNewData(it)
                }
                StickerFileManager.requestStickerList()
            } else {
                StickerFileManager.prepareStickers(stickers)
                stickerAdapter.setNewData(stickers)
            }

            // Opens on the sticker tab with the first beauty item checked, then restores the
            // filter and sticker highlights from the positions stored in FaceBeautyManager.
            selectTab(0)
            selectBeautyItem(0, beautySkinFcb.id)
            filterAdapter.setSelectedPosition(FaceBeautyManager.getFilterPosition2())
            stickerAdapter.setSelectedPosition(FaceBeautyManager.getStickerPosition2())
        }
    }

    /**
     * Tab item 选择监听
     * @param position
     */
    private fun selectTab(position: Int) {
        binding.apply {
            // Exactly one of the three tabs gets white text, its indicator and its content; a
            // position outside 0 to 2 greys out and hides all of them.
            stickerTv.setTextColor(if (position == 0) whiteColor else grayColor)
            beautyTv.setTextColor(if (position == 1) whiteColor else grayColor)
            filterTv.setTextColor(if (position == 2) whiteColor else grayColor)
            stickerIv.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
            beautyIv.visibility = if (position == 1) View.VISIBLE else View.INVISIBLE
            filterIv.visibility = if (position == 2) View.VISIBLE else View.INVISIBLE
            stickerRv.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
            groupBeauty.visibility = if (position == 1) View.VISIBLE else View.INVISIBLE
            filterRv.visibility = if (position == 2) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * 更新美颜item
     * @param position   选中的序号
     * @param id         绑定的key
     */
    private fun selectBeautyItem(position: Int, id: Int) {
        // Stored first so that later drags of the seek bar write to this item.
        this.selectedId = id
        binding.apply {
            beautySkinFcb.setCheck(position == 0)
            beautyBuffingFcb.setCheck(position == 1)
            beautyFaceLiftFcb.setCheck(position == 2)
            beautyBigEyesFcb.setCheck(position == 3)
            // Reads the current intensity for the chosen button; an unknown id yields 0.0.
            val value = when (id) {
                beautySkinFcb.id -> FaceBeautyManager.getColorIntensity2()
                beautyBuffingFcb.id -> FaceBeautyManager.getBlurIntensity2()
                beautyFaceLiftFcb.id -> FaceBeautyManager.getCheekThinningIntensity2()
                beautyBigEyesFcb.id -> FaceBeautyManager.getEyeEnlargingIntensity2()
                else -> 0.0
            }
            // Truncates, so an intensity of 0.427 becomes progress 42 and the label "42%".
            val progress = (value * 100).toInt()
            beautyBarValueTv.text = (progress.toString() + "%")
            beautySeekBar.setProgress(progress)
        }
    }

    /**
     * Routes an intensity fraction to the FaceBeautyManager setter that matches the button id; an
     * id that matches none of the four is ignored.
     */
    private fun setBeautyValue(id: Int, value: Double) {
        var newValue = value
        // Any value of 1000 or more is replaced by 0.0 before it is applied.
        if (newValue >= 1000) {
            newValue = 0.0
        }
        when (id) {
            R.id.beauty_skin_fcb -> {
                FaceBeautyManager.setColorIntensity(newValue)
            }

            R.id.beauty_buffing_fcb -> {
                FaceBeautyManager.setBlurIntensity(newValue)
            }

            R.id.beauty_face_lift_fcb -> {
                FaceBeautyManager.setCheekThinningIntensity(newValue)
            }

            R.id.beauty_big_eyes_fcb -> {
                FaceBeautyManager.setEyeEnlargingIntensity(newValue)
            }
        }
    }

    companion object {

        /**
         * Creates the dialog without an arguments bundle.
         */
        fun newInstance(): LiveRoomFaceUnityDialog {
            return LiveRoomFaceUnityDialog()
        }
    }
}
