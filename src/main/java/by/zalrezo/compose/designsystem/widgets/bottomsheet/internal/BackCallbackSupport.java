/*
 * Reports whether an object implements OnBackInvokedCallback; a null argument gives false, as
 * instanceof always does.
 */
package by.zalrezo.compose.designsystem.widgets.bottomsheet.internal;

import android.window.OnBackInvokedCallback;

public final class BackCallbackSupport {
   public static boolean isBackInvokedCallback(Object obj) {
      return obj instanceof OnBackInvokedCallback;
   }
}
