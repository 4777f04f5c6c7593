package app.epoxy.models2;

import androidx.annotation.Nullable;

/**
 * Chainable setters for the text model; each returns the builder for further calls.
 */
public interface TextViewModelBuilder {
    TextViewModelBuilder setIds(@Nullable Number... numberArr);

    TextViewModelBuilder setMarginBottom(int i);

    TextViewModelBuilder setMarginLeft(int i);

    TextViewModelBuilder setMarginTop(int i);

    /**
     * A null text resource is passed through to the model.
     */
    TextViewModelBuilder setTextRes(@Nullable Integer num);
}
