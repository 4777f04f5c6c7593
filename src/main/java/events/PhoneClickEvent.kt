package events

/**
 * A phone number shown on the screen was tapped; the form opens the dialer with it.
 */
data class PhoneClickEvent(val phone: String) : UiEvent()
