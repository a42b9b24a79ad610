/*
 * Shows a dialog pinned to the bottom of the screen, with a horizontal tab strip above a
 * ViewPager2 of detail pages, both filled from one RoomService fetch. onCreate inflates the views,
 * starts the spinner and subscribes. On success it builds the tabs from the preload model and the
 * pages from the response, then opens the page the preload model names. Page swipes arrive through
 * onPageChangeCallback and tab taps through onItemClick, and both end in selectPosition, which
 * keeps the pager and the tab strip in step. The subscription and the callback both last until
 * onStop.
 */
package com.pelridor.selnerex.ui.elrora

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.DialogElroRaBinding
import com.pelridor.selnerex.net.service.RoomService
import com.pelridor.xchat_core.bean.DutyRocketInfoResponse
import com.pelridor.xchat_framework.util.Dimens
import com.pelridor.xchat_framework.util.subscribeWithCallbacks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import listener.ItemActionListener

@StabilityInferred(parameters = 0)
class ElroRaDialog(
    val parentActivity: FragmentActivity,
    val preloadModel: ElroRaPreloadModel
) : AppCompatDialog(parentActivity, R.style.ElroRaDialog), ItemActionListener<ElroRaTabUIModel> {

    companion object {

        /**
         * Builds the dialog exactly as the constructor does.
         */
        fun create(context: FragmentActivity, preloadModel: ElroRaPreloadModel): ElroRaDialog {
            return ElroRaDialog(
                context,
                preloadModel
            )
        }
    }

    /**
     * Set in onCreate; every callback that reads it, including onPageChangeCallback, must run
     * after that, or lateinit throws.
     */
    private lateinit var binding: DialogElroRaBinding

    /**
     * Holds the fetch subscription so onStop can cancel a request that has not returned yet.
     */
    private val disposables = CompositeDisposable()
    /**
     * Runs when the pager lands on a new page. It marks that tab selected in the adapter and then
     * centers it in the strip.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val adapter = binding.tabListRecyclerView.adapter as TabListAdapter
            adapter.selectPosition(position)
            selectPosition(position)
        }
    }

    /**
     * findViewByPosition returns null for a tab that is not currently attached, and then the strip
     * is left where it is.
     */
    private fun selectPosition(position: Int) {
        binding.bombPagerView.currentItem = position
        val layoutManager = binding.tabListRecyclerView.layoutManager as LinearLayoutManager
        layoutManager.findViewByPosition(position)?.let {
            binding.tabListRecyclerView.scrollToCenter(it)
        }
    }

    private fun showRuleDialog(v: View) {
        ElroRaRuleIntroduceBottomSheetDialog.create(context).show()
    }

    /**
     * Pages come one per response item, while tabs come only from the preload model, so the two
     * counts are built from different sources.
     */
    private fun mapResponseToPair(response: DutyRocketInfoResponse): Pair<List<ElroRaTabUIModel>, List<ElroRaPageUIModel>> {
        return response
            .map { item -> ElroRaPageUIModel.create(item, preloadModel) }
            .let { pagesList ->
                ElroRaTabUIModel.createTabs(preloadModel) to pagesList
            }
    }

    /**
     * Moving the pager to a different page also fires onPageSelected, which updates the tab
     * adapter's selection.
     */
    override fun onItemClick(item: ElroRaTabUIModel, position: Int, clickTag: String?) {
        binding.bombPagerView.currentItem = position
        selectPosition(position)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before the callback and listeners below, because they all go through binding.
        binding = DialogElroRaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Unregistered again in onStop.
        binding.bombPagerView.registerOnPageChangeCallback(onPageChangeCallback)
        binding.leftImageView.setOnClickListener { view ->
            showRuleDialog(view)
        }
        // SRC_IN with white draws the spinner white.
        binding.loadingProgressBar.indeterminateDrawable.setColorFilter(
            PorterDuffColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN)
        )
        // The spinner is hidden only in the onError and onComplete callbacks below.
        binding.loadingProgressBar.show()

        // Each response is mapped to a (tabs, pages) pair before it reaches onSuccess, and the
        // subscription is added to disposables.
        RoomService
            .shared
            .fetchDutyRocketInfo()
            .map { response ->
                mapResponseToPair(response)
            }
            .subscribeWithCallbacks(
                onSuccess = { pair ->
                    val (list, pages) = pair
                    binding.tabListRecyclerView.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

                    with(
                        TabListAdapter(list)
                    ) {
                        // Tab taps on the strip come back to onItemClick in this dialog.
                        delegate = this@ElroRaDialog
                        binding.tabListRecyclerView.adapter = this
                    }

                    binding.bombPagerView.adapter = ElroRaDetailsFragmentStateAdapter(
                        pages,
                        parentActivity.supportFragmentManager,
                        parentActivity.lifecycle
                    )
                    binding.bombPagerView.setCurrentItem(preloadModel.initialPage() - 1)
                    with(binding.tabListRecyclerView.adapter as TabListAdapter) {
                        // currentItem was just set to initialPage() - 1, so an initialPage of 1
                        // opens page 0. Inside with, selectPosition resolves to the adapter's
                        // member, so this call only marks that tab selected.
                        selectPosition(binding.bombPagerView.currentItem)
                    }
                    // Scroll the selected tab once the tab list has been laid out
                    binding.tabListRecyclerView.post {
                        // This is the dialog's own selectPosition. Before layout,
                        // findViewByPosition would find no view, so centering has to wait.
                        selectPosition(binding.bombPagerView.currentItem)
                    }
                },
                onError = {
                    LogUtil.e("PrizesDetailsFragment", it.localizedMessage)
                    binding.loadingProgressBar.hide()
                },
                onComplete = {
                    binding.loadingProgressBar.hide()
                }
            )
            .addTo(disposables)
    }

    /**
     * Makes the window full screen width and as tall as its content, pinned to the bottom over a
     * transparent background, and lets an outside touch cancel it.
     */
    override fun onStart() {
        super.onStart()
        val attr = window!!.attributes
        attr?.width = (Dimens.screenWidth)
        attr?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attr?.gravity = Gravity.BOTTOM
        window!!.setWindowAnimations(R.style.SelnerexUserInfoDialog)
        window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
        this@ElroRaDialog.setCanceledOnTouchOutside(true)
        // The changes made to attr take effect only once they are assigned back to the window.
        window!!.attributes = attr
    }

    override fun onStop() {
        super.onStop()
        // After dispose the container cannot be reused, and anything added to it later is disposed
        // at once.
        disposables.clear()
        disposables.dispose()
        binding.bombPagerView.unregisterOnPageChangeCallback(onPageChangeCallback)
    }
}
