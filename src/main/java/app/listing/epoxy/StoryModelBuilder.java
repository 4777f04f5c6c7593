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
    StoryModelBuilder id(long key);

    StoryModelBuilder listener( @NonNull StoryModel.StoryListener listener);

    /**
     * Sets the position used in the model's equals and hashCode.
     */
    StoryModelBuilder position( int position);

    StoryModelBuilder storyItem( @NonNull StoryItem storyItem);

}
