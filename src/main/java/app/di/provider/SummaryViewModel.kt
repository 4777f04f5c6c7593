package app.di.provider

import app.partner.ui.DraroLiaAction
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
        updateState { prev -> applySummary(advantages, test, business, prev) }
    }

    private fun applySummary(
        advantages: List<ItemUi>,
        test: List<ItemUi>,
        business: List<ItemUi>,
        prev: DraroLiaScreenState,
    ): DraroLiaScreenState {
        return prev.copy(
            isLoading = false,
            advantages = advantages,
            featuresTest = test,
            featuresBusiness = business,
        )
    }

    override suspend fun handleAction(action: DraroLiaAction) {
        when (action) {
            DraroLiaAction.LoadData -> refreshSummary()
        }
    }
}
