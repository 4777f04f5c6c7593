package vin

import android.text.Spanned
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import app.ai.AiRepository
import app.resources.StringProvider
import by.zalrezo.core.common.AppInfo

/**
 * Texts of the VIN check screen. The strings carry simple HTML markup (bold parts, links), which
 * is turned into spans here.
 */
class VinRepository(
    private val stringProvider: StringProvider,
    private val aiRepository: AiRepository,
    private val appInfo: AppInfo
) {

    fun getText(@StringRes id: Int): Spanned =
        HtmlCompat.fromHtml(stringProvider.getString(id), HtmlCompat.FROM_HTML_MODE_LEGACY)
}
