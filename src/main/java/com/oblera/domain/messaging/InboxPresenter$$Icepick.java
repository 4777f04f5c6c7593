/*
 * Saves InboxPresenter's state and firstViewIndex into an Android Bundle and reads them back. Keys
 * carry the helper's prefix, and save writes after the superclass while restore reads before it. A
 * null bundle leaves both fields as they were.
 */
package com.oblera.domain.messaging;

import android.os.Bundle;

import icepick.Injector;

public class InboxPresenter$$Icepick<T extends InboxPresenter> extends Injector.Object<T> {
  private static final Injector.Helper H = new Injector.Helper("com.oblera.domain.messaging.InboxPresenter$$Icepick.");

  @Override
  public void restore(T target, Bundle state) {
    // With no saved bundle, state stays null, which InboxPresenter draws as loading.
    if (state == null) return;
    target.state = (InboxPresenter.State) H.getSerializable(state, "state");
    target.firstViewIndex = H.getInt(state, "firstViewIndex");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putSerializable(state, "state", target.state);
    H.putInt(state, "firstViewIndex", target.firstViewIndex);
  }
}
