/*
 * Click listener that relays a dialog button press to the static
 * CardFormBottomDialog.onSettingsDialogNegative, together with the dialog instance captured at
 * construction.
 */
package com.melvizo.mobilepayments.ui;

import android.content.DialogInterface;

public final class SettingsDialogNegativeListener implements DialogInterface.OnClickListener {
    public final CardFormBottomDialog dialog;

    public SettingsDialogNegativeListener(CardFormBottomDialog cardFormBottomDialog) {
        this.dialog = cardFormBottomDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The DialogInterface and button index are passed on untouched, so the handler receives
        // the same arguments Android supplied.
        CardFormBottomDialog.onSettingsDialogNegative(this.dialog, dialogInterface, i);
    }
}
