/*
 * Builds the Tip list for a VAS promo welcome screen in a fixed order: image, title, description
 * paragraphs, then an optional bottom sheet. Texts are localized first and only then cut into
 * paragraphs by splitParagraphs, which handles a small set of HTML tags itself.
 */
package app.mapping

import app.device.LocaleSource
import app.news.model.Tip
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.vasapi.model.VasPromo

class VasPromoMapper(
    private val appLocale: LocaleSource
) {

    fun mapWelcome(welcomeItem: VasPromo): List<Tip> {
        val paragraphs = welcomeItem.description?.localizeString(appLocale)
            ?.let { splitParagraphs(it) }.orEmpty()

        val params = welcomeItem.params
        val bottomSheetTitle = params?.bottomSheetTitle?.localizeString(appLocale)

        val bottomSheetParagraphs = params?.bottomSheetDescriptionRu
            ?.localizeString(appLocale)
            ?.let { splitParagraphs(it) }

        // The bottom sheet is added only when both its title and its description resolve to
        // non-null text.
        val bottomSheet = if (bottomSheetParagraphs != null && bottomSheetTitle != null) {
            Tip.BottomSheet(
                id = "",
                title = bottomSheetTitle,
                description = bottomSheetParagraphs
            )
        } else {
            null
        }

        return buildList {
            add(Tip.Image(params?.imageUrl))
            add(Tip.Title(welcomeItem.name?.localizeString(appLocale)))

            addAll(paragraphs)

            if (bottomSheet != null) {
                add(bottomSheet)
            }
        }
    }

    /**
     * Splits on "<br>" and bullets any piece that contains "<ul>"; for example "A<br><ul>B</ul>"
     * gives "A" and "• B", while text with no "<br>" stays one paragraph.
     */
    fun splitParagraphs(text: String): List<Tip.Paragraph> = buildList {
        text.split("<br>").forEach {
            val paragraphText = if (it.contains("<ul>")) "\u2022 $it" else it
            add(
                Tip.Paragraph(
                    id = "",
                    text = paragraphText.replace("<ul>", "").replace("</ul>", "")
                )
            )
        }
    }
}
