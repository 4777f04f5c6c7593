/*
 * Holds a message and an optional action callback, which may be null.
 */
package formfield

data class Snackbar(
    val message: String,
    val action: (() -> Unit)?,
)
