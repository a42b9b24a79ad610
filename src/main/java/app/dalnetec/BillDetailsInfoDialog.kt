/*
 * Shows one bill's details in a full-width, centred dialog whose rows are built in code rather
 * than from a layout file. onCreate inflates the binding. Each onStart styles the window, loads
 * the gift picture from the preload model and requests the bill details from BillService. The
 * response is turned into title/content rows by ItemUIModel.buildItems and handed to an anonymous
 * RecyclerView adapter. The request subscription is kept in disposables and cleared in onStop, and
 * the loading bar is hidden when the request terminates.
 */
package app.dalnetec

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.ResourceUtils
import com.pelridor.xchat_core.bean.BillDetailInfoResponse
import com.pelridor.xchat_core.data.service.BillService
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.mapServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.DateTimeUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.databinding.DialogBillDetailsInfoBinding
import app.dalnetec.BillDetailsInfoPreloadModel as BillDetailsPreloadModel

/**
 * Receives the id, type and gift picture through the preload model; the type also chooses which
 * optional row buildItems adds.
 */
class BillDetailsInfoDialog(
    context: Context,
    private val preloadModel: BillDetailsPreloadModel
) : AppCompatDialog(context, R.style.FallAnimationCommonDialog) {
    /**
     * Only forwards to the constructor, so a dialog built this way is the same as one built
     * directly.
     */
    companion object BillDetailsDialogFactory {
        fun create(context: Context, preloadModel: BillDetailsPreloadModel): BillDetailsInfoDialog {
            return BillDetailsInfoDialog(context, preloadModel)
        }
    }

    /**
     * Assigned in onCreate, and onStart, bindList and onLoadComplete all read it, so they depend
     * on the dialog's onCreate having run before its first onStart.
     */
    private lateinit var binding: DialogBillDetailsInfoBinding

    /**
     * Holds the details subscription so that onStop can drop it before a late result touches the
     * views.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogBillDetailsInfoBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()

        // These settings are applied on every onStart, so the window is full width and centred
        // each time it is shown, and the transparent decor background leaves only the inflated
        // layout visible.
        window?.decorView?.apply {
            window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            window?.attributes?.gravity = Gravity.CENTER
            window?.attributes?.windowAnimations = R.style.FallAnimationCommonDialog
            setBackgroundColor(Color.TRANSPARENT)
        }

        // A null or empty gift picture hides the image view; otherwise the picture loads into it
        // at 58dp square.
        if (preloadModel.giftPic?.isNotEmpty() == true) {
            ImageLoadUtils.loadImage(
                context,
                preloadModel.giftPic,
                ScreenUtil2.dp58Px,
                ScreenUtil2.dp58Px,
                binding.imageView
            )
        } else {
            binding.imageView.isVisible = false
        }

        // The response goes through mapServiceResult and is mapped into rows; success binds the
        // rows, an error is logged, and termination hides the loading bar.
        BillService.shared.fetchBillDetailsInfo(
            preloadModel.id,
            preloadModel.type
        ).mapServiceResult()
            .map { toItemModels(it) }
            .subscribeAndObserve(
                onSuccess = {
                    bindList(it)
                },
                onError = {
                    onLoadError(it)
                },
                onTerminate = {
                    onLoadComplete()
                }
            ).addTo(disposables)
    }

    override fun onStop() {
        // onStart requests the details again when the dialog is shown again.
        disposables.clear()
        super.onStop()
    }

    /**
     * Passes the dialog's own preload model, so the type-dependent row follows preloadModel.type
     * and not any field of the response.
     */
    private fun toItemModels(response: BillDetailInfoResponse): ArrayList<ItemUIModel> {
        return ItemUIModel.buildItems(response, preloadModel)
    }

    /**
     * Adds a divider decoration using the scaled divide_line_gray drawable; the !! throws if that
     * lookup returns null. The adapter captures the list directly, so it shows exactly the rows
     * from this call.
     */
    private fun bindList(list: ArrayList<ItemUIModel>) {
        binding.recyclerView.apply {
            addItemDecoration(DividerItemDecoration(this@BillDetailsInfoDialog.context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(
                    ResourceUtils.getDrawableScaled(
                        this@BillDetailsInfoDialog.context.resources,
                        R.drawable.divide_line_gray,
                        0
                    )!!
                )
            })
            adapter = object : RecyclerView.Adapter<ItemViewHolder>() {
                override fun onBindViewHolder(viewHolder: ItemViewHolder, position: Int) {
                    return viewHolder.bind(list[position])
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): ItemViewHolder {
                    // Each row is a horizontal layout with the title as child 0 and the content as
                    // child 1; ItemViewHolder.bind reads the children by these indexes.
                    val itemLayout = LinearLayoutCompat(parent.context).apply layout@{
                        gravity = Gravity.CENTER_VERTICAL
                        orientation = LinearLayoutCompat.HORIZONTAL
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                        // The title uses 18sp primary-colour text on one line, with 12dp padding
                        // at the top, end and bottom but none at the start.
                        val titleTextView = AppCompatTextView(context).apply {
                            setTextColor(ContextCompat.getColor(context, R.color.text_color_primary))
                            textSize = 18f
                            maxLines = 1
                            setPaddingRelative(
                                0,
                                ScreenUtil2.dp12Px,
                                ScreenUtil2.dp12Px,
                                ScreenUtil2.dp12Px
                            )
                        }
                        addView(titleTextView)

                        // The content uses smaller 16sp secondary-colour text, also on one line.
                        val contentTextView = AppCompatTextView(context).apply {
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
                        addView(contentTextView)
                    }
                    return ItemViewHolder(itemLayout)
                }

                override fun getItemCount(): Int {
                    return list.size
                }
            }
        }
    }

    /**
     * A failed request is only logged, so the list stays unbound and only the hidden loading bar
     * changes.
     */
    private fun onLoadError(it: Throwable) {
        LogUtil.e("BillDetailsInfoDialog", it.localizedMessage)
    }

    private fun onLoadComplete() {
        binding.loadingBar.hide()
    }

    /**
     * One row of the details list; coinIconDrawable is shown at the content's end only when the
     * row sits at adapter position 2.
     */
    data class ItemUIModel(
        var title: String,
        val content: String,
        val coinIconDrawable: Drawable? = null
    ) {

        companion object ItemUIModelBuilder {
            /**
             * Row order is name, coin amount, at most one type-dependent row, type name, then
             * creation time. For example, type 35 with a null targetId gives five rows, the third
             * being the homeowner id "0", and a type found in none of the sets gives four rows.
             */
            fun buildItems(
                data: BillDetailInfoResponse,
                preloadModel: BillDetailsPreloadModel
            ): ArrayList<ItemUIModel> {
                val list = arrayListOf<ItemUIModel>()
                // Strings come from the application context held by BasicConfig, not from the
                // dialog's context.
                BasicConfig.INSTANCE.appContext.also { context ->
                    list.add(
                        ItemUIModel(
                            title = context.getString(R.string.s_1840_content),
                            content = data.name
                        )
                    )
                    list.add(
                        ItemUIModel(
                            title = context.getString(R.string.s_1840_coin),
                            content = "${data.goldNum}"
                        )
                    )
                    // An extra row whose content depends on the bill type
                    arrayOf(
                        15,
                        37
                    ).also {
                        // The nested also blocks work as a first-match chain: return@also leaves
                        // only the innermost block, and every outer block then reaches its own
                        // trailing return@also, so at most one extra row is added.
                        if (preloadModel.type in it) {
                            // For type 15 or 37, the content is data.other with the same tian
                            // string used for the title appended after it.
                            list.add(
                                ItemUIModel(
                                    title = context.getString(R.string.tian),
                                    content = "${data.other}${context.getString(R.string.tian)}"
                                )
                            )
                            return@also
                        }
                        arrayOf(
                            35
                        ).also { values ->
                            if (preloadModel.type in values) {
                                // A null targetId is shown as "0".
                                list.add(
                                    ItemUIModel(
                                        title = context.getString(R.string.s_1840_homeowner_id),
                                        content = "${data.targetId ?: 0L}"
                                    )
                                )
                                return@also
                            }
                            arrayOf(
                                82,
                                83
                            ).also { itemValues ->
                                if (preloadModel.type in itemValues) {
                                    // A null data.other is shown as "0" here.
                                    list.add(
                                        ItemUIModel(
                                            title = context.getString(R.string.s_1840_anchor_id),
                                            content = "${data.other ?: 0L}"
                                        )
                                    )
                                    return@also
                                }
                                arrayOf(
                                    6,
                                    8,
                                    90,
                                    85,
                                    86,
                                    39,
                                    34,
                                    87,
                                    88,
                                    89
                                ).also { itemUIModelValues ->
                                    if (preloadModel.type in itemUIModelValues) {
                                        // A null data.other gives empty content here instead of
                                        // "0".
                                        list.add(
                                            ItemUIModel(
                                                title = context.getString(R.string.s_1840_gift_recipient),
                                                content = data.other ?: ""
                                            )
                                        )
                                        return@also
                                    }
                                    return@also
                                }
                                return@also
                            }
                            return@also
                        }
                        return@also
                    }
                    list.add(
                        ItemUIModel(
                            title = context.getString(R.string.s_1840_type),
                            content = data.typeName
                        )
                    )
                    // createTime is formatted by DateTimeUtils with the pattern "yyyy-MM-dd
                    // HH:mm:ss".
                    list.add(
                        ItemUIModel(
                            title = context.getString(R.string.s_1830_time),
                            content = DateTimeUtils.getDateTimeString(
                                data.createTime,
                                "yyyy-MM-dd HH:mm:ss"
                            )
                        )
                    )
                }
                return list
            }
        }
    }

    /**
     * Expects the row view built in onCreateViewHolder and reads its children by index.
     */
    class ItemViewHolder(
        itemView: ViewGroup
    ) : RecyclerView.ViewHolder(itemView) {
        fun bind(itemUIModel: ItemUIModel) {
            // Both casts throw if the row does not have two AppCompatTextView children in the
            // order title, then content.
            val titleTextView = (itemView as ViewGroup).getChildAt(0) as AppCompatTextView
            val contentTextView = (itemView as ViewGroup).getChildAt(1) as AppCompatTextView

            titleTextView.text = itemUIModel.title
            contentTextView.text = itemUIModel.content

            // Holders are recycled, so rows other than position 2 clear the end drawable and its
            // padding, and no stale icon remains.
            when (bindingAdapterPosition) {
                2 -> {
                    contentTextView.compoundDrawablePadding = ScreenUtil2.dp8Px
                    contentTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        itemUIModel.coinIconDrawable,
                        null
                    )
                }

                else -> {
                    contentTextView.compoundDrawablePadding = 0
                    contentTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                }
            }
        }
    }
}
