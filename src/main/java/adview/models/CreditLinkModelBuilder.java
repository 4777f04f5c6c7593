package adview.models;

import adview.model.Link;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A builder interface for the credit link model.
 */
public interface CreditLinkModelBuilder {
    /**
     * Sets the model id from the given key.
     *
     * @param key string used to generate the id
     * @return this builder for chaining calls
     */
    CreditLinkModelBuilder idSelf(@Nullable CharSequence key);
    /**
     * @param creditLink Default value is {@code null}.
     */
    public abstract CreditLinkModelBuilder creditLink(@NonNull Link.CreditLink creditLink);
    /**
     * @param listener Default value is {@code null}.
     */
    public abstract CreditLinkModelBuilder listener(@NonNull CreditLinkModelBase.CreditLinkListener listener);
        }
