package app.listing.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.stories.StoryItem;

/**
 * This interface is implemented by a generated EpoxyModel for {@link StoriesModel}. This enables
 * type-safe building of the EpoxyModel.
 */
public interface StoriesModelBuilder {

    /**
     * Every setter returns the builder, so the calls can be chained.
     */
    StoriesModelBuilder setId( @Nullable CharSequence key);

    StoriesModelBuilder setStories( @NonNull List<StoryItem> stories);

    StoriesModelBuilder setListener( @NonNull StoryModel.StoryListener listener);

}
