/*
 * Holds the length limits and display strings for a free-text review input.
 */
package complaint

class TextReviewConfig(
    val minLength: Int,
    val maxLength: Int,
    val placeholder: String,
    val hint: String
)
