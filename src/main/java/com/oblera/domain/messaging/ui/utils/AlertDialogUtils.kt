/*
 * Shows a one-button alert by packing the title, message and button text into the arguments that
 * MessagingDialogFragment reads in onCreate. It then shows the dialog with its class name as the
 * tag.
 */
package com.oblera.domain.messaging.ui.utils

import android.os.Bundle
import androidx.fragment.app.FragmentManager

fun showOkDialog(childFragmentManager: FragmentManager?, message: String, buttonText: String, title: String? = null) {
    val dialog = MessagingDialogFragment()

    val arguments = Bundle()
    arguments.putString(DIALOG_FRAGMENT_TITLE, title)
    arguments.putString(DIALOG_FRAGMENT_MESSAGE, message)
    arguments.putString(DIALOG_FRAGMENT_BUTTON_TEXT, buttonText)
    dialog.arguments = arguments

    dialog.show(childFragmentManager!!, MessagingDialogFragment::class.java.name)
}
