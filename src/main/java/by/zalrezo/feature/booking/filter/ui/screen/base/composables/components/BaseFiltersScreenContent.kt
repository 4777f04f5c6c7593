/*
 * Builds the housing filter screen: a scaffold with a close app bar, a column of three step cards
 * on a secondary background, and a reset/show button row pinned to the bottom. The composable
 * keeps no state of its own. Each card's content comes from a RouteCardsContent, DateRangeContent
 * or GuestsContent wrapper, created again on every recomposition from the same state and
 * handleAction. The screen changes only when the caller sends new state back after handling an
 * action such as Close, CardClick, Clear or Show.
 */
package by.zalrezo.feature.booking.filter.ui.screen.base.composables.components

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import booking.filter.state.BaseFilterScreenState
import booking.filter.state.FilterAction
import buttons.ZalrezoButtonNew
import button.ButtonSize
import button.zalrezoOutlineAccentBlackButtonColors as kufarOutlineAccentBlackButtonColors
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.appbar.ZalrezoAppBar
import by.zalrezo.compose.designsystem.widgets.appbar.ZalrezoAppbarHideScreenType
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import by.zalrezo.feature.booking.filter.ui.screen.base.composables.models.FilterExpandedState
import by.zalrezo.resources.R
import card.AppCard as ZalrezoCard
import app.icons.basic.ChevronBoldRight
import app.icons.basic.SearchIcon
import icons.BasicIcons
import icons.ZalrezoIcon
import scaffold.ZalrezoScaffold
import ui.typography.medium
import ui.typography.regular
import app.theme.tokens.ZalrezoTheme as KufarTheme

/**
 * Housing filter screen with three step cards (where, when, guests). Only the card whose step
 * equals state.currentState is expanded; every user input is forwarded to handleAction as a
 * FilterAction.
 */
@Composable
internal fun BaseFiltersScreenContent(
    state: BaseFilterScreenState,
    handleAction: (FilterAction) -> Unit,
) {
    // The scaffold's padding values are applied to the Box below, so the cards and buttons start
    // beneath the app bar instead of under it.
    ZalrezoScaffold(
        containerColor = KufarTheme.colors.background.primary,
        topBar = {
            ZalrezoAppBar(
                title = stringResource(id = R.string.booking_base_filters_housing),
                hideScreenType = ZalrezoAppbarHideScreenType.CLOSE,
                onClick = { handleAction(FilterAction.Close) },
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .zalrezoBackground(KufarTheme.colors.background.neutral.secondary),
        ) {
            // The Box stacks its children, so the bottom-aligned button row is drawn over this
            // column rather than after it. A tall expanded card can therefore run behind the
            // buttons.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The empty string fills the title string's format argument. With no selected
                // address, the subtitle falls back to the generic address prompt.
                StepCardView(
                    isActive = state.currentState == FilterExpandedState.WHERE,
                    title = stringResource(
                        id = R.string.booking_base_filters_where_title_simple,
                        "",
                    ),
                    subtitle = state.where.selectAddress?.name
                        ?: stringResource(id = R.string.booking_filter_base_address),
                    content = { RouteCardsContent(state, handleAction).compose() },
                    onClick = {
                        handleAction(
                            FilterAction.CardClick(FilterExpandedState.WHERE),
                        )
                    },
                )

                // Only this card passes a value, the night count. When that value is non-null,
                // StepCardView switches to its tighter vertical padding to make room for the
                // second summary line.
                StepCardView(
                    isActive = state.currentState == FilterExpandedState.WHEN,
                    title = stringResource(id = R.string.booking_base_filters_when_title, ""),
                    subtitle = state.whenData.selectedDatesFormat ?: stringResource(id = R.string.select_dates),
                    value = state.whenData.nightCountFormat,
                    content = { DateRangeContent(state, handleAction).compose() },
                    onClick = { handleAction(FilterAction.CardClick(FilterExpandedState.WHEN)) },
                )

                // The guests card has no value line, so it always uses the 21dp vertical padding.
                // Its title string takes no format argument.
                StepCardView(
                    isActive = state.currentState == FilterExpandedState.GUESTS,
                    title = stringResource(id = R.string.filter_re_guests),
                    subtitle = state.guest.guestsFormat
                        ?: stringResource(id = R.string.booking_base_filters_select_guests),
                    content = { GuestsContent(state, handleAction).compose() },
                    onClick = {
                        handleAction(
                            FilterAction.CardClick(FilterExpandedState.GUESTS),
                        )
                    },
                )
            }

            // The action buttons are hidden while the dates step is expanded.
            if (state.currentState != FilterExpandedState.WHEN) {
                // Both buttons have weight 1f, so they split the row width equally. The 6dp end
                // and start paddings leave a 12dp gap between them.
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                ) {
                    ZalrezoButtonNew(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 6.dp),
                        text = stringResource(id = R.string.reset).toAnnotatedString(),
                        colors = kufarOutlineAccentBlackButtonColors(),
                        size = ButtonSize.Large,
                        onClick = { handleAction(FilterAction.Clear) },
                    )

                    // Shows the loading state from state.isLoading. Clicks are still forwarded as
                    // FilterAction.Show, and this code does not check isLoading.
                    ZalrezoButtonNew(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 6.dp),
                        text = stringResource(id = R.string.booking_filter_base_show).toAnnotatedString(),
                        size = ButtonSize.Large,
                        startIcon = ZalrezoIcon(BasicIcons.SearchIcon),
                        iconSize = 20.dp,
                        loading = state.isLoading,
                        onClick = { handleAction(FilterAction.Show) },
                    )
                }
            }
        }
    }
}

// A collapsed step shows its title and summary; the active step shows its content instead.
@Composable
private fun StepCardView(
    isActive: Boolean,
    title: String,
    subtitle: String,
    value: String? = null,
    content: @Composable () -> Unit = {},
    onClick: () -> Unit,
) {
    // A non-null value adds a second text line on the right, so the vertical padding drops by 10dp
    // on each side. For example, the dates card with a night count gets 11dp at the top and
    // bottom, while the other cards get 21dp.
    val padding = if (value != null) 11.dp else 21.dp

    // animateContentSize with this spring animates the card's height when it switches between the
    // collapsed summary and the expanded content. Because enabled is true, clicking an already
    // active card still calls onClick and sends its CardClick again.
    ZalrezoCard(
        modifier = Modifier.animateContentSize(
            animationSpec = spring(dampingRatio = 0.75f, stiffness = 200f),
        ),
        shape = KufarTheme.shapes.large,
        backgroundColor = KufarTheme.colors.background.primary,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = padding),
        enabled = true,
        onClick = onClick,
    ) {
        // The expanded card shows only the content slot; its title, summary and chevron are not
        // drawn at all.
        if (isActive) {
            content()
        } else {
            // The title has no weight, so it is measured first and can wrap to two lines. The
            // weighted summary column then gets whatever width the title and chevron leave.
            ZalrezoTextNew(
                text = title,
                modifier = Modifier.padding(end = 12.dp),
                color = KufarTheme.colors.text.neutral.secondary,
                style = KufarTheme.typography.body.medium(),
                maxLines = 2,
            )

            // weight(1f) gives the summary column all the remaining width. Alignment.End together
            // with TextAlign.End pushes the subtitle and value against the chevron.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.End,
            ) {
                // The subtitle is held to one line and ellipsized, so a long address or date text
                // cannot change the card's height.
                ZalrezoTextNew(
                    text = subtitle,
                    style = KufarTheme.typography.body.medium(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.End,
                )

                // The value line exists only when a value was passed, which here means the dates
                // card with a non-null night count.
                value?.let {
                    ZalrezoTextNew(
                        text = it,
                        color = KufarTheme.colors.text.neutral.secondary,
                        style = KufarTheme.typography.caption.regular(),
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.End,
                    )
                }
            }

            ZalrezoImageNew(
                imageVector = BasicIcons.ChevronBoldRight,
                tint = KufarTheme.colors.icon.neutral.tertiary,
                modifier = Modifier.padding(start = 8.dp),
            )
        }
    }
}
