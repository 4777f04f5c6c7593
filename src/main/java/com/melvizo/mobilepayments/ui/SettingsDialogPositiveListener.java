/*
 * Click listener that routes a dialog button press to the static
 * CardFormBottomDialog.onSettingsDialogPositive, supplying the dialog instance fixed at
 * construction.
 */
package com.melvizo.mobilepayments.ui;

import android.content.DialogInterface;

public final class SettingsDialogPositiveListener implements DialogInterface.OnClickListener {
    public final CardFormBottomDialog dialog;

    public SettingsDialogPositiveListener(CardFormBottomDialog cardFormBottomDialog) {
        this.dialog = cardFormBottomDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The final dialog field is the first argument, followed by the unchanged DialogInterface
        // and button index from the click.
        CardFormBottomDialog.onSettingsDialogPositive(this.dialog, dialogInterface, i);
    }
}
