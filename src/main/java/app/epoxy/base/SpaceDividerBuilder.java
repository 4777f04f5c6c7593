/*
 * Declares chained setters for a space divider's size, background, four margins and string id;
 * each setter returns the builder, so calls can be strung together in one expression.
 */
package app.epoxy.base;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public interface SpaceDividerBuilder {

    SpaceDividerBuilder setWidth2(int width);

    SpaceDividerBuilder setHeight2(int height);

    SpaceDividerBuilder setBackground3(@Nullable Drawable background);

    SpaceDividerBuilder setMarginLeft3(int marginLeft);

    SpaceDividerBuilder setMarginRight2(int marginRight);

    SpaceDividerBuilder setMarginTop3(int marginTop);

    SpaceDividerBuilder setMarginBottom3(int marginBottom);

    SpaceDividerBuilder setIdString(@Nullable CharSequence id);
}
