package vin

import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import app.ai.AiRepository
import app.resources.StringProvider
import by.zalrezo.core.common.AppInfo
import span.LinkSpan

/**
 * Texts of the VIN check screen. The strings carry simple HTML markup (bold parts, links), which
 * is turned into spans here.
 */
class VinRepository(
    private val stringProvider: StringProvider,
    private val aiRepository: AiRepository,
    private val appInfo: AppInfo
) {

    /** Links become [LinkSpan]s, so the screen can open them itself. */
    fun getText(@StringRes id: Int): Spanned {
        val text = SpannableString(HtmlCompat.fromHtml(stringProvider.getString(id), HtmlCompat.FROM_HTML_MODE_LEGACY))
        text.getSpans(0, text.length, URLSpan::class.java).forEach { span ->
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            val flags = text.getSpanFlags(span)
            text.removeSpan(span)
            text.setSpan(LinkSpan(span.url), start, end, flags)
        }
        return text
    }
}
