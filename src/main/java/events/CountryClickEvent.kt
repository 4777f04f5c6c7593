package events

import formfield.SelectField

/**
 * A select field (country, town, street) was tapped to open its search.
 */
data class CountryClickEvent(val field: SelectField) : UiEvent()
