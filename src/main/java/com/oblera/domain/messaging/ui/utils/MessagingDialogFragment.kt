/*
 * Shows a simple alert whose title, message and button text come from the fragment arguments set
 * by showOkDialog. onCreate copies them into fields, and onCreateDialog builds the AlertDialog
 * from those fields.
 */
package com.oblera.domain.messaging.ui.utils

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class MessagingDialogFragment: DialogFragment() {

    private var title: String? = null
    private var message: String? = null
    private var buttonText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { arguments ->
            title = arguments.getString(DIALOG_FRAGMENT_TITLE)
            message = arguments.getString(DIALOG_FRAGMENT_MESSAGE)
            buttonText = arguments.getString(DIALOG_FRAGMENT_BUTTON_TEXT)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val currentActivity = activity
        val currentMessage = message
        val currentButtonText = buttonText
        // Without an attached activity, a message or button text, it falls back to the base
        // DialogFragment dialog. Only the title may be null.
        if (currentActivity == null || currentMessage == null || currentButtonText == null) {
            return super.onCreateDialog(savedInstanceState)
        }
        return AlertDialog.Builder(currentActivity)
            .setTitle(title)
            .setMessage(currentMessage)
            .setPositiveButton(currentButtonText) { dialog, _ -> dialog.dismiss() }
            .create()
    }
}
