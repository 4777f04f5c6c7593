/*
 * Value implementation of ListAttachmentMapper holding a camera provider, a file provider and an
 * optional list of other providers. The constructor enforces non-null for the first two only.
 * equals and hashCode combine all three fields, treating a null list as its own value.
 */
package com.oblera.domain.messaging.ui.actions;

import com.oblera.domain.messaging.ui.attachmentprovider.AttachmentProvider;

import java.util.List;

final class AutoValue_ListAttachmentMapper extends ListAttachmentMapper {

  private final AttachmentProvider cameraProvider;
  private final AttachmentProvider fileProvider;
  private final List<AttachmentProvider> otherProviders;

  AutoValue_ListAttachmentMapper(
      AttachmentProvider cameraProvider,
      AttachmentProvider fileProvider,
      List<AttachmentProvider> otherProviders) {
    if (cameraProvider == null) {
      throw new NullPointerException("Null cameraProvider");
    }
    this.cameraProvider = cameraProvider;
    if (fileProvider == null) {
      throw new NullPointerException("Null fileProvider");
    }
    this.fileProvider = fileProvider;
    // No null check here because getOtherProviders is @Nullable; apply() skips adding the list
    // when it is null.
    this.otherProviders = otherProviders;
  }

  @Override
  protected AttachmentProvider getCameraProvider() {
    return cameraProvider;
  }

  @Override
  protected AttachmentProvider getFileProvider() {
    return fileProvider;
  }

  @Override
  protected List<AttachmentProvider> getOtherProviders() {
    return otherProviders;
  }

  @Override
  public String toString() {
    return "ListAttachmentMapper{"
        + "cameraProvider=" + cameraProvider + ", "
        + "fileProvider=" + fileProvider + ", "
        + "otherProviders=" + otherProviders
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ListAttachmentMapper) {
      ListAttachmentMapper that = (ListAttachmentMapper) o;
      // Two mappers are equal only when both providers match and the other-provider lists are both
      // null or equal; a null list never equals an empty one.
      return (this.cameraProvider.equals(that.getCameraProvider()))
           && (this.fileProvider.equals(that.getFileProvider()))
           && ((this.otherProviders == null) ? (that.getOtherProviders() == null) : this.otherProviders.equals(that.getOtherProviders()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and XOR-ing its hash; int overflow simply
    // wraps around, and a null list contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= cameraProvider.hashCode();
    h *= 1000003;
    h ^= fileProvider.hashCode();
    h *= 1000003;
    h ^= (otherProviders == null) ? 0 : otherProviders.hashCode();
    return h;
  }

}
