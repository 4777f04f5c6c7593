/*
 * Holds one text review field's settings, the entered text and its length-error flag.
 */
package app.feedback2

data class FeedbackInputTextData(
    val id: Int,
    val title: String,
    val placeholder: String,
    val minLength: Int,
    val maxLength: Int,
    val isLengthError: Boolean,
    val text: String
)
