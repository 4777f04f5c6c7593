/*
 * Defines a chainable builder for a story entry in an Epoxy list. Each setter returns the builder,
 * so one chain can set the model's id, layout, bind and visibility callbacks, span size, click
 * listener and the StoryItem it shows. StoryViewHolder_ implements every method and returns
 * itself.
 */
package by.zalrezo.re.listing.ui.adapter.viewholder;

import by.zalrezo.re.listing.ui.data.StoryItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface StoryViewHolderBuilder {

    /**
     * The id overloads build a single model id from longs, strings or a mix of them.
     * StoryViewHolder_ passes each of them straight to the Epoxy base model.
     */
    StoryViewHolderBuilder id(long id);

    StoryViewHolderBuilder id(long id, long otherId);

    StoryViewHolderBuilder id(CharSequence key);

    StoryViewHolderBuilder id(CharSequence key, long id);

    StoryViewHolderBuilder id(CharSequence key, CharSequence... otherKeys);

    StoryViewHolderBuilder id(Number... otherIds);

    StoryViewHolderBuilder layout(int res);

    StoryViewHolderBuilder onBind(
            OnModelBoundListener<StoryViewHolder_, StoryViewHolder.ViewHolder> function);

    StoryViewHolderBuilder onUnbind(
            OnModelUnboundListener<StoryViewHolder_, StoryViewHolder.ViewHolder> function);

    StoryViewHolderBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<StoryViewHolder_, StoryViewHolder.ViewHolder> function);

    StoryViewHolderBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<StoryViewHolder_, StoryViewHolder.ViewHolder> function);

    StoryViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The model's equality checks only whether a listener is set. Swapping one non-null listener
     * for another does not make two models differ.
     */
    StoryViewHolderBuilder listener(StoryViewHolder.Listener listener);

    StoryViewHolderBuilder storyItem(StoryItem storyItem);
}
