package events

import formfield.SelectField

/**
 * A select field got a new value (an option picked in the address search); carries the updated field.
 */
data class SelectFieldChanged(val field: SelectField) : UiEvent()
