/*
 * Fills one page of the rank banner with its background, its title and up to three top-rank
 * avatars, each inside a frame image. bind chooses a layout by rank type. setCenterRankImages puts
 * two large frames on either side of a center guideline. bindGameLayout passes smaller sizes and
 * custom anchoring to layoutRankViews, and any other type uses layoutRankViews with its defaults.
 * After the layout, bindRankAvatar shows or hides each slot and loads its image from the rank
 * list.
 */
package obvotix

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import app.databinding.HotRankBannerBinding
import app.loginhelper.ImageUIModel

import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.hot.RankBannerItemUIModel
import com.pelridor.selnerex.ui.hot.RankType
import com.pelridor.selnerex.utils.dpToPx
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.util.LanguageUtils

class HotRankViewHolder(private val binding: HotRankBannerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * True only when stealthBits holds 1 at this index; a null or too-short list gives false. With
     * stealthBits [0, 1], index 1 is flagged and indexes 0 and 2 are not.
     */
    private fun RankBannerItemUIModel.isRankFlagged(index: Int): Boolean {
        return this.stealthBits?.getOrNull(index) == 1
    }

    /**
     * Makes the avatar a square 15dp smaller than its frame, so a 54dp frame gives a 39dp avatar.
     * The view's own params are changed in place, so its constraints stay, and assigning them back
     * makes the view apply the new size.
     */
    private fun setViewSize(viewRankFirst: AppCompatImageView, targetSize: Int) {
        val sizeOffset = dpToPx(15)
        viewRankFirst.layoutParams = viewRankFirst.layoutParams.apply {
            width = targetSize - sizeOffset
            height = targetSize - sizeOffset
        }
    }

    /**
     * A null image hides the whole slot group. A flagged slot shows the fixed incognito drawable
     * and loads no URL. Otherwise the default avatar is set as a placeholder, and then imageUrl is
     * loaded over it.
     */
    private fun bindRankAvatar(
        img: ImageUIModel?,
        isRank: Boolean,
        group: Group,
        viewRank: AppCompatImageView
    ) {
        if (img == null) {
            group.visibility = View.GONE
        } else {
            group.visibility = View.VISIBLE
            if (isRank) {
                viewRank.setImageResource(R.drawable.ic_incognito_rank_default_avatar)
            } else {
                viewRank.setImageResource(R.drawable.ic_special_friends_default_avatar)
                ImageLoadUtils.loadAvatar(itemView.context, img.imageUrl, viewRank, true)
            }
        }
    }

    /**
     * Game types use a 67x44dp first frame and 36dp second and third frames, which are anchored to
     * the first frame with a 60dp gap on opposite sides.
     */
    private fun bindGameLayout() {
        val isRtl = LanguageUtils.isRtl()
        val firstMargin: Int
        val thirdMargin: Int
        // setMargins takes absolute left and right, so the 60dp side is swapped by hand for
        // right-to-left. In left-to-right, the second frame gets a 60dp right margin and the third
        // a 60dp left margin; right-to-left reverses both.
        if (isRtl) {
            firstMargin = dpToPx(60)
            thirdMargin = 0
        } else {
            firstMargin = 0
            thirdMargin = dpToPx(60)
        }
        layoutRankViews(
            dpToPx(67),
            dpToPx(44),
            dpToPx(36),
            firstLayout = {
                applyPlainLayout(it)
            },
            secondLayout = {
                applyFirstLayout(firstMargin, thirdMargin, it)
            },
            thirdLayout = {
                applySecondLayout(thirdMargin, firstMargin, it)
            }
        )
    }

    /**
     * Anchors the first game frame to the parent instead of the default guidelines, with a 3dp
     * bottom margin.
     */
    private fun applyPlainLayout(secondLp: ConstraintLayout.LayoutParams) {
        secondLp.apply {
            // 0 is the parent id
            k = 0
            s = 0
            u = 0
            setMargins(0, 0, 0, dpToPx(3))
        }
    }

    /**
     * Used for the second game frame; its margins follow the caller's argument order.
     */
    private fun applyFirstLayout(
        firstMargin: Int,
        thirdMargin: Int,
        secondLp: ConstraintLayout.LayoutParams
    ) {
        secondLp.apply {
            h = R.id.hot_rank_first_bg
            k = R.id.hot_rank_first_bg
            u = R.id.hot_rank_first_bg
            setMargins(firstMargin, 0, thirdMargin, 0)
        }
    }

    /**
     * Used for the third game frame; unlike applyFirstLayout it sets s rather than u, and the
     * caller passes the margins swapped.
     */
    private fun applySecondLayout(
        thirdMargin: Int,
        firstMargin: Int,
        secondLp: ConstraintLayout.LayoutParams
    ) {
        secondLp.apply {
            h = R.id.hot_rank_first_bg
            k = R.id.hot_rank_first_bg
            s = R.id.hot_rank_first_bg
            setMargins(thirdMargin, 0, firstMargin, 0)
        }
    }

    /**
     * Defaults are an 83x54dp first frame and 43dp square second and third frames. Each frame gets
     * new LayoutParams, so constraints from an earlier bind of this recycled holder, such as the
     * center layout, do not carry over. A non-null imgId replaces all three default frame
     * drawables.
     */
    private fun layoutRankViews(
        rankWidth: Int = dpToPx(83),
        rankFirstHeight: Int = dpToPx(54),
        rankOtherWidthAndHeight: Int = dpToPx(43),
        imgId: Int? = null,
        firstLayout: ((ConstraintLayout.LayoutParams) -> Unit)? = null,
        secondLayout: ((ConstraintLayout.LayoutParams) -> Unit)? = null,
        thirdLayout: ((ConstraintLayout.LayoutParams) -> Unit)? = null,
    ) {
        val viewRankFirstBg = binding.hotRankFirstBg
        val firstLp =
            ConstraintLayout.LayoutParams(rankWidth, rankFirstHeight).apply {
                // invoke returns Unit, which is never null, so the default guideline anchoring
                // after ?: runs only when no lambda was passed.
                firstLayout?.invoke(this) ?: let {
                    k = R.id.hot_rank_first_guideline_hor
                    u = 0
                    s = 0
                }
            }
        viewRankFirstBg.layoutParams = firstLp
        viewRankFirstBg.setImageResource(imgId ?: R.drawable.bg_hot_header_first)
        val viewRankFirst = binding.hotRankFirst
        // The first avatar is sized from the frame's height, not its width: with the game sizes,
        // 44dp gives 29dp.
        setViewSize(viewRankFirst, rankFirstHeight)
        val viewRankSecondBg = binding.hotRankSecondBg
        val secondLp = ConstraintLayout.LayoutParams(
            rankOtherWidthAndHeight, rankOtherWidthAndHeight
        ).apply {
            secondLayout?.invoke(this) ?: let {
                k = R.id.hot_rank_second_guideline_hor
                u = R.id.hot_rank_second_guideline
                s = R.id.hot_rank_second_guideline
            }
        }
        viewRankSecondBg.layoutParams = secondLp
        viewRankSecondBg.setImageResource(imgId ?: R.drawable.bg_hot_header_second)
        val viewRankSecond = binding.hotRankSecond
        setViewSize(viewRankSecond, rankOtherWidthAndHeight)
        val viewRankThirdBg = binding.hotRankThirdBg
        val thirdLp = ConstraintLayout.LayoutParams(
            rankOtherWidthAndHeight, rankOtherWidthAndHeight
        ).apply {
            thirdLayout?.invoke(this) ?: let {
                k = R.id.hot_rank_second_guideline_hor
                u = R.id.hot_rank_third_guideline
                s = R.id.hot_rank_third_guideline
            }
        }
        viewRankThirdBg.layoutParams = thirdLp
        viewRankThirdBg.setImageResource(imgId ?: R.drawable.bg_hot_header_third)
        val viewRankThird = binding.hotRankThird
        setViewSize(viewRankThird, rankOtherWidthAndHeight)
    }

    /**
     * Two-slot layout in which both frames are 56dp squares on opposite sides of the center
     * guideline, and each avatar is 46 - 15 = 31dp.
     */
    private fun setCenterRankImages(firstId: Int, secondId: Int) {
        val rankFirstHeightAndWidth = dpToPx(56)
        val rankFirstPicHeightAndWidth = dpToPx(46)
        val viewRankFirstBg = binding.hotRankFirstBg
        val firstLp = ConstraintLayout.LayoutParams(
            rankFirstHeightAndWidth, rankFirstHeightAndWidth
        ).apply {
            k = 0
            t = R.id.hot_rank_center_guideline
        }
        viewRankFirstBg.layoutParams = firstLp
        viewRankFirstBg.setImageResource(firstId)
        val viewRankFirst = binding.hotRankFirst
        setViewSize(viewRankFirst, rankFirstPicHeightAndWidth)

        val viewRankSecondBg = binding.hotRankSecondBg
        val secondLp = ConstraintLayout.LayoutParams(
            rankFirstHeightAndWidth, rankFirstHeightAndWidth
        ).apply {
            k = 0
            r = R.id.hot_rank_center_guideline
        }
        viewRankSecondBg.layoutParams = secondLp
        viewRankSecondBg.setImageResource(secondId)
        val viewRankSecond = binding.hotRankSecond
        setViewSize(viewRankSecond, rankFirstPicHeightAndWidth)
        // For week-start and PK, bind shows this slot again when a third rank exists; only CP
        // keeps it hidden.
        binding.hotRankGroupThird.visibility = View.GONE
    }

    /**
     * The background is set before the game-hidden check, so a hidden page still shows it while
     * its title and ranks are left as they were.
     */
    fun bind(itemUIModel: RankBannerItemUIModel) {
        binding.ivBackground.setImageResource(itemUIModel.bgDrawableResId)

        if (itemUIModel.isGameHidden) {
            return
        }

        binding.titleTextView.setText(itemUIModel.titleStringResId)

        // A null or empty rank list skips both the layout and the avatars.
        itemUIModel.ranks?.let { ranks ->
            if (ranks.isNotEmpty()) {
                when (itemUIModel.rankType) {
                    RankType.WeekStart -> {
                        setCenterRankImages(
                            R.drawable.bg_hot_header_weekly_start_first,
                            R.drawable.bg_hot_header_weekly_start_second
                        )
                    }

                    RankType.PK -> {
                        setCenterRankImages(
                            R.drawable.bg_hot_header_pk_first, R.drawable.bg_hot_header_pk_second
                        )
                    }

                    RankType.CP -> {
                        setCenterRankImages(
                            R.drawable.bg_hot_header_cp_bg, R.drawable.bg_hot_header_cp_bg
                        )
                    }

                    RankType.GameOlympians,
                    RankType.GameYummy,
                    RankType.FortuneGems,
                    RankType.GameRoulette,
                    RankType.GameTreasureOfEgypt -> {
                        bindGameLayout()
                    }

                    else -> {
                        layoutRankViews()
                    }
                }


                // This uses let rather than ?.let, so a missing rank still reaches bindRankAvatar
                // as null and hides its slot. A one-item list shows only the first slot.
                ranks.getOrNull(0).let { img ->
                    bindRankAvatar(
                        img,
                        itemUIModel.isRankFlagged(0),
                        binding.hotRankGroupFirst,
                        binding.hotRankFirst
                    )
                }

                ranks.getOrNull(1).let { img ->
                    bindRankAvatar(
                        img,
                        itemUIModel.isRankFlagged(1),
                        binding.hotRankGroupSeconds,
                        binding.hotRankSecond
                    )
                }

                // CP uses two slots, so the third is not bound and stays hidden by
                // setCenterRankImages.
                if (itemUIModel.rankType != RankType.CP) {
                    ranks.getOrNull(2).let { img ->
                        bindRankAvatar(
                            img,
                            itemUIModel.isRankFlagged(2),
                            binding.hotRankGroupThird,
                            binding.hotRankThird
                        )
                    }
                }
            }
        }
    }
}
