/*
 * Hosts three mutually exclusive sub-columns inside one FrameLayout: couple levels, advanced gift,
 * and room level. Each column is created lazily and added to this layout the first time it is
 * accessed. bindUiModel picks one column from UIModel.type, fades it in if it was GONE, and hides
 * the other two. Events from the couple and advanced columns are forwarded to an optional
 * CoupleActionListener. A CompositeDisposable is recreated on each attach and disposed on detach.
 */
package com.pelridor.selnerex.ui.pay.view.giftpanelcolumn

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isGone
import app.gift.advanced.AdvancedGiftColumnDelegate
import app.gift.advanced.AdvancedGiftColumnLayout
import app.gift.advanced.AdvancedGiftUIModel
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.gift.GiftInfo
import couple.column.CoupleActionListener
import couple.column.CoupleLevelColumnLayout
import couple.column.CoupleSelectionListener
import anim.ViewAnimHelper
import io.reactivex.disposables.CompositeDisposable

class GiftPanelSubColumnLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs),
    CoupleSelectionListener,
    AdvancedGiftColumnDelegate {
    /**
     * The factory adds the column as a child on first access. bindUiModel touches the couple,
     * advanced and room columns in that order, so the first bind adds them as children in that
     * same order.
     */
    private val giftRoomLevelColumnLazy = lazy {
        createGiftRoomLevelColumnLayout(this)
    }

    private val giftRoomLevelColumnLayout: GiftRoomLevelColumnLayout by giftRoomLevelColumnLazy

    private val advancedGiftColumnLazy = lazy {
        createAdvancedGiftColumnLayout(this)
    }

    private val advancedGiftColumnLayout: AdvancedGiftColumnLayout by advancedGiftColumnLazy

    private val giftCoupleLevelColumnLazy = lazy {
        createGiftCoupleLevelColumnLayout(this)
    }

    private val giftCoupleLevelColumnLayout: CoupleLevelColumnLayout by giftCoupleLevelColumnLazy

    /**
     * The delegate property below is read and written only through this holder.
     */
    private val delegateHolder = createEmptyWeakDelegate<CoupleActionListener>()

    var delegate: CoupleActionListener? by delegateHolder

    /**
     * A new instance is created on every attach, because the instance used before is disposed on
     * detach.
     */
    var compositeDisposable = CompositeDisposable()

    /**
     * type is 1 for the couple column, 2 for the advanced-gift column, and anything else for the
     * room-level column. extra is never set by create.
     */
    data class UIModel(
        val type: Int,
        val currentUserId: Long,
        val selectedGiftInfo: GiftInfo?,
        val extra: Any? = null
    ) {
        companion object {
            fun create(sourceType: Int, currentUserId: Long, selectedGiftInfo: GiftInfo?): UIModel {

                // For example, sourceType 11 gives type 1 even with an advanced gift selected. Any
                // other sourceType gives 2 with a non-null advanced gift, and 3 when the gift is
                // null or not advanced.
                val type = when (sourceType) {
                    11 -> 1
                    else -> when (null != selectedGiftInfo && selectedGiftInfo.isAdvanced) {
                        true -> 2
                        else -> 3
                    }
                }
                return UIModel(type, currentUserId, selectedGiftInfo)
            }
        }
    }

    /**
     * Forwards the level chosen in a child column to the delegate. This does nothing when no
     * delegate is set.
     */
    override fun onAwardClick(level: Int) {
        delegate?.onLevelSelected(level)
    }

    /**
     * Forwards a couple binding to the delegate together with its uid, level and list position.
     */
    override fun onCoupleSelected(coupleUid: Long, level: Int, position: Int) {
        delegate?.onCoupleBound(coupleUid, level, position)
    }

    /**
     * Animations are cleared first, so a fade started by an earlier bind stops before visibilities
     * change.
     */
    fun bindUiModel(uiModel: UIModel) {
        giftCoupleLevelColumnLayout.clearAnimation()
        advancedGiftColumnLayout.clearAnimation()
        giftRoomLevelColumnLayout.clearAnimation()

        when (uiModel.type) {
            1 -> {
                // The couple list is refreshed on every bind of type 1, even when the column is
                // already visible.
                giftCoupleLevelColumnLayout.refreshCoupleList(uiModel.currentUserId)

                // The fade runs only when the column is GONE, so rebinding the same type does not
                // fade again. The column is made VISIBLE in onStart so the fade is not applied to
                // a hidden view.
                if (giftCoupleLevelColumnLayout.isGone) {
                    ViewAnimHelper.animate(giftCoupleLevelColumnLayout).fadeIn().duration(250)
                        .onStart {
                            giftCoupleLevelColumnLayout.visibility = View.VISIBLE
                        }.repeatMode(1).start()
                }
                giftRoomLevelColumnLayout.visibility = View.GONE
                advancedGiftColumnLayout.visibility = View.GONE
            }

            2 -> {
                // An early return leaves all three columns as they were, with animations already
                // cleared.
                if(uiModel.selectedGiftInfo == null){
                    return
                }
                // This local uiModel shadows the parameter from here to the end of the branch.
                val uiModel = AdvancedGiftUIModel.fromGiftPanelItem(uiModel)
                advancedGiftColumnLayout.bindUiModel(
                    uiModel
                )
                // The advanced column is created VISIBLE, so its first bind skips the fade and
                // only hides the other columns.
                if (advancedGiftColumnLayout.isGone) {
                    ViewAnimHelper.animate(advancedGiftColumnLayout).fadeIn().duration(250)
                        .onStart {
                            advancedGiftColumnLayout.visibility = View.VISIBLE
                        }.repeatMode(1).start()
                }


                giftCoupleLevelColumnLayout.visibility = View.GONE
                giftRoomLevelColumnLayout.visibility = View.GONE
            }

            else -> {
                // The room column is also created VISIBLE, so it fades in only after another type
                // has hidden it.
                if (giftRoomLevelColumnLayout.isGone) {
                    ViewAnimHelper.animate(giftRoomLevelColumnLayout).fadeIn().duration(250)
                        .onStart {
                            showGiftRoomLevelColumn(this)
                        }.repeatMode(1).start()
                }

                giftCoupleLevelColumnLayout.visibility = View.GONE
                advancedGiftColumnLayout.visibility = View.GONE
            }
        }
    }

    /**
     * RxJava disposes anything added to a disposed CompositeDisposable at once, so a fresh
     * instance is needed after each re-attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        compositeDisposable = CompositeDisposable()
    }



    /**
     * Touching the three columns here creates any of them that has not been created yet.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        compositeDisposable.clear()
        compositeDisposable.dispose()

        giftCoupleLevelColumnLayout.clearAnimation()
        advancedGiftColumnLayout.clearAnimation()
        giftRoomLevelColumnLayout.clearAnimation()
    }

    /**
     * This column reports its level events back to this layout through the delegate.
     */
    private fun createAdvancedGiftColumnLayout(layout: GiftPanelSubColumnLayout) =
        AdvancedGiftColumnLayout(layout.context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }

            visibility = View.VISIBLE

            delegate = layout

            layout.addView(this)
        }

    /**
     * This is the only column created GONE, so its first bind of type 1 fades it in.
     */
    private fun createGiftCoupleLevelColumnLayout(layout: GiftPanelSubColumnLayout) =
        CoupleLevelColumnLayout(layout.context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }

            visibility = View.GONE

            layout.addView(this)

            delegate = layout
        }

    /**
     * No delegate is set here, so nothing from this column reaches this layout.
     */
    private fun createGiftRoomLevelColumnLayout(layout: GiftPanelSubColumnLayout) =
        GiftRoomLevelColumnLayout(layout.context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }

            visibility = View.VISIBLE

            layout.addView(this)
        }

    /**
     * Called from the fade's onStart so the column becomes visible as the animation begins.
     */
    private fun showGiftRoomLevelColumn(layout: GiftPanelSubColumnLayout) {
        layout.giftRoomLevelColumnLayout.visibility = View.VISIBLE
    }
}
