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
    StoriesModelBuilder id( @Nullable CharSequence key);

    StoriesModelBuilder stories( @NonNull List<StoryItem> stories);

    StoriesModelBuilder listener( @NonNull StoryModel.StoryListener listener);

}
