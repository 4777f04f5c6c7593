/*
 * Reads a plural string from the current context's resources, choosing its form by quantity and
 * formatting it with formatArgs.
 */
package by.zalrezo.compose.helpers.extensions

import androidx.annotation.PluralsRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun pluralResource(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any): String {
    val resources = LocalContext.current.resources
    return resources.getQuantityString(id, quantity, *formatArgs)
}
