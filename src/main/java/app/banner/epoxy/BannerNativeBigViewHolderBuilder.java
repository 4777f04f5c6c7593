/*
 * Declares the chained setters for ids, UUID, ad dependencies and banner id; each returns the
 * builder so configuration can continue in one expression.
 */
package app.banner.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads2.AdsDependencies;

import java.util.UUID;

public interface BannerNativeBigViewHolderBuilder {
    BannerNativeBigViewHolderBuilder ids(@Nullable Number... ids);

    BannerNativeBigViewHolderBuilder uuid(@NonNull UUID uuid);

    BannerNativeBigViewHolderBuilder helper(@NonNull AdsDependencies helper);

    BannerNativeBigViewHolderBuilder bannerId(@NonNull String bannerId);
}
