/*
 * Binds gift income records to rows of a multi-type list. The constructor registers one layout for
 * item type 2, and bindItem fills that row from the entity's mGiftInComeInfo, stopping early when
 * it is null. Which text lines are shown and what they say depend on the first isTypeX check of
 * the preload model that matches. The amount on the right and its icon are picked from the
 * record's isPea and isAchor flags. The companion object turns a record type code into a localized
 * "type: category" line, and opens a details dialog when a row is tapped under the isTypeFour
 * model.
 */
package com.pelridor.selnerex.ui.bills.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import app.bill.category.BillCategoryItemUiModel
import app.dalnetec.BillDetailsInfoDialog
import app.dalnetec.BillDetailsInfoPreloadModel
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.bills.bean.BillItemEntity
import com.pelridor.xchat_core.bills.bean.IncomeInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.DateTimeUtils

class GiftIncomeAdapter(
    billItemEntityList: List<BillItemEntity>,
    private val preloadModel: BillCategoryItemUiModel
) : BillBaseAdapter(billItemEntityList) {

    /**
     * Resolved once per adapter from the application context, so every bound row reuses the same
     * color int instead of looking it up on each bind.
     */
    private val endFirstTextColor = ResourcesCompat.getColor(
        BasicConfig.INSTANCE.appContext.resources,
        R.color.textColorListExpendGiftItemEndFirstTextView,
        null
    )

    companion object {

        // Opens the dialog only when the record has an id; a tap on a record whose id is null does
        // nothing.
        private fun onContainerClick(incomeInfo: IncomeInfo, adapter: GiftIncomeAdapter, view: View?) {
            incomeInfo.id?.let {
                BillDetailsInfoDialog.create(
                    adapter.mContext,
                    BillDetailsInfoPreloadModel.fromIncomeInfo(incomeInfo)
                ).show()
            }
        }

        // Maps a record type code to the label of its history category.
        private fun getTypeName(type: Int): String {
            // Several codes share a label: 6, 8, 12, 34, 39 and 85 through 90 all give the
            // shopping history string, and any code not listed, such as 1, falls through to the
            // other history string, the same one 15, 35 and 37 return.
            return when (type) {
                2 -> BasicConfig.INSTANCE.appContext.getString(R.string.s_1840_gift_sent)
                3 -> BasicConfig.INSTANCE.appContext.getString(R.string.s_1840_gift_received)
                6, 8 -> BasicConfig.INSTANCE.appContext.getString(
                    R.string.s_1840_shopping_history
                )
                12 -> BasicConfig.INSTANCE.appContext.getString(R.string.s_1840_shopping_history)
                15 -> BasicConfig.INSTANCE.appContext.getString(R.string.s_1840_other_history)
                37 -> BasicConfig.INSTANCE.appContext.getString(R.string.s_1840_other_history)
                39, 34 -> BasicConfig.INSTANCE.appContext.getString(
                    R.string.s_1840_shopping_history
                )
                35 -> BasicConfig.INSTANCE.appContext.getString(R.string.s_1840_other_history)
                85, 86, 87, 88, 89, 90 -> BasicConfig.INSTANCE.appContext.getString(
                    R.string.s_1840_shopping_history
                )
                else -> BasicConfig.INSTANCE.appContext.getString(R.string.s_1840_other_history)
            }
        }

        // Joins the localized type prefix, a colon and a space, and the category, so type 3 gives
        // "<type label>: <gift received label>".
        fun getTypeDescription(type: Int): String {
            return "${BasicConfig.INSTANCE.appContext.getString(R.string.s_1840_type)}: ${getTypeName(type)}"
        }
    }

    init {
        // The view ids read in bindItem all come from this layout, which is registered for item
        // type 2.
        addItemType(2, R.layout.list_expend_gift_item)
    }

    override fun bindItem(helper: BaseViewHolder, item: BillItemEntity) {
        // When there is no gift income info, the holder keeps whatever a previous bind left in it,
        // because nothing below runs.
        val data = item.mGiftInComeInfo ?: return

        // The listener is attached only under the isTypeFour model. Other models never set one
        // here.
        if (preloadModel.isTypeFour()) {
            helper.getView<View>(R.id.root_container).setOnClickListener {
                onContainerClick(data, this@GiftIncomeAdapter, it)
            }
        }

        val thirdTextView = helper.getView<AppCompatTextView>(R.id.third_text_view)
        val secondTextView = helper.getView<AppCompatTextView>(R.id.second_text_view)
        val firstTextView: TextView = helper.getView<AppCompatTextView>(R.id.first_text_view)
        val endSecondTextView: TextView = helper.getView<AppCompatTextView>(R.id.end_second_text_view)
        val endFirstTextView: TextView = helper.getView<AppCompatTextView>(R.id.end_first_text_view)
        val endFirstDrawableView = helper.getView<AppCompatTextView>(R.id.end_first_text_view)
        val iconImageView = helper.getView<AppCompatImageView>(R.id.icon_image_view)
        val crystalNumFirstTextView = helper.getView<AppCompatTextView>(R.id.crystal_num_first_text_view)
        val starLightArrow = helper.getView<AppCompatImageView>(R.id.starLightArrow)

        firstTextView.text = data.name
        // Sets the default for the third line: hidden when there is no target nickname. The
        // branches below override it, except isTypeOne, which keeps this default, and the final
        // else, which forces it visible.
        thirdTextView.visibility = if (data.targetNick.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Checks run in this order, so a model that reports several types takes the first branch
        // that matches. Here the second line is made visible only by the isTypeFour branch and the
        // final else; under isTypeThree it is shown further down.
        if (preloadModel.isTypeThree()) {
            thirdTextView.visibility = View.GONE
        } else if (preloadModel.isTypeFour()) {
            thirdTextView.visibility = View.GONE
            secondTextView.visibility = View.VISIBLE
        } else if (preloadModel.isTypeFive() || preloadModel.isTypeSix()) {
            thirdTextView.visibility = View.GONE
            secondTextView.visibility = View.GONE
            firstTextView.text = data.name
        } else if (preloadModel.isTypeTwo()) {
            thirdTextView.visibility = View.GONE
            secondTextView.visibility = View.GONE
        } else if (preloadModel.isTypeOne()) {
            // Type 2 formats the nickname with the receiver label, and every other type uses the
            // benefactor label.
            if (data.type == 2) {
                thirdTextView.text = mContext.resources.getString(R.string.s_1840_receiver, data.targetNick)
            } else {
                thirdTextView.text = mContext.resources.getString(R.string.benefactor, data.targetNick)
            }
        } else {
            thirdTextView.visibility = View.VISIBLE
            secondTextView.visibility = View.VISIBLE
        }

        // Icon visibility follows giftPic, but the image load at the end runs either way.
        if (data.giftPic.isNullOrEmpty()) {
            iconImageView.visibility = View.GONE
        } else {
            iconImageView.visibility = View.VISIBLE
        }

        val time = DateTimeUtils.formatDate(data.recordTime, "yyyy-MM-dd HH:mm:ss")

        // Under isTypeThree the time goes on the second line and the end-second line shows the
        // balance in a fixed color. Otherwise the second line shows the type description and the
        // time moves to the end-second line.
        if (preloadModel.isTypeThree()) {
            secondTextView.visibility = View.VISIBLE
            secondTextView.text = time
            secondTextView.setPadding(0, 10, 0, 0)
            // The balance label is followed by ":" and remainGold, so a remainGold of 120 gives
            // "<balance label>:120".
            endSecondTextView.text = String.format(mContext.resources.getString(R.string.s_1960_balance) + ":%s", data.remainGold.toString())
            endSecondTextView.setTextColor(ResourcesCompat.getColor(BasicConfig.INSTANCE.appContext.resources, R.color.color_44D89C, null))
        } else {
            secondTextView.text = getTypeDescription(data.type)
            endSecondTextView.text = time
        }

        // Reapplied on every bind, so a recycled row does not keep a color set elsewhere.
        endFirstTextView.setTextColor(endFirstTextColor)

        // The crystal count appears only for isAchor records whose crystalNum is not null.
        if (data.isAchor && data.crystalNum != null) {
            crystalNumFirstTextView.visibility = View.VISIBLE
            crystalNumFirstTextView.text = data.crystalNum.toString()
        } else {
            crystalNumFirstTextView.visibility = View.GONE
        }

        // isPea is checked before isAchor. A record with both flags shows peaNum with the pea
        // icon, and one with neither shows goldNum with the gold icon. The text and the icon go on
        // the same view, because both lookups resolve end_first_text_view.
        if (data.isPea) {
            endFirstTextView.text = data.peaNum.toString()
            endFirstDrawableView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_gold_pea, 0, 0, 0)
        } else if (data.isAchor) {
            endFirstTextView.text = data.diamondNum.toString()
            endFirstDrawableView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_gold_diamond, 0, 0, 0)
        } else {
            endFirstTextView.text = data.goldNum.toString()
            endFirstDrawableView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_gold_num, 0, 0, 0)
        }

        if (data.isStarLight) {
            starLightArrow.visibility = View.VISIBLE
        } else {
            starLightArrow.visibility = View.GONE
        }

        // Loads giftPic into the icon at 58dp square, converted to pixels. This also runs when
        // giftPic is empty and the icon was hidden above.
        ImageLoadUtils.loadImage(
            mContext,
            data.giftPic,
            ScreenUtil2.dp58Px,
            ScreenUtil2.dp58Px,
            iconImageView
        )
    }
}
