/*
 * Static composition local for shapes, defaulting to ZalrezoShapes with default values.
 */
package app.theme.tokens

import androidx.compose.runtime.staticCompositionLocalOf

val localShapes = staticCompositionLocalOf { defaultShapes() }

internal fun defaultShapes() = ZalrezoShapes()
