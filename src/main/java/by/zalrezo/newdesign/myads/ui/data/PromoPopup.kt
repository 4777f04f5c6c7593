/*
 * Turns a PromoPopupConfig into a PromoPopup whose text is resolved for the app locale. Mapper is
 * built with a LocaleSource, and map copies id and action unchanged.
 */
package by.zalrezo.newdesign.myads.ui.data

import app.device.LocaleSource
import by.zalrezo.core.android.ktx.localizeGeneric
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.feature.toggles.entities.PromoPopupConfig
import by.zalrezo.sharedmodels.entity.ActionData
import by.zalrezo.sharedmodels.entity.SpanContent

class PromoPopup(
    val id: String,
    val title: String?,
    val body: List<SpanContent>,
    val button: String?,
    val action: ActionData?,
) {
    class Mapper(private val appLocale: LocaleSource) {
        /**
         * A null title or button stays null instead of being localized, and body is localized item
         * by item, so an empty list stays empty.
         */
        fun map(popupConfig: PromoPopupConfig): PromoPopup {
            return PromoPopup(
                id = popupConfig.id,
                title = popupConfig.title?.localizeString(appLocale),
                body = popupConfig.body.map { spanContent -> spanContent.localizeGeneric(appLocale) },
                button = popupConfig.button?.localizeString(appLocale),
                action = popupConfig.action
            )
        }
    }
}
