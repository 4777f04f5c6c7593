/*
 * Chained setters that SlidersVerticalViewHolder implements, each returning that model; ids sets
 * the model id, and the other three call onMutation before storing their field.
 */
package app.banner.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads2.AdsDependencies;

import java.util.UUID;

public interface SlidersVerticalViewHolderBuilder {

    SlidersVerticalViewHolderBuilder ids(@Nullable Number... ids);

    SlidersVerticalViewHolderBuilder uuid(@NonNull UUID uuid);

    SlidersVerticalViewHolderBuilder helper(@NonNull AdsDependencies helper);

    SlidersVerticalViewHolderBuilder bannerId(@NonNull String bannerId);
}
