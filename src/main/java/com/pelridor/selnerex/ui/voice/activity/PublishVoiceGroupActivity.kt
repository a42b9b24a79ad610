/*
 * Runs a screen for writing and publishing a voice-group post: text capped at 280 characters, up
 * to nine images picked with PictureSelector and shown in a four-column grid, and at most one
 * topic chosen from tags. Topics are fetched by the presenter on the first onResume and drawn by a
 * TagAdapter that reads each item's own isSelected flag. Publishing either queues the distinct
 * image paths with FileBatchUploadManager, whose success callback calls the presenter once enough
 * uploads have succeeded, or calls the presenter at once when no image is attached.
 * publishVoiceGroup sets the publishing flag at its end, and every publish-outcome and
 * upload-failure callback clears it and dismisses the progress dialog.
 */
package com.pelridor.selnerex.ui.voice.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.compress.LubanCompressFileEngine
import app.databinding.PublicVoiceGroupBinding
import voicegroup.PublicVoiceGroupView
import cn.bingoogolapple.baseadapter.activity.BGAPhotoPickerPreviewActivity
import com.qualerix.library_utils.log.LogUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.selnerex.ui.voice.presenter.PublicVoiceGroupPresenter
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.libcommon.utils.WordFilterUtil
import com.pelridor.xchat_core.utils.file_manager.FileBatchUploadManager
import com.pelridor.xchat_core.utils.file_manager.FileManagerCallback
import com.pelridor.xchat_core.utils.file_manager.UploadFailureInfo
import com.pelridor.xchat_core.utils.file_manager.UploadSucceedInfo
import com.pelridor.xchat_core.voice.IVoiceGroupClient
import com.pelridor.xchat_core.voice.PublishVoiceGroupInfo
import com.pelridor.xchat_core.voice.VoiceGroupTopic
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.configure
import com.pelridor.xchat_framework.util.util.DateTimeUtils
import com.pelridor.xchat_framework.util.util.ToastUtils2
import com.pelridor.xchat_framework.widget.tag.RtlFlowLayout
import com.pelridor.xchat_framework.widget.tag.TagAdapter
import cn.bingoogolapple.photopicker.util.BGAPhotoHelper
import ui.ContentLengthFilter
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * Acts as the presenter's view, the upload manager's callback and the picker's result listener at
 * once; the presenter class is named by the CreatePresenter annotation and used through
 * mvpPresenter.
 */
@CreatePresenter(PublicVoiceGroupPresenter::class)
class PublishVoiceGroupActivity :
    BaseMvpActivity<PublicVoiceGroupView, PublicVoiceGroupPresenter>(),
    PublicVoiceGroupView,
    FileManagerCallback,
    OnResultCallbackListener<LocalMedia> {

    companion object Launcher {

        /**
         * The context is force-unwrapped, so a null context throws NullPointerException;
         * startFromFragment passes fragment.context, which is null while the fragment is not
         * attached.
         */
        fun start(context: Context?) {
            val intent = Intent(context, PublishVoiceGroupActivity::class.java)
            context!!.startActivity(intent)
        }

        @JvmStatic
        fun startWithTopic(context: Context, topicId: Long) {
            val intent = Intent(context, PublishVoiceGroupActivity::class.java).apply {
                putExtra("topicId", topicId)
            }
            context.startActivity(intent)
        }

        fun startFromFragment(fragment: Fragment) {
            return start(fragment.context)
        }
    }

    private var _binding: PublicVoiceGroupBinding? = null

    /**
     * Valid only after onCreate has inflated the layout; reading it earlier throws
     * NullPointerException.
     */
    private val binding
        get() = _binding!!

    private var publishing: Boolean = false // 是否发布中

    private var cameraPhotoManager: BGAPhotoHelper? = null

    /**
     * The list the tag adapter was built on; onTopicsLoaded refills it with clear and addAll
     * instead of assigning a new list.
     */
    private var topics: MutableList<VoiceGroupTopic>? = null
    private var topicTagAdapter: TagAdapter<VoiceGroupTopic>? = null
    /**
     * Topic waiting to be preselected, -1 meaning none; set from the intent in onCreate or by
     * selectTopicById while the topic list is still empty.
     */
    private var topicId: Long = 0
    private var selectedTopic: VoiceGroupTopic? = null

    private lateinit var adapter: MediaAdapter

    /**
     * Results of successful uploads for the current attempt; cleared at each publish, and its size
     * decides when the presenter is called.
     */
    private val uploadedFiles = CopyOnWriteArrayList<UploadSucceedInfo>()

    private var uploadCount = AtomicInteger(0)

    private val maxContentLength = 280
    private var firstResume = true

    /**
     * Topic sent with the post, -1 meaning none; onPublishSuccess also checks it to choose which
     * client notification to send.
     */
    private var selectedTopicId = -1L
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun handleIntent(intent: Intent) {

    }

    /**
     * Each tag view is inflated anew and its checkbox copies item.isSelected, so selection changes
     * show only after notifyDataChanged. Positions 0 and 1 show the hot badge; the rest use
     * INVISIBLE, so they keep its space.
     */
    private fun createTopicTagAdapter(): TagAdapter<VoiceGroupTopic> {
        return object : TagAdapter<VoiceGroupTopic>(topics) {
            override fun createView(
                parent: RtlFlowLayout,
                position: Int,
                item: VoiceGroupTopic
            ): View {
                val view: View = LayoutInflater.from(this@PublishVoiceGroupActivity).inflate(
                    R.layout.flowlayout_voice_group_topic_label, binding.tagLayout, false
                )
                val checkBox: CheckBox = view.findViewById(R.id.checkbox)
                checkBox.isChecked = item.isSelected
                checkBox.text = item.title
                val hotImageView: View = view.findViewById(R.id.checkbox_hot)
                if (position == 0 || position == 1) {
                    hotImageView.visibility = View.VISIBLE
                } else {
                    hotImageView.visibility = View.INVISIBLE
                }
                return view
            }
        }
    }

    /**
     * Keeps a single selection. Example: topics with ids 5 and 7, 5 selected; tapping 7 clears
     * every flag, marks 7 and sets selectedTopicId to 7; tapping 7 again matches selectedTopicId,
     * so it is unmarked and the id goes back to -1. position must lie within the loaded list.
     */
    protected fun toggleTopicSelection(position: Int) {
        val item: VoiceGroupTopic = topics!![position]

        if (selectedTopicId == item.id) {
            item.isSelected = false
            topicTagAdapter!!.notifyDataChanged()
            selectedTopicId = -1L // 没有选中
            selectedTopic = null
        } else {
            for (i in topics!!.indices) {
                topics!![i].isSelected = false
            }
            item.isSelected = true
            selectedTopicId = item.id
            selectedTopic = item
            topicTagAdapter!!.notifyDataChanged()
        }
    }

    /**
     * With topics loaded, marks only the item whose id matches; if none matches, every flag is
     * cleared while selectedTopicId and selectedTopic keep their earlier values. With no topics
     * yet, the id is stored in topicId so onTopicsLoaded applies it later.
     */
    fun selectTopicById(id: Long) {
        if (ListUtils.isListEmpty(topics).not()) {
            for (i in topics!!.indices) {
                topics!![i].isSelected = (topics!![i].id == id)
                if (topics!![i].id == id) {
                    selectedTopicId = id
                    selectedTopic = topics!![i]
                }
            }
            topicTagAdapter!!.notifyDataChanged()
        } else {
            topicId = id
        }
    }

    override fun onCancel() {
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = PublicVoiceGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // pickerListener is a property set up when the activity object is built, so it already
        // exists here.
        adapter = MediaAdapter(this, pickerListener)
        adapter.setMaxCount(9)

        // Registered here and unregistered in onDestroy; success and failure below are the upload
        // results for this screen.
        FileBatchUploadManager.newInstance().registerFileManagerCallback(this, this)


        binding.recyclerView.layoutManager = FullyGridLayoutManager(
            this, 4, RecyclerView.VERTICAL, false
        )
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                4, ScreenUtil2.toPxFromFloatDp(8f), false
            )
        )
        binding.recyclerView.adapter = adapter
        val userInfo = mvpPresenter!!.currentUserInfo
        // A positive behaviorCountdown shows the remaining hours and calls finish; the rest of
        // onCreate still runs after that call.
        if (userInfo != null && userInfo.behaviorCountdown > 0) {
            ToastUtils2.showLong(
                resources.getString(
                    R.string.user_block_behavior_time_tips,
                    DateTimeUtils.formatHours(userInfo.behaviorCountdown)
                )
            )
            finish()
        }

        // Camera file under the cache directory, read for request code 3 and deleted for request
        // code 4 in onActivityResult.
        cameraPhotoManager = BGAPhotoHelper(File(cacheDir, "light_camera_photo"))

        // Drives the counter: onLengthChanged(45) shows "45/280"; onOverflow shows a toast and
        // pins the counter at "280/280".
        val contentLengthFilter = ContentLengthFilter(maxContentLength)
        contentLengthFilter.setListener(object : ContentLengthFilter.Listener {
            override fun onLengthChanged(newLength: Int) {
                binding.titleText.text = newLength.toString() + "/" + maxContentLength
            }

            override fun onOverflow() {
                toast(R.string.voice_group_content_overflow)
                binding.titleText.text = maxContentLength.toString() + "/" + maxContentLength

            }
        })

        binding.inputEdit.filters = arrayOf<InputFilter>(contentLengthFilter)
        binding.titleText.text = "0/" + maxContentLength

        binding.toolBar.setOnLeftImgBtnClickListener { finish() }
        binding.toolBar.tvTitle.text = getString(R.string.publish_voice_group_title)
        binding.toolBar.tvTitle.paint.isFakeBoldText = true
        binding.actionText.setOnClickListener { publishVoiceGroup() }

        // The filter is attached first, so prefilled text from the "text" extra also goes through
        // it.
        val stringExtra = intent.getStringExtra("text")
        if (!TextUtils.isEmpty(stringExtra)) {
            binding.inputEdit.setText(stringExtra)
        }
        // The list is created before the adapter, so the adapter and toggleTopicSelection see a
        // non-null, empty list until loadTopics fills it.
        topics = mutableListOf()
        topicTagAdapter = createTopicTagAdapter()
        binding.tagLayout.adapter = topicTagAdapter

        binding.tagLayout.setOnTagClickListener { _, position, _ ->
            toggleTopicSelection(position)
            false
        }
        binding.tagLayout.setOnSelectListener { selectPosSet ->
            for (pos in selectPosSet) {
                LogUtil.d("PublishVoiceGroupActivity", "selectPosSet" + pos)
            }
        }
        // Read with -1 as default, which onTopicsLoaded treats as no topic to preselect.
        topicId = intent.getLongExtra("topicId", -1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending handler work and stops upload callbacks from reaching this destroyed
        // activity.
        mainHandler.removeCallbacksAndMessages(null)
        FileBatchUploadManager.newInstance().unregisterFileManagerCallback(this)
    }

    /**
     * 发布圈子
     */
    private fun publishVoiceGroup() {
        // The length check comes before the in-progress check, so text under 30 characters gets
        // the length toast even during a publish.
        if (binding.inputEdit.text.length < 30) {
            toast(R.string.enter_at_least_30_characters)
            return
        }
        if (publishing) {
            toast(getString(R.string.publish_voice_group_ing))
            return
        }
        if (TextUtils.isEmpty(binding.inputEdit.text.toString())) {
            ToastUtils2.showLong(getString(R.string.publish_voice_group_content_empty))
            return
        }
        dialogManager?.showProgressDialog("", false)

        // Resets per-attempt state so success counts only uploads from this attempt.
        uploadedFiles.clear()
        uploadCount.set(0)

        // Each item uses realPath, then compressPath, then availablePath; toSet drops repeated
        // paths and filterNotNull drops items with no path. Example: two items sharing one
        // realPath give a single upload.
        val uploadFiles = adapter.data.map { it.realPath ?: it.compressPath ?: it.availablePath }
            .toList().toSet().filterNotNull()
        if (uploadFiles.isNotEmpty()) {
            uploadFiles.forEach { file ->
                FileBatchUploadManager.newInstance().addUploadQueue(file)
            }
        } else {
            // No images: the word-filtered text is published with null image URLs and an
            // orientation computed from the just-cleared uploadedFiles.
            val wordFilter =
                WordFilterUtil.wordFilter(_binding?.inputEdit?.text?.toString(), WordFilterUtil.FILTER_TYPE_2)
            val imageOrientation = mvpPresenter!!.getImageOrientation(uploadedFiles)
            mvpPresenter!!.publishVoiceGroup(wordFilter, null, imageOrientation, selectedTopicId)
        }
        // Set after the uploads are queued or the request is sent; the outcome callbacks clear it.
        publishing = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 with data goes to handleIntent; other codes are handled only on
        // RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            handleIntent(data)
        } else {
            if (resultCode == RESULT_OK) {
                when (requestCode) {
                    3 -> {
                        // Request code 3 is a camera capture: the one captured file is opened in
                        // the preview, limited to one photo, and its result returns as request
                        // code 4.
                        val photos = ArrayList(listOf(cameraPhotoManager!!.getCameraFilePath()))
                        val m = BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                            .isFromTakePhoto(true)
                            .maxChooseCount(1)
                            .previewPhotos(photos)
                            .selectedPhotos(photos)
                            .currentPosition(0).build()
                        startActivityForResult(m, 4)
                    }
                    4 -> {
                        data?.let {
                            // The camera file is deleted when getIsFromTakePhoto returns true for
                            // the preview result.
                            if (BGAPhotoPickerPreviewActivity.getIsFromTakePhoto(it)) {
                                cameraPhotoManager!!.deleteCameraFile()
                            }
                            handleIntent(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * The picker was given adapter.data as its preselection, and the whole returned list is passed
     * to setData.
     */
    override fun onResult(result: ArrayList<LocalMedia>) {
        adapter.setData(result.toList())
        adapter.notifyDataSetChanged()
    }

    public override fun onResume() {
        super.onResume()
        // firstResume makes the topic load run only once, not on every return to the screen.
        if (firstResume) {
            firstResume = false
            mvpPresenter!!.loadTopics()
        }

    }

    override fun onPublishMessage(msgHint: String) {
        publishing = false
        dialogManager?.dismissDialog()
        toast(msgHint)
    }

    override fun onPublishSuccess(publishVoiceGroupInfo: PublishVoiceGroupInfo) {
        publishing = false
        dialogManager?.dismissDialog()
        toast(getString(R.string.moment_push_success_wait_review))
        // Asks registered clients to refresh their list, then either closes the topic view or
        // opens it with selectedTopic, depending on whether a topic was chosen.
        CoreManager.notifyClients(
            IVoiceGroupClient::class.java,
            "publishVoiceGroupRefreshList"
        )
        if (selectedTopicId == -1L) { // 没有选中topic
            CoreManager.notifyClients(
                IVoiceGroupClient::class.java,
                "closeTopicVoiceGroup"
            )
        } else {
            CoreManager.notifyClients(
                IVoiceGroupClient::class.java,
                "openTopicVoiceGroup",
                selectedTopic
            )
        }

        finish()
    }

    override fun onPublishFailure(errorStr: String) {
        publishing = false
        dialogManager?.dismissDialog()
        ToastUtils2.showLong(errorStr)
    }

    override fun onContainSensitiveWords() {
        publishing = false
        dialogManager?.dismissDialog()
        ToastUtils2.showLong(getString(R.string.publish_voice_group_contain_sensitive))
    }

    /**
     * Clears the old topics first; a null or empty result returns before notifyDataChanged. A
     * pending topicId is applied after the tags are refreshed.
     */
    override fun onTopicsLoaded(topics: List<VoiceGroupTopic>?) {
        this.topics!!.clear()
        if (topics.isNullOrEmpty()) {
            return
        }
        this.topics!!.addAll(topics)
        topicTagAdapter!!.notifyDataChanged()

        if (topicId != -1L) {
            selectTopicById(topicId)
        }
    }

    override fun failure(uploadFailureInfo: UploadFailureInfo) {
        ToastUtils2.showLong(getString(R.string.upload_failed))
        dialogManager?.dismissDialog()
        publishing = false
    }

    /**
     * Publishes once the success count reaches the number of adapter items. Example: three images
     * give sizes 1 and 2, which only dismiss the dialog, then 3, which shows the waiting dialog
     * and publishes the joined URLs, orientation and selectedTopicId.
     */
    override fun success(uploadSucceedInfo: UploadSucceedInfo) {
        uploadedFiles.add(uploadSucceedInfo)
        uploadCount.incrementAndGet()
        val size = uploadedFiles.size
        if (size >= adapter.data.size) {
            val wordFilter =
                WordFilterUtil.wordFilter(_binding?.inputEdit?.text?.toString(), WordFilterUtil.FILTER_TYPE_2)
            dialogManager?.setCanceledOnClickOutside(false)
            StatisticManager.get().onEvent("push_voice_group_content")
            dialogManager?.showProgressDialog(getString(R.string.waiting_text), true)

            val joinImageUrls = mvpPresenter!!.joinImageUrls(uploadedFiles)
            val imageOrientation = mvpPresenter!!.getImageOrientation(uploadedFiles)
            mvpPresenter!!.publishVoiceGroup(wordFilter, joinImageUrls, imageOrientation, selectedTopicId)
        } else {
            dialogManager?.dismissDialog()
        }
    }

    override fun onImageSensitive(publishVoiceGroupInfo: PublishVoiceGroupInfo) {
        ToastUtils2.showLong(getString(R.string.publish_voice_group_img_sensitive))
        dialogManager?.dismissDialog()
        publishing = false
    }

    /**
     * Opens an image-only gallery in multiple mode with at most 9 picks, matching
     * adapter.setMaxCount(9), preselects the current images and delivers results to onResult;
     * configure receives the current user id.
     */
    private val pickerListener: MediaAdapter.OnAddClickListener = object : MediaAdapter.OnAddClickListener {
        override fun onAddClick() {

            PictureSelector.create(this@PublishVoiceGroupActivity)
                .openGallery(SelectMimeType.ofImage())
                .configure(mvpPresenter!!.currentUserId)
                .setCompressEngine(LubanCompressFileEngine())
                .isPreviewImage(true)
                .isOriginalSkipCompress(false)
                .isDirectReturnSingle(false)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(9)
                .setSelectedData(adapter.data)
                .forResult(this@PublishVoiceGroupActivity)
        }
    }

}
