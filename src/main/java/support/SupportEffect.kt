package support

import by.zalrezo.support.ui.compose.model.ExternalAppType
import mvi.BasePaymentResult

/**
 * One-shot effects of the support screen, handled by its ScreenEventCollector.
 */
sealed class SupportEffect : BasePaymentResult() {
    object NavigateBack : SupportEffect()
    object OpenChat : SupportEffect()
    object OpenReferenceInfo : SupportEffect()
    data class OpenExternalApp(val destination: ExternalAppType) : SupportEffect()
}
