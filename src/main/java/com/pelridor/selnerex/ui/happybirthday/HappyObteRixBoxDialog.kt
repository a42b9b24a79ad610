/*
 * Shows the gift box items from a preloaded GiftBoxData in a full-screen dimmed dialog. onCreate
 * inflates the layout, and onStart sizes the window, wires the close and detail buttons, and
 * installs an animated adapter over the items. A wear button asks PurchaseService to wear or
 * remove headwear and car items. When the call succeeds, the item's isWearing flag is flipped in
 * place and the rows are redrawn.
 */
package com.pelridor.selnerex.ui.happybirthday

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.BaseAppCompatDialog
import com.pelridor.selnerex.databinding.DialogHappyObteRixBoxBinding
import com.pelridor.selnerex.databinding.ItemHappyObteRixBoxBinding
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.xchat_core.common.BaseUrl
import com.pelridor.xchat_core.data.service.PurchaseService
import com.pelridor.xchat_framework.util.subscribeWithCallbacks
import com.pelridor.xchat_framework.util.util.ToastUtils2 as ToastUtils
import io.reactivex.rxkotlin.addTo
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter

@StabilityInferred(parameters = 0)
class HappyObteRixBoxDialog(
    context: Context,
    private val preloadModel: GiftBoxData
) : BaseAppCompatDialog(context, R.style.FallAnimationCommonDialog) {
    /**
     * Set in onCreate; onStart reads it, so onStart must run after onCreate.
     */
    private lateinit var binding: DialogHappyObteRixBoxBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogHappyObteRixBoxBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()

        val window = window
        if (window != null) {
            window.setLayout(
                /* width = */ MATCH_PARENT,
                /* height = */ MATCH_PARENT,
            )

            window.attributes.dimAmount = 0.3f
            window.attributes.gravity = Gravity.CENTER

            // Setting the attributes back onto the window makes it apply the dimAmount and gravity
            // changes made to the object above.
            window.attributes = window.attributes
            window.setGravity(Gravity.CENTER)
        }

        // Moves the content up by the sw_dp_40 dimension, so it sits slightly above centre.
        binding.rootLayout.translationY =
            -context.resources.getDimension(R.dimen.sw_dp_40)
        binding.dismissImageButton.setOnClickListener(::onCloseClicked)
        binding.viewDetailTextView.setOnClickListener(::onDetailClicked)

        // The dialog keeps the same list objects, so changes to isWearing stay in preloadModel for
        // later showings.
        val list = preloadModel.items

        // The wrapper makes rows slide in from the bottom; a new adapter is installed each time
        // onStart runs.
        binding.recyclerView.adapter = SlideInBottomAnimationAdapter(
            object : RecyclerView.Adapter<HappyObteRixBoxViewHolder>() {
                override fun onBindViewHolder(holder: HappyObteRixBoxViewHolder, position: Int) {
                    holder.bind(list[position])
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): HappyObteRixBoxViewHolder {
                    val inflater = LayoutInflater.from(parent.context)
                    val binding = ItemHappyObteRixBoxBinding.inflate(inflater, parent, false)
                    binding.wearButton.setOnClickListener {
                        // The tag holds the position written in bind; a missing tag falls back to
                        // 0, and a position outside the list makes the click do nothing.
                        val position = (binding.wearButton.tag as? Int) ?: 0
                        val item = list.getOrNull(position) ?: return@setOnClickListener
                        onPurchaseItem(item)
                    }
                    return HappyObteRixBoxViewHolder(binding)
                }

                override fun getItemCount() = list.size

                private fun onPurchaseItem(itemUIModel: GiftBoxItemUiModel) {
                    // Only "headwear" and "car" items send a request; any other type makes the
                    // button do nothing.
                    if (itemUIModel.type == "headwear" || itemUIModel.type == "car") {
                        // The current isWearing goes as didUnsetAccessories, so a worn item asks
                        // to be removed and an unworn one asks to be worn. The subscription is
                        // added to compositeDisposable.
                        PurchaseService.shared.useAccessories(
                            selectId = "${itemUIModel.id}",
                            accessoriesType = itemUIModel.type,
                            didUnsetAccessories = itemUIModel.isWearing
                        ).subscribeWithCallbacks(
                            onSuccess = { result ->
                                if (result.isSuccess) {
                                    // The local flag flips only when the server reports success;
                                    // an error just shows its message in a toast.
                                    itemUIModel.isWearing = !itemUIModel.isWearing
                                    // Every row is redrawn, so the toggled button's text and
                                    // selected state change with the flag.
                                    notifyDataSetChanged()
                                }
                            },
                            onError = { err ->
                                ToastUtils.show(err.localizedMessage)
                            }
                        ).addTo(compositeDisposable)
                    }
                }
            }
        )
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onDetailClicked(view: View) {
        openBirthdayDetail()
    }

    private fun openBirthdayDetail() {
        CommonWebViewActivity.start(context, BaseUrl.birthdayDetail())
    }
}
