/*
 * Wraps an ImageVector in an inline value class, giving icons a distinct type.
 */
package icons

import androidx.compose.ui.graphics.vector.ImageVector

@JvmInline
value class ZalrezoIcon(val imageVector: ImageVector)
