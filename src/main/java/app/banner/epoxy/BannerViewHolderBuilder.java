/*
 * Declares chained setters for ids, UUID, ad dependencies, banner id and a visible flag. Each
 * setter returns the builder so a row can be configured in one expression.
 */
package app.banner.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads2.AdsDependencies;

import java.util.UUID;

public interface BannerViewHolderBuilder {
    BannerViewHolderBuilder ids(@Nullable Number... ids);

    BannerViewHolderBuilder uuid(@NonNull UUID uuid);

    BannerViewHolderBuilder helper(@NonNull AdsDependencies helper);

    BannerViewHolderBuilder bannerId(@NonNull String bannerId);

    BannerViewHolderBuilder visible(boolean visible);
}
