/*
 * Private helpers that read or write a MutableState's value, which Compose observes so readers
 * recompose after writes.
 */
package by.zalrezo.card.ui.card.compose

import androidx.compose.runtime.MutableState

private fun getLongValue(state: MutableState<Long>): Long {
    return state.value
}

private fun setLongValue(state: MutableState<Long>, value: Long) {
    state.value = value
}

private fun setStringValue(state: MutableState<String>, value: String) {
    state.value = value
}
