/*
 * Lists the chained setters for the slider banner row: ids, UUID, ad dependencies and banner id,
 * each returning the builder.
 */
package app.banner.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads2.AdsDependencies;

import java.util.UUID;

public interface SlidersViewHolderBuilder {
    SlidersViewHolderBuilder ids(@Nullable Number... ids);

    SlidersViewHolderBuilder uuid(@NonNull UUID uuid);

    SlidersViewHolderBuilder helper(@NonNull AdsDependencies helper);

    SlidersViewHolderBuilder bannerId(@NonNull String bannerId);
}
