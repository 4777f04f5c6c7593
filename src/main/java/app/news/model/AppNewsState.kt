/*
 * There are two screen states: news tips with buttons, or welcome items with an optional discount.
 */
package app.news.model

sealed interface AppNewsState {

    /**
     * Every field has a default, so AppNews() gives empty lists, no close button and a blank
     * title.
     */
    data class AppNews(
        val newsId: String? = null,
        val tips: List<Tip> = emptyList(),
        val buttons: List<Tip.Button> = emptyList(),
        val shouldShowCloseButton: Boolean = false,
        val background: String? = null,
        val welcomeScreenTitle: String = "",
    ) : AppNewsState

    data class Welcome(
        val items: List<Tip>,
        val discount: String?,
        val openBottomSheetByClick: Boolean,
    ) : AppNewsState
}
