package app.listing.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This interface is implemented by a generated EpoxyModel for {@link FooterErrorModel}. This enables
 * type-safe building of the EpoxyModel.
 */
public interface FooterErrorModelBuilder {

    /**
     * Both setters return the builder so they chain.
     */
    FooterErrorModelBuilder idText( @Nullable CharSequence key);

    FooterErrorModelBuilder listener( @NonNull FooterErrorModel.FooterListener listener);

    }
