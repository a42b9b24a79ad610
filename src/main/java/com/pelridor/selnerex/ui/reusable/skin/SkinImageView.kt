/*
 * An image view that restyles itself from the skin model, based on its view tag. The constructor
 * applies the persisted skin. Attaching to a window subscribes to live theme updates through
 * SkinSubscriber, and detaching clears that subscription. applySkin compares the tag with a fixed
 * set of string resources and sets either the background or the image drawable; a tag matching
 * none of them leaves the view as it is.
 */
package com.pelridor.selnerex.ui.reusable.skin

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import android.content.Context
import io.reactivex.disposables.CompositeDisposable

/**
 * 与皮肤资源有关的[ImageView]，可通过设置tag使用。
 */
class SkinImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), SkinSubscriber {

    /**
     * Holds the theme-update subscription made on attach. Detaching calls clear() rather than
     * dispose(), which keeps the container usable, so a view that is detached and re-attached can
     * subscribe again.
     */
    override val skinCompositeDisposable: CompositeDisposable = CompositeDisposable()

    init {
        // Runs after the View constructor, so a tag given in the layout XML is already set. If
        // nothing is saved or parsing fails, loadSavedSkin yields null and fromPreloadModel builds
        // the default skin. A tag assigned later in code takes effect only on the next theme
        // event.
        applySkin(SkinUIModel.FACTORY.fromPreloadModel(SkinSubscriber.loadSavedSkin()))

        LogUtil.d(SkinSubscriber.TAG, "skin-widget:$tag initialized.")
    }

    override fun applySkin(uiModel: SkinUIModel) {
        LogUtil.d(SkinSubscriber.TAG, "SkinImageView: $uiModel settle.")
        // The tag is read once and compared by equality with each resource string, and only the
        // first matching branch runs.
        val tag = tag
        when {
            tag == resources.getString(R.string.skin_id_nav_top_bg) -> {
                background = uiModel.navTopBackgroundFile
                scaleType = ScaleType.MATRIX
            }
            tag == resources.getString(R.string.skin_id_me_top_bg) -> {
                background = uiModel.meTopBackgroundFile
                scaleType = ScaleType.CENTER_CROP
            }
            tag == resources.getString(R.string.skin_id_tabbar_bg) -> {
                // tabBackgroundFile is null when the skin has no tabbar_bg entry, which removes
                // the tab bar background instead of keeping the old one.
                background = uiModel.tabBackgroundFile
                scaleType = ScaleType.MATRIX
            }
            tag == resources.getString(R.string.skin_id_ic_home_search) -> {
                setImageDrawable(uiModel.homeSearchIconDrawable)
            }
            tag == resources.getString(R.string.skin_id_ic_home_menu) -> {
                setImageDrawable(uiModel.homeMenuIconDrawable)
            }
            tag == resources.getString(R.string.skin_id_ic_msg_clear_unread_count) -> {
                setImageDrawable(uiModel.msgClearUnreadCountIconDrawable)
            }
            tag == resources.getString(R.string.skin_id_ic_msg_customer_service) -> {
                setImageDrawable(uiModel.msgCustomerServiceIconDrawable)
            }
        }

        LogUtil.d(
            SkinSubscriber.TAG,
            "tag${tag}: ${uiModel.tabBackgroundFile} settle."
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Subscribes on every attach, which is paired with the clear on detach so each attachment
        // holds one live subscription.
        subscribeSkin()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Stops theme updates while detached, so applySkin is not called for a view that is off
        // screen.
        skinCompositeDisposable.clear()
    }

    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
    }

    override fun setBackgroundResource(resid: Int) {
        super.setBackgroundResource(resid)
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
    }
}
