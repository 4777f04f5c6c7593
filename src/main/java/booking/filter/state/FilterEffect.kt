/*
 * Lists the one-off outcomes the filter screen emits: closing, opening address search, or showing
 * results.
 */
package booking.filter.state

import mvi.BasePaymentResult

internal sealed class FilterEffect : BasePaymentResult() {
    data object Close : FilterEffect()

    data object ShowSearchAddress : FilterEffect()

    data object ShowResult : FilterEffect()
}
