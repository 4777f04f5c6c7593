package app.listing.epoxy;

import androidx.annotation.NonNull;

import app.stories.StoryItem;

/**
 * This interface is implemented by a generated EpoxyModel for {@link StoryModel}. This enables
 * type-safe building of the EpoxyModel.
 */
public interface StoryModelBuilder {

    /**
     * Unlike the sibling builders, the id here is a long, not a CharSequence key.
     */
    StoryModelBuilder setId(long key);

    StoryModelBuilder setListener( @NonNull StoryModel.StoryListener listener);

    /**
     * Sets the position used in the model's equals and hashCode.
     */
    StoryModelBuilder setPosition2( int position);

    StoryModelBuilder setStoryItem( @NonNull StoryItem storyItem);

}
