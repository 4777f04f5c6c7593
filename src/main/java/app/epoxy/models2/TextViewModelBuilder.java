/*
 * Chaining contract for the text model: numeric ids, top and bottom margins, text appearance and a
 * nullable Integer text, each returning the builder.
 */
package app.epoxy.models2;

import androidx.annotation.Nullable;

public interface TextViewModelBuilder {
    TextViewModelBuilder id(@Nullable Number... ids);

    TextViewModelBuilder marginBottom(int marginBottom);

    TextViewModelBuilder textAppearance(int textAppearance);

    TextViewModelBuilder marginTop(int marginTop);

    TextViewModelBuilder text(@Nullable Integer text);
}
