/*
 * Builds the booking filter screen: it wires a view model from a Dagger component, draws its state
 * and reacts to its one-shot effects. State flows down from viewModel.state into
 * BookingFilterContent, and user input flows back up as BookingFilterAction values passed to
 * handleAction. Three local booleans control the calendar, children-age and address bottom sheets.
 * The effect collector turns them on, and each sheet's dismiss or selection callback turns them
 * off. isBaseFilters switches the title, button label, address row, clear button and price
 * summary.
 */
package by.zalrezo.feature.booking.filter.ui.screen.filter.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import by.zalrezo.compose.designsystem.modifiers.zalrezoBorder
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.feature.booking.filter.data.models.ChildrenAges
import by.zalrezo.feature.booking.filter.ui.screen.address.compose.components.AddressBottomSheet
import by.zalrezo.feature.booking.filter.ui.screen.filter.BookingFilterViewModel
import by.zalrezo.feature.booking.filter.ui.screen.guests.compose.components.ChildrenSelectBottomSheet
import by.zalrezo.resources.R

import calendar.BookingCalendarBottomSheet
import badge.DashedLine
import app.di4.contextDependencies
import booking.filter.di.BookingFilterDependencies
import booking.filter.di.DaggerBookingFilterComponent
import app.booking3.BookingFilterState
import app.booking3.BookingFilterAction
import app.booking3.ChildrenAge
import app.icons.basic.CloseBold
import buttons.ZalrezoButtonNew
import icons.IconHolderB
import viewmodel.HistoryViewModelFactoryState
import ui.typography.bold
import ui.typography.medium
import ui.typography.regular
import app.theme.tokens.ZalrezoTheme as KufarTheme
import compose.widgets.dividers.ZalrezoMaxWidthDivider as KufarDivider
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer

@Composable
internal fun BookingFilterScreen(
    isBaseFilters: Boolean = false,
    isSearchFilters: Boolean = false,
    onCloseClicked: () -> Unit,
    onUpdatePrice: (Long?, Pair<Long, Long>?) -> Unit,
    onUpdateBaseFilters: (() -> Unit)? = null,
) {
    val appContext = LocalContext.current
    // The cast is checked only at runtime, so it throws if the looked-up entry is null or of
    // another type.
    val injector = appContext.contextDependencies()[BookingFilterDependencies::class.java] as BookingFilterDependencies
    // This component is rebuilt on every recomposition, but only the one from the first
    // composition reaches the remembered factory below.
    val dependencies = DaggerBookingFilterComponent.factory().create(injector)
    // remember has no keys, so the filter flags are fixed at first composition; later changes to
    // isBaseFilters or isSearchFilters do not reach the factory.
    val viewModelFactory = remember {
        HistoryViewModelFactoryState(dependencies.filterScreen().setFilterFlags(isBaseFilters, isSearchFilters))
    }
    // viewModel() reuses the instance already stored for the current owner, so the factory is
    // consulted only when none exists yet.
    val viewModel: BookingFilterViewModel = viewModel(factory = viewModelFactory.viewModelFactory)

    // Collection pauses while the lifecycle is below STARTED and resumes afterwards with the
    // latest state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    var showDialog by remember { mutableStateOf(false) }
    var showDialogChildrenSelect by remember { mutableStateOf(false) }
    var showDialogAddressSelect by remember { mutableStateOf(false) }

    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    // The Unit key starts this once per entry into composition; collect does not return while the
    // flow is active, so it runs until the screen leaves composition. The collector keeps the
    // callbacks captured at that first run.
    LaunchedEffect(Unit) {
        viewModel.events.collect(
            BookingFilterEventCollector(
                onUpdatePrice = onUpdatePrice,
                coroutineScope = scope,
                onUpdateBaseFilters = onUpdateBaseFilters,
                showDialog = { show ->
                    showDialog = show
                },
                snackbarHostState = snackbarHostState,
                showDialogChildrenSelect = { show ->
                    showDialogChildrenSelect = show
                },
                showDialogAddressSelect = { show ->
                    showDialogAddressSelect = show
                }
            )
        )
    }

    // onDatesSelected sends the range to the view model before closing the calendar, so the sheet
    // disappears only after the selection is dispatched.
    BookingFilterContent(
        snackbarHostState = snackbarHostState,
        state = state,
        showCalendar = showDialog,
        showChildrenSelect = showDialogChildrenSelect,
        showAddressSelect = showDialogAddressSelect,
        onAddressSelectDismiss = { showDialogAddressSelect = false },
        isBaseFilters = isBaseFilters,
        onCloseClicked = onCloseClicked,
        onCalendarDismiss = { showDialog = false },
        onDatesSelected = { dates ->
            viewModel.handleAction(BookingFilterAction.SelectRange(dates))
            showDialog = false
        },
        onAction = { viewModel.handleAction(it) },
        onChildrenSelectDismiss = { showDialogChildrenSelect = false },
    )
}

@Composable
private fun BookingFilterContent(
    snackbarHostState: SnackbarHostState,
    state: BookingFilterState,
    showCalendar: Boolean,
    showChildrenSelect: Boolean,
    showAddressSelect: Boolean,
    onAddressSelectDismiss: () -> Unit,
    isBaseFilters: Boolean = false,
    onCloseClicked: () -> Unit,
    onCalendarDismiss: () -> Unit,
    onDatesSelected: (Pair<Long, Long>) -> Unit,
    onAction: (BookingFilterAction) -> Unit,
    onChildrenSelectDismiss: () -> Unit,
) {
    // A null exact price falls back to a formatted "from" string built from cachePrice.
    val priceText = state.priceInfo.price
        ?: stringResource(R.string.booking_price_from, state.priceInfo.cachePrice)
    // The nights label exists only alongside an exact price, and a missing nightCount counts as 0.
    // For example, nightCount 3 picks the plural form for 3 and also formats 3 into it.
    val nightsText = if (state.priceInfo.price != null) {
        pluralStringResource(R.plurals.booking_nights, state.priceInfo.nightCount ?: 0, state.priceInfo.nightCount ?: 0)
    } else {
        ""
    }
    // Outside base mode the button saves the filter; in base mode it shows results. Either way it
    // dispatches Save.
    val buttonText = if (!isBaseFilters) {
        stringResource(R.string.booking_filter_save)
    } else {
        stringResource(R.string.booking_filter_base_show)
    }

    Scaffold(
        modifier = Modifier
            .background(KufarTheme.colors.background.surface.primary)
            .padding(bottom = 16.dp),
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { paddings ->
        Column(
            modifier = Modifier
                .padding(paddings)
                .background(KufarTheme.colors.background.surface.primary)
        ) {
            BookingFilterHeader(isBaseFilters, onCloseClicked, { onAction(BookingFilterAction.Clear) })
            KufarDivider()
            // The 4 dp box is always present, so the progress bar appearing or disappearing does
            // not shift the content below it.
            Column(modifier = Modifier.height(4.dp)) {
                if (state.isProgress) {
                    LinearProgressIndicator(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(4.dp),
                        color = KufarTheme.colors.background.accent.green.base,
                        trackColor = KufarTheme.colors.background.surface.primary,
                    )
                }
            }
            BookingFilterView(
                showAddress = isBaseFilters,
                options = state.options,
                sendIntent = { action -> onAction(action) },
                dates = state.selectedDatesRange,
                address = state.selectAddress?.address,
                isError = state.isValidation,
            )
            // The weighted spacer takes the remaining height and pushes the price rows and button
            // to the bottom.
            KufarSpacer(Modifier.weight(1f))
            if (!isBaseFilters) {
                // The per-night row is shown only with an exact price, while the highlighted total
                // row below appears in every non-base mode, using the fallback text when needed.
                if (state.priceInfo.price != null) {
                    RowWithDashedLine(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 8.dp),
                        label = nightsText,
                        price = state.priceInfo.price,
                    )
                }
                RowWithDashedLine(
                    modifier = Modifier
                        .padding(bottom = 20.dp)
                        .padding(horizontal = 16.dp),
                    label = stringResource(R.string.booking_calculate_price_result),
                    price = priceText,
                    isHighlighted = true,
                )
            }
            // The button is never disabled here, so every tap sends Save whatever the current
            // state.
            ZalrezoButtonNew(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = buttonText,
                enabled = true,
                onClick = { onAction(BookingFilterAction.Save) },
            )
        }
    }

    // The sheets are composed after the Scaffold, outside it, and each is present only while its
    // flag is true.
    if (showCalendar) {
        // Either end of the range may be null when nothing is selected yet. Single day taps are
        // ignored; only a completed range reaches onDatesSelected.
        BookingCalendarBottomSheet(
            startDate = state.selectedDatesRange?.first,
            endDate = state.selectedDatesRange?.second,
            selectableDates = state.selectableDates,
            onDatesSelected = onDatesSelected,
            onDismiss = onCalendarDismiss,
            onDateClick = {},
        )
    }

    if (showChildrenSelect) {
        // One option per ChildrenAges entry, in declaration order, wrapped as ChildrenAge values
        // for the sheet.
        val childrenAges = ChildrenAges.entries.map { ChildrenAge(value = it.age) }
        ChildrenSelectBottomSheet(
            childrenAges,
            { childrenAge ->
                onAction(BookingFilterAction.SelectAge(childrenAge))
                // Choosing an age both dispatches it and closes the sheet, so only one age is
                // added per opening.
                onChildrenSelectDismiss()
            },
            { onChildrenSelectDismiss() }
        )
    }

    if (showAddressSelect) {
        // The first argument handles dismissal, and the trailing lambda receives the chosen
        // address, dispatches it and then closes the sheet.
        AddressBottomSheet(onAddressSelectDismiss) { address ->
            onAction(BookingFilterAction.SelectAddress(address))
            onAddressSelectDismiss()
        }
    }
}

@Composable
private fun BookingFilterHeader(
    isBaseFilters: Boolean = false,
    onCloseClicked: () -> Unit,
    onClearClicked: () -> Unit,
) {
    // Base mode gets its own title; every other mode shares the generic filters title.
    val title = if (isBaseFilters) {
        stringResource(R.string.booking_filter_base_title)
    } else {
        stringResource(R.string.filter_filters)
    }
    Box(Modifier.padding(PaddingValues(0.dp))) {
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CloseButton(onCloseClicked)
            ZalrezoTextNew(
                text = title,
                modifier = Modifier.padding(start = 32.dp),
                color = KufarTheme.colors.text.neutral.primary,
                style = KufarTheme.typography.title.medium(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The clear action is only offered outside the base filters mode
            if (!isBaseFilters) {
                // The weighted spacer pushes the clear button to the row's end.
                Spacer(Modifier.weight(1f))
                ClearButton(onClearClicked)
            }
        }
    }
}

@Composable
private fun CloseButton(onClick: () -> Unit) {
    // Clipping before clickable keeps the ripple inside the 36 dp circle, and the border is drawn
    // last on top of the clipped area.
    Box(
        modifier = Modifier
            .size(36.dp)
            .clip(KufarTheme.shapes.circle.shape)
            .clickable(onClick = onClick)
            .zalrezoBorder(KufarTheme.colors.border.neutral.base, 1.dp, KufarTheme.shapes.circle),
        contentAlignment = Alignment.Center,
    ) {
        ZalrezoImage(IconHolderB.CloseBold, Modifier.size(24.dp), KufarTheme.colors.icon.neutral.primary)
    }
}

@Composable
private fun ClearButton(onClick: () -> Unit) {
    // Clipping comes before clickable so the ripple follows the small shape, and padding comes
    // after it so the 8 dp margin is part of the touch area.
    Row(
        modifier = Modifier
            .clip(KufarTheme.shapes.small.shape)
            .clickable { onClick() }
            .padding(8.dp)
    ) {
        ZalrezoTextNew(
            text = stringResource(R.string.filter_clear),
            style = KufarTheme.typography.body.regular(),
        )
    }
}

/**
 * Lays out a label on the left and a price on the right, with a dashed line filling the width
 * between them through its 1f weight. Bottom alignment keeps the line level with the text bottoms.
 * isHighlighted switches both texts together to bold subtitle style.
 */
@Composable
fun RowWithDashedLine(
    modifier: Modifier,
    label: String,
    price: String,
    isHighlighted: Boolean = false,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Bottom,
    ) {
        ZalrezoTextNew(
            text = label,
            style = if (isHighlighted) {
                KufarTheme.typography.subtitle.bold()
            } else {
                KufarTheme.typography.body.regular()
            },
        )
        DashedLine(
            Modifier
                .weight(1f)
                .padding(start = 4.dp, end = 4.dp),
            KufarTheme.colors.border.neutral.base,
        )
        ZalrezoTextNew(
            text = price,
            style = if (isHighlighted) {
                KufarTheme.typography.subtitle.bold()
            } else {
                KufarTheme.typography.body.regular()
            },
        )
    }
}
