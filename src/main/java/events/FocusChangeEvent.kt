/*
 * UiEvent carrying the new focus state and the InputTextField it concerns.
 */
package events

import formfield.InputTextField

data class FocusChangeEvent(val isFocus: Boolean, val textField: InputTextField) : UiEvent()
