package androidx.compose.ui.modifier

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier

/**
 * A [ModifierLocalProvider] is an [Modifier.Element] that provides a single ModifierLocal [value].
 * It can be used with [Modifier.then] to attach the [value] to a modifier.
 */
@Stable
public interface ModifierLocalProvider<T : Any> : Modifier.Element {
    /**
     * The key for identifying the type of [value]
     */
    public val key: ProvidableModifierLocal<T>

    /**
     * The value being provided.
     */
    public val value: T
}
