/*
 * Maps each refresh direction to an int code and back. getFromInt scans the three constants in
 * declaration order and returns BOTH for any code that matches none of them.
 */
package se.alvotia.belarus.component.progress;

public enum SwipyRefreshLayoutDirection {
    TOP(-1), BOTTOM(1), BOTH(2);

    private int mValue;

    SwipyRefreshLayoutDirection(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public static SwipyRefreshLayoutDirection getFromInt(int value) {
        for (SwipyRefreshLayoutDirection direction : SwipyRefreshLayoutDirection.values()) {
            if (direction.getValue() == value) {
                return direction;
            }
        }
        return BOTH;
    }
}
