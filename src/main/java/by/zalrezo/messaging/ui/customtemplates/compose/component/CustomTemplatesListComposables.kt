/*
 * Lays out the custom-template list inside a bottom-anchored, reversed LazyColumn. While a search
 * is active, the list shows the search results instead of the full list. An empty search result
 * gets a placeholder row. The isEditing flag is passed to every row as its enabled state.
 */
package by.zalrezo.messaging.ui.customtemplates.compose.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import by.zalrezo.entity.customtemplates.CustomTemplate

import compose.widgets.dividers.ZalrezoSpacer as BackgroundSpacer

import app.templates.actions.TemplateAction

@Composable
fun CustomTemplatesListContent(
    customTemplates: List<CustomTemplate>,
    searchTemplates: List<CustomTemplate>,
    isSearching: Boolean,
    extraPadding: Dp,
    isEditing: Boolean,
    handleAction: (TemplateAction) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(bottom = 4.dp + extraPadding)
    ) {
        BackgroundSpacer(height = 32.dp)

        // With reverseLayout, the first emitted item sits at the bottom and later ones stack above
        // it. The empty-search row ends up lowest and index 0 of the list sits just above it.
        LazyColumn(
            reverseLayout = true,
        ) {
            lazyListContent(isSearching, searchTemplates, customTemplates, isEditing, handleAction)
        }
    }
}

private fun LazyListScope.lazyListContent(
    isSearching: Boolean,
    searchTemplates: List<CustomTemplate>,
    customTemplates: List<CustomTemplate>,
    isEditing: Boolean,
    handleAction: (TemplateAction) -> Unit
) {
    // This item is always emitted, even when it draws nothing, so the empty-search message always
    // takes the bottom slot.
    item {
        if (isSearching && searchTemplates.isEmpty()) {
            CustomTemplatesEmptySearchContent()
        }
    }

    // While searching only the search results are listed
    val list = if (isSearching) searchTemplates else customTemplates
    // Rows are keyed by template id, so ids must be unique within the shown list. Compose rejects
    // duplicate keys in a LazyColumn.
    items(list.size, itemContent = { index ->
        val template = list[index]
        CustomTemplatesItem(template = template, enabled = isEditing, handleAction = handleAction)
    }, key = { list[it].id })
}
