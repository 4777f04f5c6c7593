package delivery.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.delivery.legacy.ui.DeliveryState;
import by.zalrezo.sharedmodels.entity.SpanContent;

/**
 * Fluent setters for DeliveryButtonModel, each returning the builder for chaining;
 * setBelPostPriceFormatted, setEuroPostPriceFormatted and setState must be called before the model
 * is added.
 */
public interface DeliveryButtonBuilder {
    /**
     * @param lanvoMexEnabled {@link DeliveryButton#setLanvoMexEnabled(boolean)} 
     */
    DeliveryButtonBuilder setLanvoMexEnabled(boolean lanvoMexEnabled);
    /**
     * @param lanvoMexInfoBuyer {@link DeliveryButton#setLanvoMexInfoBuyer(SpanContent)} 
     */
    DeliveryButtonBuilder setLanvoMexInfoBuyer(@Nullable SpanContent lanvoMexInfoBuyer);
    /**
     * @param lanvoMexInfoSeller {@link DeliveryButton#setLanvoMexInfoSeller(SpanContent)} 
     */
    DeliveryButtonBuilder setLanvoMexInfoSeller(@Nullable SpanContent lanvoMexInfoSeller);
    /**
     * @param belPostPriceFormatted {@link DeliveryButton#setBelPostPriceFormatted}
     */
    DeliveryButtonBuilder setBelPostPriceFormatted(@NonNull String belPostPriceFormatted);
    /**
     * @param euroPostPriceFormatted {@link DeliveryButton#setEuroPostPriceFormatted}
     */
    DeliveryButtonBuilder setEuroPostPriceFormatted(@NonNull String euroPostPriceFormatted);
    /**
     * @param bestPostPriceFormatted {@link DeliveryButton#setBestPostPriceFormatted}
     */
    DeliveryButtonBuilder setBestPostPriceFormatted(@Nullable String bestPostPriceFormatted);
    /**
     * @param ballBack {@link DeliveryButton#setBallBack(String)} 
     */
    DeliveryButtonBuilder setBallBack(@Nullable String ballBack);
    /**
     * @param state state assigned to the button when bound
     */
    DeliveryButtonBuilder setState(@NonNull DeliveryState state);
    /**
     * @param listener {@link DeliveryButton#setListener(DeliveryCallback)} 
     */
    DeliveryButtonBuilder setListener(@Nullable DeliveryCallback listener);
    /**
     * @param id Model ID
     */
    DeliveryButtonBuilder assignId(@Nullable CharSequence id);
}
