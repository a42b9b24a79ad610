/*
 * Shows a bottom-anchored dialog with the current user's game-level rank banner above a
 * four-column grid of games, with views built in code by GameCenterLayout. onViewCreated wires the
 * title gradient and banner click, creates a GameAdapter whose icon taps dismiss the dialog and
 * then pass the game to gameSelectedListener, starts collectors on the view model's game-list and
 * rank flows, and then asks the view model to load both. GameCenterLayout sizes most banner
 * children from the banner's measured height, mirrors their placement in RTL, and gives the grid
 * whatever height is left. GameItemView draws each cell with an optional New or Hot badge.
 */
package com.pelridor.selnerex.ui.homepartyroom.game

import android.content.Context
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseStatusDialogFragment
import com.pelridor.selnerex.ui.level.GameLevelRankActivity
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.selnerex.utils.getColorCompat
import com.pelridor.xchat_core.bean.GameV2ListResponseItem
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.LanguageType
import kotlinx.coroutines.launch
import rankinglayout.AppConfig

class GameCenterDialogFragment : BaseStatusDialogFragment() {

    /**
     * Assigned only in findPresetView, so any code that reads it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: GameCenterLayout

    /**
     * Created in onViewCreated; the collectors use safe calls on it.
     */
    private var adapter: GameAdapter? = null

    val viewModel by viewModels<GameCenterViewModel>()

    /**
     * Invoked with the tapped game after the dialog has been dismissed.
     */
    var gameSelectedListener: ((GameV2ListResponseItem) -> Unit)? = null

    /**
     * Read only when a game list arrives, so it must be set before the list is emitted to affect
     * the grid.
     */
    var isHideRestricted: Boolean = false

    override fun getWindowGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isCancelableDefault(): Boolean = true

    override fun applyWindowLayout(window: Window?) {
        // The dialog height is 63% of the screen height. For example, a 2000 px screen gives 1260
        // px, and the width fills the screen.
        window?.setLayout(MATCH_PARENT, (ScreenDimens.screenHeight * 0.63f).toInt())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs binding, which findPresetView has already set by this point.
        initListeners()
        // Starts empty and is filled by the first non-empty list emission.
        adapter = GameAdapter(emptyList()).apply {
            itemClickListener = {
                onGameSelected(it)
            }
        }
        binding.recyclerView.adapter = adapter
        // Collectors are registered before the loads are requested, and they only run while the
        // fragment is at least RESUMED.
        initObserver()
        viewModel.loadGameCenterList()
        viewModel.fetchGameRank()
    }

    override fun findPresetView(container: ViewGroup?): View {
        return GameCenterLayout(container!!.context).also { binding = it }
    }

    private fun applyTitleGradient() {
        // The gradient spans the width of the text at the moment this runs. If the title text
        // changes later, the shader keeps the old width.
        val text = binding.title.text.toString()
        val measureText = binding.title.paint.measureText(text)
        // This is a horizontal gradient from x=0 to the text width. CLAMP repeats the end colours
        // past either end.
        val shader = LinearGradient(
            0f,
            0f,
            measureText,
            0f,
            intArrayOf(0xFF8AC3FF.toInt(), 0xFFE5F1FF.toInt()),
            null,
            Shader.TileMode.CLAMP
        )
        binding.title.paint.shader = shader
        binding.title.invalidate()
    }

    private fun openGameLevelRank() {
        startActivity(Intent(context, GameLevelRankActivity::class.java))
    }

    private fun onGameSelected(item: GameV2ListResponseItem) {
        // Dismisses first, so the listener runs while the dialog is already closing.
        dismiss()
        gameSelectedListener?.invoke(item)
    }

    fun initObserver() {
        lifecycleScope.launch {
            // Collection is cancelled when the fragment drops below RESUMED and restarts on
            // resume, so the latest value is re-collected after returning.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.getGameListFlow().collect {
                    // A null or empty emission is ignored, and the grid keeps the list it already
                    // shows.
                    if (it != null && !it.gameList.isNullOrEmpty()) {
                        adapter?.apply {
                            // Game types 2 and 103 are left out when restricted games are hidden
                            gameList = it.gameList!!.filterNot { item ->
                                isHideRestricted && (item.type == 2 || item.type == 103)
                            }
                        }
                        // Rebinds every cell, because the whole list is replaced each time.
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.getRankFlow().collect {
                    // A non-null rank result only triggers the refresh. The avatar, nick and level
                    // icon come from the cached user info, not from the rank object.
                    if (it != null) {
                        ImageLoadUtils.loadAvatar(
                            context,
                            viewModel.getCacheUserInfo()?.avatar,
                            binding.rankAvatar,
                            true
                        )
                        binding.rankName.text = viewModel.getCacheUserInfo()?.nick
                        ImageLoadUtils.loadImage(
                            context,
                            viewModel.getCacheUserInfo()?.gameLevelIcon,
                            binding.gameLevelIcon,
                        )
                        // A null rank becomes 100 and shows "99+". A rank of 5 shows "5", and any
                        // rank of 100 or more shows "99+".
                        binding.gameRank.text =
                            if ((it.rank ?: 100) > 99) "99+" else it.rank.toString()
                    }
                }
            }
        }
    }

    fun initListeners() {
        // Deferred through the view's message queue so the gradient is applied after the current
        // setup pass, not during it.
        binding.title.post {
            applyTitleGradient()
        }
        binding.gameLevelRankBg.setOnClickListener {
            openGameLevelRank()
        }
    }

    /**
     * Custom view group for the dialog. onMeasure sizes every child explicitly and onLayout places
     * each one by coordinates, so both methods must change together when a child is added or
     * moved.
     */
    class GameCenterLayout(context: Context) : ScalableViewGroup(context) {

        init {
            setBackgroundResource(R.drawable.shape_ff0a0f18_16)
        }

        val topBackground = AppCompatImageView(context).apply {
            layoutParams = ScalableLayoutParams(MATCH_PARENT, context.resources.getDimensionPixelSize(R.dimen.sw_dp_134))
            scaleType = ImageView.ScaleType.FIT_XY
            // In RTL the artwork is mirrored horizontally to match the flipped layout.
            if (isRtl()) {
                scaleX = -1f
            }
            setImageResource(R.drawable.bg_game_center_dialog_top)
        }.also { addView(it) }

        val title = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_24)
            }
            text = context.getString(R.string.room_game_center)
            // Opaque, so the title's gradient shader draws at full strength.
            setTextColor(resources.getColorCompat(R.color.white))
            typeface = Typeface.DEFAULT_BOLD
            textSize = 18f
        }.also { addView(it) }

        val gameLevelRankBg = AppCompatImageView(context).apply {
            layoutParams = ScalableLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_32)
                leftMargin = getDp(16)
                rightMargin = getDp(16)
            }
            setImageResource(R.drawable.bg_game_center_game_level_rank)
            if (isRtl()) {
                scaleX = -1f
            }
            scaleType = ImageView.ScaleType.FIT_XY
        }.also { addView(it) }

        val rankAvatar = AppCompatImageView(context).apply {
            layoutParams = ScalableLayoutParams(WRAP_CONTENT, MATCH_PARENT).apply {
                topMargin = getDp(9)
                bottomMargin = getDp(9)
                leftMargin = getDp(12)
            }
            setImageResource(R.drawable.ic_no_avatar)
        }.also { addView(it) }

        val rankName = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                topMargin = getDp(13)
                leftMargin = getDp(13)
            }
            setTextColor(resources.getColorCompat(R.color.white))
            textSize = 16f
            maxLines = 1
            isSingleLine = true
            // A marquee only scrolls on a single-line view that is selected. A repeat limit of -1
            // makes it repeat indefinitely.
            ellipsize = TextUtils.TruncateAt.MARQUEE
            marqueeRepeatLimit = -1
            isSelected = true
            typeface = Typeface.DEFAULT_BOLD
        }.also { addView(it) }


        val gameLevelIcon = AppCompatImageView(context).apply {
            layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                topMargin = getDp(6)
            }
        }.also { addView(it) }


        /**
         * A plain View whose background drawable is the arrow, so its size comes entirely from the
         * measure spec given in onMeasure.
         */
        val gameRankArrow = View(context).apply {
            layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                rightMargin = getDp(15)
            }
            setBackgroundResource(R.drawable.ic_game_center_game_level_rank_arrow)
        }.also { addView(it) }


        val gameRank = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                topMargin = getDp(8)
                rightMargin = getDp(12)
            }
            setTextColor(resources.getColorCompat(R.color.white))
            textSize = 22f
            typeface = Typeface.DEFAULT_BOLD
        }.also { addView(it) }

        val gameRankText = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                topMargin = getDp(2)
            }
            setTextColor(0xFF8AC3FF.toInt())
            textSize = 12f
            text = context.getString(R.string.my_level_game_level_rank)
        }.also { addView(it) }

        val recyclerView = RecyclerView(context).apply {
            layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_8)
            }
            // Four columns, and each GameItemView is measured to the column width.
            layoutManager = GridLayoutManager(context, 4)
        }.also { addView(it) }


        /**
         * Returns null when the layout params are not of type T. Every caller then falls back to a
         * margin of 0.
         */
        private inline fun <reified T : ViewGroup.MarginLayoutParams?> View.getMarginOfLp(): T? {
            return layoutParams as? T
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = MeasureSpec.getSize(heightMeasureSpec)

            topBackground.autoMeasure()
            title.autoMeasure()

            // Banner width is the parent width minus both 16 dp side margins. Its height is 18% of
            // the screen width, so a 1080 px wide screen gives 194 px.
            gameLevelRankBg.measure(
                (width - (gameLevelRankBg.getMarginOfLp<MarginLayoutParams>()?.leftMargin ?: 0) - (gameLevelRankBg.getMarginOfLp<MarginLayoutParams>()?.rightMargin ?: 0)).toExactlyMeasureSpec(),
                (ScreenDimens.screenWidth * 0.18f).toInt().toExactlyMeasureSpec()
            )
            // The avatar is a square whose side is the banner height minus its 9 dp top and bottom
            // margins.
            rankAvatar.measure(
                (gameLevelRankBg.measuredHeight - (rankAvatar.getMarginOfLp<MarginLayoutParams>()?.topMargin ?: 0) - (rankAvatar.getMarginOfLp<MarginLayoutParams>()?.bottomMargin ?: 0)).toExactlyMeasureSpec(),
                (gameLevelRankBg.measuredHeight - (rankAvatar.getMarginOfLp<MarginLayoutParams>()?.topMargin ?: 0) - (rankAvatar.getMarginOfLp<MarginLayoutParams>()?.bottomMargin ?: 0)).toExactlyMeasureSpec()
            )
            // The other banner children are scaled from the banner height. With a 140 px banner,
            // the name may use up to 320 px wide, the level icon is exactly 76 x 38 px, and the
            // arrow is 24 x 24 px.
            rankName.measure((gameLevelRankBg.measuredHeight * 2.2857144f).toInt().toAtMostMeasureSpec(),gameLevelRankBg.measuredHeight.toAtMostMeasureSpec())
            gameLevelIcon.measure((gameLevelRankBg.measuredHeight * 0.54285717f).toInt().toExactlyMeasureSpec(),(gameLevelRankBg.measuredHeight * 0.27142859f).toInt().toExactlyMeasureSpec())
            gameRank.autoMeasure()
            gameRankArrow.measure((gameLevelRankBg.measuredHeight * 0.17142858f).toInt().toExactlyMeasureSpec(),(gameLevelRankBg.measuredHeight * 0.17142858f).toInt().toExactlyMeasureSpec())
            gameRankText.autoMeasure()
            // The grid is given the full width and exactly the height left below the title and
            // banner, each with its margins, and below its own top margin. The top background is
            // not subtracted because the title and banner are drawn over it.
            recyclerView.measure(width.toExactlyMeasureSpec(),(height - title.getMeasuredHeightWithMargin() - gameLevelRankBg.getMeasuredHeightWithMargin() - (recyclerView.getMarginOfLp<MarginLayoutParams>()?.topMargin ?: 0)).toExactlyMeasureSpec())
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            // The top artwork sits at the origin, and the title and banner are placed on top of
            // it.
            topBackground.layout(0, 0)
            title.layout(parentCenterX(title), title.getMarginOfLp<MarginLayoutParams>()?.topMargin ?: 0)
            // The banner is centred horizontally, below the title's bottom edge plus the banner's
            // top margin.
            gameLevelRankBg.layout(parentCenterX(gameLevelRankBg), title.bottom + (gameLevelRankBg.getMarginOfLp<MarginLayoutParams>()?.topMargin ?: 0))
            rankAvatar.layout(gameLevelRankBg.left + (rankAvatar.getMarginOfLp<MarginLayoutParams>()?.leftMargin ?: 0), rankAvatar.alignCenterY(gameLevelRankBg), isRtl())
            // In RTL the order flips: the name goes left of the avatar, its level icon is
            // right-aligned under it, the arrow sits at the banner's left edge offset by its
            // margin, and the rank number sits to the arrow's right.
            if (isRtl()) {
                rankName.layout(rankAvatar.left - rankName.getMeasuredWidthWithMargin(), gameLevelRankBg.top + (rankName.getMarginOfLp<MarginLayoutParams>()?.topMargin ?: 0))
                gameLevelIcon.layout(rankName.right - gameLevelIcon.measuredWidth, rankName.bottom + (gameLevelIcon.getMarginOfLp<MarginLayoutParams>()?.topMargin ?: 0))
                gameRankArrow.layout(gameLevelRankBg.left + (gameRankArrow.getMarginOfLp<MarginLayoutParams>()?.rightMargin ?: 0), gameRankArrow.alignCenterY(gameLevelRankBg))
                gameRank.layout(gameRankArrow.right + (gameRank.getMarginOfLp<MarginLayoutParams>()?.rightMargin ?: 0), gameLevelRankBg.top + (gameRank.getMarginOfLp<MarginLayoutParams>()?.topMargin ?: 0))
            } else {
                // In LTR the name follows the avatar, the level icon is left-aligned under the
                // name, and the arrow and rank number are packed against the banner's right edge.
                rankName.layout(rankAvatar.right + (rankName.getMarginOfLp<MarginLayoutParams>()?.leftMargin ?: 0), gameLevelRankBg.top + (rankName.getMarginOfLp<MarginLayoutParams>()?.topMargin ?: 0))
                gameLevelIcon.layout(rankName.left, rankName.bottom + (gameLevelIcon.getMarginOfLp<MarginLayoutParams>()?.topMargin ?: 0))
                gameRankArrow.layout(gameLevelRankBg.right - gameRankArrow.getMeasuredWidthWithMargin(), gameRankArrow.alignCenterY(gameLevelRankBg))
                gameRank.layout(gameRankArrow.left - gameRank.getMeasuredWidthWithMargin(), gameLevelRankBg.top + (gameRank.getMarginOfLp<MarginLayoutParams>()?.topMargin ?: 0))
            }
            // The caption is centred horizontally under the rank number, kept inside the banner.
            gameRankText.layout(gameRankText.alignCenterX(gameRank).coerceAtMost(gameLevelRankBg.right - gameRankText.measuredWidth - getDp(12)).coerceAtLeast(gameLevelRankBg.left), gameRank.bottom + (gameRankText.getMarginOfLp<MarginLayoutParams>()?.topMargin ?: 0))
            // The grid starts below the banner plus its top margin and extends to the height
            // measured in onMeasure.
            recyclerView.layout(0, gameLevelRankBg.bottom + (recyclerView.getMarginOfLp<MarginLayoutParams>()?.topMargin ?: 0))
        }
    }

    /**
     * One grid cell: a square icon with the game name centred beneath it, plus two badge views
     * that onBindViewHolder shows or hides.
     */
    class GameItemView(context: Context) : ScalableViewGroup(context) {

        /**
         * The icon side is 18% of the screen width, the same figure used for the banner height in
         * GameCenterLayout.
         */
        private val iconSize = (ScreenDimens.screenWidth * 0.18f).toInt()

        val icon = AppCompatImageView(context).apply {
            layoutParams = ScalableLayoutParams(iconSize, iconSize).apply {
                topMargin = getDp(16)
            }
        }.also { addView(it) }

        val name = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                topMargin = getDp(6)
            }
            setTextColor(resources.getColorCompat(R.color.white))
            textSize = 12f
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.MARQUEE
        }.also { addView(it) }

        val hotIcon = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(getDp(34),getDp(18))
            setBackgroundResource(R.drawable.shape_f2402b_round)
            text = "Hot"
            gravity = Gravity.CENTER
            setTextColor(resources.getColorCompat(R.color.white))
            textSize = 10f
        }.also { addView(it) }

        val newIcon = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(getDp(34),getDp(18))
            setBackgroundResource(R.drawable.shape_19ad2c_round)
            text = "New"
            gravity = Gravity.CENTER
            setTextColor(resources.getColorCompat(R.color.white))
            textSize = 10f
        }.also { addView(it) }

        private inline fun <reified T : ViewGroup.MarginLayoutParams?> View.getMarginOfLp(): T? {
            return layoutParams as? T
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            // The icon and name are centred horizontally. The icon sits 16 dp from the top, and
            // the name sits 6 dp below the icon.
            icon.layout(parentCenterX(icon), icon.getMarginOfLp<MarginLayoutParams>()?.topMargin ?: 0)
            name.layout(parentCenterX(name), icon.bottom + (name.getMarginOfLp<MarginLayoutParams>()?.topMargin ?: 0))
            // Badges sit over the top-right corner of the icon
            if (newIcon.isVisible) {
                // Both badges use the same spot, 6 dp past the icon's right edge and 8 dp above
                // its top. The binder never shows both at once, so they do not stack. Hidden
                // badges are skipped here but are still measured.
                newIcon.layout(icon.right - newIcon.measuredWidth + getDp(6), icon.top - getDp(8))
            }
            if (hotIcon.isVisible) {
                hotIcon.layout(icon.right - hotIcon.measuredWidth + getDp(6), icon.top - getDp(8))
            }
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            icon.autoMeasure()
            // The name may be at most as wide as the cell, which is also passed as its maximum
            // height.
            name.measure(MeasureSpec.getSize(widthMeasureSpec).toAtMostMeasureSpec(), MeasureSpec.getSize(widthMeasureSpec).toAtMostMeasureSpec())
            hotIcon.autoMeasure()
            newIcon.autoMeasure()
            // The cell height counts only the icon and name with their margins. A badge at 8 dp
            // above the icon still falls inside, because the icon's top margin is 16 dp.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), icon.getMeasuredHeightWithMargin() + name.getMeasuredHeightWithMargin())
        }
    }

    class GameItemViewHolder(itemView: GameItemView) : RecyclerView.ViewHolder(itemView)

    class GameAdapter(var gameList: List<GameV2ListResponseItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var itemClickListener: ((GameV2ListResponseItem) -> Unit)? = null

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Every position uses the same view type, so all holders hold a GameItemView, which
            // onBindViewHolder relies on when casting.
            return GameCenterDialogFragment.GameItemViewHolder(GameItemView(parent.context!!))
        }

        override fun getItemCount(): Int {
            return gameList.size
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            val view = (holder.itemView as GameItemView)
            val game = gameList[position]
            ImageLoadUtils.loadImage(view.context, game.icon, view.icon)
            // Uses the Arabic title when the app language key matches Arabic, and the default
            // title in every other case.
            view.name.text = if (AppConfig.languageType == LanguageType.AR.typeKey) {
                game.titleAr
            } else {
                game.title
            }
            // The New badge appears only on games that are not hot, so a game flagged both hot and
            // new shows just the Hot badge.
            view.newIcon.isVisible = game.newTag && !game.hotTag
            view.hotIcon.isVisible = game.hotTag
            // Only the icon responds to taps, not the name or the rest of the cell. The listener
            // receives the game bound at this position.
            view.icon.setOnClickListener {
                itemClickListener?.invoke(game)
            }
        }

    }
}
