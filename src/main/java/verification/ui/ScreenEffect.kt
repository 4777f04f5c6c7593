/*
 * One-shot effects the verification screen emits; none overrides equals, so every instance, even a
 * payload-free CloseScreen(), equals only itself.
 */
package verification.ui

import androidx.annotation.StringRes
import mvi.BasePaymentResult

sealed class ScreenEffect : BasePaymentResult() {
	class OpenUrl(val url: String) : ScreenEffect()
	class ShowMessage(@StringRes val messageRes: Int) : ScreenEffect()
	class CloseScreen : ScreenEffect()
	class ShowKeyboard : ScreenEffect()
	class ShowHelp : ScreenEffect()
}
