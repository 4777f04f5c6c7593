/*
 * Passes the text field's current string to the callback whenever it changes and differs from the
 * given text; it suspends until cancelled, since snapshotFlow never completes.
 */
package by.zalrezo.compose.designsystem.widgets.appbar

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.snapshotFlow

internal suspend fun observeSearchText(
    searchTextState: TextFieldState,
    text: String,
    onTextChanged: (newText: String) -> Unit,
) {
    FilteredTextFlow(snapshotFlow { searchTextState.text.toString() }, text)
        .collect(TextChangeCollector(onTextChanged))
}
