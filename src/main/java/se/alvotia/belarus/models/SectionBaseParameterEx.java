/*
 * Section bound to a SectionParameter that can show an error text and a colored sub-error.
 */
package se.alvotia.belarus.models;

import se.alvotia.belarus.models.other.SectionParameter;

public interface SectionBaseParameterEx extends  SectionBaseEx {
    void setParameter(SectionParameter parameter);
    void setErrorText(String parameterErrorText);
    void setSubErrorText(String parameterSubErrorText, String color);
}
