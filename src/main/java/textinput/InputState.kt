package textinput

/**
 * State of a text input that its colours follow (TextInputView): UNDEFINED before a theme is applied,
 * INIT once themed and not yet validated, then ERROR (length out of range), FOCUSED or VALID.
 */
enum class InputState {
    UNDEFINED,
    INIT,
    ERROR,
    FOCUSED,
    VALID
}
