/*
 * Obtains a TypedArray for an array resource from the current context, leaving recycling to the
 * caller.
 */
package by.zalrezo.compose.helpers.extensions

import android.content.res.TypedArray
import androidx.annotation.ArrayRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun typedArrayResource(@ArrayRes id: Int): TypedArray {
    val resources = LocalContext.current.resources
    return resources.obtainTypedArray(id)
}
