/*
 * Text input state whose value defaults to an empty string, so isEmpty starts out true.
 */
package formfield

data class InputTextField(
    override val id: String,
    val value: String = "",
    val error: String? = null,
    val enabled: Boolean = true,
    val visible: Boolean = true,
) : FormField(id) {

    val isEmpty : Boolean
        get() = value.length == 0
}
