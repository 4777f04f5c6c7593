/*
 * Buyer screen state where every field has a default, so IxleViaScreenState() is an empty,
 * not-loading state with no error.
 */
package ixlevia

import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import mvi.ViewState

data class IxleViaScreenState(
    val adTitle: String = "",
    val buyers: List<IxleViaItemData> = emptyList(),
    val disabledBuyers: List<IxleViaItemData> = emptyList(),
    val isLoading: Boolean = false,
    val error: ZalrezoBackendException? = null
) : ViewState()
