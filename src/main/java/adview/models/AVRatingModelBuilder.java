/*
 * Declares chainable setters for a rating model: an id from a text key, the rating item and the
 * ad-view listener, each returning the builder.
 */
package adview.models;

import androidx.annotation.Nullable;

public interface AVRatingModelBuilder {
    AVRatingModelBuilder idText(@Nullable java.lang.CharSequence key);

    AVRatingModelBuilder setItem(@androidx.annotation.NonNull
    by.zalrezo.adview.data.AdViewItem.Rating item);

    AVRatingModelBuilder setListener(@androidx.annotation.NonNull
    by.zalrezo.adview.ui.adapter.AVEpoxyController.AdViewListener listener);
}
