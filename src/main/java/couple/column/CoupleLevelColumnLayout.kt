/*
 * Shows the logged-in user's couple standing: an avatar pair, the level, a star bar and the
 * intimacy still needed for the next level, or a fallback text when there is no couple.
 * refreshCoupleList loads every couple for a user, maps each one to a UI model and shows the last.
 * Tapping the avatar pair or the icon opens a popup list, and its row clicks come back through
 * onItemSelected. That method redraws the view for the chosen couple and sends the delegate its
 * uid, its level and the highest level in the list. Subscriptions live in a CompositeDisposable
 * that is disposed on detach and replaced on attach.
 */
package couple.column

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.couple3.StarImageCallback
import app.databinding.CoupleLevelColumnBinding
import listener.ItemClickListener
import app.loginhelper.ImageUIModel
import app.rank.CoupleService
import com.qualerix.library_utils.log.LogUtil
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.selnerex.utils.dpToPxInt
import com.pelridor.selnerex.utils.loadImageModel
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.subscribeAndObserve
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class CoupleLevelColumnLayout(context: Context) :
    ConstraintLayout(context), ItemClickListener<GiftCoupleLevelUIModel>, StarImageCallback {
    var binding: CoupleLevelColumnBinding = CoupleLevelColumnBinding.inflate(LayoutInflater.from(context), this, true)
    var compositeDisposable = CompositeDisposable()

    /**
     * The couple now on screen; it is set only when setupUI gets a non-null model and the list is
     * not empty.
     */
    private var selectedModel: GiftCoupleLevelUIModel? = null
    private var balloon: Balloon? = null
    /**
     * The last loaded couples, in the order received; it stays empty until the first fetch
     * succeeds, so setupUI shows the fallback until then.
     */
    private var itemList: List<GiftCoupleLevelUIModel> = ArrayList()

    var delegate by createEmptyWeakDelegate<CoupleSelectionListener>()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A fresh container after a detach. The one disposed on detach would dispose any new
        // subscription immediately.
        if (compositeDisposable.isDisposed) compositeDisposable = CompositeDisposable()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dismissing the balloon keeps the popup from outliving the view, and disposing the
        // container cancels any fetch still running.
        balloon?.dismiss()
        compositeDisposable.clear()
        compositeDisposable.dispose()
    }

    /**
     * Star bar callbacks are accepted here but change nothing.
     */
    override fun updateStarImage(imageView: AppCompatImageView, position: Int, value: Long) {}

    override fun onItemSelected(item: GiftCoupleLevelUIModel, position: Int, tag: String?) {
        balloon?.dismiss()
        setupUI(item)
        // maxOfOrNull gives 0 for an empty list; for example, levels 2, 5 and 3 send 5 as the
        // third argument.
        delegate?.onCoupleSelected(item.cpUid, item.cpLevel, itemList.maxOfOrNull { it.cpLevel } ?: 0)
    }

    fun refreshCoupleList(userId: Long) {
        binding.avatarPair.avatarImageView.loadImageModel(ImageUIModel.fromUrlWithAvatarPlaceholder(CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.avatar))
        LogUtil.d(TAG, "userCoupleListRaw refresh data")
        // The map step stores the converted list as a side effect. Success then shows the last
        // couple, while failure logs the error and shows the fallback.
        CoupleService.instance.fetchCpAll(uid = userId).map { cpAll ->
                itemList = cpAll.map { GiftCoupleLevelUIModel.fromResponse(it) }
            }.subscribeAndObserve(
            { setupUI(itemList.lastOrNull()) },
            {
                LogUtil.e(TAG, it.localizedMessage + ", " + itemList)
                setupUI(null)
            }
        ).addTo(compositeDisposable)
    }

    // Popup listing every couple so another one can be picked
    private fun showBalloon(v: View, list: List<GiftCoupleLevelUIModel>) {
        // A single couple leaves nothing to choose from, so no popup is built.
        if (list.size == 1) return

        val popupView = CoupleAvatarListView(context)
        popupView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        popupView.setBackgroundColor(Color.BLACK)
        popupView.bindItems(list)
        // Rows send their clicks back to this layout's onItemSelected.
        popupView.delegate = this

        balloon = Balloon.Builder(context).apply {
            setLayout(popupView)
            setArrowSize(10)
            setHeight(165)
            setWidth(68)
            setPaddingLeft(5.dpToPxInt())
            setPaddingRight(5.dpToPxInt())
            setCornerRadius(1f)
            setAlpha(0.9f)
            setText("stageValue")
            this.arrowBottomPadding = 0
            this.isVisibleArrow = false
            setBackgroundColor(Color.BLACK)
            setBalloonAnimation(BalloonAnimation.FADE)
        }.build()

        // The new balloon replaces the stored one, and onItemSelected and detach dismiss whichever
        // balloon is stored.
        balloon?.showAlignBottom(v)
    }

    @SuppressLint("SetTextI18n")
    private fun setupUI(c: GiftCoupleLevelUIModel?) {
        // An empty list or a null model hides the level block through alpha, shows the scroll text
        // and removes the icon.
        if (itemList.isEmpty() || c == null) {
            binding.levelRoot.alpha = 0f
            binding.scrollText.alpha = 1f
            binding.icon.visibility = View.GONE
            binding.icon.isClickable = false

            return
        }

        selectedModel = c

        // Past the top level there is no next level, so the distance text is blank.
        if (c.isOverMaxLevel) {
            binding.titleText.text = ""
        } else {
            binding.titleText.text = context.getString(
                R.string.s_1910_distance_to_next_level,
                c.coupleIntimacyValueColumnUIModel.diffValue.toString()
            )
        }

        binding.scrollText.alpha = 0f
        binding.levelRoot.alpha = 1f
        binding.icon.visibility = View.VISIBLE
        // Icon taps work only when there are two or more couples.
        binding.icon.isClickable = itemList.size >= 2

        binding.levelText.setLevel(c.coupleIntimacyValueColumnUIModel.coupleLevel)
        binding.avatarPair.bind(c)
        binding.intimacyStarBar.setUIModel(c.coupleIntimacyValueColumnUIModel.coupleIntimacyValueStarUIModel)
        binding.intimacyStarBar.delegate = this
        // The listeners are set again on each call and read itemList when tapped, so they use the
        // list as it is at tap time.
        binding.avatarPair.setOnClickListener {
            showBalloon(binding.avatarPair, itemList)
        }
        binding.icon.setOnClickListener {
            showBalloon(binding.avatarPair, itemList)
        }
        binding.icon.isClickable = itemList.size >= 2
    }

    companion object {
        private const val TAG = "GiftCoupleLevelColumnLayout"
    }
}
