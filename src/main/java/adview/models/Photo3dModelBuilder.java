/*
 * Declares chainable setters for a 3D photo model: an id from a text key, the Photo3D item and its
 * listener.
 */
package adview.models;

import androidx.annotation.Nullable;

public interface Photo3dModelBuilder {
    Photo3dModelBuilder idText(@Nullable java.lang.CharSequence key);

    Photo3dModelBuilder setItem(@androidx.annotation.NonNull
    by.zalrezo.adview.data.AdViewItem.Photo3D item);

    Photo3dModelBuilder setListener(@androidx.annotation.NonNull
    Photo3dButtonModel.Photo3dListener listener);
}
