/*
 * Reports whether the app's own manifest declares a given permission. It does not check whether
 * the permission is granted at runtime.
 */
package com.oblera.domain.messaging.ui.actions;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.oblera.domain.messaging.utils.MessagingExtensionsKt;

/**
 * Check with the {@link android.content.pm.PackageManager} if a permission
 * is requested by the package.
 */

public class PermissionChecker {

  public static PermissionChecker create() {
    return new PermissionChecker();
  }

  public boolean execute(final Context context, final String permission) {
    // A permission that fails isNotEmpty skips the lookup and falls through to false.
    if (MessagingExtensionsKt.isNotEmpty(permission)) {
      try {
        final PackageInfo packageInfo = context.getPackageManager().
                getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
        // requestedPermissions is null when the package declares no permissions, so the loop is
        // guarded. The match is exact and case-sensitive.
        if (packageInfo.requestedPermissions != null) {
          for (String permissionInfo : packageInfo.requestedPermissions) {
            if (permissionInfo.equals(permission)) {
              return true;
            }
          }
        }
      } catch (final PackageManager.NameNotFoundException ignored) {
      }
    }
    // Reached for an empty permission, an undeclared permission or a NameNotFoundException from
    // the package lookup.
    return false;
  }
}
