/*
 * Shows a couple level's medal as a static drawable on an SVGA-capable image view. The companion's
 * mapping is also used by other views as their fallback medal.
 */
package com.pelridor.selnerex.ui.couplespace.view.coupleintimacyvaluecolumn

import android.content.Context
import android.util.AttributeSet
import com.opensource.svgaplayer.SVGAImageView
import com.pelridor.selnerex.R

class CoupleHonorMedalView : SVGAImageView {
  constructor(context: Context, set: AttributeSet?) : super(context, set)

  fun setMedalLevel(level: Int) {
    setImageResource(LevelMedalMapper.getMedalResId(level))
  }

  /** 根据等级显示等级勋章 */
  companion object LevelMedalMapper {

    /**
     * Levels 0 to 7 each have their own drawable. Any other value, such as -1 or 9, shows the
     * level-1 medal.
     */
    fun getMedalResId(level: Int): Int {
      return when (level) {
        0 -> R.drawable.ic_room_couple_level0
        1 -> R.drawable.ic_couple_intimacy_value_column_medal_level1
        2 -> R.drawable.ic_couple_intimacy_value_column_medal_level2
        3 -> R.drawable.ic_couple_intimacy_value_column_medal_level3
        4 -> R.drawable.ic_couple_intimacy_value_column_medal_level4
        5 -> R.drawable.ic_couple_intimacy_value_column_medal_level5
        6 -> R.drawable.ic_couple_intimacy_value_column_medal_level6
        7 -> R.drawable.ic_couple_intimacy_value_column_medal_level7
        else -> R.drawable.ic_couple_intimacy_value_column_medal_level1
      }
    }
  }
}
