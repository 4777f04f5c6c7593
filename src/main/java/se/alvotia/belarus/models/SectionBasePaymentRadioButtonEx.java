/*
 * Section whose radio button can be set checked or unchecked.
 */
package se.alvotia.belarus.models;

public interface SectionBasePaymentRadioButtonEx extends SectionBaseEx {
    void setCheckedRadioButton(boolean checked);
}
