/*
 * Lets the user pick a coin amount for a world lucky bag and shows a banner that pairs the current
 * user's nickname with the chosen amount, next to their avatar. The coin options come from
 * AppConfig, and when that holds nothing they come from a bundled array. The current user is read
 * once in initData. Selection changes then rewrite the banner through setBannerText, and the send
 * button passes the chosen coins to the listener.
 */
package com.pelridor.selnerex.ui.luckybag

import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.homepartyroom.PriteRixPresenter
import com.pelridor.selnerex.ui.widget.LuckyBagTypeView
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.room.view.IPriteRixView
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.util.StringUtils3
import rankinglayout.AppConfig

@CreatePresenter(PriteRixPresenter::class)
class WorldLuckyBagFragment :
    BaseLuckyBagFragment<IPriteRixView, PriteRixPresenter>() {

    private lateinit var coinsTypeView: LuckyBagTypeView
    private lateinit var userAvatar: ImageView
    private lateinit var tvTips: TextView
    private lateinit var tvSend: TextView

    /**
     * Stays null until initData reads it from the presenter, and stays null if the presenter has
     * no current user. In that case the banner and avatar are never set.
     */
    private var userInfo: UserInfo? = null

    companion object {
        fun newInstance() = WorldLuckyBagFragment()
    }

    override fun initViews() {
        coinsTypeView = rootView.findViewById(R.id.lucky_type_coins)
        userAvatar = rootView.findViewById(R.id.user_avatar)
        tvTips = rootView.findViewById(R.id.tv_tip)
        tvSend = rootView.findViewById(R.id.tv_send)
    }

    override fun setListeners() {
        coinsTypeView.setOnItemSelectListener(object : LuckyBagTypeView.OnItemSelectListener {
            override fun onItemSelected(value: String) {
                // Selections made before userInfo is known, or when there is none, leave the
                // banner unchanged.
                userInfo?.let {
                    setBannerText(it.nick, value)
                }
            }
        })

        tvSend.setOnClickListener {
            val coins = coinsTypeView.selectData
            // An empty selection shows a toast, and the listener still receives an empty string.
            if (StringUtils3.isEmpty(coins)) {
                toast("Select Data Error, Please try again later !")
                listener?.onSend("")
                return@setOnClickListener
            }
            listener?.onSend(coins)
        }
    }

    override fun initData() {

        // Fall back to the bundled defaults when no values are cached
        if (AppConfig.allRoomLuckyBagGolds.isNullOrEmpty()) {
            AppConfig.allRoomLuckyBagGolds = resources.getStringArray(R.array.allRoomLuckyBagGolds).toList()
        }

        // Read back after the fallback, so it is the same list the coin view shows.
        val infoPrices = AppConfig.allRoomLuckyBagGolds
        coinsTypeView.setupLuckyBagTypeView(infoPrices)

        userInfo = mvpPresenter.currentUserInfo
        userInfo?.let {
            // The banner starts with the first price in the list, which matches the coin view's
            // first option.
            setBannerText(it.nick, infoPrices[0])
            ImageLoadUtils.loadAvatar(mContext, it.avatar, userAvatar, true)
            tvTips.isSelected = true
        }
    }

    private fun setBannerText(nick: String, value: String) {
        val s = getString(R.string.room_lucky_bag_banner, nick, value)
        // The formatted resource is parsed as HTML, so its markup becomes text styling.
        // FROM_HTML_MODE_COMPACT needs API 24 or higher.
        tvTips.text = Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_world_lucky_bag
    }
}
