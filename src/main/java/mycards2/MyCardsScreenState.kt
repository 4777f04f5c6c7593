/*
 * Immutable screen state with every field defaulted, so MyCardsScreenState() has no loading, no
 * cards and a null error; copy yields updated states.
 */
package mycards2

import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import mvi.ViewState
import by.zalrezo.mycards.ui.data.MyCardItem as MyCardsCardItem

internal data class MyCardsScreenState(
    val pullToRefreshLoading: Boolean = false,
    val deleteCardLoading: Boolean = false,
    val myCardsCardItems: List<MyCardsCardItem> = emptyList(),
    val mfaEnabled: Boolean = false,
    val error: ZalrezoBackendException? = null
) : ViewState()
