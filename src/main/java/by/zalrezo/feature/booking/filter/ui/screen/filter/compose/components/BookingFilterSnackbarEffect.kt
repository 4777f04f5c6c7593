/*
 * Shows a ShowError effect's error text as a snackbar; run suspends until that snackbar is
 * dismissed.
 */
package by.zalrezo.feature.booking.filter.ui.screen.filter.compose.components

import androidx.compose.material3.SnackbarHostState

import app.booking3.BookingEffect

internal class BookingFilterSnackbarEffect(
    private val snackbarHostState: SnackbarHostState,
    private val value: BookingEffect.ShowError,
) {
    suspend fun run() {
        snackbarHostState.showSnackbar(message = value.error)
    }
}
