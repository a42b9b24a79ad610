/*
 * Builds the beauty filter items from three parallel arrays of codes, icon resources and names,
 * which are read at the same index. The arrays must stay the same length, since the loop runs over
 * filterNames.indices and a shorter array would throw.
 */
package app.filter

import com.lorretec.faceunity.R
import com.lorretec.faceunity.entity.FilterItem as TaskItem
import java.io.File

object FilterProvider {
    private val graphicsBundlePath = "graphics" + File.separator + "face_beautification.bundle"
    private val aiModelBundlePath = "model" + File.separator + "ai_face_processor.bundle"

    private val filterIconResIds = intArrayOf(
        R.mipmap.icon_filter_artwork,
        R.mipmap.icon_filter_nature,
        R.mipmap.icon_filter_elegant,
        R.mipmap.icon_filter_dawn,
        R.mipmap.icon_filter_shimmer,
        R.mipmap.icon_filter_vitality,
        R.mipmap.icon_fiter_oxygen,
        R.mipmap.icon_filter_pink,
        R.mipmap.icon_filter_dew,
        R.mipmap.icon_filter_warm_braw,
        R.mipmap.icon_filter_mid_summer
    )

    private val filterNames = arrayOf(
        "Filter1",
        "Filter2",
        "Filter3",
        "Filter4",
        "Filter5",
        "Filter6",
        "Filter7",
        "Filter8",
        "Filter9",
        "Filter10",
        "Filter11"
    )

    private val filterCodes = arrayOf(
        "origin",
        "ziran",
        "danya",
        "fennen",
        "qingxin",
        "bailiang1",
        "nuansediao1",
        "xiaoqingxin1",
        "slowlived",
        "bailiang5",
        "lengsediao2"
    )

    /**
     * Capacity comes from the icon count, and the list is shared by every caller.
     */
    private val filters: MutableList<TaskItem> = ArrayList(filterIconResIds.size)

    @JvmStatic
    fun getFilters(): MutableList<TaskItem> {
        // Once filled, the same mutable list is returned. If a caller clears it, the next call
        // fills it again.
        if (filters.isNotEmpty()) return filters
        for (i in filterNames.indices) {
            // For example, index 1 pairs "ziran" with icon_filter_nature and "Filter2".
            filters.add(TaskItem(filterCodes[i], filterIconResIds[i], filterNames[i]))
        }
        return filters
    }
}
