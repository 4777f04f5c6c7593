/*
 * Immutable button state whose defaults give a visible, enabled button without progress.
 */
package formfield

data class ButtonField(
    override val id: String,
    val progress: Boolean = false,
    val visible: Boolean = true,
    val enabled: Boolean = true,
) : FormField(id)
