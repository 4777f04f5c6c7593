package events

/**
 * The leading icon of the select field with this id was tapped.
 */
data class CountryIdClickEvent(val id: String) : UiEvent()
