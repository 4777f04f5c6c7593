package app.mapping

import android.graphics.Color
import app.device.LocaleSource
import app.news.icons.appNews1
import app.news.icons.appNews2
import app.news.icons.appNews3
import app.news.icons.appNews4
import app.news.model.Tip
import app.theme2.AppColor
import androidx.compose.ui.graphics.vector.ImageVector
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.feature.toggles.entities.appnews.AppNews
import icons.AppIcons

class AppNewsMapper(
    private val appLocale: LocaleSource
) {
    /**
     * Builds one button per entry in news.buttons, keeping their order.
     */
    fun mapButtons(news: AppNews): List<Tip.Button2> = buildList {
        news.buttons.forEach { button ->
            add(
                Tip.Button2(
                    id = button.id,
                    text = button.text.localizeString(appLocale).orEmpty(),
                    bgGradient = button.backgroundColor?.map {
                        // Color.parseColor throws IllegalArgumentException on a malformed color
                        // string, which fails the whole mapping.
                        AppColor.fromInt(Color.parseColor(it))
                    } ?: listOf(AppColor.fromInt(-1)),
                    action = button.action,
                    borderColor = button.borderColor?.let {
                        AppColor.fromInt(Color.parseColor(it))
                    } ?: AppColor.secondaryColor,
                    extra = news.title?.ru.orEmpty()
                )
            )
        }
    }

    fun mapContent(news: AppNews): List<Tip> = buildList {
        add(Tip.Image(news.imageUrl))
        // The title tip is added even when the title is null.
        add(Tip.Title(news.title?.localizeString(appLocale)))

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
     * Only positions 1 to 4 have an icon; null or any other value gives none.
     */
    fun iconForPosition(position: Int?): ImageVector? =
        when (position) {
            1 -> AppIcons.appNews1
            2 -> AppIcons.appNews2
            3 -> AppIcons.appNews3
            4 -> AppIcons.appNews4
            else -> null
        }

}
