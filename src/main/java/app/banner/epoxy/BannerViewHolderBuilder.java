package app.banner.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads2.AdsDependencies;

import java.util.UUID;

/**
 * Builder for the plain banner model; like the others, but it also carries a visible flag.
 */
public interface BannerViewHolderBuilder {
    BannerViewHolderBuilder ids(@Nullable Number... ids);

    BannerViewHolderBuilder setUuid(@NonNull UUID uuid);

    BannerViewHolderBuilder setHelper(@NonNull AdsDependencies helper);

    BannerViewHolderBuilder setBannerId(@NonNull String bannerId);

    /**
     * Takes a plain boolean, unlike the other setters here, which take non-null objects.
     */
    BannerViewHolderBuilder setVisible(boolean visible);
}
