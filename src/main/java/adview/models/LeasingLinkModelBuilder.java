/*
 * Declares chainable setters for LeasingLinkModel: a text id, the leasing link and a non-null
 * listener.
 */
package adview.models;

import adview.model.Link;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Builder for {@link LeasingLinkModel}.
 */
public interface LeasingLinkModelBuilder {

    LeasingLinkModelBuilder textId(@Nullable CharSequence id);

    LeasingLinkModelBuilder leasingLink(@NonNull Link.LeasingLink leasingLink);

    LeasingLinkModelBuilder listener(@NonNull LeasingModel.LeasingListener listener);
}
