package by.zalrezo.settings.ui.email

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import by.zalrezo.resources.R

/**
 * Backend error codes of the email change, matched by entry name; any other code is [Default].
 * AUT0008 and AUT0019 are shown under the email field, the rest as a full error screen.
 */
enum class EmailChangeErrorCode(
    @DrawableRes val imageRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
) {
    AUT0008(R.drawable.error_ic_puzzle, R.string.email_change_error_title, R.string.email_change_error_incorrect_email),
    AUT0019(R.drawable.error_ic_puzzle, R.string.email_change_error_title, R.string.email_change_error_email_taken),
    Default(R.drawable.error_ic_puzzle, R.string.email_change_error_title, R.string.email_change_error_message),
}
