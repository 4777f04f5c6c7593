package com.oblera.domain.messaging;

import android.os.Bundle;

import icepick.Injector;

public class ConversationPresenter$$Icepick<T extends ConversationPresenter> extends Injector.Object<T> {
  /**
   * The key prefix is the class name, so these Bundle keys cannot clash with other saved classes.
   */
  private static final Injector.Helper H = new Injector.Helper("com.oblera.domain.messaging.ConversationPresenter$$Icepick.");

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is nothing to restore, and the fields keep their current values.
    if (state == null) return;
    target.state = (ConversationPresenter.State)H.getSerializable(state, "state");
    target.firstViewIndex = H.getInt(state, "firstViewIndex");
    // Fields are restored before the superclass, mirroring save(), which writes the superclass
    // state first.
    super.restore(target, state );
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state );
    H.putSerializable(state, "state", target.state);
    H.putInt(state, "firstViewIndex", target.firstViewIndex);
  }
}
