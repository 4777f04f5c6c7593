/*
 * One-off effects of the password screen: show an error, which may be null, or open the success
 * screen with a force-update flag.
 */
package password.change

import by.zalrezo.sharedmodels.entity.SpanContent
import mvi.BasePaymentResult

sealed class PasswordScreenEffect : BasePaymentResult() {
    data class ShowError(val error: SpanContent?): PasswordScreenEffect()
    data class OpenSuccessPasswordScreen(val forceUpdate: Boolean) : PasswordScreenEffect()
}
