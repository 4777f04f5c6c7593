/*
 * Chainable setters for each NewsModel property plus its id, where each call returns the builder;
 * only date and withId take null.
 */
package app.news3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.news3.NewsModelBase.NewsModelHolder;

public interface NewsModelBuilder {

  NewsModelBuilder read(boolean val);

  NewsModelBuilder subtitle(@NonNull String subtitle);

  NewsModelBuilder title(@NonNull String title);

  NewsModelBuilder date(@Nullable String date);

  NewsModelBuilder notifId(@NonNull String notifId);

  NewsModelBuilder listener(@NonNull NewsModelHolder.NewsModelListener listener);

  NewsModelBuilder withId(@Nullable CharSequence id);

  NewsModelBuilder icon(@NonNull String icon);
}
