package by.zalrezo.re.ui.epoxy;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * Chainable setters of the SpaceDivider model, as the controllers configure it.
 */
public interface SpaceDividerBuilder {

  SpaceDividerBuilder id(@Nullable CharSequence id);

  SpaceDividerBuilder height(int height);

  SpaceDividerBuilder marginLeft(int marginLeft);

  SpaceDividerBuilder marginRight(int marginRight);

  SpaceDividerBuilder background(@Nullable Drawable background);
}
