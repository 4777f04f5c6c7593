/*
 * Declares chainable setters for a similar-adverts section model: an id from a text key, a
 * SimilarAdvertsPro item and the section listener, each returning the builder.
 */
package adview.models;

import androidx.annotation.Nullable;

import by.zalrezo.adview.data.AdViewItem.SimilarAdvertsPro;

public interface AVSectionModelBuilder {
    AVSectionModelBuilder idText(@Nullable java.lang.CharSequence key);

    AVSectionModelBuilder setItem(@androidx.annotation.NonNull
    SimilarAdvertsPro data);

    AVSectionModelBuilder setListener(@androidx.annotation.NonNull
    SimilarAdvertsModel.SimilarAdvertsListener listener);
}
