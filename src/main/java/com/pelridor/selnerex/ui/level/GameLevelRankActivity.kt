/*
 * Shows a paged ranking list together with the current user's own rank row, both supplied by a
 * view model. onCreate builds the view, wires the adapter and the refresh layout, and then
 * collects three view-model flows only while the screen is at least started. The rank list goes to
 * the adapter, the user record fills the header fields, and load results update the refresh
 * layout's paging state. The first page is requested at the end of onCreate, and later pages are
 * requested through the block set up in initViews.
 */
package com.pelridor.selnerex.ui.level

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pelridor.selnerex.base.activity.BaseActivity
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.util.CoinFormatter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GameLevelRankActivity : BaseActivity() {

    lateinit var binding: LevelRankView
    val viewModel by viewModels<GameLevelRankViewModel>()
    val adapter by lazy { TopRankAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LevelRankView(this)
        setContentView(binding)
        initViews()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest drops an unfinished update when a newer list arrives.
                    viewModel.rankList.collectLatest { list ->
                        adapter.setUsers(list)
                    }
                }
                launch {
                    viewModel.myRankFlow.collect { user ->
                        user?.let {
                            // A missing rank shows as 0; ranks of 100 or more show as "99+", so
                            // rank 150 reads "99+" while rank 99 reads "99".
                            val rank = it.rank ?: 0
                            binding.myRank.text = if (rank >= 100) "99+" else rank.toString()
                            ImageLoadUtils.loadAvatar(this@GameLevelRankActivity, it.avatar, binding.avatar, true)
                            binding.userName.text = it.nick
                            // A missing score is formatted as 0.
                            binding.coin.text = CoinFormatter.format(it.score ?: 0L, 1)
                            binding.userId.text = "ID:${it.selnerexNo}"
                        }
                    }
                }
                launch {
                    viewModel.events.collect { event ->
                        when (event) {
                            is GameLevelRankViewModel.LoadState.Success -> {
                                if (event.isLoadMore) {
                                    if (event.hasMore) {
                                        binding.refreshLayout.finishLoadMore()
                                    } else {
                                        binding.refreshLayout.x()
                                    }
                                } else {
                                    // After a first-page success that reports more data, the
                                    // no-more-data flag is cleared so that load-more can fire
                                    // again.
                                    if (event.hasMore) {
                                        binding.refreshLayout.setNoMoreData(false)
                                    } else {
                                        binding.refreshLayout.x()
                                    }
                                }
                            }

                            is GameLevelRankViewModel.LoadState.Failure -> {
                                // Only load-more failures are passed to the layout; a failed first
                                // load leaves it untouched.
                                if (event.isLoadMore) {
                                    binding.refreshLayout.finishLoadMore(false)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Requests the first page, passing false because this is not a load-more.
        viewModel.loadGameRank(false)
    }

    fun initViews() {
        binding.backButton.setOnClickListener { finish() }
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.apply {
            // Pull-to-refresh is off, so the first page comes only from onCreate and later pages
            // come only from load-more.
            setEnableRefresh(false)
            setEnableLoadMore(true)
            setEnableAutoLoadMore(true)
            // The block given here requests the next page by calling loadGameRank with true.
            S { 
                viewModel.loadGameRank(true)
            }
        }
    }
    
}
