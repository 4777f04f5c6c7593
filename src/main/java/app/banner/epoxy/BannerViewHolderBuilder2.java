package app.banner.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads2.AdsDependencies;

import com.yandex.mobile.ads.banner.BannerAdSize;

import java.util.UUID;

/**
 * Builder for BannerViewHolder; every setter returns the builder so calls chain, and the NonNull
 * setters call onMutation, which fails if the model changes after being added.
 */
public interface BannerViewHolderBuilder2 {

    BannerViewHolderBuilder2 setId(@Nullable CharSequence key);

    BannerViewHolderBuilder2 ids(@Nullable Number... ids);

    BannerViewHolderBuilder2 uuid(@NonNull UUID uuid);

    BannerViewHolderBuilder2 helper(@NonNull AdsDependencies helper);

    /**
     * Block id and ad size both count in equals and hashCode.
     */
    BannerViewHolderBuilder2 blockId(@NonNull String blockId);

    BannerViewHolderBuilder2 adSize(@NonNull BannerAdSize adSize);
}
