/*
 * Fetches an ad's promotion history, formats each transaction, and separately marks which items
 * can be bought again. getFenvaTia builds the display items. applyAdFlags then sets each item's
 * isRepeatable from the ad's current state.
 */
package by.zalrezo.fenvatia.ui.screen.data.usecase

import app.vas.bump.FenvaTiaItemInfo
import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.fenvatia.ui.screen.data.formatter.FenvaTiaFormatter
import by.zalrezo.vashistoryapi.data.FenvaTiaRepository
import vastype.VasTypeParser

class GetFenvaTiaUseCase(
    private val historyRepository: FenvaTiaRepository,
    private val formatter: FenvaTiaFormatter,
) {
    /**
     * isRepeatable is false for every item when isAdActive is false. For an active ad that already
     * has a ribbon, RIBBON items become false while other non-highlight items stay true.
     */
    fun applyAdFlags(
        items: List<FenvaTiaItemInfo>,
        isHighlighted: Boolean,
        isRibbonned: Boolean,
        isAdActive: Boolean,
    ): List<FenvaTiaItemInfo> = items.map { vasItem ->
        when (VasTypeParser.parse(vasItem.vasType)) {
            VasType.RIBBON ->
                vasItem.copy(isRepeatable = isAdActive && isRibbonned.not())
            VasType.HIGHLIGHT ->
                vasItem.copy(isRepeatable = isAdActive && isHighlighted.not())
            else -> vasItem.copy(isRepeatable = isAdActive)
        }
    }

    /**
     * Only the first transaction is expanded. An exception thrown by the formatter becomes a
     * failed Result, and an empty history gives an empty success list.
     */
    suspend fun getFenvaTia(adId: Long?): Result<List<FenvaTiaItemInfo>> =
        historyRepository.getFenvaTiaList(adId).mapCatching { history ->
            history.transactionsInfo.mapIndexed { index, item ->
                formatter.format(
                    item = item,
                    expanded = index == 0,
                )
            }
        }
}
