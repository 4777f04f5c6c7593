/*
 * Declares the chainable setters that InstallmentModel_ implements, each returning the builder so
 * id, listener and installmentType calls can be chained.
 */
package adview.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.re.ui.widget.halva.InstallmentView;

public interface InstallmentModelBuilder {

    InstallmentModelBuilder setId(@Nullable CharSequence key);

    InstallmentModelBuilder listener(@NonNull InstallmentModel.InstallmentListener listener);

    InstallmentModelBuilder installmentType(@NonNull InstallmentView.Companion.TYPE type);
}
