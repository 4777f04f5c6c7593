package events

/**
 * Sealed, so a when over UiEvent can cover every case without an else branch.
 */
sealed class UiEvent
