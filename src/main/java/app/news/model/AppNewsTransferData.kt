/*
 * Bundles a news item's tips, buttons, close-button flag and optional background colour.
 */
package app.news.model

data class AppNewsTransferData(
    val newsId: String?,
    val tips: List<Tip>,
    val buttons: List<Tip.Button>,
    val shouldShowCloseButton: Boolean,
    val backgroundColor: String?,
)
