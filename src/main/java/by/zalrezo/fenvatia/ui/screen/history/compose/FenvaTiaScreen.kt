/*
 * Shows the history screen for one advert, driven by a view model built from the factory in the
 * provider state. Once per view model instance, the screen sends LoadData for adId and then
 * collects the view model's events. Snackbar events are shown on screen, and every other event
 * goes to the caller. The collected state decides what is drawn: a loader, an error with retry, or
 * the list content, plus a modal sheet whose kind comes from bottomSheetType. Input inside the
 * screen goes back to the view model as VasAction values, while the toolbar's close button reports
 * FenvaTiaAction.CloseScreen straight to the caller.
 */
package by.zalrezo.fenvatia.ui.screen.history.compose

import ads.actionsheet.BottomSheetAction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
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
import by.zalrezo.compose.designsystem.widgets.bottomsheet.ZalrezoBottomSheet
import by.zalrezo.compose.designsystem.widgets.bottomsheet.hideZalrezoBottomSheet as hideBottomSheet
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.rememberModalBottomSheetState
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as AppText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoErrorScreen as FenvaTiaError
import by.zalrezo.resources.R
import by.zalrezo.fenvatia.ui.screen.history.FenvaTiaViewModel
import by.zalrezo.fenvatia.ui.screen.history.compose.component.FenvaTiaAdvertInfoView
import by.zalrezo.fenvatia.ui.screen.history.compose.component.FenvaTiaEmptyView
import by.zalrezo.fenvatia.ui.screen.history.compose.component.FenvaTiaTabItem
import by.zalrezo.fenvatia.ui.screen.history.compose.component.FenvaTiaView
import buttons.ZalrezoButtonNew as AppButton
import cynezo.ActivateNoBumpBottomSheet
import cynezo.LimitsExceededBottomSheet
import cynezo.PromoBottomSheetScreen
import designsystem.widgets.loader.ZalrezoProgressBox as LoadingItem
import app.vas.bump.VasAction
import app.vas.bump.VasDialogState
import app.vas.bump.FenvaTiaAction
import app.vas.bump.FenvaTiaEmptyState
import app.vas.bump.FenvaTiaScreenState
import scaffold.ZalrezoScaffold as AppScaffold
import scaffold.ToolbarNew as AppTopAppBar
import compose.widgets.dividers.ZalrezoHeightSpacer as VerticalSpacer
import app.theme.tokens.ZalrezoTheme as AppTheme
import viewmodel.HistoryViewModelFactoryState as ViewModelProviderState

@Composable
fun FenvaTiaScreen(adId: Long, viewModelProviderState: ViewModelProviderState, onEvent: (FenvaTiaAction) -> Unit) {
    // The view model comes from the usual Compose view model owner and is built by the given
    // factory, so the same instance survives recomposition and configuration changes.
    val vm = viewModel<FenvaTiaViewModel>(factory = viewModelProviderState.factory)
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and the
    // screen redraws from the latest value once it is visible again.
    val currentState by vm.state.collectAsStateWithLifecycle()

    // Remembered so one host keeps the snackbar queue across recompositions; the event collector
    // and the scaffold share this same instance.
    val snackbarState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // Keyed on vm only, so the load and the event collection restart when a different view model
    // instance is returned, not when adId alone changes.
    LaunchedEffect(vm) {
        // The load must be sent before collect, because collect suspends for as long as the effect
        // lives and nothing after it would run.
        vm.handleAction(VasAction.LoadData(adId))
        
        vm.events.collect(SnackbarEventCollector(snackbarState, context, onEvent))
    }

    // The sheet is composed only while the state holds one; clearing bottomSheetType in the state
    // removes it.
    currentState.bottomSheetType?.let {
        // Because this when is used as an expression, it must cover every VasDialogState case; the
        // when below draws the body for the same cases, so a new case needs a title here and
        // content there.
        val text = when (it) {
            VasDialogState.FirstOption -> { stringResource(id = R.string.vas_history_which_services) }
            is VasDialogState.Items -> { it.choice.title }
            VasDialogState.SecondOption -> { 
                stringResource(id = R.string.myads_deactivation_no_bump_advert_may_be_lost)
            }
            VasDialogState.LimitExceeded -> { 
                stringResource(id = R.string.myads_action_limits_exceeded_title)
            }
        }
        // The scope and sheet state are remembered inside the let block, so they are dropped when
        // bottomSheetType becomes null and start again, without a partially expanded stop, when
        // the next sheet appears.
        val coroutineScope = rememberCoroutineScope()
        val modalBottomSheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        )
        // When the sheet closes by its own means, it reports OnHideBottomSheetClicked so the view
        // model can clear bottomSheetType; otherwise the state would keep asking for a sheet.
        ZalrezoBottomSheet(
            title = text,
            sheetState = modalBottomSheetState,
            scope = coroutineScope,
            onDismissAction = { vm.handleAction(VasAction.OnHideBottomSheetClicked) },
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp)
                    .bottomInsetPadding()
            ) {
                when (it) {
                    VasDialogState.FirstOption -> { 
                        Column {
                            AppText(
                                stringResource(id = R.string.vas_history_which_services_description),
                                style = AppTheme.typography.body,
                            )
                            VerticalSpacer(height = 24.dp)
                            // The button sends OnHideBottomSheetClicked from the block it hands to
                            // hideBottomSheet, not by calling the view model directly.
                            AppButton(
                                text = stringResource(id = R.string.understand),
                                onClick = {
                                    hideBottomSheet(coroutineScope, modalBottomSheetState) {
                                        vm.handleAction(VasAction.OnHideBottomSheetClicked)
                                    }
                                },
                            )
                            VerticalSpacer(height = 24.dp)
                        }
                    }
                    is VasDialogState.Items -> { 
                        // Whatever action the promo sheet picks reaches the view model only
                        // through the block given to hideBottomSheet.
                        PromoBottomSheetScreen(it.choice) { action ->
                            hideBottomSheet(coroutineScope, modalBottomSheetState) {
                                vm.handleAction(action)
                            }
                        }
                    }
                    VasDialogState.SecondOption -> { 
                        // The sheet receives canBeProlonged from the advert info and reports its
                        // chosen action through hideBottomSheet, as the promo sheet does.
                        ActivateNoBumpBottomSheet(
                            currentState.advertInfo.canBeProlonged,
                            { action ->
                                hideBottomSheet(coroutineScope, modalBottomSheetState) {
                                    vm.handleAction(action)
                                }
                            }
                        )
                    }
                    VasDialogState.LimitExceeded -> { 
                        // This sheet does not hide itself first; it only sends the buy action for
                        // the limit packages.
                        LimitsExceededBottomSheet {
                            vm.handleAction(VasAction.OnBottomSheetActionClicked(BottomSheetAction.BuyLimits))
                        }
                    }
                }
            }
        }
    }

    AppScaffold(
        topBar = {
            
            AppTopAppBar(
                title = stringResource(id = R.string.vas_history_title),
                onButtonClick = { onEvent(FenvaTiaAction.CloseScreen) },
            )
        },
        snackbarHostState = snackbarState,
    ) { paddingValues ->
        when {
            // The order of branches sets priority: a state with isLoading true and an error set
            // shows only the loader, and content needs both cleared.
            currentState.isLoading -> { 
                LoadingItem(modifier = Modifier.padding(paddingValues).fillMaxSize())
            }
            currentState.isError != null -> { 
                // Retry sends the same LoadData with the same adId as the first launch.
                FenvaTiaError(
                    exception = currentState.isError,
                    modifier = Modifier.padding(paddingValues),
                    onRetryClick = {
                        vm.handleAction(VasAction.LoadData(adId))
                    },
                )
            }
            else -> {
                
                // Content actions go to the view model, unlike the toolbar's close button, which
                // calls the caller's onEvent directly.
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

/**
 * Lays out one lazy list: the advert info comes first, then either the empty view or an optional
 * tab row followed by history rows.
 */
@Composable
private fun FenvaTiaScreenContent(
    state: FenvaTiaScreenState,
    onEvent: (VasAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The navigation bar height is added to the fixed 24dp bottom padding, so a 48dp bar gives
    // 72dp and the last row can scroll clear of the bar.
    val bottomInset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 24.dp + bottomInset),
    ) {
        item { FenvaTiaAdvertInfoView(state.advertInfo, Modifier.padding(bottom = 16.dp)) }
        // With no history, the empty view with the advert's promote buttons replaces the tabs and
        // the list.
        if (state.historyItems.isEmpty()) {
            item {
                FenvaTiaEmptyView(
                    status = FenvaTiaEmptyState.NoHistory(
                        state.advertInfo.isActive,
                        state.advertInfo.canBeProlonged,
                        state.advertInfo.canBeActivated,
                    ),
                    hideSecondary = state.advertInfo.isLimitExceed,
                    onAction = onEvent,
                )
            }
        } else {
            // The tab row is added only when activeTab is set. Emptiness is judged on historyItems
            // but rows come from displayedHistoryItems, so if historyItems has entries and
            // displayedHistoryItems is empty, the tab row appears with no rows rather than the
            // empty view.
            state.activeTab?.let { tab ->
                item {
                    FenvaTiaTabItem(
                        activeTab = tab,
                        tabs = state.tabs,
                        advertInfo = state.advertInfo,
                        onAction = onEvent,
                    )
                }
            }
            // Keying by id lets rows keep their state and animate when the list changes; ids must
            // be unique within the displayed items.
            items(state.displayedHistoryItems, key = { item -> item.id }) { item ->
                FenvaTiaView(
                    historyItem = item,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .animateItem(),
                    onAction = onEvent,
                )
            }
        }
    }
}
