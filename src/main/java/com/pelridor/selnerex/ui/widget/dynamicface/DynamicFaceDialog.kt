/*
 * Shows a bottom sheet where the user picks an animated face and sends it through the face core.
 * On creation it inflates the binding and registers with CoreManager so core events reach it; that
 * registration is removed when the window detaches. It then builds a horizontal tab strip and a
 * paged face list with three sections. A tab tap switches the list's page. A face tap comes back
 * through onFaceSelected, which sends the face and closes the dialog. selectedTab remembers the
 * last tab switched to, so a repeat tap on the page already shown does nothing.
 */
package com.pelridor.selnerex.ui.widget.dynamicface

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.DialogBottomFaceBinding
import com.pelridor.selnerex.ui.reusable.BaseBottomSheetDialog
import com.pelridor.selnerex.ui.widget.adapter.FaceSortAdapter
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.face.FaceInfo
import com.pelridor.xchat_core.room.face.IFaceCore
import com.pelridor.xchat_core.room.face.IFaceCoreClient
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.ToastUtils2 as ToastUtils
import face.FaceSelectListener

/**
 * isUpTenLevel is only passed on to the face list view, together with the sections.
 */
class DynamicFaceDialog(
    private var isUpTenLevel: Boolean,
    context: Context
) : BaseBottomSheetDialog(context), FaceSelectListener {

    // UI
    private lateinit var binding: DialogBottomFaceBinding
    /**
     * Created in setupFaceList and stays null when no normal faces were available, so tab clicks
     * then return early.
     */
    private var adapter: FaceSortAdapter? = null

    // Data
    private var normalFaces: MutableList<FaceInfo>? = null
    private var characterFaces: MutableList<FaceInfo>? = null
    private var nobleFaces: MutableList<FaceInfo>? = null
    /**
     * Kept as a field so that each rebuild of the tab strip reuses the same listener, which routes
     * to onTabItemClick.
     */
    private val onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
        onTabItemClick(adapter, view, position)
    }
    /**
     * Tab index last switched to, starting at 0 for the normal section.
     */
    private var selectedTab: Int = 0

    override val contentView: View
        get() = binding.root

    /**
     * The sheet's peek height is taken from a dimension resource and truncated to whole pixels.
     */
    override val peekHeight: Int
        get() = context.resources.getDimension(R.dimen.dialog_face_height).toInt()

    /**
     * While the face core reports a face still showing, the call does nothing and the dialog stays
     * open; otherwise the face is handed to the core and the dialog is dismissed.
     */
    fun sendFace2(faceInfo: FaceInfo) {
        if (CoreManager.getCore(IFaceCore::class.java).isShowingFace) return
        CoreManager.getCore(IFaceCore::class.java).sendFace(faceInfo)
        dismiss()
    }

    override fun onFaceSelected(item: FaceInfo) {
        sendFace2(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogBottomFaceBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // Registering lets onUnzipSuccess receive core events; onDetachedFromWindow undoes it.
        CoreManager.addClient(this)

        setupFaceList(findViewById(R.id.rl_dynamic_face_dialog_root))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        CoreManager.removeClient(this)
    }

    /**
     * For each id in the room's hidden face ids, the first face with that id is removed from the
     * list in place. An id matching several faces removes only one of them. A null or empty hidden
     * list leaves the list unchanged.
     */
    private fun removeHiddenFaces(faceInfos: MutableList<FaceInfo>?) {
        val hideFace = AvRoomDataManager.get().hideFace
        if (hideFace != null && hideFace.isNotEmpty()) {
            for (i in hideFace.indices) {
                val iterator = faceInfos!!.iterator()
                while (iterator.hasNext()) {
                    val faceInfo = iterator.next()
                    if (hideFace[i] == faceInfo.id) {
                        iterator.remove()
                        break
                    }
                }
            }
        }
    }

    /**
     * Runs on the IFaceCoreClient event and rebuilds everything, replacing the tab adapter and the
     * face sections.
     */
    @CoreEvent(coreClientClass = IFaceCoreClient::class)
    fun onUnzipSuccess() {
        setupFaceList(findViewById(R.id.rl_dynamic_face_dialog_root))
    }

    private fun setupFaceList(rootView: View?) {
        normalFaces = CoreManager.getCore(IFaceCore::class.java).getFaceInfos(1)
        // With no normal faces, a toast is shown and neither the tabs nor the sections are set up,
        // so tab taps do nothing.
        if (ListUtils.isListEmpty(normalFaces)) {
            ToastUtils.showToast(context.resources.getString(R.string.prepare_face))
            return
        }

        removeHiddenFaces(normalFaces)

        val rvList = rootView!!.findViewById<RecyclerView>(R.id.rv_list)
        rvList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = FaceSortAdapter(listOf(*context.resources.getStringArray(R.array.face_item)))
        adapter!!.setOnItemClickListener(onItemClickListener)
        rvList.adapter = adapter
        rvList.setHasFixedSize(true)

        // The lists are fetched again here, so every section uses the core's current lists; the
        // normal faces are filtered a second time.
        normalFaces = CoreManager.getCore(IFaceCore::class.java).getFaceInfos(1)!!
        removeHiddenFaces(normalFaces)
        characterFaces = CoreManager.getCore(IFaceCore::class.java).getFaceInfos(3)!!
        nobleFaces = CoreManager.getCore(IFaceCore::class.java).getFaceInfos(2)!!

        // Keys match the tab positions in onTabItemClick: 0 holds normal faces (type 1), 1 holds
        // character faces (type 3) and 2 holds noble faces (type 2).
        val sectionsInfos = mapOf<Int, List<FaceInfo>?>(
            0 to normalFaces,
            1 to characterFaces,
            2 to nobleFaces
        )
        // Set before the sections so face taps reach onFaceSelected.
        binding.faceListView.setDelegate(this)
        binding.faceListView.setFaceMap(sectionsInfos, isUpTenLevel)
        binding.faceListView.setPagingEnabled(false)
    }

    private fun onTabItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Returns when no tab adapter has been built yet.
        val faceSortAdapter = this.adapter ?: return

        if (ListUtils.isListEmpty(faceSortAdapter.data)) {
            return
        }

        // The highlight moves even when the page switch below is skipped.
        faceSortAdapter.setSelectedPosition(position)

        when (position) {
            0 -> {
                // The tap is skipped only when this tab was already chosen and the list still
                // shows its page. For example, with selectedTab 0 and the list on page 2, tapping
                // tab 0 logs the event and selects page 0 again.
                if (selectedTab == 0 && binding.faceListView.currentPage() == selectedTab) {
                    return
                }
                StatisticManager.get().onEvent("click_dynamic_normal_face")
                binding.faceListView.selectPage(0)
            }

            1 -> {
                if (selectedTab == 1 && binding.faceListView.currentPage() == selectedTab) {
                    return
                }
                StatisticManager.get().onEvent("click_dynamic_character_face")
                binding.faceListView.selectPage(1)
            }

            2 -> {
                if (selectedTab == 2 && binding.faceListView.currentPage() == selectedTab) {
                    return
                }
                StatisticManager.get().onEvent("click_dynamic_noble_face")
                binding.faceListView.selectPage(2)
            }
        }
        // Every position is stored, including positions outside 0 to 2.
        selectedTab = position

    }

    companion object
}
