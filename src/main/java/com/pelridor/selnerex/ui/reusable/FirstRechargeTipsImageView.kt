/*
 * Shows a first-recharge promotion banner and hides itself otherwise. While attached it listens to
 * the purchase service's recharge event relay on the main thread. An event with the recharge still
 * undone sets a click that opens the first-pay web page and loads a banner picked by type from the
 * cached config. Any other event, or an error, sets the view GONE. The subscription is cleared on
 * detach and made again on the next attach.
 */
package com.pelridor.selnerex.ui.reusable

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.data.service.PurchaseService
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.mainThreadScheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class FirstRechargeTipsImageView : AppCompatImageView {
  val compositeDisposable = CompositeDisposable()
  var type = 0 // 1: gift upper, 2: wallet entry, 3: sign in, otherwise: gift bottom

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()


    PurchaseService.shared.rechargeEventRelay.observeOn(mainThreadScheduler)
        .subscribe({
          LogUtil.e("FirstRechargeTipsImageView", "rechargeEventRelay received: $it")
          // Visibility changes only inside this handler, so until the first event the view keeps
          // its layout visibility.
          if (it.isFirstRechargeUndone) {
            setOnClickListener {
              CommonWebViewActivity.start(context, UriProvider.firstPayH5())
            }
            // The config is read when each event arrives. If it is null the view is hidden even
            // though the recharge is still undone.
            PurchaseService.shared.chargeActFirstChargeConfigResponse?.let { config ->
              visibility = View.VISIBLE
              ImageLoadUtils.loadImage(
                  context, when (type) {
                1 -> config.giftUpperBanner
                2 -> config.walletEntryBanner
                3 -> config.signInBanner
                else -> config.giftBottomBanner
              }, this
              )
            } ?: run {
              visibility = View.GONE
            }
          } else {
            visibility = View.GONE
          }
        }, {
          visibility = View.GONE
          LogUtil.e("FirstRechargeTipsImageView", it.localizedMessage)
        })
        .addTo(compositeDisposable)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    compositeDisposable.clear()
  }

  companion object
}
