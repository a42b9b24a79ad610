/*
 * Shows a list of gaming rooms. Tapping an entry opens AVRoomActivity for that item's uid, and the
 * toolbar's left button and the back key both finish the screen. onCreateView creates the binding,
 * which is then read through requireBinding. onViewCreated builds GamingRoomsAdapter from the root
 * view and keeps it in roomListController.
 */
package com.pelridor.selnerex.ui.gameactivelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import backpress.BackPressHandler
import com.pelridor.selnerex.base.fragment.BaseMvpFragment
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import app.databinding.GamingRoomsFragmentBinding
import app.telrorel.GamingRoomsAdapter
import app.telrorel.GamingRoomsItemUIModel
import itemdecoration.EdgeItemDecoration
import listener.ItemClickListener as OnItemClickListener

@CreatePresenter(GameActiveListPresenter::class)
class GamingRoomsFragment : BaseMvpFragment<IMvpBaseView, GameActiveListPresenter>(), IMvpBaseView, OnItemClickListener<GamingRoomsItemUIModel>, BackPressHandler {
    companion object

    private var binding: GamingRoomsFragmentBinding? = null
    private var roomListController: GamingRoomsAdapter? = null

    private fun requireBinding(): GamingRoomsFragmentBinding {
        // checkNotNull throws IllegalStateException if this is called before onCreateView has set
        // the binding.
        return checkNotNull(binding)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so no parent applies the root's XML layout params.
        binding = GamingRoomsFragmentBinding.inflate(inflater)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's left button and the back key both close the screen.
        requireBinding().toolBar.setOnLeftImgBtnClickListener { finish() }

        val controller = GamingRoomsAdapter(view).apply {
            recyclerView.addItemDecoration(EdgeItemDecoration())
            setItemClickListener(this@GamingRoomsFragment)
        }
        roomListController = controller
    }

    override fun onItemClick(item: GamingRoomsItemUIModel, position: Int, titleName: String?) {
        AVRoomActivity.launcher.start(context, item.uid)
    }

    /**
     * Finishes the screen and returns true every time.
     */
    override fun onBackPressed(): Boolean {
        finish()
        return true
    }
}
