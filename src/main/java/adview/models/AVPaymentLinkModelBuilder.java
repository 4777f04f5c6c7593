package adview.models;

import adview.model.Link;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A builder interface to generate {@link AVPaymentLinkModel} object.
 */
public interface AVPaymentLinkModelBuilder {
    /**
     * Sets the model id from the given key.
     *
     * @param key string used to generate the id
     * @return this builder for chaining calls
     */
    AVPaymentLinkModelBuilder idSelf(@Nullable CharSequence key);
    /**
     * @param listener Default value is {@code null}.
     */
    public abstract AVPaymentLinkModelBuilder setListener(@NonNull AVPaymentLinkModelBase.PaymentLinkListener listener);
    /**
     * @param creditLink Default value is {@code null}.
     */
    public abstract AVPaymentLinkModelBuilder setCreditLink(@NonNull Link.CardLink creditLink);
        }
