/*
 * Shows a paged list of rooms that the user can filter by country. onViewCreated builds a
 * RoomListAdapter over the inflated view, registers the fragment for item clicks and starts the
 * first refresh, then reads countryName from the presenter's current user. showCountryFilter opens
 * FilterOptionalDialog preset with that country and passes the fragment as its delegate. The
 * chosen country comes back through the PreloadListener callback onPreloadModel, which reloads
 * page 1 only when the abbreviation changed and passes the display name on to the weak delegate.
 * Clicking a MultiRoomItemUIModel opens that room through AVRoomActivity.
 */
package com.pelridor.selnerex.ui.newrooms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseMvpFragment
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.explore.filteroptional2.filteroptional.FilterOptionalDialog
import com.pelridor.selnerex.ui.explore.filteroptional2.filteroptional.FilterOptionalPreloadModel
import com.pelridor.selnerex.ui.hot.HotItemUIModel
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.GlideApp
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.room.presenter.HomeNewRoomPresenter
import com.pelridor.xchat_core.room.view.INewRoomView
import com.pelridor.xchat_framework.util.config.BasicConfig
import app.databinding.FragmentNewRoomsBinding
import app.explore.PreloadListener
import itemdecoration.EdgeItemDecoration
import listener.ItemClickListener
import app.loginhelper.countryAbbreviation
import app.hot.recommend.ItemSelectionListener
import app.hot.recommend.MultiRoomItemUIModel
import app.hot.recommend.RoomListAdapter

@CreatePresenter(HomeNewRoomPresenter::class)
class NewRoomsFragment : BaseMvpFragment<INewRoomView?, HomeNewRoomPresenter?>(), INewRoomView,
    PreloadListener, ItemClickListener<HotItemUIModel> {
    companion object {
        fun create(): NewRoomsFragment {
            return NewRoomsFragment()
        }
    }

    /**
     * Assigned only in onViewCreated, so onPreloadModel must not run before the view exists or
     * this access throws.
     */
    private lateinit var itemListViewWrapper: RoomListAdapter
    private var binding: FragmentNewRoomsBinding? = null

    /**
     * Receives the display name of a newly chosen country; the call is skipped while it is null.
     */
    var delegate by createEmptyWeakDelegate<ItemSelectionListener?>()
    /**
     * Abbreviation of the active filter, empty until onViewCreated reads the user's own.
     */
    private var countryName = ""
    override fun onPreloadModel(preloadModel: FilterOptionalPreloadModel) {
        // Picking the same country again does nothing: "SA" to "SA" is skipped, and "SA" to "EG"
        // reloads. A null abbreviation differs from "" and is stored as "", so it reloads each
        // time the stored value is non-empty.
        if (countryName != preloadModel.countryAbbr) {
            countryName = preloadModel.countryAbbr.orEmpty()
            itemListViewWrapper.country = countryName
            // Stops any load-more still running on the refresh layout before page 1 of the new
            // country is requested.
            itemListViewWrapper.refreshLayout.finishLoadMore()
            itemListViewWrapper.loadPage(1)
            // Falls back to the generic country_area text when the model carries no country name.
            delegate?.onItemSelected(
                preloadModel.countryName
                    ?: BasicConfig.INSTANCE.appContext.getString(R.string.country_area),
            )
        }
    }

    override fun onItemClick(
        item: HotItemUIModel,
        position: Int,
        module: String?,
    ) {
        // Only MultiRoomItemUIModel items react; other HotItemUIModel kinds are ignored.
        when (item) {
            is MultiRoomItemUIModel -> {
                // Special room types open the video room, and all others go through the regular
                // launch.
                if (item.isSpecialRoomType) {
                    AVRoomActivity.startVideoRoom(mContext, item.uid)
                } else {
                    AVRoomActivity.launch(
                        mContext,
                        item.uid,
                    )
                }
                return
            }
        }
    }

    fun showCountryFilter() {
        // With no context, as when detached, neither the event nor the dialog happens.
        context?.let {
            StatisticManager.get().onEvent("click_home_page_choose_country")
            FilterOptionalDialog.newInstance(
                it,
                FilterOptionalPreloadModel.create(
                    countryAbbr = countryName,
                    launchType = FilterOptionalPreloadModel.LaunchType.Room,
                    isMiddleEast = mvpPresenter?.currentUserInfo?.isMiddleEast == true,
                ),
            ).apply {
                // Results from the dialog then arrive in onPreloadModel.
                this.delegate = this@NewRoomsFragment
                show()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        itemListViewWrapper = RoomListAdapter(
            this,
            view,
            GlideApp.with(this),
        ).apply {
            setItemClickListener(this@NewRoomsFragment)
            recyclerView.addItemDecoration(EdgeItemDecoration())
            // The first load runs here, before countryName is read below; the adapter's country is
            // not assigned in this method.
            refresh()
        }

        // Seeding this from the user means choosing their own country in the dialog later does not
        // reload the list.
        countryName = mvpPresenter?.currentUserInfo?.countryAbbreviation().orEmpty()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Logged on every change to visible, not only the first.
            StatisticManager.get().onEvent("in_home_new")
        }
    }


    /**
     * Closes the hosting activity, and does nothing when the fragment is detached.
     */
    override fun finish() {
        activity?.finish()
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup,
    ): View {
        // Inflates with the fragment's own layoutInflater and does not attach to container, so the
        // parameters go unused.
        binding = FragmentNewRoomsBinding.inflate(layoutInflater)
        return binding!!.root
    }
}
