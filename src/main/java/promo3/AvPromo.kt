/*
 * Holds a promo's display data and builds it from an AvPromoConfig. The title, description and
 * action text are localized with the app locale, while the id, background, icon URL and action
 * data are copied unchanged.
 */
package promo3

import by.zalrezo.core.android.ktx.localizeGeneric
import by.zalrezo.feature.toggles.entities.avpromo.AvPromoConfig
import by.zalrezo.sharedmodels.entity.ActionData
import by.zalrezo.sharedmodels.entity.SpanContent
import app.device.LocaleSource

data class AvPromo(
    val id: String,
    val title: SpanContent?,
    val background: String?,
    val description: SpanContent?,
    val actionText: SpanContent?,
    val actionData: ActionData?,
    val iconUrl: String?,
) {

    class AvPromoFactory(private val appLocale: LocaleSource) {
        /**
         * Any null config field gives a null property. A missing action makes both actionText and
         * actionData null.
         */
        fun create(avPromoConfig: AvPromoConfig) = AvPromo(
            id = avPromoConfig.id,
            title = avPromoConfig.title?.localizeGeneric(appLocale),
            background = avPromoConfig.background,
            description = avPromoConfig.description?.localizeGeneric(appLocale),
            actionText = avPromoConfig.action?.text?.localizeGeneric(appLocale),
            actionData = avPromoConfig.action?.actionData,
            iconUrl = avPromoConfig.iconUrl
        )
    }
}
