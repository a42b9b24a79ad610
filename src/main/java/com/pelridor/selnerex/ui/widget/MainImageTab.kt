/*
 * A tab icon that shows either a normal or a selected drawable, with both drawables supplied by
 * the skin system. onSkinSettled matches the view's tag against five string resources and stores
 * the matching icon pair from the SkinUiModel. setSelectedState then displays one of the stored
 * drawables. onSkinSettled does not redraw, so setSelectedState must be called after a skin
 * settles for the new icons to appear.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.reusable.skin.SkinImageView
import skin.SkinUiModel

class MainImageTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkinImageView(context, attrs, defStyleAttr) {

    /**
     * Filled from the first element of the matched icon pair, while selectedDrawable takes the
     * second; both stay null until a skin settles.
     */
    private var normalDrawable: Drawable? = null
    private var selectedDrawable: Drawable? = null
    init {
        initAttributes(context, attrs, defStyleAttr)
    }

    /**
     * The styled attributes are obtained and recycled without reading any values. The only effect
     * is clearing the image through setSelectedState(false), because both drawables are still null
     * here.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.MainTabImageView
        )
        a.recycle()
        setSelectedState(false)
    }

    fun setSelectedState(select: Boolean) {
        // A null drawable clears the image.
        val drawable = if (select) {
            selectedDrawable
        } else {
            normalDrawable
        }
        setImageDrawable(drawable)
    }

    override fun onSkinSettled(uiModel: SkinUiModel) {
        LogUtil.d(
            "ISkinSubscriber",
            "SkinImageView: " + uiModel + " settle."
        )
        // If the tag matches none of the five resources, the stored drawables are left unchanged.
        // Each "as Drawable" cast throws if its pair element is null or not a Drawable.
        if(tag==resources.getString(R.string.skin_id_tabbar_home)){
            normalDrawable = uiModel.homeTabIcons.first as Drawable
            selectedDrawable = uiModel.homeTabIcons.second as Drawable
        }else if(tag==resources.getString(R.string.skin_id_tabbar_explore)){
            normalDrawable = uiModel.exploreTabIcons.first as Drawable
            selectedDrawable = uiModel.exploreTabIcons.second as Drawable
        }else if(tag==resources.getString(R.string.skin_id_tabbar_dynamic)){
            normalDrawable = uiModel.dynamicTabIcons.first as Drawable
            selectedDrawable =uiModel.dynamicTabIcons.second as Drawable
        }else if(tag==resources.getString(R.string.skin_id_tabbar_message)){
            normalDrawable = uiModel.messageTabIcons.first as Drawable
            selectedDrawable =uiModel.messageTabIcons.second as Drawable
        }else if(tag==resources.getString(R.string.skin_tabbar_me)){
            normalDrawable = uiModel.meTabIcons.first as Drawable
            selectedDrawable =uiModel.meTabIcons.second as Drawable
        }

        // Logs the model's tag, not this view's tag.
        LogUtil.d(
            "ISkinSubscriber",
            "tag: " + uiModel.tag + " settle."
        )
    }

}
