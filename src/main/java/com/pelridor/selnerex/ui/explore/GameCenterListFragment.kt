/*
 * Shows games from GameCenterViewModel.gameList2 in a two-column grid and opens either a game
 * detail screen or a room lobby when one is tapped. onCreateView inflates the binding, and the
 * first onResume then runs setupViews, which builds the adapter and asks the view model for the
 * list. The adapter reads gameList2.value each time it counts or binds rather than holding its own
 * copy. Because of that, the collector started in onViewCreated only has to call
 * notifyDataSetChanged when a non-empty list arrives while the fragment is resumed.
 */
package com.pelridor.selnerex.ui.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.MainActivity
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.utils.dpToPx
import com.pelridor.xchat_core.bean.GameV2ListResponseItem
import com.pelridor.xchat_core.libcommon.utils.StatusBarUtil
import com.pelridor.xchat_core.manager.AvRoomDataManager
import backpress.BackPressHandler
import app.databinding.FragmentExploreGameCenterBinding
import kotlinx.coroutines.launch
import app.game.banner.GameCenterBannerItemView

class GameCenterListFragment : Fragment(), BackPressHandler {

    lateinit var binding: FragmentExploreGameCenterBinding

    val viewModel by viewModels<GameCenterViewModel>()

    /**
     * Keeps setupViews to a single run, so later onResume calls neither rebuild the adapter nor
     * request the list again.
     */
    private  var setupDone = false
    private var adapter: GameCenterListAdapter? = null

    /**
     * Returning true reports the back press as handled. The removal has no enter animation (0) and
     * slides out with anim_right_out.
     */
    override fun onBackPressed(): Boolean {
        activity?.supportFragmentManager?.beginTransaction()
            ?.setCustomAnimations(0, R.anim.anim_right_out)
            ?.remove(this)
            ?.commit()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentExploreGameCenterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (!setupDone) {
            setupDone = true
            setupViews()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe call on adapter skips the refresh if setupViews has not built it yet. Null or
        // empty emissions are ignored, so the grid keeps whatever it last showed.
        viewLifecycleOwner.lifecycleScope.launch {
            this@GameCenterListFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.gameList2.collect {
                    if (!it.isNullOrEmpty()) {
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun setupViews() {
        //statusbar
        (binding.titleView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Moves the title below the status bar. For example, a 24 px status bar plus 14dp (42
            // px at 3x density) gives a 66 px top margin.
            this.topMargin = StatusBarUtil.getStatusBarHeight(activity) + (14.dpToPx())
            binding.titleView.layoutParams = this
        }

        //back btn
        binding.imageView.setOnClickListener {
            onBackClicked(it)
        }

        //list
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        // The adapter gets the view model itself, not a list, so every count and bind uses the
        // latest gameList2 value.
        adapter = GameCenterListAdapter(viewModel).apply {
            this.setOnItemClickListener {
                onGameItemClicked(it)
            }
        }
        binding.recyclerView.adapter = adapter

        //load data
        viewModel.requestGameCenterList()
    }

    private fun onGameItemClicked(item: GameV2ListResponseItem) {
        // A null or zero roomId2 both count as having no room. The user is asked to confirm going
        // to the room lobby, and the detail screen is not opened.
        if (viewModel.roomId2 == null || viewModel.roomId2 == 0L) {
            val activity = context as? MainActivity
            activity?.dialogManager?.showOkCancelDialog(activity.getString(R.string.tips_no_room_id), false) {
                openRoomLobby(activity, this)
            }
            return
        }
        openGameDetail(item)
    }

    private fun openGameDetail(item: GameV2ListResponseItem) {
        // Nothing opens while the list is null. Otherwise the detail fragment gets the whole list
        // plus the tapped item.
        val gameList: List<GameV2ListResponseItem> = viewModel.gameList2.value ?: return
        // The room id is written to the shared AvRoomDataManager before the detail fragment is
        // added.
        AvRoomDataManager.get().roomId4GameCenter = viewModel.roomId2 ?: 0L
        (context as? MainActivity)?.supportFragmentManager?.beginTransaction()?.setCustomAnimations(
            R.anim.anim_right_in,
            R.anim.anim_none
        )?.add(
            R.id.fragment_root_container,
            GameCenterDetailFragment().also {detailFragment ->
                detailFragment.gameList = gameList
                detailFragment.currentGame = item
            }
        )?.commit()
    }

    private fun openRoomLobby(activity: MainActivity, fragment: GameCenterListFragment) {
        // Any room currently held is exited before AVRoomActivity starts with room id 0.
        if (AvRoomDataManager.get().currentRoomInfo != null) {
            activity.mvpPresenter.exitRoom()
        }
        AVRoomActivity.start(fragment.context, 0L)
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    class GameCenterViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class GameCenterListAdapter(private val viewModel: GameCenterViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var itemClickListener: ((GameV2ListResponseItem) -> Unit)? = null

        fun setOnItemClickListener(listener: (GameV2ListResponseItem) -> Unit) {
            this.itemClickListener = listener
        }

        /**
         * Reports zero items until gameList2 holds a value.
         */
        override fun getItemCount(): Int = viewModel.gameList2.value?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = GameCenterBannerItemView(parent.context)
            // Each cell takes its column's width and a fixed height of 82dp.
            itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 82.dpToPx())
            return GameCenterViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemView = holder.itemView as GameCenterBannerItemView
            itemView.bindData(viewModel.gameList2.value?.get(position))
            itemView.setOnClickListener {
                // Passes the view's currentData rather than the item at position, so a click
                // reports what was last bound. A null value is ignored.
                itemView.currentData?.let { itemClickListener?.invoke(it) }
            }
        }
    }
}
