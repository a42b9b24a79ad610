/*
 * Picks the rule text and the two background drawables for a dialog from its type. GOLDEN reads
 * the golden rule from the client config and uses the golden drawables, and every other type uses
 * the silver rule and silver drawables. If the config, its section or the rule is missing, the
 * content is an empty string.
 */
package ui.quavivio

import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.quavivio.QuaviVioDialog
import com.pelridor.xchat_core.data.service.AppService

data class RulesPreloadModel(
    val uid: Long,
    val backgroundDrawableResId: Int,
    val itemBackgroundDrawableResId: Int,
    val content: String
) {
    companion object {
        fun create(uid: Long, quaviVioType: QuaviVioDialog.QuaviVioType): RulesPreloadModel {
            val content: String
            val backgroundDrawableResId: Int
            val itemBackgroundDrawableResId: Int
            // The else branch covers every type other than GOLDEN, so any new type falls back to
            // silver.
            when (quaviVioType) {
                QuaviVioDialog.QuaviVioType.GOLDEN -> {
                    // The safe-call chain yields null when the config, golden or rule is null, and
                    // the elvis operator turns that into "".
                    content = AppService.shared
                        .quaviVioClientConfigure?.golden?.rule
                        ?: ""
                    backgroundDrawableResId = R.drawable.bg_pound_golden_reward
                    itemBackgroundDrawableResId = R.drawable.bg_item_pound_golden_egg_reward
                }

                else -> {
                    content = AppService.shared.quaviVioClientConfigure?.silver?.rule
                        ?: ""
                    backgroundDrawableResId = R.drawable.bg_pound_sliver_reward
                    itemBackgroundDrawableResId = R.drawable.bg_item_pound_sliver_egg_reward
                }
            }
            return RulesPreloadModel(
                uid,
                backgroundDrawableResId,
                itemBackgroundDrawableResId,
                content
            )
        }
    }
}
