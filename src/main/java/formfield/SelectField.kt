/*
 * Select field state that pairs a display string value with an untyped selectedValue.
 */
package formfield

data class SelectField(
    override val id: String,
    val value: String = "",
    val error: String? = null,
    val enabled: Boolean = true,
    val selectedValue: Any? = null,
    val visible: Boolean = true,
) : FormField(id) {

    /**
     * Resets both the text and the selection but keeps id, error, enabled and visible, and returns
     * a new instance.
     */
    fun clear(): SelectField {
        return copy(value = "", selectedValue = null)
    }
}
