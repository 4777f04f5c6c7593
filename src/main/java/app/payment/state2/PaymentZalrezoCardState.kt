package app.payment.state2

import app.payment2.ZalrezoCardData
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import mvi.ViewState

/**
 * Defaults describe a screen that is still loading with nothing chosen. Updates go through copy(),
 * and equals and hashCode still cover every field despite the custom toString.
 */
data class PaymentZalrezoCardState(
    val loading: Boolean = true,

    val usePoints: Boolean = false,

    val zalrezoCardData: ZalrezoCardData = ZalrezoCardData(),
    val cardId: String = "",

    val paymentLoading: Boolean = false,
    val error: ZalrezoBackendException? = null,

    val success: Boolean = false
) : ViewState() {

    /**
     * Hand-written so the log name reads PaymentZalrezoCardScreenState, not the class name.
     */
    override fun toString() =
        "PaymentZalrezoCardScreenState(" +
        "loading=$loading, " +
        "usePoints=$usePoints, " +
        "zalrezoCardData=$zalrezoCardData, " +
        "cardId=$cardId, " +
        "paymentLoading=$paymentLoading, " +
        "error=$error, " +
        "success=$success" +
        ")"
}
