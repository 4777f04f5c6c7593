/*
 * Declares chained setters for the installment row model's listener, boolean value, identifier,
 * legal text and tips, each returning the builder so calls can be strung together.
 */
package by.zalrezo.re.ui.widget.halva;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.sharedmodels.entity.SpanContent;

import java.util.List;

import spantext.SpanContentPair;

public interface InstallmentModelBuilder {
    InstallmentModelBuilder listener(@NonNull InstallmentView.InstallmentListener listener);

    InstallmentModelBuilder setValue(boolean value);
    InstallmentModelBuilder setIdentifier(@Nullable CharSequence id);
    InstallmentModelBuilder legalInfo(@Nullable SpanContent legalInfo);
    InstallmentModelBuilder tips(@NonNull List<SpanContentPair> tips);

}
