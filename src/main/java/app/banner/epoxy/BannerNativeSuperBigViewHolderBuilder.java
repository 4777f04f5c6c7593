/*
 * Declares the chained setters for the super-big banner row: ids, UUID, ad dependencies and banner
 * id, each returning the builder so calls can be strung together.
 */
package app.banner.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads2.AdsDependencies;

import java.util.UUID;

public interface BannerNativeSuperBigViewHolderBuilder {
    BannerNativeSuperBigViewHolderBuilder ids(@Nullable Number... ids);

    BannerNativeSuperBigViewHolderBuilder uuid(@NonNull UUID uuid);

    BannerNativeSuperBigViewHolderBuilder helper(@NonNull AdsDependencies helper);

    BannerNativeSuperBigViewHolderBuilder bannerId(@NonNull String bannerId);
}
