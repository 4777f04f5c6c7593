/*
 * Renders HTML through fromHtml2 and returns its string form; null input returns null.
 */
package app.mapping

import by.zalrezo.core.android.ktx.fromHtml2

object HtmlTextConverter : HtmlConverter {
    override fun convert(html: String?): String? = html?.fromHtml2()?.toString()
}
