/*
 * Renders a travel ideas block: the title and description from a TravelIdeasModel, followed by a
 * lazily built list of its actions. TravelIdeasView passes the model and click callback to
 * populateTravelIdeas, which emits one TravelingActionView per action, keyed by the action's id.
 * Each row is a clickable card with the action's image, title and formatted date. Tapping a card
 * sends only that action's id back up through onActionClick. TravelingIdeasPlaceholder stands in
 * for the image while it loads or when loading fails.
 */
package by.zalrezo.feature.booking.filter.ui.screen.route.composables.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImageNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew

import card.AppCard as ZalrezoCard

import icons.IconDefaults

import app.icons.basic.Calendar
import icons.BasicIcons
import ui.typography.medium

import ui.typography.toTextStyle

import app.theme.tokens.ZalrezoTheme

import app.routes.TravelIdeasModel
import app.routes.TravelingAction

/**
 * With the default onActionClick, taps on action cards do nothing.
 */
@Composable
fun TravelIdeasView(
    data: TravelIdeasModel,
    onActionClick: (String) -> Unit = { data ->
    },
) {
    Column(modifier = Modifier.padding(top = 8.dp)) {
        ZalrezoTextNew(text = data.title, style = ZalrezoTheme.typography.headline)
        ZalrezoTextNew(text = data.description, style = ZalrezoTheme.typography.body)
        LazyColumn {
            populateTravelIdeas(data, onActionClick)
        }
    }
}

private fun LazyListScope.populateTravelIdeas(
    data: TravelIdeasModel,
    onActionClick: (String) -> Unit,
) {
    val list = data.actions
    // Keys come from each action's id, so rows keep their identity when the list changes.
    // LazyColumn requires keys to be unique, so two actions sharing an id would make it throw.
    items(count = list.size, key = { list[it].id }) { index ->
        val item = list[index]
        TravelingActionView(item = item, onClick = onActionClick)
    }
}

@Composable
private fun TravelingActionView(item: TravelingAction, onClick: (String) -> Unit = {}) {
    // The whole card is the tap target and is always enabled. The callback receives item.id, not
    // the item itself.
    ZalrezoCard(
        modifier = Modifier
            .fillMaxWidth()
            .ignoreParentsHorizontalPadding(16.dp),
        contentPadding = PaddingValues(vertical = 8.dp, horizontal = 16.dp),
        enabled = true,
        onClick = { onClick(item.id) },
    ) {
        // The placeholder shows both while the URL is loading and after a failed load, so the 40dp
        // slot is never empty.
        ZalrezoAsyncImageNew(
            model = item.imageUrl,
            modifier = Modifier.size(40.dp),
            shape = ZalrezoTheme.shapes.medium,
            placeholder = { TravelingIdeasPlaceholder() },
            error = { TravelingIdeasPlaceholder() },
        )

        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp),
        ) {
            ZalrezoTextNew(text = item.title, style = ZalrezoTheme.typography.body.medium())
            ZalrezoTextNew(
                text = item.dateFormat,
                color = ZalrezoTheme.colors.text.neutral.secondary,
                style = ZalrezoTheme.typography.caption,
            )
        }
    }
}

/**
 * It uses the same medium shape as the image it replaces, so a loading or failed image keeps the
 * row's look.
 */
@Composable
internal fun TravelingIdeasPlaceholder() {
    ZalrezoImageNew(
        imageVector = BasicIcons.Calendar,
        modifier = Modifier.zalrezoBackground(
            color = ZalrezoTheme.colors.background.neutral.secondary,
            shape = ZalrezoTheme.shapes.medium,
        ),
    )
}
