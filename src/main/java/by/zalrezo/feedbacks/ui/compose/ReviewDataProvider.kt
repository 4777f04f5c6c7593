/*
 * Supplies two fixed sample reviews for Compose previews. A preview using this provider is drawn
 * once per element, so a layout can be checked with a high and a lower rating, and with a single
 * option and a longer comma-separated option string.
 */
package by.zalrezo.feedbacks.ui.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import reviews.ReviewData

class ReviewDataProvider : PreviewParameterProvider<ReviewData> {
    override val values = sequenceOf(
        ReviewData(
            id = 0L,
            avatar = "imageUrl",
            rating = 4.9f,
            author = "Piotr",
            date = "01.02.2021",
            text = "the best user",
            options = "options"
        ),
        ReviewData(
            id = 2L,
            avatar = "imageUrl",
            rating = 3.3f,
            author = "Juan",
            date = "23.08.2023",
            text = "not the best user",
            options = "options, options, options"
        )
    )
}
