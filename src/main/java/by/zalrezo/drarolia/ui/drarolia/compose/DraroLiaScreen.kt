/*
 * Builds a screen whose view model comes from a dependency-injection component, which is made from
 * dependencies registered on the current context. It sends one load request, then shows either a
 * progress screen or a lazy list of header, advantages, features and banners. State moves from the
 * view model's state flow into DraroLiaScreenContent, and user actions come back through a single
 * dispatcher. That dispatcher turns some actions into effects for the caller and passes the rest
 * to the view model.
 */
package by.zalrezo.drarolia.ui.drarolia.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import by.zalrezo.drarolia.di.DraroLiaComponentProvider
import app.partner.DraroLiaDependencies
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import by.zalrezo.compose.designsystem.modifiers.withNavBarPadding
import by.zalrezo.resources.R
import drarolia.components.DraroLiaBannersView
import drarolia.components.DraroLiaFeaturesView
import drarolia.components.DraroLiaHeaderView
import drarolia.components.DraroLiaAdvantagesView
import app.di4.contextDependencies
import viewmodel.HistoryViewModelFactoryState
import designsystem.widgets.loader.ZalrezoProgressScreen
import app.partner.ui.DraroLiaAction
import app.partner.ui.DraroLiaAdvantageItem
import app.partner.ui.DraroLiaEffect
import app.partner.ui.DraroLiaScreenState
import app.di.provider.SummaryViewModel

@Composable
fun DraroLiaScreen(
    modifier: Modifier = Modifier,
    onEvent: (effect: DraroLiaEffect) -> Unit,
) {
    val context = LocalContext.current

    // The factory, the dependency lookup and the component are evaluated again on every
    // recomposition, since none of them is wrapped in remember.
    val draroLiaFactory = DraroLiaComponentProvider.factory()

    // The `as` cast throws if the lookup returns null or another type, so
    // DraroLiaDependencies must be registered for this context before the screen is shown.
    val dependencies = context.contextDependencies()[DraroLiaDependencies::class.java]
        as DraroLiaDependencies

    val component = draroLiaFactory.create(dependencies)

    // remember keeps the wrapper built during the first composition, so components created on
    // later recompositions never reach it.
    val viewModelFactoryState = remember {
        HistoryViewModelFactoryState(component.viewModelFactory)
    }

    // viewModel() returns the instance already held by the current ViewModelStoreOwner when one
    // exists. The factory is therefore used only on first creation, and later recompositions get
    // the same SummaryViewModel.
    val viewModel = viewModel<SummaryViewModel>(
        factory = viewModelFactoryState.factory,
    )

    // Collection pauses while the lifecycle is below STARTED, and each new state value triggers
    // recomposition of this function.
    val uiState = viewModel.state.collectAsStateWithLifecycle()

    // The Unit key runs this block once each time the screen enters composition, not on
    // recomposition. Leaving composition and coming back sends LoadData again.
    LaunchedEffect(Unit) {
        viewModel.handleAction(DraroLiaAction.LoadData)
    }

    // Navigation actions go to the caller, everything else to the view model.
    val handleAction = remember(onEvent, viewModel) {
        { action: DraroLiaAction ->
            when (action) {
                // The four object actions each map to exactly one effect, and OnContactClicked
                // carries its type into OpenContactPage. Any other action reaches
                // viewModel.handleAction. The lambda is rebuilt only when onEvent or viewModel
                // changes.
                DraroLiaAction.OnCloseClicked -> onEvent(DraroLiaEffect.CloseScreen)
                DraroLiaAction.OnFindTariffClicked -> onEvent(DraroLiaEffect.OpenSelectTariffPage)
                DraroLiaAction.OnResearchClicked -> onEvent(DraroLiaEffect.OpenResearchPage)
                DraroLiaAction.OnBannerInfoClicked -> onEvent(DraroLiaEffect.OpenBannerInfoPage)
                is DraroLiaAction.OnContactClicked -> onEvent(
                    DraroLiaEffect.OpenContactPage(action.type),
                )

                else -> viewModel.handleAction(action)
            }
        }
    }

    val state = uiState.value

    when {
        // While isLoading is true, only the progress screen is composed, and the caller's modifier
        // is not applied to it.
        state.isLoading -> {
            ZalrezoProgressScreen()
        }

        else -> {
            DraroLiaScreenContent(
                state = state,
                onAction = handleAction,
                modifier = modifier,
            )
        }
    }
}

/**
 * Always renders the same four items in a fixed order, whatever the state holds. Only the
 * advantages and features items read state, and all four except the header receive onAction.
 */
@Composable
private fun DraroLiaScreenContent(
    state: DraroLiaScreenState,
    onAction: (DraroLiaAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The padding is 16dp on the sides, 24dp on top and 16dp at the bottom before
    // withNavBarPadding is applied to it.
    val contentPadding = PaddingValues(
        start = 16.dp,
        top = 24.dp,
        end = 16.dp,
        bottom = 16.dp,
    ).withNavBarPadding()

    // The items below the header pass 16dp to ignoreParentsHorizontalPadding, the same value as
    // the list's start and end padding. If the side padding changes, these values need to change
    // with it.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = contentPadding,
        content = {
            item(
                content = {
                    DraroLiaHeaderView(
                        modifier = Modifier.padding(bottom = 24.dp),
                    )
                },
            )

            item(
                content = {
                    DraroLiaAdvantagesView(
                        state.advantages,
                        modifier = Modifier
                            .ignoreParentsHorizontalPadding(16.dp)
                            .fillMaxWidth(),
                        onAction,
                    )
                },
            )

            item(
                content = {
                    DraroLiaFeaturesView(
                        screenState = state,
                        onAction = onAction,
                        modifier = Modifier
                            .fillMaxWidth()
                            .ignoreParentsHorizontalPadding(16.dp)
                            .padding(top = 12.dp),
                    )
                },
            )

            item(
                content = {
                    DraroLiaBannersView(
                        onAction,
                        modifier = Modifier
                            .ignoreParentsHorizontalPadding(16.dp)
                            .padding(top = 12.dp),
                    )
                },
            )
        },
    )
}

// Sample content with the three advantages, for previews.
internal val previewLambda: @Composable () -> Unit = @Composable {
    // Only advantages is given here, so every other field of DraroLiaScreenState takes its
    // constructor default. Clicks do nothing because onAction is empty.
    DraroLiaScreenContent(
        state = DraroLiaScreenState(
            advantages =
                listOf(
                    DraroLiaAdvantageItem(
                        iconId = R.drawable.ic_become_partner_companies,
                        titleId = R.string.become_partner_advantages_companies_title,
                        descriptionId = R.string.become_partner_advantages_companies_description,
                    ),
                    DraroLiaAdvantageItem(
                        iconId = R.drawable.ic_become_partner_leads,
                        titleId = R.string.become_partner_advantages_leads_title,
                        descriptionId = R.string.become_partner_advantages_leads_description,
                    ),
                    DraroLiaAdvantageItem(
                        iconId = R.drawable.ic_become_partner_users,
                        titleId = R.string.become_partner_advantages_users_title,
                        descriptionId = R.string.become_partner_advantages_users_description,
                    ),
                ),
        ),
        onAction = {},
    )
}
