package events

import formfield.CheckboxField

/**
 * A form checkbox was ticked or cleared; carries the field with its new checked value.
 */
data class CheckboxChangeEvent(val checkboxField: CheckboxField) : UiEvent()
