/*
 * An immutable radio option holding an id, a title and a checked flag.
 */
package taxonomy.ui.compose

data class RadioButton(
    val id: String,
    val title: String,
    val checked: Boolean
)
