package com.pelridor.selnerex.ui.roomcontribute

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.avroom.adapter.RoomConsumeListAdapter
import com.pelridor.selnerex.base.fragment.BaseFragment
import com.pelridor.selnerex.ui.widget.ButtonPayList
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.queue.bean.RoomConsumeInfo
import com.pelridor.xchat_framework.http_image.result.ServiceResult

/**
 * One page of the current room's contribution ranking, as the server ranks it: argument "type" is
 * "1" for the wealth list and "2" for the charm list, "index" is "1" for the day and "2" for the week.
 */
class RoomContributeFragment : BaseFragment() {

    private val consumeAdapter by lazy { RoomConsumeListAdapter(requireContext(), 1) }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = consumeAdapter
        }

    override fun loadData() {
        val params = CommonParamUtil.getDefaultParam()
        params["uid"] = (AvRoomDataManager.get().currentRoomInfo?.uid ?: 0L).toString()
        params["type"] = arguments?.getString("type") ?: "1"
        params["dataType"] = arguments?.getString("index") ?: "1"
        OkHttpManager.getInstance().getRequest(UriProvider.getRoomConsumeList(), params,
            object : OkHttpManager.MyCallBack<ServiceResult<List<RoomConsumeInfo>>>() {
                override fun onError(e: Exception) {}

                override fun onResponse(response: ServiceResult<List<RoomConsumeInfo>>?) {
                    if (response?.isSuccess == true) consumeAdapter.setNewData(response.data)
                }
            })
    }

    /** Underlines the tab of page [index]: "1" the day tab, "2" the week tab. */
    fun updateTabs(index: String, dayTab: ButtonPayList?, weekTab: ButtonPayList?) {
        dayTab?.line?.visibility = if (index == "1") View.VISIBLE else View.INVISIBLE
        weekTab?.line?.visibility = if (index == "2") View.VISIBLE else View.INVISIBLE
    }
}
