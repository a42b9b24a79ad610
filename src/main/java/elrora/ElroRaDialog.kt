/*
 * Shows a bottom-anchored dialog with a horizontal tab strip over a ViewPager2 of per-level pages.
 * onCreate inflates the binding, registers the page callback and starts the room repository fetch;
 * buildUiModels turns the response into tab and page models, and bindData installs both adapters
 * and opens the page for the preloaded level. Tab taps (onItemAction) and page swipes
 * (pageChangeListener) both end in scrollToTab, which sets the page and centers the tab. onStop
 * cancels the fetch and unregisters the callback, so binding must already exist whenever any of
 * these run.
 */
package elrora

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ElroRaDialogBinding
import app.rank.RoomRepository
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.bean.DutyRocketInfoResponse
import com.pelridor.xchat_framework.util.ScreenUtil
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.selnerex.ui.reusable.list.ItemListViewWrapperDelegate
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class ElroRaDialog(
    parentActivity: FragmentActivity,
    private val preloadModel: ElroRaPreloadModel
) : AppCompatDialog(parentActivity, R.style.ElroRaDialog),
    ItemListViewWrapperDelegate<TabItemUIModel> {

    private val activity = parentActivity

    private lateinit var binding: ElroRaDialogBinding
    private val disposables = CompositeDisposable()

    companion object {
        fun create(context: FragmentActivity, preloadModel: ElroRaPreloadModel): ElroRaDialog {
            return ElroRaDialog(context, preloadModel)
        }
    }

    /**
     * Marks the swiped-to tab as selected, then centers it. The cast is valid because bindData
     * sets the ElroRaTabAdapter before it gives the pager an adapter, so no page can be selected
     * earlier.
     */
    private val pageChangeListener: ViewPager2.OnPageChangeCallback = object :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            (binding.tabListRecyclerView.adapter as ElroRaTabAdapter).setSelectedPosition(position)
            scrollToTab(position)
        }
    }

    private fun showRules(view: View) {
        ElroRaDetailRuleDialog.create(getContext()).show()
    }

    /**
     * Pages come one per response item, in response order, while tabs come only from preloadModel.
     * The two counts are therefore independent, yet a tab position is used directly as a page
     * index.
     */
    private fun buildUiModels(response: DutyRocketInfoResponse): Pair<List<TabItemUIModel>, List<ElroRaPageUIModel>> {
        val pageModels = response.map { ElroRaPageUIModel.fromResponseItem(it, preloadModel) }
        val tabModels = TabItemUIModel.createLevelTabs(preloadModel)
        return tabModels to pageModels
    }

    private fun bindData(pair: Pair<List<TabItemUIModel>, List<ElroRaPageUIModel>>) {
        val (tabModels, pageModels) = pair
        binding.tabListRecyclerView.layoutManager =
            LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
        binding.tabListRecyclerView.adapter = ElroRaTabAdapter(tabModels).apply {
            delegate = this@ElroRaDialog
        }
        binding.viewPager.adapter =
            ElroRaPagerAdapter(pageModels, activity.supportFragmentManager, activity.lifecycle)
        // currentBomblevel is 1-based: level 2 opens page index 1.
        binding.viewPager.currentItem = preloadModel.currentBomblevel - 1
        (binding.tabListRecyclerView.adapter as ElroRaTabAdapter).setSelectedPosition(binding.viewPager.currentItem)
        // Posting waits for the tab list to lay out. Before layout, findViewByPosition returns
        // null and scrollToTab would skip the centering.
        binding.tabListRecyclerView.post { scrollToCurrentTab() }
    }

    private fun scrollToCurrentTab() {
        scrollToTab(binding.viewPager.currentItem)
    }

    private fun logError(throwable: Throwable) {
        LogUtil.e("PrizesDetailsFragment", throwable.localizedMessage)
    }

    private fun hideLoading() {
        binding.progressBar.hide()
    }

    /**
     * Centering happens only when the tab's view is currently laid out. A tab with no attached
     * view leaves the strip where it is, although the page still changes.
     */
    private fun scrollToTab(position: Int) {
        binding.viewPager.currentItem = position
        val tabListRecyclerView = binding.tabListRecyclerView
        val view =
            (tabListRecyclerView.layoutManager as LinearLayoutManager).findViewByPosition(position)
        view?.let {
            binding.tabListRecyclerView.centerView(view)
        }
    }

    override fun onItemAction(item: TabItemUIModel, position: Int, tag: String?) {
        binding.viewPager.currentItem = position
        scrollToTab(position)
    }

    /**
     * The binding is created here, before anything else touches it. The fetch result goes into
     * disposables, so onStop can cancel it; the last callback hides the spinner shown just before.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ElroRaDialogBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
        binding.leftImageView.setOnClickListener(this::showRules)
        binding.progressBar.indeterminateDrawable.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(context, R.color.white),
            PorterDuff.Mode.SRC_IN
        )
        binding.progressBar.show()
        RoomRepository.getInstance().fetchDutyRocketInfo()
            .map(::buildUiModels)
            .subscribeAndObserve({ bindData(it) }, { logError(it) }, { hideLoading() })
            .addTo(disposables)

    }

    /**
     * Sizing runs on every start. The dialog spans the full screen width, wraps its height, sits
     * at the bottom and closes on an outside touch. The edited attributes take effect only through
     * the setAttributes call at the end.
     */
    override fun onStart() {
        super.onStart()
        val window = window!!
        val attributes = window.attributes
        attributes?.width = ScreenUtil.getScreenWidth()
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes?.gravity = Gravity.BOTTOM
        window.setWindowAnimations(R.style.SelnerexUserInfoDialog)
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
        setCanceledOnTouchOutside(true)
        window.setAttributes(attributes)
    }

    /**
     * Undoes what onCreate set up: the pending fetch and the page callback registered there.
     */
    override fun onStop() {
        super.onStop()
        disposables.clear()
        disposables.dispose()
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }

}
