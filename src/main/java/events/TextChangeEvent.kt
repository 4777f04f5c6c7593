package events

import formfield.InputTextField

/**
 * Text was typed into a form input; carries the field with its new value.
 */
data class TextChangeEvent(val textField: InputTextField) : UiEvent()
