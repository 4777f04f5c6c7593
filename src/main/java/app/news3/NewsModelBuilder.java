package app.news3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.news3.NewsModelBase.NewsModelHolder;

/**
 * Fluent builder for a news row; title, subtitle, notifId, icon and listener take non-null values,
 * while date may be null.
 */
public interface NewsModelBuilder {

  NewsModelBuilder setRead(boolean val);

  NewsModelBuilder setSubtitle(@NonNull String subtitle);

  NewsModelBuilder setTitle(@NonNull String title);

  NewsModelBuilder setDate(@Nullable String date);

  NewsModelBuilder setNotifId(@NonNull String notifId);

  NewsModelBuilder setListener(@NonNull NewsModelHolder.NewsModelListener listener);

  NewsModelBuilder withId(@Nullable CharSequence id);

  NewsModelBuilder icon(@NonNull String icon);
}
