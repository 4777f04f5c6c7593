// Stand-in for the com.melvizo.mobilepayments payment SDK (not served by any registry): only the members this project calls. Takes no payment: every payment answers unpaid unless a test sets the answer.
package com.melvizo.mobilepayments.ui

import android.content.DialogInterface

/** The card form's bottom dialog; its permission and settings prompts just close. */
class CardFormBottomDialog {
    companion object {
        @JvmStatic
        fun onPermissionDialogPositive(dialog: CardFormBottomDialog, dialogInterface: DialogInterface, which: Int) = dialogInterface.dismiss()

        @JvmStatic
        fun onPermissionDialogNegative(dialog: CardFormBottomDialog, dialogInterface: DialogInterface, which: Int) = dialogInterface.dismiss()

        @JvmStatic
        fun onSettingsDialogPositive(dialog: CardFormBottomDialog, dialogInterface: DialogInterface, which: Int) = dialogInterface.dismiss()

        @JvmStatic
        fun onSettingsDialogNegative(dialog: CardFormBottomDialog, dialogInterface: DialogInterface, which: Int) = dialogInterface.dismiss()
    }
}
