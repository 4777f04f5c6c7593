package by.zalrezo.news.ui;

import by.zalrezo.re.mediator.Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsActivity_MembersInjector implements MembersInjector<NewsActivity> {
  private final Provider<Mediator> mediatorProvider;

  public NewsActivity_MembersInjector(Provider<Mediator> mediatorProvider) {
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<NewsActivity> create(Provider<Mediator> mediatorProvider) {
    return new NewsActivity_MembersInjector(mediatorProvider);
  }

  @Override
  public void injectMembers(NewsActivity instance) {
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectMediator(NewsActivity instance, Mediator mediator) {
    instance.mediator = mediator;
  }
}
