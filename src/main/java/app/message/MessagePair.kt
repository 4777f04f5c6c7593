/*
 * Holds primary and secondary texts; reading either before it is assigned throws.
 */
package app.message

import androidx.compose.ui.text.AnnotatedString

abstract class MessagePair : TextHolder {
    lateinit var primary: AnnotatedString
    override lateinit var secondary: AnnotatedString
}
