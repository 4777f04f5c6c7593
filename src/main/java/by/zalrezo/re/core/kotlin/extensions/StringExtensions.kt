package by.zalrezo.re.core.kotlin.extensions

import android.net.Uri
import android.text.Spanned
import androidx.core.text.HtmlCompat
import timber.log.Timber

private val WHITE_SPACE_REGEX = "\\s".toRegex()

fun String.removeWhiteSpace() = replace(WHITE_SPACE_REGEX, "")

/**
 * Simple method for parse simple html and return styled text.
 * If passed html contains images or paragraphs it's better to load html to WebView
 */
fun String.fromHtml(): CharSequence = HtmlCompat.fromHtml(this, 0)

/**
 * Legacy mode separates block elements such as paragraphs with blank lines.
 */
fun String.spannedFromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * Parse failures are logged and turned into null instead of propagating.
 */
fun String.toUriOrNull(): Uri? {
    return try {
        Uri.parse(this)
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}
