/*
 * Hosts a ViewPager2 of per-level room pages, arrow icons for paging and a like control that calls
 * the couple service. bind stores the UI model, registers the page-change listener, installs an
 * ImagePagerAdapter and jumps to the page for the current level. From then on, page changes flow
 * through the listener back to the delegate. When the first item is missing or is not the user's
 * own, paging is locked, the arrows are hidden, and clicking the colour image sends a like whose
 * result is shown as a tip dialog. Pending requests and the listener are released when the view is
 * detached.
 */
package com.pelridor.selnerex.ui.couplespace.view.coupleroominfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.pelridor.xchat_core.bean.CpHouseLikeResponse
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.ToastUtils2
import com.pelridor.xchat_framework.util.create as weak
import app.databinding.CoupleRoomInfoBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.rank.CoupleService
import couple.roominfo.CoupleRoomInfoCallback
import couple.roominfo.CoupleRoomInfoDialog
import couple.roominfo.CoupleRoomInfoPagerUIModel

class CoupleRoomInfoPagerColumnLayout(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    /**
     * Backed by the imported property delegate, so every use goes through a null-safe call.
     */
    var delegate: CoupleRoomInfoCallback? by weak()

    companion object {
        // Exposes the private binding so the page-change listener can read the pager and the
        // icons.
        fun getBinding(layout: CoupleRoomInfoPagerColumnLayout) = layout.binding

        private fun onPrevClick(layout: CoupleRoomInfoPagerColumnLayout, view: View) {
            layout.movePrevious()
        }

        private fun onNextClick(layout: CoupleRoomInfoPagerColumnLayout, view: View) {
            layout.moveNext()
        }

        private fun onLikeClick(layout: CoupleRoomInfoPagerColumnLayout, view: View) {
            layout.sendLike()
        }

        private fun handleLikeResult(
            layout: CoupleRoomInfoPagerColumnLayout,
            it: ServiceResult<CpHouseLikeResponse>
        ) {
            // The buttons stay enabled on failure and on a success with likes remaining. They are
            // disabled only when a success reports remain 0.
            layout.setButtonsEnabled(!it.isSuccess || (it.data as CpHouseLikeResponse).remain != 0)

            // A success with remain 0 shows a type 0 tip. A success with any other remain shows a
            // type 1 tip with the count and calls the delegate's onDismissed. A failure shows a
            // type 0 tip that carries the server message.
            if (it.isSuccess) {
                if ((it.data as CpHouseLikeResponse).remain == 0) {
                    val dialog = CoupleRoomInfoDialog(
                        layout.context, LikeResultTipsPreloadModel.create(
                            type = 0,
                            remain = (it.data as CpHouseLikeResponse?)?.remain ?: 0,
                            message = null
                        )
                    )
                    dialog.show()
                } else {
                    val dialog = CoupleRoomInfoDialog(
                        layout.context,
                        LikeResultTipsPreloadModel.create(
                            type = 1,
                            remain = (it.data as CpHouseLikeResponse?)?.remain ?: 0,
                            message = null
                        )
                    )
                    dialog.show()
                    layout.delegate?.onDismissed()
                }
            } else {
                val dialog = CoupleRoomInfoDialog(
                    layout.context,
                    LikeResultTipsPreloadModel.create(
                        type = 0,
                        remain = (it.data as CpHouseLikeResponse?)?.remain ?: 0,
                        message = it.message
                    )
                )
                dialog.show()
            }
        }

        private fun handleLikeError(
            it: Throwable
        ) {
            ToastUtils2.showShort(it.localizedMessage)
        }
    }

    private val binding =
        CoupleRoomInfoBinding.inflate(LayoutInflater.from(context), this, true)
    private var uiModel: CoupleRoomInfoPagerUIModel? = null
    val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Created once per layout so the same instance that bind registers can be unregistered on
     * detach.
     */
    private val pageChangeListener = CoupleRoomInfoPageChangeListener(this)

    init {
        // The left icon moves to the next page and the right icon moves to the previous page.
        binding.leftIcon.setOnClickListener {
            onNextClick(this, it)
        }
        binding.rightIcon.setOnClickListener {
            onPrevClick(this, it)
        }
    }

    private fun setButtonsEnabled(enabled: Boolean) {
        binding.titleText.isEnabled = enabled
        binding.colorImage.isEnabled = enabled
        binding.colorImage.setColorEnabled(enabled)
    }

    private fun sendLike() {
        // Does nothing until bind has stored a model. The subscription is added to
        // compositeDisposable so that detaching the view cancels it.
        val uiModel = uiModel ?: return
        (CoupleService.getInstance().getCpHouseLike(
            uiModel.uid,
            uiModel.cpUid
        )).subscribeAndObserve(
            {
                handleLikeResult(this, it)
            },
            {
                handleLikeError(it)
            }).addTo(compositeDisposable)
    }

    private fun moveNext() {
        val currentItem = binding.viewPager.currentItem
        val itemCount = binding.viewPager.adapter?.itemCount ?: 0
        if (currentItem < itemCount) {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        }
    }

    private fun movePrevious() {
        // Stops at page 0, so the index never goes negative.
        if (binding.viewPager.currentItem > 0) {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
        }
    }

    fun bind(
        uiModel: CoupleRoomInfoPagerUIModel,
        supportFragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) {
        // Stored for sendLike and for the level and limit checks below.
        this.uiModel = uiModel

        val items = uiModel.itemUIModels
        val adapter = ImagePagerAdapter(supportFragmentManager, lifecycle, items)
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)

        val first = items.getOrNull(0)
        // Both a missing first item and a non-self first item switch to visitor mode. In that mode
        // swiping is disabled, both arrows are hidden, and only then does the colour image get the
        // like click handler.
        if (first == null || first.isSelf.not()) {
            binding.frameContainer.visibility = View.VISIBLE
            binding.viewPager.isUserInputEnabled = false
            binding.rightIcon.visibility = View.GONE
            binding.leftIcon.visibility = View.GONE
            binding.colorImage.setOnClickListener {
                onLikeClick(this, it)
            }
        }

        binding.viewPager.adapter = adapter
        // currentLevel is 1-based here. Level 3 selects index 2, while level 0, level 1 or a null
        // model all select page 0. The jump is not animated.
        val index = (this.uiModel?.currentLevel ?: 0) - 1
        binding.viewPager.setCurrentItem(
            if (index <= 0) 0 else index,
            false
        )

        // Enabled only when the flag is exactly false. A null flag or a null model leaves the
        // buttons disabled.
        setButtonsEnabled(this.uiModel?.isLikesCountOverLimited == false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposes any pending like request so its result is not handled after the view is
        // detached.
        compositeDisposable.clear()
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }
}
