/*
 * Shows an explore screen as a vertical list whose adapter reads from the same ExploreViewModel.
 * Each resume starts a load, and six collectors tied to the view lifecycle turn each view-model
 * flow into one adapter refresh call or into ending the refresh layout's pending loads. The two
 * blocks given to the refresh layout set the page number before asking the view model for data.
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
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentExploreBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ExploreFragment : Fragment() {

    /**
     * The viewModels() delegate scopes this to the fragment, so it outlives configuration changes;
     * the adapter below receives it too.
     */
    val viewModel: ExploreViewModel by viewModels()

    lateinit var adapter: ExploreAdapter
    private lateinit var binding: FragmentExploreBinding

    companion object {
        fun newInstance(): ExploreFragment {
            return ExploreFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set here and read by every collector below.
        binding = FragmentExploreBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume of the fragment, not only the first.
        viewModel.loadOnce()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below RESUMED and starts again when it
            // returns.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Every emission ends both the load-more and the refresh indicators, whatever its
                // value.
                viewModel.loadingState.collect {
                    binding.refreshLayout.finishLoadMore()
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.setNoMoreData(viewModel.hasMore)

                }

            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // collectLatest cancels an unfinished handler when a newer list arrives.
                viewModel.bannerList.collectLatest {
                    adapter.refreshActivityBanner()
                }

            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.typeOneList.collectLatest {
                    adapter.refreshRoomBanner()
                }

            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.typeTwoList.collectLatest {
                    adapter.refreshTopBanner()
                }

            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.roomList.collectLatest {
                    adapter.notifyDataSetChanged()
                }

            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.gameList.collectLatest {
                    // A null or empty game list leaves refreshGameList uncalled.
                    if (!it.isNullOrEmpty()) {
                        adapter.refreshGameList()
                    }
                }
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Assigned after the collectors are launched; they only run once the view is RESUMED, by
        // which point adapter is set.
        adapter = ExploreAdapter(viewModel, requireContext())
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.T {
            // Resets to the first page before a full reload.
            viewModel.pageNum = 1
            viewModel.loadData()
        }
        binding.refreshLayout.S {

            // Advances the page before fetching: with pageNum 1, loadRoomList runs with pageNum 2.
            viewModel.pageNum++
            viewModel.loadRoomList()
        }
    }
}
