/*
 * A sealed set of content blocks: titles, images, buttons and bottom sheets, where each
 * BottomSheet holds its own list of Paragraph blocks.
 */
package app.news.model

import icons.AppIcon
import app.theme2.ThemeColor
import by.zalrezo.sharedmodels.entity.ActionData

sealed class Tip {

    data class Title(
        val text: String?
    ) : Tip()

    data class Image(
        val url: String?
    ) : Tip()

    /**
     * A Button's background is a list of ThemeColor, and its actionData may be null.
     */
    data class Button(
        val id: String,
        val text: String,
        val background: List<ThemeColor>,
        val actionData: ActionData?,
        val borderColor: ThemeColor,
        val welcomeScreenTitle: String
    ) : Tip()

    data class BottomSheet(
        val id: String,
        val title: String,
        val description: List<Paragraph>
    ) : Tip()

    data class Paragraph(
        val id: String,
        val text: String,
        val icon: AppIcon? = null
    ) : Tip()
}
