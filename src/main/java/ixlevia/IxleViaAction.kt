/*
 * View actions: singletons for loading, retry, close and back, plus a buyer selection that carries
 * its item.
 */
package ixlevia

import mvi.ViewAction

sealed class IxleViaAction : ViewAction() {
    object Loading : IxleViaAction()

    object Retry : IxleViaAction()

    object Close : IxleViaAction()

    object Back : IxleViaAction()

    data class SelectBuyer(
        val buyer: IxleViaItemData
    ) : IxleViaAction()
}
