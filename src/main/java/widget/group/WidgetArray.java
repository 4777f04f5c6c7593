/*
 * Keeps ConstraintWidgets in a growable array while being a ConstraintWidget itself. add skips
 * null and the array itself, and doubles the capacity when full. applyConstraints puts every
 * stored widget into a WidgetGroup, then lets Grouping.findDependents extend that group from each
 * one. getBoundary reports the first assigned horizontal or vertical group id. Only the first size
 * slots hold valid entries.
 */
package widget.group;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.analyzer.Grouping;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;

import java.util.ArrayList;
import java.util.Arrays;

public class WidgetArray extends ConstraintWidget implements WidgetCollection {
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    /**
     * Count of valid entries; slots from size onward are null after clear.
     */
    public int size = 0;

    @Override
    public void add(ConstraintWidget widget) {
        if (widget == this) {
            return;
        }
        if (widget != null) {
            // Doubles capacity: starting at 4, the fifth add copies into 8 slots, the ninth into
            // 16.
            if (size + 1 > widgets.length) {
                widgets = Arrays.copyOf(widgets, widgets.length * 2);
            }
            widgets[size] = widget;
            size = size + 1;
        }
    }

    @Override
    public void clear() {
        size = 0;
        // Nulls the old slots so cleared widgets are no longer referenced from the array.
        Arrays.fill(widgets, null);
    }

    @Override
    public void setRoot(ConstraintWidgetContainer root) {}

    public void applyConstraints(ArrayList<WidgetGroup> horizontalWrapLayer, int orientation, WidgetGroup layer) {
        // All widgets join layer before any dependents search starts.
        for (int i = 0; i < size; i++) {
            layer.add(widgets[i]);
        }
        for (int j = 0; j < size; j++) {
            Grouping.findDependents(widgets[j], orientation, horizontalWrapLayer, layer);
        }
    }

    /**
     * anchorId 0 checks horizontalGroup, 1 checks verticalGroup, and any other value returns -1;
     * for example, horizontal groups -1, 3, 5 with anchorId 0 give 3.
     */
    public int getBoundary(int anchorId) {
        for (int i = 0; i < size; i++) {
            ConstraintWidget widget = widgets[i];
            if (anchorId == 0) {
                int value = widget.horizontalGroup;
                if (value != -1) {
                    return value;
                }
            }
            if (anchorId == 1) {
                int value = widget.verticalGroup;
                if (value != -1) {
                    return value;
                }
            }
        }
        return -1;
    }
}
