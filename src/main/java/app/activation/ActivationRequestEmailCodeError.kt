/*
 * Content for an email-code error view: title, message, two button labels, an optional vector icon
 * or Int image, and the action of the positive button.
 */
package app.activation

import androidx.compose.ui.graphics.vector.ImageVector as VectorIcon
import by.zalrezo.auth.ui.activation.compose.model.ActivationAccountButtonAction

data class ActivationRequestEmailCodeError(
    val title: String,
    val message: String,
    val actionPositive: String,
    val actionNegative: String,
    val icon: VectorIcon?,
    val image: Int?,
    val positiveButtonAction: ActivationAccountButtonAction
)
