/*
 * Builds AttachmentSizeFormatter instances for Dagger from a StringProvider held in
 * realtimeSourceProvider. Each get() reads the provider, and newInstance constructs a new
 * formatter.
 */
package by.zalrezo.messaging.ui.conversation.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.resources.StringProvider;

public final class RealtimeUseCaseFactory implements Factory<AttachmentSizeFormatter> {
  public final Provider<StringProvider> realtimeSourceProvider;

  public RealtimeUseCaseFactory(Provider<StringProvider> realtimeSourceProvider) {
    this.realtimeSourceProvider = realtimeSourceProvider;
  }

  @Override
  public AttachmentSizeFormatter get() {
    return newInstance(realtimeSourceProvider.get());
  }

  public static RealtimeUseCaseFactory create(Provider<StringProvider> realtimeSourceProvider) {
    return new RealtimeUseCaseFactory(realtimeSourceProvider);
  }

  /**
   * Produces the AttachmentSizeFormatter type that OnPreviewDocumentsSelectedCommandFactory
   * requests through its useCaseProvider field.
   */
  public static AttachmentSizeFormatter newInstance(StringProvider realtimeSource) {
    return new AttachmentSizeFormatter(realtimeSource);
  }
}
