/*
 * Click listener that hands a dialog button press to the static
 * CardFormBottomDialog.onPermissionDialogPositive, along with the dialog instance it was built
 * with.
 */
package com.melvizo.mobilepayments.ui;

import android.content.DialogInterface;

public final class PermissionDialogPositiveListener implements DialogInterface.OnClickListener {
    public final CardFormBottomDialog dialog;

    public PermissionDialogPositiveListener(CardFormBottomDialog cardFormBottomDialog) {
        this.dialog = cardFormBottomDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The stored dialog goes first, then the DialogInterface and button index exactly as
        // Android delivered them.
        CardFormBottomDialog.onPermissionDialogPositive(this.dialog, dialogInterface, i);
    }
}
