package by.zalrezo.fenvatia.ui.screen.history.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import by.zalrezo.compose.designsystem.modifiers.bottomInsetPadding
import by.zalrezo.compose.designsystem.modifiers.plusBottomInset
import by.zalrezo.compose.designsystem.widgets.bottomsheet.ZalrezoBottomSheet
import by.zalrezo.compose.designsystem.widgets.bottomsheet.hideZalrezoBottomSheet as hideBottomSheet
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.rememberModalBottomSheetState
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as AppText
import by.zalrezo.compose.ui.theme.widgets.FenvaTiaError
import by.zalrezo.resources.R
import by.zalrezo.fenvatia.ui.screen.history.FenvaTiaViewModel
import button.AppButton
import buttonstyle.ButtonType
import buttonstyle.primaryButtonColors
import loading.LoadingItem
import app.vas.bump.VasAction
import model.VasBottomSheet
import app.vas.bump.FenvaTiaAction
import model.VasHistoryState
import scaffold.ZalrezoScaffold as AppScaffold
import scaffold.AppTopAppBar
import sheet.PhysicalBumpDeactivationBottomSheetContent
import sheet.PhysicalBumpLimitBottomSheetContent
import sheet.VasDetailsBottomSheetContent
import compose.widgets.dividers.ZalrezoHeightSpacer as VerticalSpacer
import ui.typography.toTextStyle
import app.theme.tokens.ZalrezoTheme as AppTheme
import vas.VasType
import viewmodel.HistoryViewModelFactoryState as ViewModelProviderState

/**
 * Screen for the paid-service history of one ad. It loads data for adId, shows a bottom sheet
 * above the scaffold when the state holds one, and reports navigation through onEvent.
 */
@Composable
fun FenvaTiaScreen(adId: Long, viewModelProviderState: ViewModelProviderState, onEvent: (FenvaTiaAction) -> Unit) {
    // The factory comes from the caller, so the view model is built the way the hosting screen
    // wants.
    val vm = viewModel<FenvaTiaViewModel>(factory = viewModelProviderState.factory)
    val currentState by vm.state.collectAsStateWithLifecycle()

    val snackbarState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // Keyed on vm, so the load and the event collection start once per view model instance, not on
    // every recomposition.
    LaunchedEffect(vm) {
        vm.handleAction(VasAction.LoadData(adId))
        
        // collect never returns while the flow is active, so the load must be dispatched before
        // it; anything placed after this line would not run.
        vm.events.collect(SnackbarEventCollector(snackbarState, context, onEvent))
    }

    // The sheet is composed only while the state holds one; clearing bottomSheet in the state
    // removes it.
    currentState.bottomSheet?.let {
        val text = when (it) {
            VasBottomSheet.WhichServices -> { stringResource(id = R.string.vas_history_which_services) }
            is VasBottomSheet.Details -> { it.details.title }
            VasBottomSheet.NoBumpWarning -> { 
                stringResource(id = R.string.myads_deactivation_no_bump_advert_may_be_lost)
            }
            VasBottomSheet.LimitsExceeded -> { 
                stringResource(id = R.string.myads_action_limits_exceeded_title)
            }
        }
        // Both the scope and the sheet state are remembered inside this branch, so they are
        // recreated each time a sheet opens.
        val coroutineScope = rememberCoroutineScope()
        val modalBottomSheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        )
        // The details sheet uses the elevated surface; every other sheet uses the default surface.
        val containerColor = when (it) {
            is VasBottomSheet.Details -> AppTheme.colors.background.neutral.primary
            else -> AppTheme.colors.background.surface.primary
        }
        ZalrezoBottomSheet(
            title = text,
            containerColor = containerColor,
            headerColor = containerColor,
            modalBottomSheetState = modalBottomSheetState,
            onDismissRequest = { vm.handleAction(VasAction.OnHideBottomSheetClicked) },
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp)
                    .bottomInsetPadding()
            ) {
                when (it) {
                    VasBottomSheet.WhichServices -> { 
                        Column {
                            AppText(
                                stringResource(id = R.string.vas_history_which_services_description),
                                style = AppTheme.typography.body.toTextStyle(),
                            )
                            VerticalSpacer(height = 24.dp)
                            AppButton(
                                text = stringResource(id = R.string.understand),
                                type = ButtonType.Primary,
                                colors = primaryButtonColors(),
                                onClick = {
                                    hideBottomSheet(coroutineScope, modalBottomSheetState) {
                                        // The state is cleared only after the hide animation ends,
                                        // so the sheet slides out before it leaves composition.
                                        vm.handleAction(VasAction.OnHideBottomSheetClicked)
                                    }
                                },
                            )
                            VerticalSpacer(height = 24.dp)
                        }
                    }
                    is VasBottomSheet.Details -> { 
                        // The chosen action is sent only after the sheet has hidden.
                        VasDetailsBottomSheetContent(it.details) { action ->
                            hideBottomSheet(coroutineScope, modalBottomSheetState) {
                                vm.handleAction(action)
                            }
                        }
                    }
                    VasBottomSheet.NoBumpWarning -> { 
                        PhysicalBumpDeactivationBottomSheetContent(
                            currentState.summary.isBumpEnabled,
                            { action ->
                                hideBottomSheet(coroutineScope, modalBottomSheetState) {
                                    vm.handleAction(action)
                                }
                            }
                        )
                    }
                    VasBottomSheet.LimitsExceeded -> { 
                        // This sheet does not hide itself first; it only sends the pay action for
                        // the limit service.
                        PhysicalBumpLimitBottomSheetContent {
                            vm.handleAction(VasAction.OnPayLimitBottomSheetButtonClicked(VasType.Limit))
                        }
                    }
                }
            }
        }
    }

    AppScaffold(
        title = {
            
            AppTopAppBar(
                title = stringResource(id = R.string.vas_history_title),
                onBackClick = { onEvent(FenvaTiaAction.CloseScreen) },
            )
        },
        snackbarHostState = snackbarState,
    ) { paddingValues ->
        when {
            // Loading wins over error, and error wins over content, when more than one is set.
            currentState.isLoading -> { 
                LoadingItem(modifier = Modifier.padding(paddingValues))
            }
            currentState.error != null -> { 
                FenvaTiaError(
                    errorViewState = currentState.error,
                    modifier = Modifier.padding(paddingValues),
                    onRetryLoad = {
                        vm.handleAction(VasAction.LoadData(adId))
                    },
                )
            }
            else -> {
                
                // Content actions go straight to the view model; only the back button and
                // non-snackbar events reach onEvent.
                FenvaTiaScreenContent(
                    state = currentState,
                    onEvent = { action ->
                        vm.handleAction(action)
                    },
                    modifier = Modifier.padding(paddingValues),
                )
            }
        }
    }
}

@Composable
private fun FenvaTiaScreenContent(
    state: VasHistoryState,
    onEvent: (VasAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The bottom padding is extended by the system inset so the last item is not hidden behind the
    // navigation bar.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 24.dp).plusBottomInset(),
    ) {
        item { HeaderItemContent(state) }
        // With no history, a card for the current service replaces the tabs and the list.
        if (state.history.isEmpty()) {
            item { ServicesItemContent(state, onEvent) }
        } else {
            item { TabsItemContent(state, onEvent) }
            // Keying by id lets rows keep their state and animate when the list changes; ids must
            // be unique within state.items.
            items(state.items, key = { item -> item.id }) { item ->
                ServiceListItemContent(item, onEvent)
            }
        }
    }
}
