/*
 * Holds one screen's presenters in the order added and calls the same lifecycle method on each in
 * that order.
 */
package com.oblera.baseui;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class PresenterLifeCycleBinder {

  private List<Presenter> presenters;

  public PresenterLifeCycleBinder() {
    presenters = new ArrayList<>();
  }

  /**
   * The first held presenter that is an instance of the new one's class is removed, and the new
   * one goes to the end.
   */
  public void add(Presenter presenter) {
    Presenter existing = get(presenter.getClass());
    if (existing != null) {
      this.presenters.remove(existing);
    }
    presenters.add(presenter);
  }

  /**
   * Returns the first presenter that is an instance of the class, so a subclass also matches; null
   * when none matches.
   */
  public <T extends Presenter> T get(@NonNull Class<T> presenterClass) {
    for (Presenter presenter : presenters) {
      if (presenterClass.isInstance(presenter)) {
        return presenterClass.cast(presenter);
      }
    }
    return null;
  }

  void initialize(Bundle bundle) {
    for (int i = 0; i < presenters.size(); i++) {
      Presenter presenter = presenters.get(i);
      presenter.initialize(bundle);
    }
  }

  void update() {
    for (Presenter presenter : presenters) {
      presenter.update();
    }
  }

  void pause() {
    for (Presenter presenter : presenters) {
      presenter.pause();
    }
  }

  void terminate() {
    for (Presenter presenter : presenters) {
      presenter.terminate();
    }
  }

  void save(Bundle outState) {
    for (int i = 0; i < presenters.size(); i++) {
      Presenter presenter = presenters.get(i);
      presenter.save(outState);
    }
  }

  List<Presenter> getPresenters() {
    return presenters;
  }
}
