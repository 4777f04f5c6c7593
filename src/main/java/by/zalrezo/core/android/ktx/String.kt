/*
 * Helpers that decode HTML markup or entities into text and parse strings into Uri values, logging
 * the failure and returning null when parsing throws.
 */
package by.zalrezo.core.android.ktx

import android.net.Uri
import androidx.core.text.HtmlCompat
import logging.ErrorLogger
import kotlin.text.Regex

val whitespaceRegex: Regex = Regex("\\s")
val htmlEntityRegex: Regex = Regex("&[a-zA-Z0-9]+;|&#[0-9]+;|&#x[0-9a-fA-F]+;")

inline fun String.fromHtml2(): CharSequence = HtmlCompat.fromHtml(this, 0)
/**
 * Only the matched entity references are decoded; the rest of the string, including any tags, is
 * left as written.
 */
inline fun String.unescapeHtml(): String = replace(htmlEntityRegex) { HtmlCompat.fromHtml(it.value, 0).toString() }

inline fun String.parseUri(): Uri? = try {
    Uri.parse(this)
} catch (e: Exception) {
    ErrorLogger.logException(e)
    null
}
