/*
 * Converts an optional HTML string into text, allowing null on both sides.
 */
package app.mapping

interface HtmlConverter {
    fun convert(html: String?): String?
}
