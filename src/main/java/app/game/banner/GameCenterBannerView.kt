/*
 * Shows four `GameCenterBannerItemView` tiles in a two-by-two grid on a background drawable.
 * `bindItems` feeds the first four games to the tiles in order and hides any tile without a game.
 * A click on a tile passes that tile's current game to `onItemClickListener`, but only when both
 * are set.
 */
package app.game.banner

import android.content.Context
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.xchat_core.bean.GameV2ListResponseItem
import records.GameListHolder

class GameCenterBannerView(context: Context) : ScalableViewGroup(context) {
    /**
     * The click lambda reads `onItemClickListener` at click time. Declaring it further down
     * therefore works, and the listener can be assigned after construction.
     */
    private val firstItem = GameCenterBannerItemView(context).apply {
        layoutParams = ScalableLayoutParams(getDp(160), getDp(70))
        this@GameCenterBannerView.addView(this)
        setOnClickListener {
            currentData?.let { new ->
                onItemClickListener?.invoke(new)
            }
        }
    }
    private val secondItem = GameCenterBannerItemView(context).apply {
        layoutParams = ScalableLayoutParams(getDp(160), getDp(70))
        this@GameCenterBannerView.addView(this)
        setOnClickListener {
            currentData?.let { new ->
                onItemClickListener?.invoke(new)
            }
        }
    }
    private val thirdItem = GameCenterBannerItemView(context).apply {
        layoutParams = ScalableLayoutParams(getDp(160), getDp(70))
        this@GameCenterBannerView.addView(this)
        setOnClickListener {
            currentData?.let { new ->
                onItemClickListener?.invoke(new)
            }
        }
    }
    private val fourthItem = GameCenterBannerItemView(context).apply {
        layoutParams = ScalableLayoutParams(getDp(160), getDp(70))
        this@GameCenterBannerView.addView(this)
        setOnClickListener {
            currentData?.let { new ->
                onItemClickListener?.invoke(new)
            }
        }
    }

    init {
        setBackgroundResource(R.drawable.bg_game_center_banner)

    }

    var onItemClickListener: ((GameV2ListResponseItem) -> Unit)? = null

    fun bindItems(itemData: GameListHolder) {
        val listData = itemData.gameList
        // With two games, tiles 0 and 1 are bound and tiles 2 and 3 receive null and go GONE. With
        // six games, the last two are ignored.
        repeat(4) {
            val gameItem = if (it >= listData.size) null else listData[it]
            getItemView(it).bindData(gameItem)
        }
    }

    /**
     * Any index other than 0, 1 or 2, including a negative one, returns the fourth tile.
     */
    fun getItemView(index: Int): GameCenterBannerItemView {
        return when (index) {
            0 -> firstItem
            1 -> secondItem
            2 -> thirdItem
            else -> fourthItem
        }
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // RTL swaps the columns. The first tile sits 12dp from the right edge and the second 12dp
        // from the left, both 16dp from the top.
        if (isRtl()) {
            firstItem.layout(
                measuredWidth - firstItem.measuredWidth - getDp(12),
                getDp(16)
            )
            secondItem.layout(
                getDp(12),
                firstItem.top
            )

        } else {
            firstItem.layout(
                getDp(12),
                getDp(16)
            )
            // The second tile's x uses the first tile's width, which only works because all four
            // tiles share the 160x70dp size.
            secondItem.layout(
                measuredWidth - firstItem.measuredWidth - getDp(12),
                firstItem.top
            )
        }
        // The bottom row reads the top row's `left` and `bottom`, so the top tiles must be laid
        // out first. Each bottom tile sits 12dp below the tile above it.
        thirdItem.layout(
            firstItem.left,
            firstItem.bottom + getDp(12)
        )
        fourthItem.layout(
            secondItem.left,
            secondItem.bottom + getDp(12)
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each tile is measured at its fixed size before `super`, so `onLayout` can use
        // `measuredWidth`.
        firstItem.autoMeasure()
        secondItem.autoMeasure()
        thirdItem.autoMeasure()
        fourthItem.autoMeasure()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
