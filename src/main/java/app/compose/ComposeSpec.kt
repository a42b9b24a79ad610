/*
 * Holds an owner, a direction, an IntValue index and an optional anchor, all private.
 */
package app.compose

import androidx.compose.ui.platform.w0_2
import androidx.compose.ui.platform.x0_2

class ComposeSpec(
    private val owner: w0_2,
    private val direction: x0_2,
    private val index: IntValue,
    private val anchor: ComposeAnchor? = null
) {
    @JvmInline
    value class IntValue(val value: Int) {
        companion object {
            /**
             * Only End can be named outside the companion, because Start and Center are private.
             */
            private val Start = IntValue(0)
            private val Center = IntValue(1)
            val End = IntValue(2)
        }
    }
}
