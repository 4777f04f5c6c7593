package com.oblera.baseui;

import android.os.Bundle;

/**
 * This is the lifecycle contract that PresenterLifeCycleBinder drives. update, pause and terminate
 * are package-private, so only this package can implement them.
 */
public abstract class Presenter {

  /**
   * Initialize operations such a restoring presenter data. Called once the activity/fragment has
   * been created.
   */
  public void initialize(Bundle bundle) {

  }

  /**
   * Save presenter's state. Called in activity/fragment onSaveInstanceState.
   */
  public void save(Bundle outState) {

  }

  /**
   * Update presenter's settings. Called in activity/fragment onResume.
   */
  abstract void update();

  /**
   * Pause presenter. Called in activity/fragment onPause.
   */
  abstract void pause();

  /**
   * Terminate/destroy presenter. Called in activity/fragment onDestroy.
   */
  abstract void terminate();
}
