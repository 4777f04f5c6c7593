/*
 * Immutable description of one input field, defaulting to a single-line editable text field with
 * no error.
 */
package by.zalrezo.settings.ui.base.data

data class InputItem(
    val id: String,
    val value: String?,
    val hint: Int,
    val error: String? = null,
    val description: Int? = null,
    val maxLength: Int? = null,
    val inputType: TYPE = TYPE.TEXT,
    val maxLines: Int = 1,
    val isFreePro: Boolean = false,
    val editable: Boolean = true
) {
    enum class TYPE(val value: Int) { TEXT(1), NUMBER(2) }
}
