/*
 * Splits the chooser into a view that adds buttons and reports its orientation, and a presenter
 * that builds those buttons and reacts when one is checked. Both sides extend the shared base
 * types.
 */
package se.alvotia.belarus.multilang.ui.widget;

import android.widget.RadioButton;

import se.alvotia.belarus.multilang.ui.BasePresenter;
import se.alvotia.belarus.multilang.ui.BaseView;

interface LanguageChooserContract {
    interface View extends BaseView<Presenter> {
        void addRadioButton(RadioButton radioButton);
        int provideOrientation();
    }

    interface Presenter extends BasePresenter {
        void initializeRadioButtons();
        void onCheckChanged(RadioButton selectedButton);
    }
}
