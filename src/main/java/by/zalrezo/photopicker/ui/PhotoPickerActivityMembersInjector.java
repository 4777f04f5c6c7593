/*
 * Static helpers that assign a PhotoPickerActivity's permissionManager and appPreferences fields
 * directly, one field per method, storing the given value without any checks.
 */
package by.zalrezo.photopicker.ui;

import app.permissions.core.PermissionManager;

import by.zalrezo.core.android.prefs.AppPreferences;

public final class PhotoPickerActivityMembersInjector {
  public static void injectHelper(PhotoPickerActivity instance, PermissionManager helper) {
    instance.permissionManager = helper;
  }

  public static void injectAppPreferences(PhotoPickerActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
