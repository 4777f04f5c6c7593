/*
 * Contract for a collection of ConstraintWidgets: add one, clear all, or set a root container;
 * WidgetArray implements it.
 */
package widget.group;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

public interface WidgetCollection {
    public void add(ConstraintWidget widget);

    public void clear();

    public void setRoot(ConstraintWidgetContainer root);
}
