/*
 * Lets the user pick a coin amount and a quantity for a room lucky bag, then passes both to the
 * listener. The lifecycle hooks are assumed to run in the order initViews, then setListeners and
 * initData, because the lateinit views they use are assigned only in initViews. The option lists
 * come from AppConfig, and when that holds nothing they come from bundled string arrays.
 */
package com.pelridor.selnerex.ui.luckybag

import android.widget.TextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.homepartyroom.PriteRixPresenter
import com.pelridor.selnerex.ui.widget.LuckyBagTypeView
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.room.view.IPriteRixView
import com.pelridor.xchat_framework.util.util.StringUtils3
import rankinglayout.AppConfig

@CreatePresenter(PriteRixPresenter::class)
class RoomLuckyBagFragment :
    BaseLuckyBagFragment<IPriteRixView, PriteRixPresenter>() {

    /**
     * Assigned in initViews; reading them before that throws UninitializedPropertyAccessException.
     */
    private lateinit var coinsTypeView: LuckyBagTypeView
    private lateinit var quantityTypeView: LuckyBagTypeView
    private lateinit var tvSend: TextView

    companion object {
        fun newInstance() = RoomLuckyBagFragment()
    }

    override fun initViews() {
        coinsTypeView = rootView.findViewById(R.id.lucky_type_coins)
        quantityTypeView = rootView.findViewById(R.id.lucky_type_quantity)
        tvSend = rootView.findViewById(R.id.tv_send)
    }

    override fun setListeners() {
        tvSend.setOnClickListener {
            val coins = coinsTypeView.selectData
            val quantity = quantityTypeView.selectData
            // Both values must be chosen. If either is empty, the user sees a toast and the
            // listener still receives two empty strings, so it must treat that case as a failed
            // selection.
            if (StringUtils3.isEmpty(coins) || StringUtils3.isEmpty(quantity)) {
                toast("Select Data Error, Please try again later !")
                listener?.onSend("", "")
                return@setOnClickListener
            }
            listener?.onSend(coins, quantity)
        }
    }

    override fun initData() {

        // Fall back to the bundled defaults when no values are cached
        if (AppConfig.roomLuckyBagGolds.isNullOrEmpty()) {
            // The fallback is written back into the shared AppConfig, so later fragments find the
            // list filled and skip the resources.
            AppConfig.roomLuckyBagGolds = resources.getStringArray(R.array.roomLuckyBagGolds).toList()
        }

        if (AppConfig.luckyBagNums.isNullOrEmpty()) {
            AppConfig.luckyBagNums = resources.getStringArray(R.array.luckyBagNum).toList()
        }

        // Each view is filled from AppConfig after the fallback, so it never gets a null or empty
        // list unless the bundled array is empty too.
        coinsTypeView.setupLuckyBagTypeView(AppConfig.roomLuckyBagGolds)
        quantityTypeView.setupLuckyBagTypeView(AppConfig.luckyBagNums)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_room_lucky_bag
    }
}
