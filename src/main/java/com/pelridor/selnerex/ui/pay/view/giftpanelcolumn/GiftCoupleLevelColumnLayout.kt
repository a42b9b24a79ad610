/*
 * Shows the logged-in user's couple level and lets them switch between their couple pairs.
 * refreshCoupleList loads the user's avatar, fetches the couple list from CoupleService, maps each
 * item to a CoupleItemUiModel kept in uiModels, and binds the first one through setupUI. An error
 * or an empty list hides the level area instead. When there are two or more pairs, tapping the
 * avatar pair or the container opens a Balloon listing them all, and a pick comes back through
 * onItemClick, which rebinds and reports the choice to the delegate. Subscriptions are held in
 * compositeDisposable, which detach disposes and attach replaces, so refreshes belong between
 * attach and detach.
 */
package com.pelridor.selnerex.ui.pay.view.giftpanelcolumn

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import avatar.AvatarInfo
import callback.CountDownTimerController
import com.qualerix.library_utils.log.LogUtil
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.LayoutGiftCoupleLevelColumnBinding
import com.pelridor.selnerex.net.service.CoupleService
import com.pelridor.selnerex.utils.dpToPx
import com.pelridor.selnerex.utils.loadUrl
import com.pelridor.selnerex.utils.weakReference
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.safeSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import listener.ItemActionListener

/**
 * Acts as the item listener for both the balloon's pair list and the intimacy star layout.
 */
class GiftCoupleLevelColumnLayout
@JvmOverloads
constructor(
    context: Context,
) : ConstraintLayout(context),
    ItemActionListener<CoupleItemUiModel>,
    CountDownTimerController {

    /**
     * 当前选定的引用，当点击头像气泡的时候，切换
     */
    private var selectedModel: CoupleItemUiModel? = null

    /**
     * 点击头像时展开的头像气泡
     */
    private var balloon: Balloon? = null

    // Empty until the first successful response, then replaced as a whole on each refresh and read
    // by setupUI, the click listeners and onItemClick.
    private var uiModels: List<CoupleItemUiModel> = ArrayList()

    // Held weakly, so it can read null once its owner is gone, and every call uses a safe call.
    var delegate: GiftCoupleLevelColumnLayoutDelegate? by weakReference()

    var binding: LayoutGiftCoupleLevelColumnBinding =
        LayoutGiftCoupleLevelColumnBinding.inflate(LayoutInflater.from(context), this, true)

    var compositeDisposable: CompositeDisposable = CompositeDisposable()

    companion object {
        private const val TAG = "GiftCoupleLevelColumnLayout"
        private const val goneVisibility = View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A disposed CompositeDisposable disposes anything added to it at once, so a fresh one is
        // needed after a detach and reattach before refreshCoupleList can subscribe again.
        if (this.compositeDisposable.isDisposed) this.compositeDisposable = CompositeDisposable()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Closes any open pair list so it does not stay on screen after the view is gone.
        balloon?.dismiss()
        this.compositeDisposable.clear()
        this.compositeDisposable.dispose()
    }

    /**
     * 根据登录用户刷新情侣列表
     */
    fun refreshCoupleList(userId: Long) {
        this.binding.coupleAvatarPairView.avatarImageView.loadUrl(
            AvatarInfo.getAvatarUrl(CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.avatar)
        )

        LogUtil.d(TAG, "userCoupleListRaw refresh data")
        // The map step sets uiModels as a side effect, and the success handler then reads that
        // field rather than the emitted value.
        CoupleService.shared.userCoupleListRaw(uid = userId)
            .map { response ->
                this.uiModels = response.map { item -> CoupleItemUiModel.init(item) }
            }
            .safeSubscribe({
                // For an empty response firstOrNull gives null, which setupUI treats the same as a
                // failure.
                setupUI(this.uiModels.firstOrNull())
            }, {
                LogUtil.e(TAG, "${it.localizedMessage}, ${this.uiModels}")
                // uiModels keeps its earlier contents here, but the level area is hidden anyway.
                setupUI(null)
            })
            .addTo(compositeDisposable)
    }

    private fun setupUI(selectedUIModel: CoupleItemUiModel?) {
        // The level area is hidden by alpha while the scrolling text is shown in its place, and
        // the container is gone and not clickable.
        if (uiModels.isEmpty() || selectedUIModel == null) {
            binding.coupleLevelContainer.alpha = 0f
            binding.autoScrollTextView.alpha = 1f

            binding.container.visibility = goneVisibility
            binding.container.isClickable = false
            return
        }
        this.selectedModel = selectedUIModel
        // At max level there is no next level, so the distance text is left empty.
        if (selectedUIModel.isMaxLevel) {
            binding.diffValueTextView.text = ""
        } else {
            binding.diffValueTextView.text = context.getString(
                R.string.s_1910_distance_to_next_level,
                selectedUIModel.levelInfo.diffValue.toString()
            )
        }
        binding.autoScrollTextView.alpha = 0f
        binding.coupleLevelContainer.alpha = 1f

        binding.container.visibility = View.VISIBLE
        // Switching only makes sense with several pairs: one pair gives false, and two or more
        // give true.
        binding.container.isClickable = uiModels.size >= 2

        binding.coupleLevelTextView.setCoupleLevel(selectedUIModel.levelInfo.coupleLevel)
        this.binding.coupleAvatarPairView.bind(selectedUIModel)
        binding.coupleIntimacyValueStarLayout.setStarModel(selectedUIModel.levelInfo.coupleIntimacyValueStarUIModel)
        this.binding.coupleIntimacyValueStarLayout.delegate = this
        // The lambdas read the uiModels field when clicked, so they always open the latest list.
        binding.coupleAvatarPairView.setOnClickListener { showPairBalloon(binding.coupleAvatarPairView, uiModels) }
        binding.container.setOnClickListener { showPairBalloon(binding.coupleAvatarPairView, uiModels) }
        binding.container.isClickable = uiModels.size >= 2
    }

    private fun showPairBalloon(anchorView: View, uiModels: List<CoupleItemUiModel>) {
        if (uiModels.size == 1) {
            return
        }
        // The list view reports picks to this layout, which lands in onItemClick.
        val view = CoupleAvatarPairListView(context)
        view.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        view.setBackgroundColor(Color.BLACK)
        view.populate(uiModels)
        view.delegate = this

        val builder = Balloon.Builder(context)
        builder.setLayout(view)
        builder.setArrowSize(10)
        builder.setHeight(165)
        builder.setWidth(68)
        builder.setPaddingLeft(5.dpToPx())
        builder.setPaddingRight(5.dpToPx())
        builder.setCornerRadius(1f)
        builder.setAlpha(0.9f)
        builder.setText("stageValue")

        builder.arrowBottomPadding = 0
        builder.isVisibleArrow = false
        builder.setBackgroundColor(Color.BLACK)
        builder.setBalloonAnimation(BalloonAnimation.FADE)
        val balloon = builder.build()
        // Kept so that a pick or a detach can dismiss it, and each new opening replaces the
        // reference.
        this.balloon = balloon
        if (balloon != null) {
            balloon.showAlignBottom(anchorView)
        }
    }

    override fun onItemClick(item: CoupleItemUiModel, col: Int, clickTag: String?) {
        balloon?.dismiss()

        setupUI(item)
        // With level values 3, 7 and 5 the delegate gets 7 as max, and with no models it gets 0.
        val max = this.uiModels.maxOfOrNull { it.levelValue } ?: 0
        delegate?.onCoupleSelected(item.cpId, item.levelValue, max)
    }

    override fun onProgressChanged(view: AppCompatImageView, intValue: Int, value: Long) {
    }
}
