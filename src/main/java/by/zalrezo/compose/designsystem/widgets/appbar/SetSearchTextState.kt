package by.zalrezo.compose.designsystem.widgets.appbar

import androidx.compose.foundation.text.input.TextFieldState

// Replaces the whole field content with the external text when they differ.
internal suspend fun setSearchTextState(
    searchTextState: TextFieldState,
    text: String,
) {
    // Skipping equal text avoids an edit that would reset selection or re-trigger observers.
    if (searchTextState.text.toString() != text) {
        // Replacing 0 until length swaps the whole content in one edit.
        searchTextState.edit {
            replace(
                start = 0,
                end = length,
                text = text,
            )
        }
    }
}
