/*
 * Shows a recommended list in a RecyclerView backed by RecommendViewModel, loading the first page
 * on the first resume and reloading or paging after that on user gestures. Two coroutines run
 * while the view is resumed: one hands a parsed SVGA animation to the adapter on each roomList
 * emission, and the other stops the refresh layout's indicators on each loadEvents emission.
 * Tapping the adapter's header opens FilterOptionalDialog with the view model's current gender and
 * country. The dialog reports back through onPreloadModel, which stores the choice in the view
 * model and reloads from page 1.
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
import app.databinding.FragmentExploreRecommendBinding
import app.explore.PreloadListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.SvgaParseOptions
import com.pelridor.selnerex.ui.explore.filteroptional2.filteroptional.FilterOptionalDialog
import com.pelridor.selnerex.ui.explore.filteroptional2.filteroptional.FilterOptionalPreloadModel
import com.pelridor.selnerex.ui.splash.BaseResourceManager
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * <p>explore-推荐
 */
class RecommendFragment : Fragment(), PreloadListener {

    private lateinit var binding: FragmentExploreRecommendBinding
    private val viewModel by viewModels<RecommendViewModel>()
    /**
     * Lazy because requireContext only works once the fragment is attached; the first use comes in
     * onViewCreated.
     */
    private val adapter by lazy {
        RecommendAdapter2(viewModel, requireContext(), this)
    }
    private var filterDialog: FilterOptionalDialog? = null
    private var svgaVideoEntity: SVGAVideoEntity? = null
    /**
     * Kept on the fragment, not the view, so if only the view is recreated the list is not
     * requested again.
     */
    private var dataLoaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentExploreRecommendBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Only the first onResume requests; every later resume skips this because the flag is
        // already true.
        if (!dataLoaded) {
            viewModel.requestRecommendList()
            dataLoaded = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        //请求结果
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the fragment pauses and restarts when it resumes, and
            // collectLatest drops an unfinished block when a new list arrives.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.roomList.collectLatest {
                    // The animation is parsed once; after onComplete caches it, later emissions
                    // hand the cached entity straight to the adapter.
                    if (svgaVideoEntity == null) {
                        SVGAParser.shareParser()?.t("${BaseResourceManager.getBaseDir()}hi.svga",
                                SvgaParseOptions(ScreenDimens.dpToPx(10), ScreenDimens.dpToPx(10)),
                                object : SVGAParser.ParseCompletion {
                                    override fun onComplete(videoItem: SVGAVideoEntity) {
                                        svgaVideoEntity = videoItem
                                        adapter.setVideoEntity(svgaVideoEntity)
                                    }

                                    override fun onError() {
                                        adapter.setVideoEntity(svgaVideoEntity)
                                        adapter.setVideoEntity(svgaVideoEntity)
                                    }
                                })
                    } else adapter.setVideoEntity(svgaVideoEntity)
                }
            }
        }
        //刷新
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.loadEvents.collectLatest {
                    //更新刷新控件状态
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    binding.refreshLayout.setNoMoreData(viewModel.hasMore)

                }
            }
        }
        //LayoutManager和Adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // A new dialog is built on each tap; inUserInfoModifyActivity is false when there is no
        // cached login user.
        adapter.headerClickListener = {
            filterDialog = FilterOptionalDialog.newInstance(requireContext(),
                    FilterOptionalPreloadModel.factory.create(
                            genderType = viewModel.genderType,
                            countryAbbr = viewModel.country,
                            launchType = FilterOptionalPreloadModel.LaunchType.Session,
                            inUserInfoModifyActivity = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.isMiddleEast ?: false
                    )
            )
            filterDialog?.delegate = this
            filterDialog?.show()
        }

        //下拉刷新和上拉加载
        binding.refreshLayout.T { refreshLayout: RefreshLayout ->
            viewModel.pageNum = 1
            // Paging restarts at 1 before requesting, so this block fetches the first page again.
            viewModel.requestRecommendList()
        }
        // This block moves pageNum on by one before requesting, for example from 1 to 2.
        binding.refreshLayout.S { refreshLayout: RefreshLayout ->
            viewModel.pageNum++
            viewModel.requestRecommendList()
        }
    }

    override fun onPreloadModel(uiModel: FilterOptionalPreloadModel) {
        // The gender and the country are copied back from the filter result.
        uiModel.genderType?.let { viewModel.genderType = it }
        // The gender above keeps its old value when the result has none, but the country is
        // overwritten even with null.
        viewModel.country = uiModel.countryAbbr
        adapter.bindFilter(uiModel)
        // Any new filter starts again from the first page.
        viewModel.pageNum = 1
        viewModel.requestRecommendList()
    }
}
