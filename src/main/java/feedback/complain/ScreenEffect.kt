/*
 * Commands to open a url or finish, plainly or with success.
 */
package feedback.complain

sealed class ScreenEffect {

    data class OpenWebView(val url: String) : ScreenEffect()

    data object Finish : ScreenEffect()

    data object FinishWithSuccess : ScreenEffect()
}
