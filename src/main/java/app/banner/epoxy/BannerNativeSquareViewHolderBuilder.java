/*
 * Lists the chained setters for the square banner row: ids, UUID, ad dependencies and banner id,
 * each returning the builder for the next call.
 */
package app.banner.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads2.AdsDependencies;

import java.util.UUID;

public interface BannerNativeSquareViewHolderBuilder {
    BannerNativeSquareViewHolderBuilder ids(@Nullable Number... ids);

    BannerNativeSquareViewHolderBuilder uuid(@NonNull UUID uuid);

    BannerNativeSquareViewHolderBuilder helper(@NonNull AdsDependencies helper);

    BannerNativeSquareViewHolderBuilder bannerId(@NonNull String bannerId);
}
