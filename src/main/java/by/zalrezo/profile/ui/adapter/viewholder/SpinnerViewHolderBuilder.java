/*
 * Declares chainable setters for an Epoxy model of SpinnerViewHolder: the four lifecycle
 * listeners, a ProfileFormItem.Spinner value, a SpinnerViewHolder.Listener, the id overloads, the
 * layout and the span size. Every method returns the builder, so calls chain. The listener
 * generics name SpinnerViewHolder_ and SpinnerViewHolder.ViewHolder, so each callback is handed
 * those concrete model and holder types.
 */
package by.zalrezo.profile.ui.adapter.viewholder;

import by.zalrezo.profile.ui.data.ProfileFormItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SpinnerViewHolderBuilder {
    SpinnerViewHolderBuilder onBind(
            OnModelBoundListener<SpinnerViewHolder_, SpinnerViewHolder.ViewHolder> listener
    );

    SpinnerViewHolderBuilder onUnbind(
            OnModelUnboundListener<SpinnerViewHolder_, SpinnerViewHolder.ViewHolder> listener
    );

    SpinnerViewHolderBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SpinnerViewHolder_, SpinnerViewHolder.ViewHolder> listener
    );

    SpinnerViewHolderBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SpinnerViewHolder_, SpinnerViewHolder.ViewHolder> listener
    );

    SpinnerViewHolderBuilder spinner(ProfileFormItem.Spinner value);

    SpinnerViewHolderBuilder listener(SpinnerViewHolder.Listener listener);

    /**
     * These overloads match EpoxyModel's own id methods, so a key can be one number, several
     * numbers, two numbers, one or more strings, or a string paired with a number.
     */
    SpinnerViewHolderBuilder id(long id);

    SpinnerViewHolderBuilder id(Number... ids);

    SpinnerViewHolderBuilder id(long id1, long id2);

    SpinnerViewHolderBuilder id(CharSequence key);

    SpinnerViewHolderBuilder id(CharSequence key1, CharSequence... key2);

    SpinnerViewHolderBuilder id(CharSequence key, long id);

    SpinnerViewHolderBuilder layout(int layoutRes);

    SpinnerViewHolderBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback callback
    );
}
