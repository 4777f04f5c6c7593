package com.oblera.domain.messaging.rtm.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * Whether the app's process is in the foreground (the real-time connection is opened only then).
 */
class ContextForegroundChecker(private val context: Context) {

    val isForeground: Boolean
        get() {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                ?: return false
            val myPid = Process.myPid()
            return activityManager.runningAppProcesses.orEmpty().any {
                it.pid == myPid && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
        }
}
