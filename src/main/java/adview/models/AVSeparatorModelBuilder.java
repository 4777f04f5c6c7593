/*
 * Declares chainable setters for a separator: an id from a text key, plus an integer color and
 * height.
 */
package adview.models;

import androidx.annotation.Nullable;

public interface AVSeparatorModelBuilder {
    AVSeparatorModelBuilder idText(@Nullable java.lang.CharSequence key);

    AVSeparatorModelBuilder setColor(int color);

    AVSeparatorModelBuilder setHeight(int height);
}
