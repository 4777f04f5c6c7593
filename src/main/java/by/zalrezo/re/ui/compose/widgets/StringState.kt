/*
 * Context-receiver helpers that write a string into the MutableState in scope; updateTextState
 * only delegates to setTextState.
 */
package by.zalrezo.re.ui.compose.widgets

import androidx.compose.runtime.MutableState

context(MutableState<String>)
public fun setTextState(text: String) {
    this@MutableState.value = text
}

context(MutableState<String>)
public fun updateTextState(text: String) {
    setTextState(
        text = text
    )
}
