/*
 * Holds child ConstraintWidgets in a list and points each child's parent link here. add moves a
 * widget out of any previous parent, and remove resets the widget it drops. reset clears the
 * children before resetting the container itself, while resetSolverVariables spreads to every
 * child.
 */
package widget.group;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

import androidx.constraintlayout.core.Cache;

public class WidgetContainer extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    public void add(ConstraintWidget widget) {
        children.add(widget);
        // Casts the old parent to WidgetContainer, so a parent of another type throws
        // ClassCastException; if that parent is this container, remove drops the earlier entry and
        // the widget stays listed once, at the end.
        if (widget.getParent() != null) {
            ((WidgetContainer) widget.getParent()).remove(widget);
        }
        // Set last, after any removal whose reset() call runs on the widget.
        widget.setParent(this);
    }

    public ArrayList<ConstraintWidget> getChildren() {
        return children;
    }

    @Override
    public void reset() {
        children.clear();
        super.reset();
    }

    /**
     * Recurses depth-first into nested WidgetContainers only; plain children are not touched.
     */
    public void resetGroups() {
        if (children != null) {
            int numSolverWidgets = children.size();
            for (int i = 0; i < numSolverWidgets; i++) {
                ConstraintWidget widget = children.get(i);
                if (widget instanceof WidgetContainer) {
                    ((WidgetContainer) widget).resetGroups();
                }
            }
        }
    }

    public void remove(ConstraintWidget widget) {
        children.remove(widget);
        // Resets the widget even if it was not in children.
        widget.reset();
    }

    public void removeAll() {
        // Unlike remove, leaves the children unreset and their parent links unchanged.
        children.clear();
    }

    @Override
    public void resetSolverVariables(Cache system) {
        // Resets the container's own solver variables first, then each child's, recursing through
        // nested containers.
        super.resetSolverVariables(system);
        int numChildren = children.size();
        for (int i = 0; i < numChildren; i++) {
            ConstraintWidget widget = children.get(i);
            widget.resetSolverVariables(system);
        }
    }
}
