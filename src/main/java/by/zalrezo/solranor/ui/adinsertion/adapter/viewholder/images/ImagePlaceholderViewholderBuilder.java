/*
 * Declares the chainable setters for the image placeholder model. Each method returns the builder
 * again, so calls can be chained. The setters cover how the item is keyed, which layout it
 * inflates, which bind, unbind and visibility listeners it reports to, and how many grid spans it
 * takes. ImagePlaceholderViewholder_ implements this interface and narrows every return type to
 * itself.
 */
package by.zalrezo.solranor.ui.adinsertion.adapter.viewholder.images;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@SuppressWarnings("unchecked")
public interface ImagePlaceholderViewholderBuilder {

    ImagePlaceholderViewholderBuilder id(long id);

    ImagePlaceholderViewholderBuilder id(long id1, long id2);

    ImagePlaceholderViewholderBuilder id(CharSequence key);

    ImagePlaceholderViewholderBuilder id(CharSequence key, long id2);

    /**
     * The varargs key forms let one call combine several parts, such as a section key plus further
     * keys, into a single item identity.
     */
    ImagePlaceholderViewholderBuilder id(CharSequence key, CharSequence... otherKeys);

    ImagePlaceholderViewholderBuilder id(Number... ids);

    ImagePlaceholderViewholderBuilder layout(int layoutRes);

    /**
     * The type parameters fix the model as ImagePlaceholderViewholder_ and the bound object as a
     * plain View, so callbacks receive the concrete model without casting.
     */
    ImagePlaceholderViewholderBuilder onBind(
            OnModelBoundListener<ImagePlaceholderViewholder_, View> onModelBoundListener
    );

    ImagePlaceholderViewholderBuilder onUnbind(
            OnModelUnboundListener<ImagePlaceholderViewholder_, View> onModelUnboundListener
    );

    ImagePlaceholderViewholderBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ImagePlaceholderViewholder_, View> onModelVisibilityStateChangedListener
    );

    ImagePlaceholderViewholderBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ImagePlaceholderViewholder_, View> onModelVisibilityChangedListener
    );

    ImagePlaceholderViewholderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
