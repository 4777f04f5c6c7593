/*
 * Turns a nullable StringResource into text through either an Android Context or a StringProvider.
 * Both routes branch the same way on the three resource kinds, and a null receiver yields null.
 */
package app.validators

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.resources.StringProvider
import app.text.StringResource

/**
 * Reads the Context from the composition, so it only works inside a composable.
 */
@Composable
fun StringResource?.resolve(): String? {
    val context = LocalContext.current
    return this.resolveText(context)
}

fun StringResource?.resolveText(context: Context): String? {
    return this?.let {
        // The plural quantity is passed twice: once to choose the form, once as the format
        // argument.
        when (this) {
            is StringResource.PlainText -> context.getString(res)
            is StringResource.FormattedText -> context.getString(
                res,
                *arg.resolveArgs { context.getStringResource(it) }
            )
            is StringResource.Plurals -> context.resources.getQuantityString(
                res,
                quantity,
                quantity
            )
        }
    }
}

fun StringResource?.resolveWith(resourcesProvider: StringProvider): String? {
    return this?.let {
        when (this) {
            is StringResource.PlainText -> resourcesProvider.getString(res)
            is StringResource.FormattedText -> resourcesProvider.getFormattedString(
                res,
                *arg.resolveArgs { resourcesProvider.getStringResource(it) }
            )
            is StringResource.Plurals -> resourcesProvider.getQuantityString(
                res,
                quantity,
                quantity
            )
        }
    }
}

private fun StringProvider.getStringResource(id: Int): String = this.getString(id)

private fun Context.getStringResource(id: Int): String = this.getString(id)

/**
 * Any Int argument is taken as a string resource id and replaced by that string; other values pass
 * through unchanged.
 */
private fun Array<out Any>.resolveArgs(getStringFunc: (Int) -> String): Array<Any> {
    return map { arg ->
        if (arg is Int) {
            getStringFunc(arg)
        } else {
            arg
        }
    }.toTypedArray()
}
