package app.epoxy.models2;

import androidx.annotation.Nullable;

/**
 * Chainable setters for the text model; each returns the builder for further calls.
 */
public interface TextViewModelBuilder {
    TextViewModelBuilder id(@Nullable Number... numberArr);

    TextViewModelBuilder marginBottom(int i);

    TextViewModelBuilder textAppearance(int i);

    TextViewModelBuilder marginTop(int i);

    /**
     * A null text resource is passed through to the model.
     */
    TextViewModelBuilder text(@Nullable Integer num);
}
