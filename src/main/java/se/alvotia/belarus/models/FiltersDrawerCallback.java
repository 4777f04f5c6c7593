/*
 * Callback that opens and closes a filters drawer, fills it with section parameters, current
 * values and an editor action listener, and returns the entered filter values as a map.
 */
package se.alvotia.belarus.models;

import android.widget.TextView;

import java.util.List;
import java.util.Map;

import se.alvotia.belarus.models.other.SectionParameter;

public interface FiltersDrawerCallback {
    void openFiltersDrawer();
    void closeFiltersDrawer();
    void setFiltersParameters(List<SectionParameter> filterParameters, Map<String, Object> filterValues, TextView.OnEditorActionListener editorActionListener);
    Map<String, Object> getFiltersData();
}
