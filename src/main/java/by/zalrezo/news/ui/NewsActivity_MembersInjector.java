/*
 * Fills the mediator field of a NewsActivity with a FeatureProvider from the held provider;
 * injectMembers fetches a value on each call and injectMediator writes it directly, so that field
 * must stay non-private and reachable from this package.
 */
package by.zalrezo.news.ui;

import app.mediator.FeatureProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsActivity_MembersInjector implements MembersInjector<NewsActivity> {
  private final Provider<FeatureProvider> mediatorProvider;

  public NewsActivity_MembersInjector(Provider<FeatureProvider> mediatorProvider) {
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<NewsActivity> create(Provider<FeatureProvider> mediatorProvider) {
    return new NewsActivity_MembersInjector(mediatorProvider);
  }

  @Override
  public void injectMembers(NewsActivity instance) {
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectMediator(NewsActivity instance, FeatureProvider mediator) {
    instance.mediator = mediator;
  }
}
