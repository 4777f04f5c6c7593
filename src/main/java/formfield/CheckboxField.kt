/*
 * Checkbox state that starts unchecked and enabled, with a null error.
 */
package formfield

data class CheckboxField(
    override val id: String,
    val checked: Boolean = false,
    val error: String? = null,
    val enabled: Boolean = true,
) : FormField(id)
