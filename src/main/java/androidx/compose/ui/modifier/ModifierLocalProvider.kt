package androidx.compose.ui.modifier

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier

/**
 * An object that provides a value for a [ProvidableModifierLocal].
 */
@Stable
interface ModifierLocalProvider<T> : Modifier.Element {
    /**
     * The [ProvidableModifierLocal] this provider supplies a value for.
     */
    val key: ProvidableModifierLocal<T>

    /**
     * The value being provided.
     */
    val value: T
}
