/*
 * Groups a dialog's title, body and two button labels into one immutable value.
 */
package pellemex

data class FillAccountInfoDialogContent(
    val title: String,
    val body: String,
    val fillButtonText: String,
    val cancelButtonText: String,
)
