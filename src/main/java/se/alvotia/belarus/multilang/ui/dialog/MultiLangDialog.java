/*
 * Shows a dialog listing locales from LocalesAdapter and, when the user taps one, asks MultiLang
 * to switch to that locale's language code. The dialog then closes. The adapter is built on the
 * application context, while the dialog itself uses the caller's context.
 */
package se.alvotia.belarus.multilang.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.Locale;

import se.alvotia.belarus.multilang.MultiLang;
import se.alvotia.belarus.multilang.ui.adapter.LocalesAdapter;

public final class MultiLangDialog {

    public static void showLanguageChooser(final Context context) {
        final LocalesAdapter adapter = new LocalesAdapter(context.getApplicationContext(), false);
        // Checked index -1 leaves no row preselected, so any tap counts as a choice.
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final Locale l = adapter.getItem(which);
                        // A null item leaves the language unchanged, but the dialog is still
                        // dismissed.
                        if (l != null) {
                            MultiLang.getInstance().setNewLanguage(context, l.getLanguage());
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
