/*
 * Bottom sheet that lists room faces in three groups and sends the one the user picks. onCreate
 * inflates the layout, registers with CoreManager and builds the lists; onDetachedFromWindow
 * unregisters. initFaceList fetches the groups from IFaceCore, drops hidden ids from the normal
 * group, and gives faceListView a map keyed by tab index. The horizontal tab strip turns taps into
 * page switches. A picked face comes back through onFaceSelected, is sent unless a face is already
 * showing, and then the dialog closes. onUnzipSuccess runs the whole list setup again.
 */
package face

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BottomFaceDialogBinding
import app.dialog.BaseBottomSheetDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.adapter.FaceSortAdapter
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.face.FaceInfo
import com.pelridor.xchat_core.room.face.IFaceCore
import com.pelridor.xchat_core.room.face.IFaceCoreClient
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.ToastUtils2

class FaceDialog(
    private val showLockedFaces: Boolean,
    context: Context,
) : BaseBottomSheetDialog(context), FaceSelectListener {

    /**
     * Assigned in onCreate; getContentView and initFaceList read it, so reaching them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: BottomFaceDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BottomFaceDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // Registration is what lets onUnzipSuccess receive core events; it is undone in
        // onDetachedFromWindow.
        CoreManager.bindClient(this)

        // Looked up after setContentView so the root view exists.
        initFaceList(findViewById(R.id.rl_dynamic_face_dialog_root))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        CoreManager.removeClient(this)
    }

    /**
     * Stays null until initFaceList gets past the empty check; the tab click handler does nothing
     * while it is null.
     */
    private var sortAdapter: FaceSortAdapter? = null

    // 普通表情
    private var normalFaces: MutableList<FaceInfo>? = null

    // 特色表情
    private var characterFaces: MutableList<FaceInfo>? = null

    // 贵族表情
    private var nobleFaces: MutableList<FaceInfo>? = null

    // 0->普通，1->特色，2->贵族
    private var currentTab: Int = 0

    /**
     * For each hidden id, removes only the first face with that id and then moves to the next id.
     * For example, hideFace [7] with faces 7, 7, 8 leaves 7, 8, while [7, 7] leaves 8. A null or
     * empty hideFace leaves the list unchanged.
     */
    private fun removeHiddenFaces(list: MutableList<FaceInfo>) {
        val hideFace = AvRoomDataManager.get().hideFace
        if (hideFace != null && hideFace.size > 0) {
            val size = hideFace.size
            for (i in 0 until size) {
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val faceInfo = iterator.next()
                    if (hideFace[i] == faceInfo.id) {
                        // 挨个移除
                        iterator.remove()
                        break
                    }
                }
            }
        }
    }

    private fun initFaceList(view: View?) {
        normalFaces = CoreManager.getCore(IFaceCore::class.java).getFaceInfos(1)
        // With no normal faces it shows a toast and returns before any view setup, so the tabs and
        // pages stay empty until a later onUnzipSuccess call.
        if (ListUtils.isListEmpty(normalFaces)) {
            ToastUtils2.showLong(context.resources.getString(R.string.prepare_face))
            return
        }

        removeHiddenFaces(normalFaces!!)

        // Throws if the dialog root was not found.
        val faceRv = view!!.findViewById<RecyclerView>(R.id.rv_list)

        faceRv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The tab titles come from a string array; their order must match the keys 0, 1, 2 used
        // for the pages below.
        val list: MutableList<String> = context.resources.getStringArray(R.array.face_item).toMutableList()

        sortAdapter = FaceSortAdapter(list)
        sortAdapter?.setOnItemClickListener(itemClickListener)
        faceRv.adapter = sortAdapter
        faceRv.setHasFixedSize(true)

        // All three groups are fetched again and the normal group is filtered again; any group the
        // core returns as null throws here.
        normalFaces = CoreManager.getCore(IFaceCore::class.java).getFaceInfos(1)!!
        removeHiddenFaces(normalFaces!!)
        characterFaces = CoreManager.getCore(IFaceCore::class.java).getFaceInfos(3)!!
        nobleFaces = CoreManager.getCore(IFaceCore::class.java).getFaceInfos(2)!!

        // Insertion order keeps keys 0, 1, 2 matching the tab positions: argument 1 fills key 0, 3
        // fills key 1 and 2 fills key 2.
        val dataMap: LinkedHashMap<Int, List<FaceInfo>?> = linkedMapOf(
            0 to normalFaces,
            1 to characterFaces,
            2 to nobleFaces
        )

        // Face taps in the pager come back to this dialog through onFaceSelected.
        binding.faceListView.setDelegate(this)
        binding.faceListView.setFaceMap(dataMap, showLockedFaces)
        binding.faceListView.setPagingEnabled(false)
    }

    /**
     * Marks the tapped tab. It changes the page and logs one statistics event only when currentTab
     * or the pager's current page differs from the tapped position. For example, tapping 0 while
     * currentTab is 0 and the pager shows page 0 does nothing more.
     */
    private val itemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
        sortAdapter?.let {
            // Taps on a strip with no titles are ignored.
            if (ListUtils.isListEmpty(it.data)) {
                return@OnItemClickListener
            }
            it.setSelectedPosition(position)
            when (position) {
                0 -> {
                    if (currentTab != 0 || binding.faceListView.currentPage() != 0) {
                        StatisticManager.get().onEvent("click_dynamic_normal_face")
                        binding.faceListView.selectPage(0)
                    }
                }

                1 -> {
                    if (currentTab != 1 || binding.faceListView.currentPage() != 1) {
                        StatisticManager.get().onEvent("click_dynamic_character_face")
                        binding.faceListView.selectPage(1)
                    }
                }

                2 -> {
                    if (currentTab != 2 || binding.faceListView.currentPage() != 2) {
                        StatisticManager.get().onEvent("click_dynamic_noble_face")
                        binding.faceListView.selectPage(2)
                    }
                }
            }
        }
    }

    fun sendFace2(faceInfo: FaceInfo) {
        // While the core reports a face on show, the pick is dropped and the dialog stays open.
        if (CoreManager.getCore(IFaceCore::class.java).isShowingFace) {
            return
        }
        CoreManager.getCore(IFaceCore::class.java).sendFace(faceInfo)
        // Closes only after the face has been handed to the core.
        dismiss()
    }

    /**
     *
     * 点击事件
     */
    override fun onFaceSelected(item: FaceInfo) {
        this.sendFace2(item)
    }

    @CoreEvent(coreClientClass = IFaceCoreClient::class)
    fun onUnzipSuccess() {
        // Rebuilds the tab adapter and the page map, replacing whatever the first setup produced
        // or filling them if it returned early.
        initFaceList(findViewById(R.id.rl_dynamic_face_dialog_root))
    }

    override fun getContentView(): View {
        return binding.root
    }

    override fun getDefaultPeekHeight(): Int {
        // The dimension is cut down to a whole number of pixels.
        return context.resources.getDimension(R.dimen.dialog_face_height).toInt()
    }

    companion object
}
