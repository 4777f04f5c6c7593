package app.models2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Chained setters for a footer model; only id and listener.
 */
public interface FooterBuilder {
    FooterBuilder idFromSequence(@Nullable CharSequence key);

    FooterBuilder listener(@NonNull FooterInfoModel.FooterListener footerListener);
}
