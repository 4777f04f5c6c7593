/*
 * Declares chainable setters for AvTitleModel: title, hint and icon resource ids, a nullable
 * listener, and text or numeric ids.
 */
package adview.models;

import androidx.annotation.Nullable;

/**
 * Builder for {@link AvTitleModel}.
 */
public interface AvTitleModelBuilder {

    AvTitleModelBuilder titleRes(int titleRes);

    AvTitleModelBuilder hintRes(int hintRes);

    AvTitleModelBuilder iconRes(int iconRes);

    AvTitleModelBuilder listener(@Nullable TitleModel.TitleListener listener);

    AvTitleModelBuilder textId(@Nullable CharSequence id);

    AvTitleModelBuilder numericId(@Nullable Number... ids);
}
