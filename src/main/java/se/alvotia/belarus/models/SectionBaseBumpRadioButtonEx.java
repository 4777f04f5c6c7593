/*
 * Section combining payment radio-button and base behavior that exposes its RadioButton and
 * toggles additional info.
 */
package se.alvotia.belarus.models;

import android.widget.RadioButton;

public interface SectionBaseBumpRadioButtonEx extends SectionBasePaymentRadioButtonEx, SectionBaseEx {
    RadioButton getRadioButton();
    void showAdditionalInfo(boolean show);
}
