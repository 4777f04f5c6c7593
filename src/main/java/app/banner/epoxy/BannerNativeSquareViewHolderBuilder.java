package app.banner.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads2.AdsDependencies;

import java.util.UUID;

/**
 * Fluent builder for the square native banner model; setters return the builder so calls chain.
 */
public interface BannerNativeSquareViewHolderBuilder {
    BannerNativeSquareViewHolderBuilder ids(@Nullable Number... ids);

    BannerNativeSquareViewHolderBuilder setUuid(@NonNull UUID uuid);

    BannerNativeSquareViewHolderBuilder setHelper(@NonNull AdsDependencies helper);

    BannerNativeSquareViewHolderBuilder setBannerId(@NonNull String bannerId);
}
