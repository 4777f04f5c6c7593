package events

import formfield.ButtonField

/**
 * A form button was tapped; the form tells the buttons apart by the field's id.
 */
data class ButtonClickEvent(val button: ButtonField) : UiEvent()
