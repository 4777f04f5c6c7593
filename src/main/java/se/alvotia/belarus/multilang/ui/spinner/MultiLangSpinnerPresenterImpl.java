/*
 * Holds the spinner's locale adapter and turns a chosen row into a language change. start() must
 * run first, since it creates the adapter that setDefaultItemText and onItemClick use. The view
 * supplies the context for both the adapter and MultiLang.
 */
package se.alvotia.belarus.multilang.ui.spinner;

import java.util.Locale;

import se.alvotia.belarus.multilang.MultiLang;
import se.alvotia.belarus.multilang.ui.adapter.LocalesAdapter;

final class MultiLangSpinnerPresenterImpl implements MultiLangSpinnerContract.Presenter {

    private MultiLangSpinnerContract.View view;

    private LocalesAdapter localesAdapter;

    MultiLangSpinnerPresenterImpl(MultiLangSpinnerContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        // The adapter is installed on the view at once, so the spinner has rows before any text or
        // selection is set.
        localesAdapter = new LocalesAdapter(view.provideContext(), true);
        view.setAdapter(localesAdapter);
    }

    @Override
    public void onAttachedToWindow() {
        // Always show the first item when the spinner is attached
        view.setSelection(0);
    }

    @Override
    public void setDefaultItemText(String defaultItemText) {
        localesAdapter.setDefaultItemText(defaultItemText);
    }

    @Override
    public void onItemClick(int position) {
        // A null item leaves the language unchanged; otherwise the locale's language code is
        // passed on.
        final Locale l = localesAdapter.getItem(position);
        if (l != null) {
            MultiLang.getInstance().setNewLanguage(view.provideContext(), l.getLanguage());
        }
    }
}
