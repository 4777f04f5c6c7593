/*
 * Builds SaveMessageAsCustomTemplateCommand from a CustomTemplatesRepository provider. get pulls
 * the repository on each call and hands it to newInstance, which constructs a new command.
 */
package by.zalrezo.messaging.ui.conversation.data.command;

import by.zalrezo.data.CustomTemplatesRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SaveMessageAsCustomTemplateCommandFactory implements Factory<SaveMessageAsCustomTemplateCommand> {
  public final Provider<CustomTemplatesRepository> repositoryProvider;

  public SaveMessageAsCustomTemplateCommandFactory(
      Provider<CustomTemplatesRepository> repositoryProvider) {
    // The provider is stored as given with no null check, so a null provider fails only once get
    // runs.
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveMessageAsCustomTemplateCommand get() {
    return newInstance(repositoryProvider.get());
  }

  public static SaveMessageAsCustomTemplateCommandFactory create(
      Provider<CustomTemplatesRepository> repositoryProvider) {
    return new SaveMessageAsCustomTemplateCommandFactory(repositoryProvider);
  }

  public static SaveMessageAsCustomTemplateCommand newInstance(
      CustomTemplatesRepository repository) {
    return new SaveMessageAsCustomTemplateCommand(repository);
  }
}
