/*
 * Screen that sends the trimmed search text as the key parameter of the room search request and
 * lists the returned HomeRoom rows. The rooms list is handed to SearchAdapter; each response
 * clears and refills it, notifies the adapter, and then shows either the no-data status or the
 * list.
 */
package com.pelridor.selnerex.ui.search

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseActivity
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.home.HomeRoom
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_framework.http_image.result.ServiceResult

/**
 * Searches rooms and users by the text typed in search_edit (sent on the keyboard's search
 * action) and lists the results; a row opens that user's profile. Cancel closes the screen.
 */
class SearchActivity : BaseActivity() {

    private val rooms = ArrayList<HomeRoom>()

    private lateinit var searchAdapter: SearchAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        searchAdapter = SearchAdapter(this, rooms)
        findViewById<RecyclerView>(R.id.search_recycler_view).apply {
            layoutManager = LinearLayoutManager(this@SearchActivity)
            adapter = searchAdapter
        }
        findViewById<View>(R.id.search_cancel).setOnClickListener { finish() }
        // Only the keyboard's search action is consumed; other actions return false and keep their
        // default handling.
        findViewById<EditText>(R.id.search_edit).setOnEditorActionListener { view, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            search(view.text.toString().trim())
            true
        }
    }

    private fun search(key: String) {
        // Blank text sends nothing and keeps the results shown.
        if (key.isEmpty()) return
        // The keyboard is closed and the loading status is shown before the request goes out.
        hideIME()
        showLoading()
        val param = CommonParamUtil.getDefaultParam()
        param["key"] = key
        OkHttpManager.getInstance().getRequest(UriProvider.roomSearch(), param,
            object : OkHttpManager.MyCallBack<ServiceResult<List<HomeRoom>>>() {
                // A failed request shows the network error status and leaves the earlier results
                // in the list.
                override fun onError(e: Exception) {
                    showNetworkErr()
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onResponse(response: ServiceResult<List<HomeRoom>>?) {
                    // Clearing first makes each search replace the results; a null response or
                    // null data leaves the list empty, which shows the no-data message.
                    rooms.clear()
                    response?.data?.let { rooms.addAll(it) }
                    searchAdapter.notifyDataSetChanged()
                    if (rooms.isEmpty()) showNoData(getString(R.string.no_list_data)) else hideStatus()
                }
            })
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Starts the screen with a plain intent that carries no extras.
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }
}
