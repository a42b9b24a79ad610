/*
 * Shows a centered dialog with the details of one bill record. onCreate inflates the layout once.
 * Each onStart styles the window and loads an optional icon. It then requests the record's details
 * by recordId and type, turns the response into label/value rows through
 * ActivitiesDialogInfo.buildItems, and installs a fresh adapter that draws each row as a
 * code-built pair of text views. The request goes into a CompositeDisposable that onStop clears,
 * so a request still running when the dialog stops is disposed before its callbacks can touch the
 * views.
 */
package com.pelridor.selnerex.ui.bills.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.DialogBillDetailsInfoBinding
import com.pelridor.selnerex.utils.DrawableUtils
import com.pelridor.xchat_core.bean.BillDetailInfoResponse
import com.pelridor.xchat_core.data.service.BillService
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.Dimens
import com.pelridor.xchat_framework.util.applySchedulers
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.subscribeWithCallbacks
import com.pelridor.xchat_framework.util.util.DateTimeUtils as TimeUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * preloadModel supplies the icon URL, the recordId and type sent with the request, and the type
 * that buildItems uses to pick the extra row.
 */
@StabilityInferred(parameters = 0)
class BillDetailsInfoDialog(
    context: Context,
    private val preloadModel: CountDownTimerController
) : AppCompatDialog(context, R.style.FallAnimationCommonDialog) {

    /**
     * Assigned in onCreate; onStart and the request callbacks read it, which works because a
     * Dialog runs onCreate before its first onStart.
     */
    private lateinit var binding: DialogBillDetailsInfoBinding

    /**
     * Cleared rather than disposed in onStop, so the same container can take a new request the
     * next time the dialog starts.
     */
    private val disposables = CompositeDisposable()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogBillDetailsInfoBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        // A full-width, centered window with a transparent decor background leaves only the
        // content layout's own background visible.
        window?.decorView?.let { decorView ->
            window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            window?.attributes?.gravity = Gravity.CENTER
            window?.attributes?.windowAnimations = R.style.FallAnimationCommonDialog
            decorView.setBackgroundColor(Color.TRANSPARENT)
        }
        // Without an icon URL the image view is hidden instead of left blank; otherwise the icon
        // loads at the medium avatar size in both dimensions.
        if (preloadModel.iconUrl.isNullOrEmpty()) {
            binding.iconImageView.isVisible = false
        } else {
            ImageLoadUtils.loadImage(
                context,
                preloadModel.iconUrl,
                Dimens.getMediumAvatarSize(),
                Dimens.getMediumAvatarSize(),
                binding.iconImageView
            )
        }
        // This runs on every onStart, so a dialog shown again after stopping fetches anew and
        // replaces its adapter. The divider is added only while the list has no decoration, so
        // repeated starts do not stack dividers.
        BillService.shared.fetchBillDetailsInfo(
            preloadModel.recordId,
            preloadModel.type
        ).applySchedulers(true).map { data ->
            ActivitiesDialogInfo.buildItems(
                data,
                preloadModel
            )
        }.subscribeWithCallbacks(success = { list ->
            if (binding.recyclerView.itemDecorationCount == 0) binding.recyclerView.addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                ).apply {
                    setDrawable(
                        DrawableUtils.getDrawable(
                            context.resources,
                            R.drawable.divide_line_gray,
                            0
                        )!!
                    )
                })
            binding.recyclerView.adapter = object : RecyclerView.Adapter<ViewHolder>() {
                // Rows are built in code with child 0 as the title and child 1 as the content.
                // ViewHolder.bind looks them up by exactly those indexes, so adding or reordering
                // children here must be matched there.
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                    return ViewHolder(
                        LinearLayoutCompat(parent.context
                        ).apply layout@{
                            gravity = Gravity.CENTER_VERTICAL
                            orientation = LinearLayoutCompat.HORIZONTAL
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            addView(AppCompatTextView(context).apply {
                                setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.text_color_primary
                                    )
                                )
                                textSize = 18f
                                maxLines = 1
                                // The 12dp top and bottom padding sets the row height, and the
                                // 12dp end padding separates the title from the content beside it.
                                setPaddingRelative(0, Dimens.getDp12(), Dimens.getDp12(), Dimens.getDp12())
                            }
                            )
                            addView(AppCompatTextView(context).apply {
                                this@layout.gravity = Gravity.CENTER_VERTICAL
                                setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.text_color_secondary
                                    )
                                )
                                maxLines = 1
                                textSize = 16f
                            }
                            )
                        }
                    )
                }

                override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                    // list is the buildItems result captured by this adapter, so adapter positions
                    // follow that list's row order.
                    holder.bind(list[position])
                }

                override fun getItemCount(): Int = list.size
            }
        }, error = {
            LogUtil.e("BillDetailsInfoDialog", it.localizedMessage)
            binding.contentLoadingProgressBar.hide()
        }, complete = {
            binding.contentLoadingProgressBar.hide()
        }).addTo(disposables)
    }

    /**
     * Clearing before super stops the running request, so a late success or error cannot write
     * into a stopped dialog's views.
     */
    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    /**
     * Inside this dialog the name ViewHolder resolves to this nested class, not to the
     * package-level ViewHolder.
     */
    @StabilityInferred(parameters = 0)
    class ViewHolder(private val itemLayout: ViewGroup) : RecyclerView.ViewHolder(itemLayout) {

        /**
         * Position 2 is whichever row buildItems placed third: the type-specific row when the type
         * matched one of its arrays, otherwise the type-name row. The else branch resets the
         * padding and drawable because a recycled holder may still carry the icon from position 2.
         */
        fun bind(itemUIModel: ActivitiesDialogInfo) {
            val titleTextView = (itemView as ViewGroup).getChildAt(0) as AppCompatTextView
            val contentTextView = (itemView as ViewGroup).getChildAt(1) as AppCompatTextView
            titleTextView.text = itemUIModel.title
            contentTextView.text = itemUIModel.content
            // The third row may carry a coin icon after its content
            if (bindingAdapterPosition == 2) {
                contentTextView.compoundDrawablePadding = Dimens.getDp8()
                contentTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    itemUIModel.coinIconDrawable,
                    null
                )
            } else {
                contentTextView.compoundDrawablePadding = 0
                contentTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }
        }
    }

    /**
     * One label/value row of the dialog; coinIconDrawable is shown only when the row lands at
     * adapter position 2.
     */
    @StabilityInferred(parameters = 0)
    data class ActivitiesDialogInfo(
        val title: String, val content: String, val coinIconDrawable: Drawable?
    ) {

        override fun toString(): String =
            "ItemUIModel(title=$title, content=$content, coinIconDrawable=$coinIconDrawable)"

        companion object {

            /**
             * Rows always come in this order: content name, coin amount, at most one type-specific
             * row, type name, creation time. For example, type 35 gives five rows with the
             * homeowner id third, while a type in none of the arrays gives four rows with the type
             * name third. Labels are read from BasicConfig.appContext, not from the dialog's
             * context.
             */
            fun buildItems(
                data: BillDetailInfoResponse, preloadModel: CountDownTimerController
            ): ArrayList<ActivitiesDialogInfo> {
                val list = ArrayList<ActivitiesDialogInfo>()
                list.add(
                    ActivitiesDialogInfo(
                        title = BasicConfig.appContext.getString(
                            R.string.s_1840_content
                        ), content = data.name, coinIconDrawable = null
                    )
                )
                list.add(
                    ActivitiesDialogInfo(
                        BasicConfig.appContext.getString(R.string.s_1840_coin), "${data.goldNum}", null
                    )
                )
                // Bill types that get an extra, type-specific row
                val otherArray = arrayOf(15, 37)
                val targetIdArray = arrayOf(35)
                val anchorIdArray = arrayOf(82, 83)
                val giftRecipientArray = arrayOf(6, 8, 90, 85, 86, 39, 34, 87, 88, 89)
                // The arrays are checked in order and the first match wins. Because no value
                // appears in two arrays, each type adds at most one row.
                if (otherArray.contains(preloadModel.type)) {
                    // The same string is used as the label and as a suffix after data.other in the
                    // value.
                    list.add(
                        ActivitiesDialogInfo(
                            BasicConfig.appContext.getString(R.string.tian),
                            "${data.other}${BasicConfig.appContext.getString(R.string.tian)}",
                            null
                        )
                    )
                } else if (targetIdArray.contains(preloadModel.type)) {
                    // A null targetId is shown as 0.
                    list.add(
                        ActivitiesDialogInfo(
                            BasicConfig.appContext.getString(R.string.s_1840_homeowner_id),
                            "${data.targetId ?: 0L}",
                            null
                        )
                    )
                } else if (anchorIdArray.contains(preloadModel.type)) {
                    // This row reads data.other, not targetId, and shows 0 when it is null.
                    list.add(
                        ActivitiesDialogInfo(
                            BasicConfig.appContext.getString(R.string.s_1840_anchor_id),
                            "${data.other ?: 0L}",
                            null
                        )
                    )
                } else if (giftRecipientArray.contains(preloadModel.type)) {
                    // A null recipient gives an empty value rather than 0.
                    list.add(
                        ActivitiesDialogInfo(
                            BasicConfig.appContext.getString(R.string.s_1840_gift_recipient),
                            data.other ?: "",
                            null
                        )
                    )
                }
                list.add(
                    ActivitiesDialogInfo(
                        BasicConfig.appContext.getString(R.string.s_1840_type),
                        data.typeName,
                        null
                    )
                )
                // createTime is formatted as year-month-day with 24-hour time down to seconds.
                list.add(
                    ActivitiesDialogInfo(
                        BasicConfig.appContext.getString(R.string.s_1830_time),
                        TimeUtils.getDateTimeString(
                            data.createTime, "yyyy-MM-dd HH:mm:ss"
                        ),
                        null
                    )
                )
                return list
            }
        }
    }

    companion object {

        /**
         * Only forwards to the constructor and adds no setup.
         */
        fun newInstance(context: Context, preloadModel: CountDownTimerController): BillDetailsInfoDialog =
            BillDetailsInfoDialog(
                context,
                preloadModel
            )
    }
}
