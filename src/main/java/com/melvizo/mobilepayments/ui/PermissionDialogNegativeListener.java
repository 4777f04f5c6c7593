/*
 * Click listener that forwards a dialog button press to the static
 * CardFormBottomDialog.onPermissionDialogNegative, passing the dialog instance stored at
 * construction.
 */
package com.melvizo.mobilepayments.ui;

import android.content.DialogInterface;

public final class PermissionDialogNegativeListener implements DialogInterface.OnClickListener {
    public final CardFormBottomDialog dialog;

    public PermissionDialogNegativeListener(CardFormBottomDialog cardFormBottomDialog) {
        this.dialog = cardFormBottomDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The clicked DialogInterface and button index go through unchanged, so the handler can
        // tell which button fired.
        CardFormBottomDialog.onPermissionDialogNegative(this.dialog, dialogInterface, i);
    }
}
