/*
 * A sealed set of user actions on the news and welcome screens.
 */
package app.news.model

sealed interface AppNewsEvent {

    data object OnCloseAppNewsClicked : AppNewsEvent
    data object OnCloseWelcomeScreenClicked : AppNewsEvent

    data class OnShowBottomSheet(val bottomSheet: Tip.BottomSheet) : AppNewsEvent
    /**
     * newsId may be null here.
     */
    data class OnButtonClicked(val button: Tip.Button, val newsId: String?) : AppNewsEvent
    data class OnLinkClicked(val url: String) : AppNewsEvent
}
