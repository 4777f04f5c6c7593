/*
 * Resolves a plural string through the current composition context's resources, spreading
 * formatArgs into getQuantityString's format arguments.
 */
package by.zalrezo.re.ui.compose

import androidx.annotation.PluralsRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun pluralResource(
    @PluralsRes id: Int,
    quantity: Int,
    formatArgs: Array<Any> = arrayOf()
): String = LocalContext.current.resources.getQuantityString(id, quantity, *formatArgs)
