/*
 * Lets callers choose the Intent opened on tap; returning null leaves no tap action.
 */
package com.oblera.knocker.android.defaults;

import android.content.Context;
import android.content.Intent;

import com.oblera.knocker.android.model.KnockerNotification;

public interface NotificationIntentCreator {
    Intent createIntent(Context context, KnockerNotification notification, boolean appInForeground);
}
