package com.oblera.domain.messaging.ui.actions;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.oblera.domain.messaging.model.Configuration;
import com.oblera.domain.messaging.ui.attachmentprovider.AttachmentProvider;
import com.oblera.domain.messaging.utils.MessagingExtensionsKt;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Create a list of {AttachmentProvider} based on configuration.
 */
public abstract class ListAttachmentMapper implements Function<Configuration, List<AttachmentProvider>> {

  abstract protected AttachmentProvider getCameraProvider();

  abstract protected AttachmentProvider getFileProvider();

  /**
   * Null means there are no extra providers.
   */
  @Nullable
  abstract protected List<AttachmentProvider> getOtherProviders();

  /**
   * Static method to instantiate a new mapper.
   *
   * @param cameraProvider a valid camera provider
   * @param fileProvider a valid file provider
   * @param otherProviders a list of optional providers
   * @return a new instance.
   */
  static public ListAttachmentMapper create(@NonNull final AttachmentProvider cameraProvider,
                                            @NonNull final AttachmentProvider fileProvider,
                                            @Nullable final List<AttachmentProvider> otherProviders) {
    return new AutoValue_ListAttachmentMapper(cameraProvider, fileProvider, otherProviders);
  }

  /**
   * Static method to instantiate a new mapper.
   *
   * @param cameraProvider a valid camera provider.
   * @param fileProvider a valid file provider.
   * @return a new instance.
   */
  static public ListAttachmentMapper create(@NonNull final AttachmentProvider cameraProvider,
                                            @NonNull final AttachmentProvider fileProvider) {
    return create(cameraProvider, fileProvider, null);
  }

  /**
   * Given a {Configuration} returns a list of {AttachmentProvider}.
   * The first is the camera provider, the second the file provider, followed by any other providers.
   *
   * @param configuration the configuration information.
   * @return the list of attachment provider.
   */
  @Override
  public List<AttachmentProvider> apply(final Configuration configuration) {
    // A new list is built on every call, so callers may modify it.
    final List<AttachmentProvider> attachmentProviders = new ArrayList<>();

    // A null configuration skips both the camera and file providers, and only the other providers
    // are returned.
    if (MessagingExtensionsKt.isNotNull(configuration) && configuration.isSupportImages()) {
      attachmentProviders.add(getCameraProvider());
    }

    // The file provider also appears when only images are supported. With images, the order is
    // camera and then file.
    if (MessagingExtensionsKt.isNotNull(configuration) && (configuration.isSupportDocuments()
                                                           || configuration.isSupportImages())) {
      attachmentProviders.add(getFileProvider());
    }

    // Other providers are added regardless of configuration, always after the built-in ones.
    if (MessagingExtensionsKt.isNotNull(getOtherProviders())) {
      attachmentProviders.addAll(getOtherProviders());
    }

    return attachmentProviders;
  }
}
