/*
 * A `LinearLayout` that inflates `level_view` into itself and offers setters that show, hide and
 * fill badge views: ID text, VIP badge, game level icon, up to three medals, and charm and
 * experience level images. Each setter changes only its own views, except the `Int` form of
 * `setExperLevel`, which also hides `seat`. A view hidden by one call stays hidden until a later
 * setter shows it again. The VIP badge is a clamped static drawable unless `showVipLevel` gets a
 * URL to play as SVGA.
 */
package com.pelridor.selnerex.ui.user

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.opensource.svgaplayer.SVGAImageView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.res.widget.IDTextView
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.SVGUtil
import com.pelridor.xchat_framework.util.util.StringUtils3 as StringUtils
import com.pelridor.xchat_framework.util.ColorUtils
import com.pelridor.xchat_framework.util.ScreenUtil2

class LevelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * With `this` as the parent, the layout is attached to this view and `root` is this view, so
     * every lookup below searches this view's own children.
     */
    private val root: View = inflate(context, R.layout.level_view, this)
    /**
     * `!!` makes construction throw if the layout lacks any of these ids. `charmLevel` and
     * `experLevel` stay public and writable for outside callers.
     */
    var charmLevel: ImageView = root.findViewById<ImageView>(R.id.charm_level)!!
    var experLevel: ImageView = root.findViewById<ImageView>(R.id.exper_level)!!
    private val vipLevel: SVGAImageView = root.findViewById<SVGAImageView>(R.id.iv_vip_level)!!
    private val medal1: ImageView = root.findViewById<ImageView>(R.id.ll_iv_medal_1)!!
    private val medal2: ImageView = root.findViewById<ImageView>(R.id.ll_iv_medal_2)!!
    private val medal3: ImageView = root.findViewById<ImageView>(R.id.ll_iv_medal_3)!!
    private val idText: IDTextView = root.findViewById<IDTextView>(R.id.id_text_view)!!
    @JvmField
    var seat: View = root.findViewById<View>(R.id.seat)!!
    private val gameLevel: ImageView = root.findViewById<ImageView>(R.id.gameLevel)!!

    fun showIdText(uid: Long, extract : Boolean, use : Boolean) {
        idText.visibility = View.VISIBLE
        idText.updateDisplay(uid, extract, use)
    }

    /**
     * Hiding also passes a null string to `updateDisplayFromString`.
     */
    fun hideIdText(extract: Boolean, use: Boolean) {
        idText.visibility = View.GONE
        idText.updateDisplayFromString(null, extract, use)
    }

    fun setBirthdayMedal(birthday: Boolean) {
    }

    /**
     * Any of three cases falls back to the static badge: `isShowIm` false, an empty URL, or
     * `vipEnable <= 0`. For example, `vipEnable` 3 with no URL shows `bigvip3`, and `vipEnable` 0
     * hides the badge. When the SVGA path is taken, `vipEnable` matters only in that it is
     * positive.
     */
    fun showVipLevel(vipEnable: Int, imgUrl: String?, isShowIm: Boolean) {
        if (!isShowIm || StringUtils.isEmpty(imgUrl) || vipEnable <= 0) {
            setVipLevel(vipEnable)
            return
        }
        vipLevel.visibility = View.VISIBLE
        SVGUtil.playSvg(imgUrl, vipLevel)
    }

    fun setGameLevelIcon(url: String?) {
        // A null or empty URL returns without hiding, so an icon shown by an earlier call stays
        // visible.
        if (url == null || url.isEmpty()) return
        gameLevel.visibility = View.VISIBLE
        ImageLoadUtils.loadImage(context, url, gameLevel)
    }

    fun setMedal(iconLabels: List<String>?) {
        // All three medals are hidden first, so a shorter list does not leave old medals showing.
        // For example, two entries show `medal1` and `medal2` and hide `medal3`.
        medal1.visibility = View.GONE
        medal2.visibility = View.GONE
        medal3.visibility = View.GONE
        if (iconLabels?.firstOrNull() != null) {
            medal1.visibility = View.VISIBLE
            ImageLoadUtils.loadImage(
                context,
                iconLabels[0],
                ScreenUtil2.dp18Px,
                ScreenUtil2.dp18Px,
                medal1
            )
        }
        // Each index is checked on its own. A null first entry with a non-null second one leaves
        // `medal1` hidden and shows `medal2`.
        if (iconLabels?.getOrNull(1) != null) {
            medal2.visibility = View.VISIBLE
            ImageLoadUtils.loadImage(
                context,
                iconLabels[1],
                ScreenUtil2.dp18Px,
                ScreenUtil2.dp18Px,
                medal2
            )
        }
        if (iconLabels?.getOrNull(2) != null) {
            medal3.visibility = View.VISIBLE
            ImageLoadUtils.loadImage(
                context,
                iconLabels[2],
                ScreenUtil2.dp18Px,
                ScreenUtil2.dp18Px,
                medal3
            )
        }
    }

    /**
     * Despite the parameter name, this sets the VIP badge. A value below 1 hides it, and values
     * above `maxVipLevel` are clamped. For example, 12 becomes 8 and shows `bigvip8`.
     */
    fun setVipLevel(experLevel: Int) {
        if (experLevel < 1) {
            vipLevel.visibility = View.GONE
        } else {
            vipLevel.visibility = View.VISIBLE
            val elv = if (experLevel > maxVipLevel) maxVipLevel else experLevel
            vipLevel.setImageResource(
                when (elv) {
                    1 -> R.drawable.bigvip1
                    2 -> R.drawable.bigvip2
                    3 -> R.drawable.bigvip3
                    4 -> R.drawable.bigvip4
                    5 -> R.drawable.bigvip5
                    6 -> R.drawable.bigvip6
                    7 -> R.drawable.bigvip7
                    else -> R.drawable.bigvip8
                }
            )
        }
    }

    fun setCharmLevel(charmLevel: Int) {
        if (charmLevel < 1) {
            this.charmLevel.visibility = View.GONE
        } else {
            // Levels are capped at 50, so 75 and 50 both reach the `else` branch and show `ml50`.
            val clv = if (charmLevel >= 50) 50 else charmLevel
            this.charmLevel.visibility = View.VISIBLE
            this.charmLevel.setImageResource(
                when (clv) {
                    1 -> R.drawable.ml1
                    2 -> R.drawable.ml2
                    3 -> R.drawable.ml3
                    4 -> R.drawable.ml4
                    5 -> R.drawable.ml5
                    6 -> R.drawable.ml6
                    7 -> R.drawable.ml7
                    8 -> R.drawable.ml8
                    9 -> R.drawable.ml9
                    10 -> R.drawable.ml10
                    11 -> R.drawable.ml11
                    12 -> R.drawable.ml12
                    13 -> R.drawable.ml13
                    14 -> R.drawable.ml14
                    15 -> R.drawable.ml15
                    16 -> R.drawable.ml16
                    17 -> R.drawable.ml17
                    18 -> R.drawable.ml18
                    19 -> R.drawable.ml19
                    20 -> R.drawable.ml20
                    21 -> R.drawable.ml21
                    22 -> R.drawable.ml22
                    23 -> R.drawable.ml23
                    24 -> R.drawable.ml24
                    25 -> R.drawable.ml25
                    26 -> R.drawable.ml26
                    27 -> R.drawable.ml27
                    28 -> R.drawable.ml28
                    29 -> R.drawable.ml29
                    30 -> R.drawable.ml30
                    31 -> R.drawable.ml31
                    32 -> R.drawable.ml32
                    33 -> R.drawable.ml33
                    34 -> R.drawable.ml34
                    35 -> R.drawable.ml35
                    36 -> R.drawable.ml36
                    37 -> R.drawable.ml37
                    38 -> R.drawable.ml38
                    39 -> R.drawable.ml39
                    40 -> R.drawable.ml40
                    41 -> R.drawable.ml41
                    42 -> R.drawable.ml42
                    43 -> R.drawable.ml43
                    44 -> R.drawable.ml44
                    45 -> R.drawable.ml45
                    46 -> R.drawable.ml46
                    47 -> R.drawable.ml47
                    48 -> R.drawable.ml48
                    49 -> R.drawable.ml49
                    else -> R.drawable.ml50
                }
            )
        }
    }

    /**
     * This sets a background resource from `ColorUtils`, not the image. A value below 1 hides
     * `seat` too, and nothing in this method shows `seat` again.
     */
    fun setExperLevel(experLevel: Int) {
        if (experLevel < 1) {
            this.experLevel.visibility = View.GONE
            seat.visibility = View.GONE
        } else {
            this.experLevel.visibility = View.VISIBLE
            this.experLevel.setBackgroundResource(ColorUtils.getExperLevelRes(experLevel))
        }
    }

    /**
     * This makes the view visible even when `drawable` is null.
     */
    fun setExperLevel(drawable: Drawable?) {
        experLevel.visibility = View.VISIBLE
        this.experLevel.setImageDrawable(drawable)
    }

    companion object {
        /**
         * This caps `setVipLevel`; it matches the highest `bigvip` drawable used there.
         */
        private const val maxVipLevel = 8
    }
}
