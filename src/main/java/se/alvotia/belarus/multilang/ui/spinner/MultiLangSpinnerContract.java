/*
 * Pairs the spinner view with its presenter. The view exposes adapter and selection setters, and
 * the presenter reacts to attach, default-text and item-choice events; both extend the shared base
 * view and presenter types.
 */
package se.alvotia.belarus.multilang.ui.spinner;

import android.widget.SpinnerAdapter;

import se.alvotia.belarus.multilang.ui.BasePresenter;
import se.alvotia.belarus.multilang.ui.BaseView;

interface MultiLangSpinnerContract {
    interface View extends BaseView<Presenter> {
        void setAdapter(SpinnerAdapter adapter);
        void setSelection(int position);
    }

    interface Presenter extends BasePresenter {
        void onAttachedToWindow();
        void setDefaultItemText(String defaultItemText);
        void onItemClick(int position);
    }
}
