package app.mapping

import by.zalrezo.compose.ui.theme.widgets.toPlainText

object HtmlTextConverter : HtmlConverter {
    /**
     * Null input passes through as null without conversion.
     */
    override fun convert(html: String?): String? = html?.toPlainText()
}
