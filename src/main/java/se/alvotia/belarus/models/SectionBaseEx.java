/*
 * Contract for a form section view: an id, a SectionData value, a values map, its layout resource
 * and View, title and subtitle text, a group flag and a change callback.
 */
package se.alvotia.belarus.models;

import android.view.View;

import java.util.Map;

import se.alvotia.belarus.models.other.SectionData;

public interface SectionBaseEx {
    String getSectionID();
    void setSectionID(String sectionID);
    SectionData getSectionValue();
    void setSectionValue(SectionData sectionValue);
    Map<String, Object> getValues();
    int getLayoutResID();
    void setTitleText(String txt);
    void setSubTitleText(String txt);
    View getView();
    boolean isGroupSection();
    void setChangeListener(SCallback callback);
}
