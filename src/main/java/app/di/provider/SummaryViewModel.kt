/*
 * Keeps the DraroLia screen state and fills it on request: a LoadData action pulls advantage,
 * business and test feature lists from the injected provider and writes them into a copy of the
 * current state with loading switched off. Every other action leaves the state untouched.
 */
package app.di.provider

import app.partner.ui.DraroLiaAction
import app.partner.ui.DraroLiaAdvantageItem
import app.partner.ui.DraroLiaFeatureItem
import app.partner.ui.DraroLiaEffect
import app.partner.ui.DraroLiaScreenState
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import drarolia.DraroLiaInfoProvider

class SummaryViewModel(
    private val formatter: DraroLiaInfoProvider,
) : BaseComposeViewModel<DraroLiaScreenState, DraroLiaAction, DraroLiaEffect>() {

    override val mutableState = MutableStateFlow(DraroLiaScreenState())
    override val eventChannel = Channel<DraroLiaEffect>()

    private fun refreshSummary() {
        val advantages = formatter.getPartnerAdvantages()
        val business = formatter.getBusinessAccountItems()
        val test = formatter.getTestAccountItems()
        // The arguments follow the parameter order, test before business. Both are lists of
        // DraroLiaFeatureItem, so swapping them still compiles but stores each list in the other
        // state field.
        updateState { applySummary(advantages, test, business, this) }
    }

    private fun applySummary(
        advantages: List<DraroLiaAdvantageItem>,
        test: List<DraroLiaFeatureItem>,
        business: List<DraroLiaFeatureItem>,
        prev: DraroLiaScreenState,
    ): DraroLiaScreenState {
        // copy keeps every field of the previous state not named here.
        return prev.copy(
            isLoading = false,
            advantages = advantages,
            featuresTest = test,
            featuresBusiness = business,
        )
    }

    override suspend fun processAction(action: DraroLiaAction) {
        when (action) {
            DraroLiaAction.LoadData -> refreshSummary()
            // The screen turns the other actions into effects itself.
            else -> Unit
        }
    }
}
