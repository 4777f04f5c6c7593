/*
 * Turns an AppNews feature-toggle entry into Tip items for display, localizing texts through the
 * injected LocaleSource. mapContent builds the content list and calls iconForPosition for each
 * paragraph. mapButtons builds the buttons separately, so callers combine the two results
 * themselves.
 */
package app.mapping

import android.graphics.Color
import app.device.LocaleSource
import app.news.icons.AppNews1
import app.news.icons.AppNews2
import app.news.icons.AppNews3
import app.news.icons.AppNews4
import app.news.model.Tip
import app.theme2.ZalrezoColor as AppColor
import androidx.compose.ui.graphics.vector.ImageVector
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.feature.toggles.entities.appnews.AppNews
import icons.IconHolder

class AppNewsMapper(
    private val appLocale: LocaleSource
) {
    /**
     * Emits one Tip.Button per news button, in source order; missing texts become empty strings.
     */
    fun mapButtons(news: AppNews): List<Tip.Button> = buildList {
        news.buttons.forEach { button ->
            add(
                Tip.Button(
                    id = button.id,
                    text = button.text.localizeString(appLocale).orEmpty(),
                    background = button.backgroundColor?.map {
                        // Color.parseColor throws on a malformed color string, which aborts the
                        // whole mapping; a null list falls back to a single default color.
                        AppColor(Color.parseColor(it))
                    } ?: listOf(AppColor(-1)),
                    actionData = button.action,
                    borderColor = button.borderColor?.let {
                        AppColor(Color.parseColor(it))
                    } ?: AppColor.secondaryColor,
                    welcomeScreenTitle = news.title?.ru.orEmpty()
                )
            )
        }
    }

    fun mapContent(news: AppNews): List<Tip> = buildList {
        add(Tip.Image(news.imageUrl))
        add(Tip.Title(news.title?.localizeString(appLocale)))

        // Ids follow list order, so the third paragraph gets "paragraph_2".
        news.paragraphs.forEachIndexed { index, paragraph ->
            add(
                Tip.Paragraph(
                    id = "paragraph_$index",
                    text = paragraph.text.localizeString(appLocale).orEmpty(),
                    icon = iconForPosition(paragraph.position)
                )
            )
        }
    }

    /**
     * Positions 1 to 4 select an icon; null or any other value yields no icon.
     */
    fun iconForPosition(position: Int?): ImageVector? =
        when (position) {
            1 -> IconHolder.AppNews1
            2 -> IconHolder.AppNews2
            3 -> IconHolder.AppNews3
            4 -> IconHolder.AppNews4
            else -> null
        }

}
