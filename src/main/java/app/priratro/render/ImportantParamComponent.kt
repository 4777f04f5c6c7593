/*
 * Renders a title and body pair, both localized to the app locale, through renderImportantParam.
 */
package app.priratro.render

import androidx.compose.runtime.Composable
import by.zalrezo.adview.sdui.data.UiComponent
import by.zalrezo.core.android.ktx.localizeString

class ImportantParamComponent : ComponentFactory {
    override val version = "1"

    @Composable
    override fun UiComponent.render() {
        val title = params?.title?.localizeString(AppLocaleLocal.current)
        val body = params?.body?.localizeString(AppLocaleLocal.current)

        // If either text is null or empty, nothing is drawn.
        if (!title.isNullOrEmpty() && !body.isNullOrEmpty()) {
            renderImportantParam(title, body)
        }
    }
}
