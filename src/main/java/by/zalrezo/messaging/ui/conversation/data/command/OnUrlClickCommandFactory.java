/*
 * Builds OnUrlClickCommand from a DeeplinksRepository provider, the only dependency this command
 * receives.
 */
package by.zalrezo.messaging.ui.conversation.data.command;

import by.zalrezo.deeplinks.base.DeeplinksRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnUrlClickCommandFactory implements Factory<OnUrlClickCommand> {
  public final Provider<DeeplinksRepository> deeplinksRepositoryProvider;

  public OnUrlClickCommandFactory(Provider<DeeplinksRepository> deeplinksRepositoryProvider) {
    this.deeplinksRepositoryProvider = deeplinksRepositoryProvider;
  }

  @Override
  public OnUrlClickCommand get() {
    // Fetches the DeeplinksRepository on each call and wraps it in a new command; the factory
    // keeps the provider, not the repository.
    return newInstance(deeplinksRepositoryProvider.get());
  }

  public static OnUrlClickCommandFactory create(
      Provider<DeeplinksRepository> deeplinksRepositoryProvider) {
    // Same as the constructor; the provider is not read here.
    return new OnUrlClickCommandFactory(deeplinksRepositoryProvider);
  }

  public static OnUrlClickCommand newInstance(DeeplinksRepository deeplinksRepository) {
    return new OnUrlClickCommand(deeplinksRepository);
  }
}
