/*
 * Chained setters that BannerViewHolder implements, each returning that same model; helper,
 * blockId, adSize and uuid call onMutation before storing their field.
 */
package app.banner.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads2.AdsDependencies;

import com.yandex.mobile.ads.banner.BannerAdSize;

import java.util.UUID;

public interface BannerItemModelBuilder {

    /**
     * BannerViewHolder's id(CharSequence) also ends up here.
     */
    BannerItemModelBuilder setId(@Nullable CharSequence key);

    BannerItemModelBuilder ids(@Nullable Number... ids);

    BannerItemModelBuilder uuid(@NonNull UUID uuid);

    BannerItemModelBuilder helper(@NonNull AdsDependencies helper);

    BannerItemModelBuilder blockId(@NonNull String blockId);

    BannerItemModelBuilder adSize(@NonNull BannerAdSize adSize);
}
