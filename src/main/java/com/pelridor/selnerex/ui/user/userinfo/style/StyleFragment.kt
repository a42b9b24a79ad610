/*
 * Shows a user profile's style tab: three-column grids for headwear, cars and medals, each with a
 * count title and a "more" control. Medals come from the shared UserInfoViewModel through its
 * medalList flow and loadMedalList. Headwear and cars are fetched page by page from UserService,
 * and each keeps its own page counter and loading flag. onViewCreated builds the adapters before
 * it starts observing and loading, because the observer writes into the medal adapter. Item taps
 * open preview dialogs, the host activity's medal dialog or the shop screen, through the adapter
 * listeners this class implements.
 */
package com.pelridor.selnerex.ui.user.userinfo.style

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.FragmentUserInfoStyleBinding
import app.medal.MedalWallAdapter
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.reusable.dialog.PreviewEffectsDialog
import com.pelridor.selnerex.ui.reusable.dialog.PreviewEffectsUIModel
import com.pelridor.selnerex.ui.shopmall.ShopMallActivity
import com.pelridor.selnerex.ui.user.CarWallItemAdapter as CarWallAdapter
import com.pelridor.selnerex.ui.user.HeadWearAdapter
import com.pelridor.selnerex.ui.user.UserInfoViewModel
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.selnerex.ui.widget.HeadwearDialog
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.user.bean.CarInfo
import com.pelridor.xchat_core.user.bean.CarInfoResponse
import com.pelridor.xchat_core.user.bean.HeadWearInfo
import com.pelridor.xchat_core.user.bean.HeadWearInfoResponse
import com.pelridor.xchat_core.user.bean.Medal
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.LanguageUtils
import kotlinx.coroutines.launch

class StyleFragment : Fragment(), MedalWallAdapter.MedalClickListener, CarWallAdapter.CarWallActionListener, HeadWearAdapter.HeadWearActionListener {
    companion object {
        /**
         * Base page size; both page sizes below are one more than this, so 9.
         */
        private const val PAGE_SIZE = 8
    }

    /**
     * Scoped to the host activity, so isSelf, userInfo and the medal state are shared with it.
     */
    val viewModel: UserInfoViewModel by activityViewModels()
    lateinit var binding: FragmentUserInfoStyleBinding

    /**
     * Next headwear page to request; onViewCreated resets it to 1, and it advances only after a
     * page is rendered.
     */
    private var headWearPage = 1
    /**
     * Item count asked for per headwear page, and also the threshold for hiding the more link; 9
     * as set here.
     */
    private var headWearPageSize = PAGE_SIZE + 1
    /**
     * Stays true while a headwear request is in flight, so repeated more taps do not start a
     * second request.
     */
    private var headWearLoading: Boolean = false

    private var carPage = 1
    private var carPageSize = PAGE_SIZE + 1
    private var carLoading: Boolean = false

    /**
     * repeatOnLifecycle cancels this collection when the view drops below RESUMED and restarts it
     * on the next resume.
     */
    private fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.medalList.collect {
                    LogUtil.d("devtag", "on medalList $it")
                    // A null value is ignored, and the views stay as they were.
                    if (it != null) {
                        // In Chinese the count comes first, so a total of 5 gives "(5)\t" then the
                        // label; other languages put the count after the label.
                        if(LanguageUtils.isChinese()){
                            binding.fifthTextView.text = "(${viewModel.medalTotal})\t${getString(R.string.menu_medal)}"
                        } else {
                            binding.fifthTextView.text = "${getString(R.string.menu_medal)}\t(${viewModel.medalTotal})"
                        }
                        // The toggle stays visible only while the view model reports that more
                        // medals remain.
                        if (it.isNotEmpty()) {
                            userInfoMedalAdapter.setMedals(it)
                            if (viewModel.medalListEnd) {
                                binding.thirdTextView.visibility = View.GONE
                            } else {
                                binding.thirdTextView.visibility = View.VISIBLE
                            }
                        } else {
                            // With no medals, the grid and toggle are hidden and the dividers and
                            // empty-state text are shown; isSelf picks the wording for the owner
                            // or for a visitor.
                            binding.thirdRecyclerView.visibility = View.GONE
                            binding.thirdTextView.visibility = View.GONE
                            binding.firstDivider.visibility = View.VISIBLE
                            binding.fourthTextView.visibility = View.VISIBLE
                            binding.secondDivider.visibility = View.VISIBLE
                            if (viewModel.isSelf) {
                                binding.fourthTextView.text = getString(R.string.user_info_medal_tips_empty_myself)
                            } else {
                                binding.fourthTextView.text = getString(R.string.user_info_medal_tips_empty_audience)
                            }
                        }
                    }
                }
            }
        }
    }

    lateinit var userInfoMedalAdapter: MedalWallAdapter
    lateinit var carWallAdapter: CarWallAdapter
    lateinit var headWearWallAdapter: HeadWearAdapter
    /**
     * Must run before initObserver and the first loads, since they use the lateinit adapters
     * assigned here.
     */
    private fun initView() {
        headWearWallAdapter = HeadWearAdapter(requireContext())
        carWallAdapter = CarWallAdapter(requireContext())

        // Buy mode is switched on only when viewModel.isSelf is true.
        headWearWallAdapter.setBuyMode(viewModel.isSelf)
        carWallAdapter.setBuyMode(viewModel.isSelf)

        // A three-column grid with vertical scrolling, nested scrolling and focus all turned off,
        // so the list never scrolls by itself; the car and medal grids below repeat this setup.
        binding.listRecyclerView.layoutManager = object : GridLayoutManager(activity, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.listRecyclerView.isNestedScrollingEnabled = false
        binding.listRecyclerView.setHasFixedSize(true)
        binding.listRecyclerView.isFocusable = false
        binding.listRecyclerView.adapter = headWearWallAdapter
        headWearWallAdapter.setListener(this)

        binding.topRecyclerView.layoutManager = object : GridLayoutManager(activity, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.topRecyclerView.isNestedScrollingEnabled = false
        binding.topRecyclerView.setHasFixedSize(true)
        binding.topRecyclerView.isFocusable = false
        binding.topRecyclerView.adapter = carWallAdapter
        carWallAdapter.setListener(this)

        userInfoMedalAdapter = MedalWallAdapter(requireActivity())
        userInfoMedalAdapter.setOnMedalClickListener(this)
        binding.thirdRecyclerView.layoutManager = object : GridLayoutManager(activity, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.thirdRecyclerView.isNestedScrollingEnabled = false
        binding.thirdRecyclerView.setHasFixedSize(true)
        binding.thirdRecyclerView.isFocusable = false
        binding.thirdRecyclerView.adapter = userInfoMedalAdapter

        // thirdTextView loads more medals, secondTextView more headwear and firstTextView more
        // cars.
        binding.thirdTextView.setOnClickListener {
            onToggleMedalClick()
        }
        binding.secondTextView.setOnClickListener {
            onHeadWearMoreClick()
        }

        binding.firstTextView.setOnClickListener {
            onCarMoreClick()
        }

    }






    /**
     * The new medal list arrives through the medalList flow; this callback only refreshes the
     * toggle from medalListEnd.
     */
    private fun onToggleMedalClick() {
        viewModel.loadMedalList() {
            updateToggleVisibility()
        }
    }

    private fun updateToggleVisibility(){
        if (viewModel.medalListEnd) {
            binding.thirdTextView.visibility = View.GONE
        } else {
            binding.thirdTextView.visibility = View.VISIBLE
        }
    }


    /**
     * Taps are ignored while a headwear request is in flight.
     */
    private fun onHeadWearMoreClick() {
        if (headWearLoading) return
        loadHeadWear()
    }

    private fun onCarMoreClick() {
        if (carLoading) return
        loadCar()
    }

    /**
     * If the fragment is no longer added, the result is dropped and no view is touched.
     */
    private fun onCarLoaded(result: CarInfoResponse) {
        if(!isAdded) return
        // Rendering sees the page just loaded, because carPage advances only afterwards.
        renderCar(result, carPage)
        carPage++;
        carLoading = false
    }

    /**
     * Clears only the flag, so the next more tap requests the same page again.
     */
    private fun onCarLoadFailed(err: Throwable) {
        LogUtil.e("StyleFragment", "loadCar failed ${err.message}")
        carLoading = false
    }

    private fun onHeadWearLoaded(result: HeadWearInfoResponse) {
        if(!isAdded) return
        renderHeadWear(result, headWearPage)
        headWearPage++;
        headWearLoading = false
    }

    private fun onHeadWearLoadFailed(err: Throwable) {
        LogUtil.e("StyleFragment", "loadHeadwear failed ${err.message}")
        headWearLoading = false
    }


    override fun onBuyClick() {
        ShopMallActivity.Launcher.startWithGiveType(requireContext(), "headwear")
    }

    /**
     * Requests the viewed user's cars, with 0 as the uid while userInfo is unset, and a size of 9
     * while carPageSize keeps its initial value. Both outcomes go through the handlers above,
     * which clear carLoading.
     */
    fun loadCar() {
        carLoading = true
        UserService.shared
            .prinoliaGetCar(
                viewModel.getCurrentUid4(), viewModel.userInfo?.uid ?: 0L, carPage, if (carPageSize == 1) PAGE_SIZE else carPageSize
            ).subscribeAndObserve(
                {
                    onCarLoaded(it)
                },
                {
                    onCarLoadFailed(it)
                }
            )
    }

    /**
     * Works the same way as loadCar, but uses the headwear page, size and handlers.
     */
    fun loadHeadWear() {
        headWearLoading = true
        UserService.shared
            .prinoliaGetHeadwear(
                viewModel.getCurrentUid4(),viewModel.userInfo?.uid ?: 0L, headWearPage, if (headWearPageSize == 1) PAGE_SIZE else headWearPageSize
            ).subscribeAndObserve(
                {
                    onHeadWearLoaded(it)
                },
                {
                    onHeadWearLoadFailed(it)
                }
            )
    }

    /**
     * Page 1 replaces the adapter's list and later pages append to it. An empty or null list
     * changes no items, but the title and more link are still updated.
     */
    fun renderCar(result: CarInfoResponse, page: Int) {
        if (!result.list.isNullOrEmpty()) {
            if (page == 1) {
                carWallAdapter.setCarList(result.list)
            } else {
                carWallAdapter.addCars(result.list)
            }
        }

        // On page 1 the more link is hidden when the total fits in one page: a total of 9 hides
        // it, a total of 10 keeps it.
        if (page == 1) {
            if (result.total <= carPageSize) {
                binding.firstTextView.visibility = View.GONE
            }
            if(LanguageUtils.isChinese()){
                binding.sixthTextView.text = "(${result.total})\t"+ getString(R.string.car)
            }else{
                binding.sixthTextView.text = getString(R.string.car) + "\t(${result.total})"
            }
        } else {
            // A later page shorter than 9 items means none remain, for example 4 cars on page 2.
            // The car link is made invisible and keeps its space, while the headwear link in
            // renderHeadWear is set to GONE.
            if ((result?.list?.size ?: 0) < carPageSize) {
                //去掉更多
                binding.firstTextView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Mirrors renderCar for headwear, writing to titleText and secondTextView.
     */
    fun renderHeadWear(result: HeadWearInfoResponse, page: Int) {
        if (!result.list.isNullOrEmpty()) {
            if (page == 1) {
                headWearWallAdapter.setItems(result.list)
            } else {
                headWearWallAdapter.appendItems(result.list)
            }
        }

        if (page == 1) {
            if (result.total <= headWearPageSize) {
                binding.secondTextView.visibility = View.GONE
            }
            if(LanguageUtils.isChinese()){
                binding.titleText.text = "(${result.total})\t"+ getString(R.string.headwear)
            }else{
                binding.titleText.text = getString(R.string.headwear) + "\t(${result.total})"
            }
        } else {
            if ((result?.list?.size ?: 0) < headWearPageSize) {
                //去掉更多
                binding.secondTextView.visibility = View.GONE
            }
        }
    }

    /**
     * Opens the headwear shop with the viewed user's uid and avatar; nothing happens while
     * userInfo is null.
     */
    override fun onSendClick() {
        viewModel.userInfo?.let {
            ShopMallActivity.Launcher.start(requireContext(), it.uid, it.avatar, "headwear")
        }
    }

    /**
     * Previews the headwear on the viewed user's avatar. It uses vggUrl with its flag when
     * isHasVggPic is set, and url with false otherwise.
     */
    override fun onItemSelected(headwearInfo: HeadWearInfo) {
        headwearInfo?.let {
            val headwearDialog = HeadwearDialog(requireContext())
            if (it.isHasVggPic) {
                headwearDialog.loadHeadwear(
                    viewModel.userInfo?.avatar,
                    headwearInfo.vggUrl,
                    headwearInfo.isHasVggPic
                )
            } else {
                headwearDialog.loadHeadwear(
                    viewModel.userInfo?.avatar,
                    headwearInfo.url,
                    false
                )
            }
            headwearDialog.show()
        }
    }

    /**
     * A video car previews videoUrl as type 2, and any other car previews vggUrl as type 1;
     * voiceUrl is passed in both cases.
     */
    override fun onCarClick(carInfo: CarInfo) {
        carInfo?.let {
            val url: String?
            val type: Int
            if (it.isVideo) {
                url = it.videoUrl
                type = 2
            } else {
                url = it.vggUrl
                type = 1
            }
            val uiModel = PreviewEffectsUIModel.createWithVoice(
                url,
                type, it.voiceUrl
            )
            PreviewEffectsDialog(requireContext(), uiModel).show()
        }
    }

    override fun onSendClick2() {
        viewModel.userInfo?.let {
            ShopMallActivity.Launcher.start(requireContext(), it.uid, it.avatar, "car")
        }
    }

    override fun onBuyClick2() {
        ShopMallActivity.Launcher.startWithGiveType(requireContext(), "car")
    }

    /**
     * The medal dialog is shown only when the host is a UserInfoActivity; otherwise the tap does
     * nothing.
     */
    override fun onMedalClick(position: Int, medal: Medal) {
        val activity = activity as? UserInfoActivity
        activity?.let {
            it.showMedalDialog(medal)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without the container and kept in the lateinit binding that every render and
        // observer step reads.
        binding = FragmentUserInfoStyleBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Pages are reset to 1 before the first loads, so their results replace the grids instead of
     * appending to them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        viewModel.loadMedalList()

        headWearPage = 1
        carPage = 1
        loadHeadWear()
        loadCar()
    }
}
