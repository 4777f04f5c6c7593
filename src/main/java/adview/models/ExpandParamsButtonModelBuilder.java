/*
 * Declares chainable setters for the expand-parameters button: an id from a text key, the advert,
 * the expanded flag and the listener, each returning the builder.
 */
package adview.models;

import androidx.annotation.Nullable;

public interface ExpandParamsButtonModelBuilder {
    ExpandParamsButtonModelBuilder idText(@Nullable java.lang.CharSequence key);

    ExpandParamsButtonModelBuilder setAdvert(@androidx.annotation.NonNull
    by.zalrezo.adview.ui.data.AdvertAV advert);

    ExpandParamsButtonModelBuilder setExpanded(boolean expanded);

    ExpandParamsButtonModelBuilder setListener(@androidx.annotation.NonNull
    ExpandParamsButtonModel.ExpandParamsListener listener);
}
