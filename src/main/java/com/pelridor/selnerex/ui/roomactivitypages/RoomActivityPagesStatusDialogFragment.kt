/*
 * Bottom dialog that pairs a tab list with a ViewPager of activity pages. Both are built from the
 * same preloaded list, so tab and page positions match. findPresetView inflates the binding before
 * onViewCreated fills it. Tab clicks move the pager, and page changes mark and scroll to the
 * matching tab.
 */
package com.pelridor.selnerex.ui.roomactivitypages

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.viewpager.widget.ViewPager
import com.selnerex.uikit.utils.LocaleUtils
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseStatusDialogFragment
import com.pelridor.selnerex.ui.webview.common.JSInterface2
import com.pelridor.xchat_framework.util.ScreenUtil2
import app.databinding.RoomPagesActivityBinding
import jp.wasabeef.recyclerview.adapters.AnimationAdapter
import listener.ItemClickListener
import app.loginhelper.ImageUIModel
import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter as d_2
import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter as e_2
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator as g_2
import jp.wasabeef.recyclerview.animators.SlideInRightAnimator as h_2
import app.roomactivity.ActivityPageModel
import app.roomactivity.ActivityPagesAdapter
import app.roomactivity.ItemUIModel
import app.roomactivity.RoomActivityPagesPreloadModel
import roomactivity.TabListAdapter

class RoomActivityPagesStatusDialogFragment : BaseStatusDialogFragment(),
    ItemClickListener<ItemUIModel>, ViewPager.OnPageChangeListener {

    companion object {

        fun newInstance(preloadModel: RoomActivityPagesPreloadModel): RoomActivityPagesStatusDialogFragment {
            return RoomActivityPagesStatusDialogFragment().apply {
                // The model is kept only in this field, not in arguments. When it is null,
                // onViewCreated stops after hiding the progress bar.
                this.preloadModel = preloadModel
            }
        }
    }

    private var preloadModel: RoomActivityPagesPreloadModel? = null
    private var binding: RoomPagesActivityBinding? = null
    /**
     * Throws if read before findPresetView has set binding.
     */
    private val _binding get() = binding!!
    /**
     * Three quarters of the screen height; for example, 2000 px gives 1500. It is used both as the
     * window height and as the base for the page height.
     */
    private val maxPagerHeight = (ScreenUtil2.getScreenHeight * .75f).toInt()
    private lateinit var itemUIModels: List<ActivityPageModel>
    private lateinit var jsInterface: JSInterface2

    override fun isCancelableDefault(): Boolean {
        return true
    }

    override fun applyWindowLayout(window: Window?) {

        // Nothing behind the dialog is dimmed. The window sits at the bottom, full width and
        // maxPagerHeight tall.
        window?.attributes?.dimAmount = .0f
        window?.attributes?.gravity = Gravity.BOTTOM
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, maxPagerHeight)
    }



    override fun onItemClick(
        itemUIModel: ItemUIModel?,
        position: Int,
        url: String?
    ) {
        // Changing the page leads to onPageSelected, which updates the tab highlight. The url
        // argument is not used.
        _binding.viewPager.currentItem = position
    }

    override fun onPageScrollStateChanged(state: Int) {
        
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        
    }

    override fun onPageSelected(position: Int) {
        // The tab list's adapter is a slide-in animation wrapper, so the TabListAdapter is
        // unwrapped first. This listener is registered only after that adapter is set.
        val recyclerAdapter =
            (_binding.recyclerView.adapter as AnimationAdapter).getWrappedAdapter() as TabListAdapter
        recyclerAdapter.setSelectedPosition(position)
        _binding.recyclerView.smoothScrollToPosition(position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bar is hidden before any early return, so it is hidden even when nothing is built.
        _binding.progressBar.hide()
        val preloadModel = preloadModel ?: return
        val currentActivity = requireActivity()
        jsInterface = JSInterface2(currentActivity)
        // With no page infos, nothing else is built.
        preloadModel.getActivitiesDialogInfos()?.also {
            val itemModels = it.mapIndexed { index, pageModel ->
                ItemUIModel(
                    index,
                    ImageUIModel.fromUrl(pageModel.getTagUrl()).apply {
                        setPlaceholder(R.drawable.nim_image_default)
                    },
                    false
                )
            }
            val bottomSheetHeight = maxPagerHeight
            val pagerLayoutParams = _binding.viewPager.layoutParams
            // Pages get the window height minus the pager's top margin; for example, 1500 - 120 =
            // 1380 px. Other layout params subtract nothing.
            val bottomSheetContentHeight = bottomSheetHeight - when (pagerLayoutParams) {
                is ViewGroup.MarginLayoutParams -> pagerLayoutParams.topMargin
                else -> 0
            }

            // Right-to-left locales get tabs that slide in from the right, others from the left.
            // The tab adapter is the same in both branches and starts on the preloaded position.
            if (LocaleUtils.isRtl()) {
                _binding.recyclerView.itemAnimator = h_2()
                _binding.recyclerView.adapter = e_2(
                    TabListAdapter(itemModels).apply {
                        setSelectedPosition(preloadModel.getSelectedPosition())
                        setItemClickListener(this@RoomActivityPagesStatusDialogFragment)
                    }
                )
            } else {
                _binding.recyclerView.itemAnimator = g_2()
                _binding.recyclerView.adapter = d_2(
                    TabListAdapter(itemModels).apply {
                        setSelectedPosition(preloadModel.getSelectedPosition())
                        setItemClickListener(this@RoomActivityPagesStatusDialogFragment)
                    }
                )
            }

            // Pages come from skip URLs in the same order as the tabs built from tag URLs, which
            // keeps the indices aligned.
            itemUIModels = it.map { ActivityPageModel(it.getSkipUrl()) }
            _binding.viewPager.adapter = ActivityPagesAdapter(requireContext(), itemUIModels, bottomSheetContentHeight, jsInterface, requireActivity())
            _binding.viewPager.addOnPageChangeListener(this)
            // This is set after the listener is added, so a move to the preloaded position also
            // goes through onPageSelected.
            _binding.viewPager.currentItem = preloadModel.getSelectedPosition()
            // Keeps every page alive instead of recreating it on swipe. An empty list gives 0,
            // which ViewPager raises to its minimum of 1.
            _binding.viewPager.offscreenPageLimit = itemUIModels.size
        }
    }

    override fun findPresetView(group: ViewGroup?): View {
        // Supplies the dialog's content view; binding is first set here.
        binding = RoomPagesActivityBinding.inflate(layoutInflater, group, false)
        return _binding.root
    }
}
