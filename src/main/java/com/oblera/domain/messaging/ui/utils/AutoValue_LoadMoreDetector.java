/*
 * Immutable holder behind LoadMoreDetector.create that stores the layout manager and the optional
 * listener, and gives equals, hashCode and toString based on those two fields.
 */
package com.oblera.domain.messaging.ui.utils;

import androidx.recyclerview.widget.LinearLayoutManager;

final class AutoValue_LoadMoreDetector extends LoadMoreDetector {

  private final LinearLayoutManager layoutManager;

  private final Listener listener;

  AutoValue_LoadMoreDetector(
      LinearLayoutManager layoutManager,
      Listener listener) {
    // The layout manager is required, but the listener may be null, in which case the base class
    // skips onLoadMore.
    if (layoutManager == null) {
      throw new NullPointerException("Null layoutManager");
    }
    this.layoutManager = layoutManager;
    this.listener = listener;
  }

  @Override
  LinearLayoutManager layoutManager() {
    return layoutManager;
  }

  @Override
  Listener listener() {
    return listener;
  }

  @Override
  public String toString() {
    return "LoadMoreDetector{"
        + "layoutManager=" + layoutManager + ", "
        + "listener=" + listener
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoadMoreDetector) {
      LoadMoreDetector that = (LoadMoreDetector) o;
      // Only the two fields count, so detectors that differ just in their enabled or loading state
      // are equal.
      return (this.layoutManager.equals(that.layoutManager()))
           && (this.listener == null ? that.listener() == null : this.listener.equals(that.listener()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field's hash in turn, using 0 for a null listener.
    int h = 1;
    h *= 1000003;
    h ^= this.layoutManager.hashCode();
    h *= 1000003;
    h ^= (listener == null) ? 0 : this.listener.hashCode();
    return h;
  }

}
